/*
 * Holds three Strings (Token, Phone and Content) behind plain getters and setters. Each is null
 * until set, and none is checked here.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class FeedBackEntity implements Serializable {
    private String Token;
    private String Phone;
    private String Content;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        Phone = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }
}
