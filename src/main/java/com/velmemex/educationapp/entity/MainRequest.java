/*
 * Serializable holder of a Token string and two int ids, TrainingInstitutionId and ClassId,
 * reached through unchecked getter and setter pairs.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class MainRequest implements Serializable {
    private String Token;
    /**
     * Either id reads 0 until its setter is called.
     */
    private int TrainingInstitutionId;
    private int ClassId;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int value) {
        TrainingInstitutionId = value;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int value) {
        ClassId = value;
    }
}
