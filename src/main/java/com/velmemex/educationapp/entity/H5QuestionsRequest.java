/*
 * Holds seven ints and a FromApp String behind plain getters and setters. Every int is 0 and
 * FromApp is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class H5QuestionsRequest implements Serializable {
    private int InstId;
    private int PaperId;
    private int CourseId;
    private int ShowType;
    private int Type;
    private int QuestionType;
    /**
     * ShowAnswer is an int rather than a boolean, so it can carry more than two values. It is 0
     * until set.
     */
    private int ShowAnswer;
    /**
     * A String, stored exactly as it is given.
     */
    private String FromApp;

    public int getInstId() {
        return InstId;
    }

    public void setInstId(int value) {
        InstId = value;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int value) {
        PaperId = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int value) {
        ShowType = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        Type = value;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int value) {
        QuestionType = value;
    }

    public int getShowAnswer() {
        return ShowAnswer;
    }

    public void setShowAnswer(int value) {
        ShowAnswer = value;
    }

    public String getFromApp() {
        return FromApp;
    }

    public void setFromApp(String value) {
        FromApp = value;
    }
}
