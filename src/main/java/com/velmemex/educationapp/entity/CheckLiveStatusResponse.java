/*
 * Extends BaseResponse with a single Info field that holds a LiveStatusModel. Info is null until
 * set.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class CheckLiveStatusResponse extends BaseResponse implements Serializable {
    private LiveStatusModel Info;

    public LiveStatusModel getInfo() {
        return Info;
    }

    public void setInfo(LiveStatusModel value) {
        Info = value;
    }
}
