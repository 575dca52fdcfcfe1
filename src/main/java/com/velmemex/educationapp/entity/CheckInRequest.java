/*
 * Holds a Token and a Code, both Strings that are null until set, behind plain getters and
 * setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class CheckInRequest implements Serializable {
    private String Token;
    private String Code;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        Code = value;
    }
}
