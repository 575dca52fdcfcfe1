/*
 * Holds three Strings (Token, OldPassword and NewPassword) behind plain getters and setters. Each
 * is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ChangePwdEntity implements Serializable {
    private String Token;
    /**
     * Stored as given. Nothing here checks it or compares it with NewPassword.
     */
    private String OldPassword;
    private String NewPassword;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String value) {
        OldPassword = value;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String value) {
        NewPassword = value;
    }
}
