/*
 * Holds the LiveList that OnLiveFragment copies into its adapter's list after a successful load.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.LiveStatusModel;

import java.io.Serializable;
import java.util.List;

public class LiveListModel implements Serializable {
    private List<LiveStatusModel> LiveList;

    public List<LiveStatusModel> getLiveList() {
        return LiveList;
    }

    public void setLiveList(List<LiveStatusModel> value) {
        LiveList = value;
    }
}
