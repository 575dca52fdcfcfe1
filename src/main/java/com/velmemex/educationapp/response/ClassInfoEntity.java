/*
 * Describes one class entry with its name, id, Index and list of LearnCourseInfoModel courses,
 * plus two separate booleans, Show and IsShow, each with its own getter and setter.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.LearnCourseInfoModel;

import java.io.Serializable;
import java.util.List;

public class ClassInfoEntity implements Serializable {
    private String ClassName;
    private int ClassId;
    private int Index;
    private boolean Show;
    private boolean IsShow;
    private List<LearnCourseInfoModel> CourseList;

    /**
     * isShow reads the Show field, not IsShow; the two flags are independent, and setting one
     * leaves the other unchanged.
     */
    public boolean isShow() {
        return Show;
    }

    public void setShow(boolean show) {
        Show = show;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int value) {
        ClassId = value;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String value) {
        ClassName = value;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean value) {
        IsShow = value;
    }

    public List<LearnCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<LearnCourseInfoModel> value) {
        CourseList = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        Index = value;
    }

    /**
     * Prints only ClassName, so a ClassName of Math gives ClassInfoEntity{ClassName='Math'} and an
     * unset name prints as 'null'; the id, index, flags and course list never appear.
     */
    @Override
    public String toString() {
        return "ClassInfoEntity{" +
                "ClassName='" + ClassName + '\'' +
                '}';
    }
}
