/*
 * Serializable wrapper around one PicUrl string, stored and returned as given.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class QuestionPicInfoModel implements Serializable {
    private String PicUrl;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String value) {
        PicUrl = value;
    }
}
