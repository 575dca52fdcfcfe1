/*
 * Extends BaseResponse with an Info field holding one CourseListModel, which is null until setInfo
 * is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseResponse extends BaseResponse implements Serializable {
    private CourseListModel Info;

    public CourseListModel getInfo() {
        return Info;
    }

    public void setInfo(CourseListModel info) {
        Info = info;
    }
}
