/*
 * Serializable holder pairing a Token string with an int LiveId, each through a plain getter and
 * setter with no checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LiveIdEntity implements Serializable {
    private String Token;
    private int LiveId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int value) {
        LiveId = value;
    }
}
