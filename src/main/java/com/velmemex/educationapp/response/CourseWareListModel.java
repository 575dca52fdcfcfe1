package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * Carries no course list, only HasLastStudy and an image URL.
 */
public class CourseWareListModel implements Serializable {

    private boolean HasLastStudy;

    private String CourseImgUrl;

    public boolean isHasLastStudy() {
        return HasLastStudy;
    }

    public void setHasLastStudy(boolean hasLastStudy) {
        HasLastStudy = hasLastStudy;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    /**
     * Stores the argument as CourseImgUrl unchanged, including null.
     */
    public void setCourseImgUrl(String failCourseImgUrl) {
        CourseImgUrl = failCourseImgUrl;
    }
}
