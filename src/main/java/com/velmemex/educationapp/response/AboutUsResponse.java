/*
 * Adds one AboutUsInfoModel in Info to the Msg, Message and ResultCode inherited from
 * BaseResponse; Info stays null until setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class AboutUsResponse extends BaseResponse implements Serializable {
    private AboutUsInfoModel Info;

    public AboutUsInfoModel getInfo() {
        return Info;
    }

    public void setInfo(AboutUsInfoModel info) {
        Info = info;
    }
}
