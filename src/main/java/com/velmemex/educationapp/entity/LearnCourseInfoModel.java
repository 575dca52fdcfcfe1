/*
 * Serializable holder of an int CourseId, a CourseName string, an IsShow flag and an int Index,
 * each reached through a getter and setter; SaveClassEntity holds lists of it.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LearnCourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    private boolean IsShow;
    private int Index;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String value) {
        CourseName = value;
    }

    /**
     * Named isIsShow because the boolean getter puts is before the field name IsShow; bean tools
     * strip the first is and see a property called isShow.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean value) {
        IsShow = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        Index = value;
    }
}
