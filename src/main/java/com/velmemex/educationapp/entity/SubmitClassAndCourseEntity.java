/*
 * Serializable holder of a Token string and two int ids, ClassId and CourseId, through unchecked
 * getter and setter pairs.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitClassAndCourseEntity implements Serializable {
    private String Token;
    /**
     * Both ids read 0 until set; the two are independent.
     */
    private int ClassId;
    private int CourseId;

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

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }
}
