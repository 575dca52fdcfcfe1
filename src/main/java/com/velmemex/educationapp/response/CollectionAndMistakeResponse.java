/*
 * Extends BaseResponse with an Info field holding one CollectionAndMistakeListModel, which is null
 * until setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CollectionAndMistakeResponse extends BaseResponse implements Serializable {
    private CollectionAndMistakeListModel Info;

    public CollectionAndMistakeListModel getInfo() {
        return Info;
    }

    public void setInfo(CollectionAndMistakeListModel info) {
        Info = info;
    }
}
