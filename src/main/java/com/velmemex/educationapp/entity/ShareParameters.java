/*
 * Serializable holder of a ShareUrl string, a MockOrReal flag and two strings, Grade and Count,
 * each reached through plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ShareParameters implements Serializable {
    private String ShareUrl;
    private boolean MockOrReal;
    private String Grade;
    /**
     * Count is a String, not an int, so it is neither parsed nor range-checked here.
     */
    private String Count;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String value) {
        ShareUrl = value;
    }

    public boolean isMockOrReal() {
        return MockOrReal;
    }

    public void setMockOrReal(boolean value) {
        MockOrReal = value;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String value) {
        Grade = value;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String value) {
        Count = value;
    }
}
