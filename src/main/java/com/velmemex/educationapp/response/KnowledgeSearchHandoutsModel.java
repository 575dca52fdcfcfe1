/*
 * Serializable pair of section id and lecture title, held in KnowledgeSerachTwoResponse's
 * AboutLectureList.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class KnowledgeSearchHandoutsModel implements Serializable {
    private int SectionId;
    private String LectureTitle;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int value) {
        SectionId = value;
    }

    public String getLectureTitle() {
        return LectureTitle;
    }

    public void setLectureTitle(String value) {
        LectureTitle = value;
    }
}
