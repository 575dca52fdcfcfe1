/*
 * Describes one section of a courseware: its id and name, progress flags, a list of
 * CourseVideoListEntity videos, download state with a local path, last-study data, PDF and share
 * URLs, and a practice flag. Every getter returns its field and every setter replaces it, with no
 * checks between related values.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.CourseVideoListEntity;

import java.io.Serializable;
import java.util.List;

public class CourseSectionInfoModel implements Serializable {
    /**
     * DownLoad and DownFinish are separate flags with LocalPath stored beside them, and nothing
     * here keeps the three consistent, so DownFinish can be true while LocalPath is null unless
     * callers set both.
     */
    private boolean DownFinish;
    private boolean DownLoad;
    private String LocalPath;
    private int SectionId;
    private String SectionName;
    /**
     * IsFinish, IsStart and IsPlaying are independent booleans, so any combination can be stored,
     * such as IsFinish true with IsStart false.
     */
    private boolean IsFinish;
    /**
     * HasVideo is not derived from VideoList; HasVideo can be true while the list is null or
     * empty.
     */
    private boolean HasVideo;
    private boolean IsStart;
    private boolean IsPlaying;
    private boolean IsShowCourseYear;
    private List<CourseVideoListEntity> VideoList;
    /**
     * MP4Path is a String kept apart from both VideoList and LocalPath; setting one does not
     * change the others.
     */
    private String MP4Path;
    private boolean IsLastStudy;
    /**
     * LastStudyTime is an int with no unit fixed here, and 0 is both its default and a value that
     * can be stored.
     */
    private int LastStudyTime;
    /**
     * PdfUrl and PdfH5Url are separate URLs, and neither getter substitutes the other when its own
     * value is null.
     */
    private String PdfUrl;
    private String PdfH5Url;
    private String ShareLinkUrl;
    private boolean HasPractice;

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    public boolean isDownFinish() {
        return DownFinish;
    }

    public void setDownFinish(boolean downFinish) {
        DownFinish = downFinish;
    }

    public boolean isDownLoad() {
        return DownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        DownLoad = downLoad;
    }

    public boolean isIsStart() {
        return IsStart;
    }

    public void setIsStart(boolean value) {
        IsStart = value;
    }

    public boolean isIsPlaying() {
        return IsPlaying;
    }

    public void setIsPlaying(boolean value) {
        IsPlaying = value;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int value) {
        SectionId = value;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String value) {
        SectionName = value;
    }

    public boolean isIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(boolean value) {
        IsFinish = value;
    }

    public boolean isHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(boolean value) {
        HasVideo = value;
    }

    public List<CourseVideoListEntity> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<CourseVideoListEntity> value) {
        VideoList = value;
    }

    public String getMP4Path() {
        return MP4Path;
    }

    public void setMP4Path(String value) {
        MP4Path = value;
    }

    public boolean isIsLastStudy() {
        return IsLastStudy;
    }

    public void setIsLastStudy(boolean value) {
        IsLastStudy = value;
    }

    public int getLastStudyTime() {
        return LastStudyTime;
    }

    public void setLastStudyTime(int value) {
        LastStudyTime = value;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public String getPdfH5Url() {
        return PdfH5Url;
    }

    public void setPdfH5Url(String pdfH5Url) {
        PdfH5Url = pdfH5Url;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String value) {
        ShareLinkUrl = value;
    }

    public boolean isIsShowCourseYear() {
        return IsShowCourseYear;
    }

    public void setIsShowCourseYear(boolean isShowCourseYear) {
        IsShowCourseYear = isShowCourseYear;
    }

    public boolean isHasPractice() {
        return HasPractice;
    }

    public void setHasPractice(boolean value) {
        HasPractice = value;
    }
}
