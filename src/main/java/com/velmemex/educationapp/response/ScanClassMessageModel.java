/*
 * Serializable holder for four text values about a class: the class name, the course name, the
 * course time and the course address.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class ScanClassMessageModel implements Serializable {
    private String ClassName;
    private String CourseName;
    /**
     * CourseTime and CourseAddress are free text; no date or location parsing happens in this
     * class.
     */
    private String CourseTime;
    private String CourseAddress;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String value) {
        ClassName = value;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String value) {
        CourseName = value;
    }

    public String getCourseTime() {
        return CourseTime;
    }

    public void setCourseTime(String value) {
        CourseTime = value;
    }

    public String getCourseAddress() {
        return CourseAddress;
    }

    public void setCourseAddress(String value) {
        CourseAddress = value;
    }
}
