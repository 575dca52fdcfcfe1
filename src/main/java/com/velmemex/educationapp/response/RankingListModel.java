/*
 * Holds a ranking list together with a separate MyRanking entry of the same RankingInfoModel type,
 * so that row can be handled apart from the list. Either one is null until set.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class RankingListModel implements Serializable {
    private List<RankingInfoModel> RankingList;
    private RankingInfoModel MyRanking;

    public List<RankingInfoModel> getRankingList() {
        return RankingList;
    }

    public void setRankingList(List<RankingInfoModel> value) {
        RankingList = value;
    }

    public RankingInfoModel getMyRanking() {
        return MyRanking;
    }

    public void setMyRanking(RankingInfoModel value) {
        MyRanking = value;
    }
}
