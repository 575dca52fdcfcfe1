/*
 * One page of courses: MyCourseses holds the CourseInfoModel entries, and HasNextPage, false by
 * default, says whether more follow.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class CourseListModel implements Serializable {
    private boolean HasNextPage;
    private List<CourseInfoModel> MyCourseses;


    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean value) {
        HasNextPage = value;
    }

    public List<CourseInfoModel> getMyCourseses() {
        return MyCourseses;
    }

    public void setMyCourseses(List<CourseInfoModel> value) {
        MyCourseses = value;
    }
}
