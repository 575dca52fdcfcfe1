/*
 * Serializable summary of one user: head image and real name, totals for study minutes, answer
 * count and right rate, and two lists. CurveList holds CurveInfoModel points and HistoryList holds
 * CurveHistoryModel entries.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class LearnCurveModel implements Serializable {
    private String HeadImg;
    private String RealName;
    private int StudyMinutes;
    private int AnswerCount;
    private int RightRate;
    /**
     * Each CurveInfoModel repeats the three measures of the totals above, once per date string.
     */
    private List<CurveInfoModel> CurveList;
    private List<CurveHistoryModel> HistoryList;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String value) {
        HeadImg = value;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String value) {
        RealName = value;
    }

    public int getStudyMinutes() {
        return StudyMinutes;
    }

    public void setStudyMinutes(int value) {
        StudyMinutes = value;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(int value) {
        AnswerCount = value;
    }

    public int getRightRate() {
        return RightRate;
    }

    public void setRightRate(int value) {
        RightRate = value;
    }

    public List<CurveInfoModel> getCurveList() {
        return CurveList;
    }

    public void setCurveList(List<CurveInfoModel> value) {
        CurveList = value;
    }

    public List<CurveHistoryModel> getHistoryList() {
        return HistoryList;
    }

    public void setHistoryList(List<CurveHistoryModel> value) {
        HistoryList = value;
    }
}
