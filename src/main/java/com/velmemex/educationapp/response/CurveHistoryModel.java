/*
 * Serializable record of one history entry: date and name as text, answered and correct counts as
 * ints, and a score.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CurveHistoryModel implements Serializable {
    private String Date;
    private String Name;
    private int AnswerCount;
    private int RightCount;
    /**
     * Score is kept as text rather than a number, so it is never parsed or computed here.
     */
    private String Score;

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(int value) {
        AnswerCount = value;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int value) {
        RightCount = value;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String value) {
        Score = value;
    }
}
