/*
 * One page of messages: a MessageInfoModel list plus HasNextPage, which callers can check before
 * requesting another page. The list is null until set, so check it before iterating.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class MessageListModel implements Serializable {
    private boolean HasNextPage;
    private List<MessageInfoModel> MessageList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean value) {
        HasNextPage = value;
    }

    public List<MessageInfoModel> getMessageList() {
        return MessageList;
    }

    public void setMessageList(List<MessageInfoModel> value) {
        MessageList = value;
    }
}
