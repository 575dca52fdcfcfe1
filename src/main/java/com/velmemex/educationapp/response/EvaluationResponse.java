/*
 * Extends BaseResponse with an Info field holding one EvaluationListModel, which is null until
 * setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EvaluationResponse extends BaseResponse implements Serializable {
    private EvaluationListModel Info;

    public EvaluationListModel getInfo() {
        return Info;
    }

    public void setInfo(EvaluationListModel info) {
        Info = info;
    }
}
