/*
 * Serializable bundle of main-screen data: unread message count, logo, banner list, history course
 * list, answer count, right rate, practice days and the user's class list. None of the lists are
 * created here, so each stays null until set.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class MainAllInfoEntity implements Serializable {
    private int NoReadMessageCount;
    private String TrainingLogo;
    private List<MainBannerInfoEntity> AppBannerList;
    private List<MainCourseInfoEntity> HistoryList;
    private int AnswersCount;
    /**
     * RightRate is a String here, while CurveInfoModel and LearnCurveModel store it as an int, so
     * moving it between them needs parsing.
     */
    private String RightRate;
    private int PracticeDays;
    /**
     * Holds ClassInfoEntity values, null until setUserClassList is called.
     */
    private List<ClassInfoEntity> UserClassList;

    public int getNoReadMessageCount() {
        return NoReadMessageCount;
    }

    public void setNoReadMessageCount(int value) {
        NoReadMessageCount = value;
    }

    public String getTrainingLogo() {
        return TrainingLogo;
    }

    public void setTrainingLogo(String value) {
        TrainingLogo = value;
    }

    public List<MainBannerInfoEntity> getAppBannerList() {
        return AppBannerList;
    }

    public void setAppBannerList(List<MainBannerInfoEntity> value) {
        AppBannerList = value;
    }

    public List<MainCourseInfoEntity> getHistoryList() {
        return HistoryList;
    }

    public void setHistoryList(List<MainCourseInfoEntity> value) {
        HistoryList = value;
    }

    public int getAnswersCount() {
        return AnswersCount;
    }

    public void setAnswersCount(int value) {
        AnswersCount = value;
    }

    public String getRightRate() {
        return RightRate;
    }

    public void setRightRate(String value) {
        RightRate = value;
    }

    public int getPracticeDays() {
        return PracticeDays;
    }

    public void setPracticeDays(int value) {
        PracticeDays = value;
    }

    public List<ClassInfoEntity> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<ClassInfoEntity> value) {
        UserClassList = value;
    }
}
