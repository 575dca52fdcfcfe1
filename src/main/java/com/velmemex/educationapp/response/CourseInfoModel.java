/*
 * Describes one course in a list: id, name, two image URLs, begin, finish and limit times as text,
 * teacher name, several counters, and a selection flag. Each accessor reads or replaces a single
 * field.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CourseInfoModel implements Serializable {
    private int CourseId;
    private String CourseName;
    /**
     * ImgUrlForShow and ImgUrl are separate fields, and neither getter falls back to the other
     * when its own value is null.
     */
    private String ImgUrlForShow;
    private String ImgUrl;
    /**
     * BeginTime, FinishTime and TimeLimit are raw Strings; nothing here parses them or checks that
     * the begin time comes before the finish time.
     */
    private String BeginTime;
    private String FinishTime;
    private String TimeLimit;
    private String TeacherName;
    /**
     * AllWaresCount and LearnedWareCount are independent ints, and nothing keeps the learned count
     * at or below the total, so a progress figure such as 3 of 10 has to be computed and bounded
     * by whoever reads them.
     */
    private int AllWaresCount;
    private int LearnedWareCount;
    private int LearnCount;
    /**
     * LearnPeopleCount is a String, while LearnCount and TotalNum beside it are ints.
     */
    private String LearnPeopleCount;
    private int TotalNum;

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

    public String getImgUrlForShow() {
        return ImgUrlForShow;
    }

    public void setImgUrlForShow(String value) {
        ImgUrlForShow = value;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String value) {
        ImgUrl = value;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String value) {
        BeginTime = value;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String value) {
        FinishTime = value;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String value) {
        TimeLimit = value;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String value) {
        TeacherName = value;
    }

    public int getAllWaresCount() {
        return AllWaresCount;
    }

    public void setAllWaresCount(int value) {
        AllWaresCount = value;
    }

    public int getLearnedWareCount() {
        return LearnedWareCount;
    }

    public void setLearnedWareCount(int value) {
        LearnedWareCount = value;
    }

    public int getLearnCount() {
        return LearnCount;
    }

    public void setLearnCount(int value) {
        LearnCount = value;
    }


    public String getLearnPeopleCount() {
        return LearnPeopleCount;
    }

    public void setLearnPeopleCount(String value) {
        LearnPeopleCount = value;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int value) {
        TotalNum = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * isSelected is declared last but is an ordinary field like the rest; it starts false and
     * changes only through setSelected.
     */
    private boolean isSelected;
}
