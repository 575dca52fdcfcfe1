/*
 * Serializable holder pairing a Token string with an int TrainingInstitutionId through unchecked
 * getter and setter pairs.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class InstitutionIdEntity implements Serializable {
    private String Token;
    /**
     * Reads 0 if never set, so callers cannot tell an unset id from an id of 0.
     */
    private int TrainingInstitutionId;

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
}
