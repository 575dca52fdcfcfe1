/*
 * Holds a KeyId, a Token, a RecordTime, a Finished flag and a ViewType behind plain getters and
 * setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ExitVideoEntity implements Serializable {
    private int KeyId;
    private String Token;
    /**
     * An int. Nothing here fixes its unit or range, and it is 0 until set.
     */
    private int RecordTime;
    /**
     * false until set. Its getter is named isFinished.
     */
    private boolean Finished;
    private int ViewType;

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int value) {
        KeyId = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int value) {
        RecordTime = value;
    }

    public boolean isFinished() {
        return Finished;
    }

    public void setFinished(boolean value) {
        Finished = value;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int value) {
        ViewType = value;
    }
}
