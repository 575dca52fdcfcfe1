/*
 * Serializable holder of a Token string and two ints, CourseSectionId and ViewType, each with a
 * plain getter and setter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SectionIdModel implements Serializable {
    private String Token;
    private int CourseSectionId;
    /**
     * ViewType is an unchecked int that reads 0 until set.
     */
    private int ViewType;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(int value) {
        CourseSectionId = value;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int value) {
        ViewType = value;
    }
}
