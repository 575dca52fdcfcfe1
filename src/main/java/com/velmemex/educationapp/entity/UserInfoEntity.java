/*
 * Serializable holder of three strings, Token, Type and Content, each set and read through a plain
 * getter and setter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String Token;
    /**
     * Type is a String here, unlike the int Type fields in other classes.
     */
    private String Type;
    private String Content;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        Type = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }
}
