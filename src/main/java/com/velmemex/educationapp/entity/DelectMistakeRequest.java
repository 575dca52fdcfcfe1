/*
 * Holds a Token and four ints (CourseId, QuestionSrcType, QuestionId and KeyId) behind plain
 * getters and setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DelectMistakeRequest implements Serializable {
    private String Token;
    private int CourseId;
    /**
     * Every int field here is 0 until set, so an unset id and an id of 0 look the same.
     */
    private int QuestionSrcType;
    private int QuestionId;
    /**
     * KeyId is a separate field from QuestionId. Both are stored as they are given.
     */
    private int KeyId;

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

    public int getQuestionSrcType() {
        return QuestionSrcType;
    }

    public void setQuestionSrcType(int value) {
        QuestionSrcType = value;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int value) {
        QuestionId = value;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int value) {
        KeyId = value;
    }
}
