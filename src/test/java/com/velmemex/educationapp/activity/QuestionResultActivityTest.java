/*
 * Drives QuestionResultActivity under Robolectric with result intents made in two ways: the mock
 * paper handed in by QuestionActivityTest's helpers, and a daily test answered and then submitted
 * through the answer sheet. The helpers read the rendered score line, tap a cell inside a section
 * of the nested result grid, and reshape the paper JSON into a two-section practice. The tests
 * check the score wording and image, which intents the review buttons and cells start, the
 * analysis page that follows, sharing, and where back leads. Every test except the one without a
 * paper logs in first, and nextActivity is read right after the tap that should start something.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velmemex.educationapp.activity.QuestionActivityTest.choose;
import static com.velmemex.educationapp.activity.QuestionActivityTest.handInMockPaper;
import static com.velmemex.educationapp.activity.QuestionActivityTest.idle;
import static com.velmemex.educationapp.activity.QuestionActivityTest.item;
import static com.velmemex.educationapp.activity.QuestionActivityTest.num;
import static com.velmemex.educationapp.activity.QuestionActivityTest.open;
import static com.velmemex.educationapp.activity.QuestionActivityTest.page;
import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionResultActivityTest extends TestSupport {

    /**
     * setup() runs the activity through its start-up lifecycle, so views are bound and filled
     * before any assertion reads them.
     */
    private static QuestionResultActivity result(Intent in) {
        return Robolectric.buildActivity(QuestionResultActivity.class, in).setup().get();
    }

    private static String shown(QuestionResultActivity r) {
        // Joins four labels in display order; for the mock paper this gives the pass wording, the
        // score 15 with its unit, then the total of 19.
        return r.resultTv.getText() + " " + r.rightCountTv.getText() + r.scoreTitleTv.getText() + " " + r.allCountTv.getText();
    }

    /** Taps the first cell of section i. */
    private static void cell(QuestionResultActivity r, int i) {
        ((RecyclerView) item(r.measureRecyclerView, i).findViewById(R.id.item_question_result_rlv)).getChildAt(0).performClick();
    }

    /** Daily test 121 answered in the question screen, the first right, the second wrong, and handed in. */
    private Intent handInDaily() {
        // choose is called twice with option 0, which answers question one right and question two
        // wrong; that is the 1 of 2 result expected later.
        QuestionActivity q = open(QuestionActivityTest.paper(4, 0, 121));
        choose(q, 0);
        choose(q, 0);
        // The question screen's next intent is the answer sheet; submitting there and waiting
        // until it finishes produces the result intent returned below.
        StatisticsActivity s = Robolectric.buildActivity(StatisticsActivity.class, nextActivity()).setup().get();
        s.submitBtn.performClick();
        waitFor(s::isFinishing);
        return nextActivity();
    }

    /** The handed-in mock paper as a courseware practice with a second heading before question 3, so its first section has no mistake. */
    private static Intent twoSections() {
        Intent in = handInMockPaper();
        // The paper travels as a JSON string extra, so it is parsed, edited and written back under
        // the same key.
        JSONObject paper = JSON.parseObject(in.getStringExtra("QuestionList"));
        JSONArray list = paper.getJSONArray("questionList");
        // Inserts a copy of entry 0 at index 3, and every later entry shifts up by one, so the
        // loop starting at 4 touches only the entries after the new heading and marks them as
        // section 2.
        list.add(3, new JSONObject(list.getJSONObject(0)));
        for (int i = 4; i < list.size(); i++) {
            list.getJSONObject(i).put("examDetailsCount", 2);
        }
        // examDetailsAllCount 2 together with type 3 turns the handed-in mock paper into a
        // two-section practice.
        return in.putExtra("QuestionList", paper.fluentPut("examDetailsAllCount", 2).toJSONString()).putExtra("QuestionActivityType", 3);
    }

    @Test
    public void resultShowsTheScoreOrTheRightCountWithItsRating() {
        login("13800000001", "123456");
        QuestionResultActivity mock = result(handInMockPaper());
        // The mock paper shows a score (15 of 19) with the pass image, while the daily test shows
        // a right count (1 of 2) with the fail image.
        assertEquals("恭喜通过，得分 15分 总计19分", shown(mock));
        assertEquals(R.drawable.question_result_pass_img, shadowOf(mock.resultImg.getDrawable()).getCreatedFromResId());
        assertTrue(mock.mistakeBtn.isClickable());

        QuestionResultActivity daily = result(handInDaily());
        assertEquals("还需努力，答对题数 1题 总计2题", shown(daily));
        assertEquals(R.drawable.question_result_no_pass_img, shadowOf(daily.resultImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewAllWrongOrOneQuestionOpensTheAnalysis() {
        login("13800000001", "123456");
        QuestionResultActivity r = result(handInMockPaper());
        r.allBtn.performClick();
        idle(1);
        Intent all = nextActivity();
        // The all-questions intent opens analysis mode (type 1, IsAnalysis true) at index 0 and
        // carries all 8 list entries.
        assertEquals("1 true 0", all.getIntExtra("QuestionActivityType", 0) + " " + all.getBooleanExtra("IsAnalysis", false)
                + " " + all.getIntExtra("QuestionIndex", -1));
        assertEquals(8, JSON.parseObject(all.getStringExtra("QuestionList")).getJSONArray("questionList").size());
        r.mistakeBtn.performClick();
        idle(1);
        String wrong = nextActivity().getStringExtra("QuestionList");
        // The wrong-only list has 3 entries and must include questions 1004 and 1005.
        assertEquals(3, JSON.parseObject(wrong).getJSONArray("questionList").size());
        assertTrue(wrong.contains("\"questionId\":1004") && wrong.contains("\"questionId\":1005"));
        // Tapping the first cell of section 4 opens the analysis at list index 3.
        cell(r, 4);
        assertEquals(3, nextActivity().getIntExtra("QuestionIndex", -1));
    }

    @Test
    public void reviewShowsTheRightAnswerYoursTheStatisticsAndTheAnalysis() {
        login("13800000001", "123456");
        cell(result(handInMockPaper()), 4);
        QuestionActivity q = open(nextActivity());
        View p = page(q);
        // The page header gives the question type, then position 3 of 7 questions.
        assertEquals("判断题 3/7", num(q));
        // The right answer, the "your answer" label and the chosen option are joined into one
        // line.
        assertEquals("B 你的答案：A", text(p, R.id.item_question_true_answer_tv) + " " + text(p, R.id.item_question_my_answer_info_tv)
                + text(p, R.id.item_question_my_answer_tv));
        assertEquals("本题你共作答1次，答错1次", text(p, R.id.item_question_my_statistics_tv));
        assertEquals("全部考生共作答1次，正确率0%，", text(p, R.id.item_question_all_statistics_tv));
        assertEquals("法律主体一定是会计主体，会计主体不一定是法律主体。 简单", text(p, R.id.item_question_desc_tv) + " " + text(p, R.id.item_question_diff_tv));
        // Page 4 holds a question left unanswered, so the answer label changes and a different
        // difficulty is shown.
        q.viewPager.setCurrentItem(4);
        p = page(q);
        assertEquals("你未作答 困难", text(p, R.id.item_question_my_answer_info_tv) + " " + text(p, R.id.item_question_diff_tv));
    }

    @Test
    public void aPracticeCountsOnlyQuestionsAsRight() {
        login("13800000001", "123456");
        // With two sections, the practice reports a right count (5 of 7) rather than a score.
        assertEquals("恭喜通过，答对题数 5题 总计7题", shown(result(twoSections())));
    }

    @Test
    public void aWrongQuestionAfterASectionWithoutMistakesOpensAtItself() {
        login("13800000001", "123456");
        // The inserted heading shifts later entries up by one, so the cell that opened index 3 in
        // the plain mock paper opens index 4 here.
        cell(result(twoSections()), 4);
        assertEquals(4, nextActivity().getIntExtra("QuestionIndex", -1));
    }

    @Test
    public void allQuestionsWithoutAPaperOpensNothing() {
        // There is no login and no QuestionList extra, and the all button must start nothing.
        result(new Intent(app, QuestionResultActivity.class).putExtra("QuestionActivityType", 3)).allBtn.performClick();
        assertNull(nextActivity());
    }

    @Test
    public void shareSendsTheResultPageWithTheScore() {
        login("13800000001", "123456");
        Intent in = handInMockPaper();
        result(in).titleView.findViewById(R.id.view_title_right_img).performClick();
        Intent share = nextActivity();
        // The share intent links to the ResultH5 extra and puts the score 15 into its text.
        assertEquals(in.getStringExtra("ResultH5"), share.getStringExtra("ShareLink"));
        assertEquals("模拟考试得了15分，快来挑战吧！", share.getStringExtra("ShareContent"));

        // An empty ResultH5 blocks sharing: no activity starts and a toast is shown instead.
        result(new Intent(in).putExtra("ResultH5", "")).titleView.findViewById(R.id.view_title_right_img).performClick();
        assertNull(nextActivity());
        assertEquals("暂无可分享的内容", lastToast());
    }

    @Test
    public void backFromADailyResultReturnsToTheDailyList() {
        login("13800000001", "123456");
        QuestionResultActivity mock = result(handInMockPaper());
        // Back from a mock result only finishes the activity; back from a daily result also starts
        // the daily practice list.
        mock.titleView.findViewById(R.id.view_title_left_ll).performClick();
        assertTrue(mock.isFinishing());
        assertNull(nextActivity());

        QuestionResultActivity daily = result(handInDaily());
        daily.titleView.findViewById(R.id.view_title_left_ll).performClick();
        assertTrue(daily.isFinishing());
        assertEquals(DailyPracticeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
