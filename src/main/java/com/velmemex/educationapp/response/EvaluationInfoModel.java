/*
 * Holds one user evaluation: user name, head-image URL, learning progress, assessment time and
 * content, all Strings passed through unchanged.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EvaluationInfoModel implements Serializable {
    private String UserName;
    private String HeadImgUrl;
    /**
     * LearnProgress and AssessTime are text, not numbers or dates, so they must be parsed before
     * they can be sorted or compared by value.
     */
    private String LearnProgress;
    private String AssessTime;
    private String Content;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        UserName = value;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String value) {
        HeadImgUrl = value;
    }

    public String getLearnProgress() {
        return LearnProgress;
    }

    public void setLearnProgress(String value) {
        LearnProgress = value;
    }

    public String getAssessTime() {
        return AssessTime;
    }

    public void setAssessTime(String value) {
        AssessTime = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }
}
