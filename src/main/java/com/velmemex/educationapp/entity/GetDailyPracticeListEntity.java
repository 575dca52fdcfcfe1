/*
 * Holds a Token, a CourseId, a Page and a PageSize behind plain getters and setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetDailyPracticeListEntity implements Serializable {
    private String Token;
    private int CourseId;
    /**
     * Page and PageSize are both 0 until set. Nothing here decides whether paging counts from 0 or
     * 1.
     */
    private int Page;
    private int PageSize;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int value) {
        Page = value;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int value) {
        PageSize = value;
    }
}
