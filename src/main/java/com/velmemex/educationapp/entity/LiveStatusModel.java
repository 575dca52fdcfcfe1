/*
 * Flat Serializable holder of thirteen values: two booleans, four ints and seven strings, among
 * them LiveId, CourseId, LiveStatus and ReplaySectionId. Every field has one getter and one setter
 * that store or return it unchanged, so no field depends on another and none is checked.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LiveStatusModel implements Serializable {
    /**
     * Both booleans default to false when never set.
     */
    private boolean UnionLive;
    private boolean Audition;
    private int CourseId;
    private int LiveId;
    /**
     * ShareLinkUrl is stored as given; the setter does not check that it is a URL.
     */
    private String ShareLinkUrl;
    private String LiveName;
    /**
     * LiveStatus is a bare int with no set of allowed values here; it reads 0 until set.
     */
    private int LiveStatus;
    private String TeacherImg;
    private String TeacherName;
    private String Content;
    /**
     * LiveTime is kept as a String, so no date parsing or time zone handling happens in this
     * class.
     */
    private String LiveTime;
    /**
     * ReplaySectionId is independent of LiveId and CourseId; setting one never changes the others.
     */
    private int ReplaySectionId;
    private String CourseName;

    public boolean isUnionLive() {
        return UnionLive;
    }

    public void setUnionLive(boolean value) {
        UnionLive = value;
    }

    public boolean isAudition() {
        return Audition;
    }

    public void setAudition(boolean value) {
        Audition = value;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int value) {
        CourseId = value;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int value) {
        LiveId = value;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String value) {
        ShareLinkUrl = value;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String value) {
        LiveName = value;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int value) {
        LiveStatus = value;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String value) {
        TeacherImg = value;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String value) {
        TeacherName = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String value) {
        LiveTime = value;
    }

    public int getReplaySectionId() {
        return ReplaySectionId;
    }

    public void setReplaySectionId(int value) {
        ReplaySectionId = value;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String value) {
        CourseName = value;
    }
}
