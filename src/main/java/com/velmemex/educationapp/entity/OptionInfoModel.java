/*
 * Serializable holder of an OptionContent string, Title and MainContentTitle strings, two flags
 * and a List of QuestionPicInfoModel images. QuestionInfoModel keeps a list of these, and each one
 * holds its own picture list, so the shapes nest two levels deep.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class OptionInfoModel implements Serializable {
    private String OptionContent;
    /**
     * HasAnswer and HasLastChoice are independent booleans, both false until set.
     */
    private boolean HasAnswer;
    /**
     * Returned by reference; null until set, so callers must check it before iterating.
     */
    private List<QuestionPicInfoModel> OptionImgList;
    private boolean HasLastChoice;
    private String Title;
    private String MainContentTitle;

    public String getOptionContent() {
        return OptionContent;
    }

    public void setOptionContent(String value) {
        OptionContent = value;
    }

    public boolean isHasAnswer() {
        return HasAnswer;
    }

    public void setHasAnswer(boolean value) {
        HasAnswer = value;
    }

    public List<QuestionPicInfoModel> getOptionImgList() {
        return OptionImgList;
    }

    public void setOptionImgList(List<QuestionPicInfoModel> value) {
        OptionImgList = value;
    }

    public boolean isHasLastChoice() {
        return HasLastChoice;
    }

    public void setHasLastChoice(boolean value) {
        HasLastChoice = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }

    public String getMainContentTitle() {
        return MainContentTitle;
    }

    public void setMainContentTitle(String value) {
        MainContentTitle = value;
    }
}
