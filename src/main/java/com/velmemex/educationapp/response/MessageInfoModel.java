/*
 * Serializable holder for one message: an id, a title, content, time text, a read flag and a type
 * number. It has bare accessors and no validation.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessageInfoModel implements Serializable {
    private int MessageId;
    private String Title;
    private String Content;
    private String Time;
    private boolean IsRead;
    private int MessageType;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int value) {
        MessageId = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String value) {
        Time = value;
    }

    /**
     * The getter is named isIsRead because the is-prefix bean rule is applied to a field that
     * already starts with Is. Renaming it changes the bean property name that JavaBeans-based
     * reflection derives.
     */
    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean value) {
        IsRead = value;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int value) {
        MessageType = value;
    }
}
