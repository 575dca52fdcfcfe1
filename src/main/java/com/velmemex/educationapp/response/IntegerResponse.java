/*
 * Response whose Info is a bare int, 0 until set.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class IntegerResponse extends BaseResponse implements Serializable {
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int value) {
        Info = value;
    }
}
