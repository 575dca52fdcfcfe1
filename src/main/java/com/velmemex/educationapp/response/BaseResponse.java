/*
 * Holds the status fields shared by the response classes that extend it: a Msg flag, a Message
 * text and an int ResultCode, which read false, null and 0 until set.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private boolean Msg;
    private String Message;
    private int ResultCode;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int value) {
        ResultCode = value;
    }

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean value) {
        Msg = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        Message = value;
    }
}
