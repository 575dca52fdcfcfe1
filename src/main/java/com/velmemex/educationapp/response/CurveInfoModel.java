/*
 * Serializable data point: a date string with study minutes, answer count and right rate, all
 * ints.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CurveInfoModel implements Serializable {
    private String Date;
    private int StudyMinutes;
    private int AnswerCount;
    /**
     * RightRate is an int here, while MainAllInfoEntity keeps its RightRate as a String.
     */
    private int RightRate;

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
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
}
