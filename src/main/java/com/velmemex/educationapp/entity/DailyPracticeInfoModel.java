/*
 * Holds an ExamId, a RightRate, a DateAndPeople text and a HasStart flag behind plain getters and
 * setters.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DailyPracticeInfoModel implements Serializable {
    private int ExamId;
    /**
     * An int, so it holds no fraction. It is 0 until set.
     */
    private int RightRate;
    private String DateAndPeople;
    /**
     * false until set. Its getter is named isHasStart.
     */
    private boolean HasStart;

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int value) {
        ExamId = value;
    }

    public int getRightRate() {
        return RightRate;
    }

    public void setRightRate(int value) {
        RightRate = value;
    }

    public String getDateAndPeople() {
        return DateAndPeople;
    }

    public void setDateAndPeople(String value) {
        DateAndPeople = value;
    }

    public boolean isHasStart() {
        return HasStart;
    }

    public void setHasStart(boolean value) {
        HasStart = value;
    }
}
