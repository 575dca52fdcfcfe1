/*
 * OnLiveFragment parses its live-list JSON into this type; Info wraps a LiveListModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class LiveListResponse extends BaseResponse implements Serializable {
    private LiveListModel Info;

    public LiveListModel getInfo() {
        return Info;
    }

    public void setInfo(LiveListModel value) {
        Info = value;
    }
}
