/*
 * Serializable holder of a Token string and three ints, Page, PageSize and MessageId, each with a
 * plain getter and setter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class MessageRequest implements Serializable {
    private String Token;
    /**
     * No bounds are kept between Page and PageSize; any int, including 0 or a negative, is stored
     * as given.
     */
    private int Page;
    private int PageSize;
    private int MessageId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int value) {
        Page = value;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int value) {
        PageSize = value;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int value) {
        MessageId = value;
    }
}
