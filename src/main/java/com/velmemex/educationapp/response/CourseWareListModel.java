/*
 * Every accessor reads or replaces one field, and setCourseWareList stores the reference it is
 * given, so later changes to that list show through getCourseWareList.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

/**
 * The course's chapters (CourseWareList) with HasLastStudy and an image URL.
 */
public class CourseWareListModel implements Serializable {

    /**
     * This course-level HasLastStudy is stored apart from the HasLastStudy on each
     * CourseWareInfoModel and is not computed from them.
     */
    private boolean HasLastStudy;

    private String CourseImgUrl;

    private List<CourseWareInfoModel> CourseWareList;

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        CourseImgUrl = courseImgUrl;
    }

    public List<CourseWareInfoModel> getCourseWareList() {
        return CourseWareList;
    }

    public void setCourseWareList(List<CourseWareInfoModel> value) {
        CourseWareList = value;
    }
}
