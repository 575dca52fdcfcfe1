/*
 * Response wrapper whose Info payload is an ExamQuestionListModel, added to what BaseResponse
 * carries.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class QuestionListResponse extends BaseResponse implements Serializable {
    private ExamQuestionListModel Info;

    public ExamQuestionListModel getInfo() {
        return Info;
    }

    public void setInfo(ExamQuestionListModel value) {
        Info = value;
    }
}
