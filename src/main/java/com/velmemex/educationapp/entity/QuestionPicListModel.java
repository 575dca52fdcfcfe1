/*
 * Serializable wrapper around a single List of QuestionPicInfoModel, held by reference and null
 * until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionPicListModel implements Serializable {
    private List<QuestionPicInfoModel> PicList;

    public List<QuestionPicInfoModel> getPicList() {
        return PicList;
    }

    public void setPicList(List<QuestionPicInfoModel> value) {
        PicList = value;
    }
}
