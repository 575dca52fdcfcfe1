/*
 * Response wrapper that adds a single MainAllInfoEntity payload, Info, to what BaseResponse
 * carries. Info stays null until it is set.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainResponse extends BaseResponse implements Serializable {
    private MainAllInfoEntity Info;

    public MainAllInfoEntity getInfo() {
        return Info;
    }

    public void setInfo(MainAllInfoEntity value) {
        Info = value;
    }
}
