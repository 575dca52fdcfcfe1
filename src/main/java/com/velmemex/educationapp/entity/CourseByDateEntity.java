/*
 * Holds a Token, an int ClassId and a Date behind plain getters and setters. ClassId is 0 and the
 * Strings are null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class CourseByDateEntity implements Serializable {
    private String Token;
    private int ClassId;
    /**
     * Date is kept as a String, so no format is checked or parsed here.
     */
    private String Date;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int value) {
        ClassId = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }
}
