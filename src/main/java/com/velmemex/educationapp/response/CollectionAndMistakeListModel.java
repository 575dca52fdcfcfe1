/*
 * Groups three lists: PracticeModelList of WareInfoModel, and TestList and ExamList of
 * ExamInfoModel. Each setter stores the reference it is given, and the matching getter returns
 * that same reference.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.ExamInfoModel;
import com.velmemex.educationapp.entity.WareInfoModel;

import java.io.Serializable;
import java.util.List;

public class CollectionAndMistakeListModel implements Serializable {
    private List<WareInfoModel> PracticeModelList;
    /**
     * TestList and ExamList share the element type ExamInfoModel, so only the list an item sits in
     * tells the two kinds apart here.
     */
    private List<ExamInfoModel> TestList;
    private List<ExamInfoModel> ExamList;

    public List<WareInfoModel> getPracticeModelList() {
        return PracticeModelList;
    }

    public void setPracticeModelList(List<WareInfoModel> value) {
        PracticeModelList = value;
    }

    public List<ExamInfoModel> getTestList() {
        return TestList;
    }

    public void setTestList(List<ExamInfoModel> value) {
        TestList = value;
    }

    public List<ExamInfoModel> getExamList() {
        return ExamList;
    }

    public void setExamList(List<ExamInfoModel> value) {
        ExamList = value;
    }
}
