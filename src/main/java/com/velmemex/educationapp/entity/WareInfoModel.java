package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class WareInfoModel implements Serializable {
    private int KeyId;
    private String Name;
    private int QuestionCount;

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int value) {
        KeyId = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public int getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(int value) {
        QuestionCount = value;
    }
}
