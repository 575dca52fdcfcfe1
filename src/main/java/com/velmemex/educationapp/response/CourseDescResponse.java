/*
 * Extends BaseResponse with an Info field holding one CourseDescInfoModel, which is null until
 * setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseDescResponse extends BaseResponse  implements Serializable {

    private CourseDescInfoModel Info;

    public CourseDescInfoModel getInfo() {
        return Info;
    }

    public void setInfo(CourseDescInfoModel info) {
        Info = info;
    }

}
