/*
 * Carries a boolean Msg and a String Message, the same pair BaseResponse has but without
 * ResultCode; neither class extends the other.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private boolean Msg;
    private String Message;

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
