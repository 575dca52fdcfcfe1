/*
 * Response wrapper whose Info payload is a plain string, added to what BaseResponse carries.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitPagerResponse extends BaseResponse implements Serializable {
    private String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String value) {
        Info = value;
    }
}
