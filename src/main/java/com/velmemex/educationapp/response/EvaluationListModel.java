/*
 * One page of evaluations: CourseEvaluationList holds the EvaluationInfoModel entries, and
 * HasNextPage says whether more follow.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class EvaluationListModel implements Serializable {
    /**
     * AllEvaluation is an int and EvaluationCount is a String; they are set separately, and
     * nothing here checks that they agree with each other or with the list size.
     */
    private int AllEvaluation;
    private String EvaluationCount;
    private boolean HasNextPage;
    private List<EvaluationInfoModel> CourseEvaluationList;

    public List<EvaluationInfoModel> getCourseEvaluationList() {
        return CourseEvaluationList;
    }

    public void setCourseEvaluationList(List<EvaluationInfoModel> value) {
        CourseEvaluationList = value;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean value) {
        HasNextPage = value;
    }

    public int getAllEvaluation() {
        return AllEvaluation;
    }

    public void setAllEvaluation(int value) {
        AllEvaluation = value;
    }

    public String getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(String value) {
        EvaluationCount = value;
    }
}
