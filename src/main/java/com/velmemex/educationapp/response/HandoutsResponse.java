/*
 * Response whose Info describes one lecture: its id, an H5 page URL, and two flags for learned and
 * having practice.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class HandoutsResponse extends BaseResponse implements Serializable {
    private InfoEntity Info;

    public InfoEntity getInfo() {
        return Info;
    }

    public void setInfo(InfoEntity value) {
        Info = value;
    }

    /**
     * Plain holder: each getter returns exactly what its setter stored, and the two flags read
     * false until set.
     */
    public static class InfoEntity implements Serializable {
        private int LectureId;
        private String LectureH5Url;
        private boolean HasLearned;
        private boolean HasPractice;

        public int getLectureId() {
            return LectureId;
        }

        public void setLectureId(int value) {
            LectureId = value;
        }

        public String getLectureH5Url() {
            return LectureH5Url;
        }

        public void setLectureH5Url(String value) {
            LectureH5Url = value;
        }

        public boolean isHasLearned() {
            return HasLearned;
        }

        public void setHasLearned(boolean value) {
            HasLearned = value;
        }

        public boolean isHasPractice() {
            return HasPractice;
        }

        public void setHasPractice(boolean value) {
            HasPractice = value;
        }
    }
}
