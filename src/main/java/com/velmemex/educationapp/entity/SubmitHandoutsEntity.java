/*
 * Serializable holder pairing a Token string with an int LectureId through plain getter and setter
 * pairs that do no checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitHandoutsEntity implements Serializable {
    private String Token;
    private int LectureId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getLectureId() {
        return LectureId;
    }

    public void setLectureId(int value) {
        LectureId = value;
    }
}
