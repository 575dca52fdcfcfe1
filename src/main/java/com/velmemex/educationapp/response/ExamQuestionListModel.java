/*
 * A serializable exam paper with its name, paging ids, user and paper scores, detail count and
 * question list. getPager turns a question list into an immutable Pager of PagerAnswer entries for
 * submission. It reads each question's type, options and rightness, but none of this object's own
 * fields, so the caller supplies both the list and the score. Pager and PagerAnswer get their
 * values only through package-private constructors and expose getters alone.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.QuestionInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamQuestionListModel implements Serializable {
    private String Name;
    private int NextKeyId;
    private int LastQuestionId;
    private float UserScore;
    private float PaperScore;
    private int ExamDetailsAllCount;
    private List<QuestionInfoModel> QuestionList;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public int getNextKeyId() {
        return NextKeyId;
    }

    public void setNextKeyId(int value) {
        NextKeyId = value;
    }

    public int getLastQuestionId() {
        return LastQuestionId;
    }

    public void setLastQuestionId(int value) {
        LastQuestionId = value;
    }

    public float getUserScore() {
        return UserScore;
    }

    public void setUserScore(float value) {
        UserScore = value;
    }

    public float getPaperScore() {
        return PaperScore;
    }

    public void setPaperScore(float value) {
        PaperScore = value;
    }

    public int getExamDetailsAllCount() {
        return ExamDetailsAllCount;
    }

    public void setExamDetailsAllCount(int value) {
        ExamDetailsAllCount = value;
    }

    public List<QuestionInfoModel> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionInfoModel> value) {
        QuestionList = value;
    }

    /**
     * The answers to submit as PaperJson: one entry per question, description pages (type 0) left out,
     * with the paper's score when graded.
     */
    public Pager getPager(List<QuestionInfoModel> list, boolean graded, float userScore) {
        List<PagerAnswer> answers = new ArrayList<>();
        for (QuestionInfoModel question : list) {
            if (question.getQuestionType() == 0) {
                continue;
            }
            // Chosen options become letters in index order. For example, options 0 and 2 chosen
            // give "AC". No choice, or a null option list, gives "".
            StringBuilder letters = new StringBuilder();
            List<OptionInfoModel> options = question.getQuestionOptionList();
            for (int i = 0; options != null && i < options.size(); i++) {
                // The same letter QuestionActivity puts in Title, which pages never shown lack.
                if (options.get(i).isHasLastChoice()) {
                    // Indexes past 25 continue in char order after 'Z'; for example, index 26
                    // gives '['.
                    letters.append((char) ('A' + i));
                }
            }
            // When graded is false, every entry's Right is false whatever isRight() returns.
            answers.add(new PagerAnswer(question.getQuestionId(), question.getQuestionType(), letters.toString(),
                    graded && question.isRight()));
        }
        // An ungraded paper carries a score of 0 instead of userScore.
        return new Pager(graded ? userScore : 0, answers);
    }

    /**
     * Immutable submission wrapper; it stores the answer list it is given rather than a copy.
     */
    public static class Pager implements Serializable {
        private final float UserScore;
        private final List<PagerAnswer> AnswerList;

        Pager(float userScore, List<PagerAnswer> answerList) {
            UserScore = userScore;
            AnswerList = answerList;
        }

        public float getUserScore() {
            return UserScore;
        }

        public List<PagerAnswer> getAnswerList() {
            return AnswerList;
        }
    }

    /**
     * One submitted answer: question id, type, letter string and whether it counts as right.
     */
    public static class PagerAnswer implements Serializable {
        private final int QuestionId;
        private final int QuestionType;
        private final String Answer;
        private final boolean Right;

        PagerAnswer(int questionId, int questionType, String answer, boolean right) {
            QuestionId = questionId;
            QuestionType = questionType;
            Answer = answer;
            Right = right;
        }

        public int getQuestionId() {
            return QuestionId;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public String getAnswer() {
            return Answer;
        }

        public boolean isRight() {
            return Right;
        }
    }
}
