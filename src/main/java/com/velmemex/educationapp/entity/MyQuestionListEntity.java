/*
 * Serializable pair of a Type string and a List of QuestionInfoModel items, stored and returned by
 * reference.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class MyQuestionListEntity implements Serializable {
    private String Type;
    /**
     * The field name List coexists with java.util.List because Java reads the name as the type in
     * declarations and as this field in expressions.
     */
    private List<QuestionInfoModel> List;

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        Type = value;
    }

    public List<QuestionInfoModel> getList() {
        return List;
    }

    public void setList(List<QuestionInfoModel> value) {
        List = value;
    }
}
