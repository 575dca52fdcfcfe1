/*
 * Response wrapper whose Info payload is a MessageListModel page, added to the BaseResponse
 * fields.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessageListResponse extends BaseResponse implements Serializable {
    private MessageListModel Info;

    public MessageListModel getInfo() {
        return Info;
    }

    public void setInfo(MessageListModel value) {
        Info = value;
    }
}
