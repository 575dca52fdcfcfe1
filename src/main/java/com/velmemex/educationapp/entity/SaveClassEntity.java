/*
 * Serializable wrapper around one List of LearnCourseInfoModel, returned as the same list object
 * passed to setCourseList.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class SaveClassEntity implements Serializable {
    private List<LearnCourseInfoModel> CourseList;

    public List<LearnCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<LearnCourseInfoModel> value) {
        CourseList = value;
    }
}
