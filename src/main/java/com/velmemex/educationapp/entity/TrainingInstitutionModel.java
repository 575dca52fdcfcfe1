/*
 * Serializable holder of an int TrainingInstitutionId and five strings, OriginalImg, Name,
 * EnglishName, CourseCountStr and StudyCountStr, each with plain accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class TrainingInstitutionModel implements Serializable {
    /**
     * The same int id name appears on InstitutionIdEntity and MainRequest; nothing here copies
     * values between them.
     */
    private int TrainingInstitutionId;
    private String OriginalImg;
    private String Name;
    private String EnglishName;
    /**
     * CourseCountStr and StudyCountStr are Strings, so they are passed on as given and never
     * summed or compared as numbers here.
     */
    private String CourseCountStr;
    private String StudyCountStr;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int value) {
        TrainingInstitutionId = value;
    }

    public String getOriginalImg() {
        return OriginalImg;
    }

    public void setOriginalImg(String value) {
        OriginalImg = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String value) {
        EnglishName = value;
    }

    public String getCourseCountStr() {
        return CourseCountStr;
    }

    public void setCourseCountStr(String value) {
        CourseCountStr = value;
    }

    public String getStudyCountStr() {
        return StudyCountStr;
    }

    public void setStudyCountStr(String value) {
        StudyCountStr = value;
    }
}
