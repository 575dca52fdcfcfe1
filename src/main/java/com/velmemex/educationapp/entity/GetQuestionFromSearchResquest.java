/*
 * Holds a Token, a PointId and a CourseId behind plain getters and setters. The ints are 0 and the
 * Token is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetQuestionFromSearchResquest implements Serializable {
    private String Token;
    private int PointId;
    private int CourseId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getPointId() {
        return PointId;
    }

    public void setPointId(int value) {
        PointId = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }
}
