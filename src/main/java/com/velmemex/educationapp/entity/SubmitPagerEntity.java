/*
 * Serializable holder of a Token string, four ints, CourseId, KeyId, Type and InstitutionId, and a
 * PaperJson string, each through plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitPagerEntity implements Serializable {
    private String Token;
    private int CourseId;
    private int KeyId;
    /**
     * Type reads 0 until set.
     */
    private int Type;
    private int InstitutionId;
    /**
     * PaperJson is kept as a raw String; this class neither builds nor parses it, so its content
     * is whatever the caller set.
     */
    private String PaperJson;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        Token = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int value) {
        KeyId = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int value) {
        Type = value;
    }

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int value) {
        InstitutionId = value;
    }

    public String getPaperJson() {
        return PaperJson;
    }

    public void setPaperJson(String value) {
        PaperJson = value;
    }
}
