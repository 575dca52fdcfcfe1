/*
 * Response whose Info payload is the nested InfoBean, which carries a single question id.
 * BaseResponse supplies the rest.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitCollectionResponse extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean value) {
        Info = value;
    }

    /**
     * Static nested, so it can be built without an outer response instance.
     */
    public static class InfoBean implements Serializable {
        private int QuestionId;

        public int getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(int value) {
            QuestionId = value;
        }
    }
}
