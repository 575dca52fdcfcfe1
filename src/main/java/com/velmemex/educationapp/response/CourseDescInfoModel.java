/*
 * Holds the descriptive data for one course: its int CourseId and name, the teacher's name,
 * head-image URL and description, and the course description. Every accessor passes its value
 * through unchanged.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseDescInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * PeopleCount and StudentAndCourseCount are Strings rather than numbers, so they are kept
     * exactly as given and any arithmetic on them needs parsing first.
     */
    private String PeopleCount;
    private String TeacherHeadUrl;
    private String TeacherName;
    private String TeacherDesc;
    private String CourseDesc;
    private String StudentAndCourseCount;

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

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String value) {
        PeopleCount = value;
    }

    public String getTeacherHeadUrl() {
        return TeacherHeadUrl;
    }

    public void setTeacherHeadUrl(String value) {
        TeacherHeadUrl = value;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String value) {
        TeacherName = value;
    }

    public String getStudentAndCourseCount() {
        return StudentAndCourseCount;
    }

    public void setStudentAndCourseCount(String value) {
        StudentAndCourseCount = value;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String value) {
        TeacherDesc = value;
    }

    public String getCourseDesc() {
        return CourseDesc;
    }

    public void setCourseDesc(String value) {
        CourseDesc = value;
    }
}
