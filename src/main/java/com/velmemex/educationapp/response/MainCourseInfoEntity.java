/*
 * Serializable value holder for one course entry: an id, a name, a teacher, two time counts and
 * three text fields. The accessors only store and return values, so any range or unit rule lies
 * with whoever fills them.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainCourseInfoEntity implements Serializable {
    private int CourseId;
    private String CourseName;
    private String TeacherName;
    /**
     * LearnTotalTime and HasLearnTime are independent ints, and nothing here keeps the learned
     * time within the total. A ratio built from them must guard against a zero total.
     */
    private int LearnTotalTime;
    private int HasLearnTime;
    /**
     * Kept as a String rather than a number, so arithmetic on it needs parsing first.
     */
    private String LearnPeopleCount;
    private String TimeLimit;
    private String Path;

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

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String value) {
        TeacherName = value;
    }

    public int getLearnTotalTime() {
        return LearnTotalTime;
    }

    public void setLearnTotalTime(int value) {
        LearnTotalTime = value;
    }

    public int getHasLearnTime() {
        return HasLearnTime;
    }

    public void setHasLearnTime(int value) {
        HasLearnTime = value;
    }

    public String getLearnPeopleCount() {
        return LearnPeopleCount;
    }

    public void setLearnPeopleCount(String value) {
        LearnPeopleCount = value;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String value) {
        TimeLimit = value;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String value) {
        Path = value;
    }
}
