/*
 * Extends BaseResponse and adds one Info field of type SignDateList, stored and returned as given.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class SignDateInfo extends BaseResponse implements Serializable {
    private SignDateList Info;

    public SignDateList getInfo() {
        return Info;
    }

    public void setInfo(SignDateList value) {
        Info = value;
    }
}
