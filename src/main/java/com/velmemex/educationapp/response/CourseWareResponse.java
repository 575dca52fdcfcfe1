/*
 * Extends BaseResponse with an Info field holding one CourseWareListModel, which is null until
 * setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseWareResponse extends BaseResponse implements Serializable {
    private CourseWareListModel Info;


    public CourseWareListModel getInfo() {
        return Info;
    }

    public void setInfo(CourseWareListModel info) {
        Info = info;
    }

}
