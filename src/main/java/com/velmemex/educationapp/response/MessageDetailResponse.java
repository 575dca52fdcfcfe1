/*
 * Response wrapper that adds one MessageInfoModel as its Info payload to the BaseResponse fields.
 * The getter and setter just read and write it.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessageDetailResponse extends BaseResponse implements Serializable {
    private MessageInfoModel Info;

    public MessageInfoModel getInfo() {
        return Info;
    }

    public void setInfo(MessageInfoModel value) {
        Info = value;
    }
}
