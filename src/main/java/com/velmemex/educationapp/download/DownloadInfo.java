/*
 * Record of one download, with plain getters and setters. It is written as part of the saved
 * download list. The download thread reads State while the main thread changes it.
 */
package com.velmemex.educationapp.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.Serializable;

/** One video download: what, from where, to where, how far. */
public class DownloadInfo implements Serializable {
    /**
     * The name shown in the download list.
     */
    private String Name;
    private String Url;
    /**
     * Where the bytes are written. The length of this file on disk is the offset that a resumed
     * download asks the server to start from.
     */
    private String FilePath;
    private long Progress;
    private long FileLength;
    /** The section's IsShowCourseYear, for the "YYYY年课程" label when it plays offline. */
    private boolean IsShowCourseYear;
    /**
     * volatile because the loading thread checks it between reads to stop, while the main thread
     * sets it. It starts as WAITING.
     */
    private volatile HttpHandler.State State = HttpHandler.State.WAITING;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String value) {
        Url = value;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String value) {
        FilePath = value;
    }

    /** Bytes written so far. */
    public long getProgress() {
        return Progress;
    }

    public void setProgress(long value) {
        Progress = value;
    }

    /** Bytes in all. */
    public long getFileLength() {
        return FileLength;
    }

    public void setFileLength(long value) {
        FileLength = value;
    }

    public boolean isIsShowCourseYear() {
        return IsShowCourseYear;
    }

    public void setIsShowCourseYear(boolean value) {
        IsShowCourseYear = value;
    }

    public HttpHandler.State getState() {
        return State;
    }

    public void setState(HttpHandler.State value) {
        State = value;
    }
}
