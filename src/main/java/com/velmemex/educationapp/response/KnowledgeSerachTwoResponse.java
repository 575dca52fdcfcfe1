/*
 * Response whose Info groups video sections (KnowledgeSearchVideoModel), lecture entries
 * (KnowledgeSearchHandoutsModel) and a question count. The nested InfoBean only stores these
 * values.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSerachTwoResponse extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean value) {
        Info = value;
    }

    /**
     * Neither list is created here, so each stays null until set and must be checked before
     * iterating; QuestionCount reads 0 until set.
     */
    public static class InfoBean implements Serializable {
        private List<KnowledgeSearchVideoModel> AboutVideoList;
        private List<KnowledgeSearchHandoutsModel> AboutLectureList;
        private int QuestionCount;

        public List<KnowledgeSearchVideoModel> getAboutVideoList() {
            return AboutVideoList;
        }

        public void setAboutVideoList(List<KnowledgeSearchVideoModel> value) {
            AboutVideoList = value;
        }

        public List<KnowledgeSearchHandoutsModel> getAboutLectureList() {
            return AboutLectureList;
        }

        public void setAboutLectureList(List<KnowledgeSearchHandoutsModel> value) {
            AboutLectureList = value;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(int value) {
            QuestionCount = value;
        }
    }
}
