/*
 * Serializable holder at the centre of the question shapes: it nests two lists of
 * QuestionPicInfoModel, QuestionPicList and AnalysisPicList, a list of OptionInfoModel and a list
 * of KnowledgeSearchPointListModel, beside ids, counters, text fields, a float score and flags.
 * MyQuestionListEntity carries lists of it. Every accessor stores or returns its field unchanged,
 * so no count is derived from another here and nothing keeps them consistent.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.KnowledgeSearchPointListModel;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoModel implements Serializable {
    /**
     * QuestionId, QuestionType, QuestionSrcType and Difficulty are bare ints; no allowed range is
     * enforced and each reads 0 until set.
     */
    private int QuestionId;
    private int QuestionType;
    private String QuestionTypeName;
    private String QuestionContent;
    private String MainQuestionContent;
    /**
     * QuestionPicList and AnalysisPicList share the QuestionPicInfoModel element type but are
     * separate fields; setting one never fills the other.
     */
    private List<QuestionPicInfoModel> QuestionPicList;
    private List<QuestionPicInfoModel> AnalysisPicList;
    /**
     * Each OptionInfoModel in this list carries its own picture list, one more nesting level below
     * this object.
     */
    private List<OptionInfoModel> QuestionOptionList;
    private List<KnowledgeSearchPointListModel> QuestionPointList;
    private String QuestionAnalysis;
    private int Difficulty;
    /**
     * AllCount, RightCount, UserAllCount and UserErrorCount are stored as given; nothing here
     * checks that, for example, RightCount stays at or below AllCount.
     */
    private int AllCount;
    private int RightCount;
    private int UserAllCount;
    private int UserErrorCount;
    /**
     * AllStatistics is a String held apart from the int counters above, so it is not computed from
     * them and can disagree with them.
     */
    private String AllStatistics;
    /**
     * A float holds about seven significant decimal digits, so a score like 0.1 is stored
     * approximately and exact == tests on computed scores can fail.
     */
    private float QuestionScore;
    private int QuestionSrcType;
    private boolean HasCollection;
    /**
     * Index is a plain int with no link to where the object sits in any list; the class never
     * updates it.
     */
    private int Index;
    private int ExamDetailsCount;
    /**
     * Right and HasDone are separate flags with no rule tying them; Right can be true while
     * HasDone is false.
     */
    private boolean Right;
    private boolean HasDone;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int value) {
        QuestionId = value;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int value) {
        QuestionType = value;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String value) {
        QuestionTypeName = value;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String value) {
        QuestionContent = value;
    }

    public String getMainQuestionContent() {
        return MainQuestionContent;
    }

    public void setMainQuestionContent(String value) {
        MainQuestionContent = value;
    }

    public List<QuestionPicInfoModel> getQuestionPicList() {
        return QuestionPicList;
    }

    public void setQuestionPicList(List<QuestionPicInfoModel> value) {
        QuestionPicList = value;
    }

    public List<QuestionPicInfoModel> getAnalysisPicList() {
        return AnalysisPicList;
    }

    public void setAnalysisPicList(List<QuestionPicInfoModel> value) {
        AnalysisPicList = value;
    }

    public List<OptionInfoModel> getQuestionOptionList() {
        return QuestionOptionList;
    }

    public void setQuestionOptionList(List<OptionInfoModel> value) {
        QuestionOptionList = value;
    }

    public List<KnowledgeSearchPointListModel> getQuestionPointList() {
        return QuestionPointList;
    }

    public void setQuestionPointList(List<KnowledgeSearchPointListModel> value) {
        QuestionPointList = value;
    }

    public String getQuestionAnalysis() {
        return QuestionAnalysis;
    }

    public void setQuestionAnalysis(String value) {
        QuestionAnalysis = value;
    }

    public int getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(int value) {
        Difficulty = value;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int value) {
        AllCount = value;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int value) {
        RightCount = value;
    }

    public int getUserAllCount() {
        return UserAllCount;
    }

    public void setUserAllCount(int value) {
        UserAllCount = value;
    }

    public int getUserErrorCount() {
        return UserErrorCount;
    }

    public void setUserErrorCount(int value) {
        UserErrorCount = value;
    }

    public String getAllStatistics() {
        return AllStatistics;
    }

    public void setAllStatistics(String value) {
        AllStatistics = value;
    }

    public float getQuestionScore() {
        return QuestionScore;
    }

    public void setQuestionScore(float value) {
        QuestionScore = value;
    }

    public int getQuestionSrcType() {
        return QuestionSrcType;
    }

    public void setQuestionSrcType(int value) {
        QuestionSrcType = value;
    }

    public boolean isHasCollection() {
        return HasCollection;
    }

    public void setHasCollection(boolean value) {
        HasCollection = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        Index = value;
    }

    public int getExamDetailsCount() {
        return ExamDetailsCount;
    }

    public void setExamDetailsCount(int value) {
        ExamDetailsCount = value;
    }

    /**
     * Named isRight because the field Right is boolean, giving the bean property name right.
     */
    public boolean isRight() {
        return Right;
    }

    public void setRight(boolean value) {
        Right = value;
    }

    public boolean isHasDone() {
        return HasDone;
    }

    public void setHasDone(boolean value) {
        HasDone = value;
    }
}
