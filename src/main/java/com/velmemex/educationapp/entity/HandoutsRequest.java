/*
 * Mutable Serializable holder pairing a Token string with an int SectionId; both are reached only
 * through plain getter and setter pairs that do no checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class HandoutsRequest implements Serializable {
    private String Token;
    private int SectionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int value) {
        SectionId = value;
    }
}
