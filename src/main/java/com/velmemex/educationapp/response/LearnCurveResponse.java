/*
 * Response whose Info holds one LearnCurveModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class LearnCurveResponse extends BaseResponse implements Serializable {
    private LearnCurveModel Info;

    public LearnCurveModel getInfo() {
        return Info;
    }

    public void setInfo(LearnCurveModel value) {
        Info = value;
    }
}
