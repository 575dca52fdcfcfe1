/*
 * Extends BaseResponse and adds one Info field holding a UserInfoModel, which getInfo returns
 * exactly as it was set.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {
    private UserInfoModel Info;

    public UserInfoModel getInfo() {
        return Info;
    }

    public void setInfo(UserInfoModel value) {
        Info = value;
    }
}
