/*
 * Response wrapper whose Info payload is a ScanClassMessageModel, added to the fields BaseResponse
 * carries.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class ScanMessageResponse extends BaseResponse implements Serializable {
    private ScanClassMessageModel Info;

    public ScanClassMessageModel getInfo() {
        return Info;
    }

    public void setInfo(ScanClassMessageModel value) {
        Info = value;
    }
}
