/*
 * Response wrapper whose Info payload is a RankingListModel, added to the BaseResponse fields.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class RankingResponse extends BaseResponse implements Serializable {
    private RankingListModel Info;

    public RankingListModel getInfo() {
        return Info;
    }

    public void setInfo(RankingListModel value) {
        Info = value;
    }
}
