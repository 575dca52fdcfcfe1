/*
 * Serializable pair of section id and section name, held in KnowledgeSerachTwoResponse's
 * AboutVideoList.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class KnowledgeSearchVideoModel implements Serializable {
    private int SectionId;
    private String SectionName;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int value) {
        SectionId = value;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String value) {
        SectionName = value;
    }
}
