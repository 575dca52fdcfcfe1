/*
 * Serializable holder of a Token string, an IsFinish flag and three ints, Progress, CourseId and
 * WareId, each stored and returned unchanged.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitVideoProgress implements Serializable {
    private String Token;
    private boolean IsFinish;
    /**
     * Progress has no range check and no link to IsFinish; either can be set without the other.
     */
    private int Progress;
    private int CourseId;
    private int WareId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    /**
     * The getter is isIsFinish because is is put before the field name IsFinish.
     */
    public boolean isIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(boolean value) {
        IsFinish = value;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int value) {
        Progress = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public int getWareId() {
        return WareId;
    }

    public void setWareId(int value) {
        WareId = value;
    }
}
