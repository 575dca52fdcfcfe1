/*
 * Holds a Token and four ints (CourseId, KeyId, ShowType and Type) behind plain getters and
 * setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetQuestionResquest implements Serializable {
    private String Token;
    private int CourseId;
    private int KeyId;
    /**
     * A plain int with no range kept here. It is 0 until set.
     */
    private int ShowType;
    /**
     * Type is a separate field from ShowType. Both are stored exactly as they are given.
     */
    private int Type;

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

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int value) {
        KeyId = value;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int value) {
        ShowType = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        Type = value;
    }
}
