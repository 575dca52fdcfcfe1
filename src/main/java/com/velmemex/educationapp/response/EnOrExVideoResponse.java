/*
 * Declares its own Msg, Message and ResultCode fields, the same three BaseResponse has, instead of
 * extending it, so it cannot be used as a BaseResponse; its Info is a plain String rather than a
 * model object.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EnOrExVideoResponse implements Serializable {
    private boolean Msg;
    private String Message;
    private int ResultCode;
    /**
     * Info is returned exactly as set and is null by default.
     */
    private String Info;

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

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int value) {
        ResultCode = value;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String value) {
        Info = value;
    }
}
