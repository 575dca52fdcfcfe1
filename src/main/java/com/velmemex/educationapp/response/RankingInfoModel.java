/*
 * Serializable row of a ranking: a rank, a user name, head image text and a score, exposed through
 * plain getters and setters. Rank and score are stored as given, so no ordering is derived from
 * the score here.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class RankingInfoModel implements Serializable {
    private int Rank;
    private String UserName;
    private String HeadImg;
    private int Score;

    public int getRank() {
        return Rank;
    }

    public void setRank(int value) {
        Rank = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        UserName = value;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String value) {
        HeadImg = value;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int value) {
        Score = value;
    }
}
