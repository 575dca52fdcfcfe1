/*
 * Exercises the question screen in its modes: mock papers, saved, wrong and knowledge-point lists,
 * daily practice and analysis. The static helpers open the screen with the extras the lists pass,
 * advance the main looper, find the page the ViewPager shows, and read or click its options. Two
 * of them answer and hand in mock paper 101, so other tests can reuse the resulting answer sheet
 * and result screen. Page 0 of a mock paper is the exam-details page, so ViewPager index n holds
 * question n. Each test logs in first and relies on the paper data the test API server serves.
 */
package com.velmemex.educationapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest extends TestSupport {

    /** The extras the paper lists pass. */
    static Intent paper(int type, int requestType, int keyId) {
        return new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("QuestionActivityType", type)
                .putExtra("QuestionRequestType", requestType).putExtra("QuestionRequestId", keyId);
    }

    /**
     * Waits until the paper has either filled the ViewPager or fallen back to the no-info view, so
     * callers can assert on both outcomes.
     */
    static QuestionActivity open(Intent in) {
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, in).setup().get();
        waitFor(() -> a.viewPager.getAdapter() != null || a.noInfoView.isShown());
        return a;
    }

    /**
     * Runs the main-looper tasks due within the given time, including delayed posts such as the
     * auto-advance after a single choice.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * ViewPager children are not kept in adapter order, so this scans them for the one whose
     * LayoutParams position field equals the current item. The short idle first lets a page change
     * lay out. The loop has no bound: when no child matches, getChildAt returns null and the
     * layout-params call throws.
     */
    static View page(QuestionActivity a) {
        idle(20);
        for (int i = 0; ; i++) {
            View c = a.viewPager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(c.getLayoutParams(), "position") == a.viewPager.getCurrentItem()) {
                return c;
            }
        }
    }

    static RecyclerView options(QuestionActivity a) {
        return page(a).findViewById(R.id.item_question_option_rlv);
    }

    /**
     * Clicks the options in the given order, so a repeated index toggles twice. It then idles 300
     * ms, past the delay of 250 to 300 ms after which a single choice moves on.
     */
    static void choose(QuestionActivity a, int... options) {
        for (int i : options) {
            options(a).getChildAt(i).performClick();
        }
        idle(300);
    }

    /** The letters marked on the page. */
    static String marked(QuestionActivity a) {
        RecyclerView rv = options(a);
        String s = "";
        for (int i = 0; i < rv.getChildCount(); i++) {
            s += rv.getChildAt(i).findViewById(R.id.item_option_title_tv).isSelected() ? (char) ('A' + i) : "";
        }
        return s;
    }

    /** Question type and number as the screen shows them. */
    static String num(QuestionActivity a) {
        // Joins the type and the two number views, for example "单选题 1/7"; the slash comes from the
        // views' own text, not from this join.
        return a.questionTypeTv.getText() + " " + a.nowNumTv.getText() + a.allNumTv.getText();
    }

    static RecyclerView list(ViewGroup refresh) {
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    /**
     * Scrolls first so the row gets a view holder, then idles 1 ms so the layout happens;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    static View item(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        idle(1);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Answers mock paper 101: 1 A right, 2 ACD right, 3 A wrong, 4 left open, 5 short answer, 6 A and 7 A right; the sheet's intent. */
    static Intent answerMockPaper(QuestionActivity q) {
        page(q).findViewById(R.id.item_question_exam_details_start_btn).performClick();
        choose(q, 0);
        choose(q, 0, 2, 3);
        q.viewPager.setCurrentItem(3);
        choose(q, 0);
        q.viewPager.setCurrentItem(6);
        choose(q, 0);
        choose(q, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The result screen's intent after handing in mock paper 101 from its answer sheet. */
    static Intent handInMockPaper() {
        // Opens the sheet with the answers above, submits it and waits for the sheet to close
        // before taking the result screen it started.
        StatisticsActivity s = Robolectric.buildActivity(StatisticsActivity.class, answerMockPaper(open(paper(1, 0, 101)))).setup().get();
        s.submitBtn.performClick();
        waitFor(s::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mockPaperLoadsFromTheListAndReopensAtTheLastAnswer() throws Exception {
        login("13800000001", "123456");
        // Saves AC for question 1003, so the first row reads as unfinished and the paper reopens
        // on that question, 2 of 7.
        handIn(101, 1, 1003, "AC");
        RecyclerView rows = Robolectric.buildActivity(MockExemListActivity.class).setup().get().findViewById(R.id.mock_exem_list_rv);
        waitFor(() -> rows.getChildCount() == 2);
        View row = rows.getChildAt(0);
        assertEquals("初级会计实务模拟卷（一） 未完成 继续做题", text(row, R.id.tv_questions_name) + " " + text(row, R.id.tv_questions_num)
                + " " + text(row, R.id.bt_questions_go));
        assertEquals("已做0次", text(rows.getChildAt(1), R.id.tv_questions_num));
        row.findViewById(R.id.bt_questions_go).performClick();

        QuestionActivity q = open(nextActivity());
        assertEquals("模拟考试", q.titleView.getTitle());
        assertEquals("多选题 2/7", num(q));
        assertEquals("AC", marked(q));
    }

    @Test
    public void emptyOrUnreachablePaperShowsTheNoInfoViewAndRetries() {
        login("13800000001", "123456");
        // Request type 1 for paper 101 returns no questions here, so the no-info view shows.
        assertTrue(open(paper(1, 1, 101)).noInfoView.isShown());
        // With the server down, the load fails with a network toast; the no-info view's retry
        // button reloads once the server is back.
        ApiServer.stop();
        QuestionActivity q = open(paper(1, 0, 101));
        assertFalse(q.infoRl.isShown());
        assertEquals("网络未连接，请检查网络", lastToast());
        ApiServer.start();
        q.noInfoView.findViewById(R.id.no_info_layout_reset_tv).performClick();
        waitFor(() -> q.infoRl.isShown());
        // Eight pages: the details page plus the seven questions.
        assertEquals(8, q.viewPager.getAdapter().getCount());
    }

    @Test
    public void knowledgePointQuestionsShowTheirAnswersAndLockTheOptions() {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(5, 0, 1));
        assertEquals("搜索题目 单选题 1/5", q.titleView.getTitle() + " " + num(q));
        assertEquals("A", text(page(q), R.id.item_question_true_answer_tv));
        // Options are locked in this mode: tapping B leaves the shown answer A marked, and the
        // page does not move on.
        choose(q, 1);
        assertEquals("A", marked(q));
        assertEquals(0, q.viewPager.getCurrentItem());

        click(row((RecyclerView) page(q).findViewById(R.id.item_question_testcenter_rlv), 0).findViewById(R.id.item_question_testcenter_tv));
        Intent search = nextActivity();
        assertEquals(KnowledgeSearchTwoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("PointId", 0));
    }

    @Test
    public void singleChoiceMovesOnAfterAMomentAndMultipleChoiceToggles() {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        assertEquals("本试卷共7题，满分19分，考试时间30分钟。请认真作答。", text(page(q), R.id.item_question_exam_details_content_tv));
        page(q).findViewById(R.id.item_question_exam_details_start_btn).performClick();
        assertEquals("单选题 1/7", num(q));
        options(q).getChildAt(1).performClick();
        // At 250 ms B is marked but the page has not moved; by 300 ms it has, so the advance delay
        // lies between the two.
        idle(250);
        assertEquals("B", marked(q));
        idle(50);
        assertEquals("多选题 2/7", num(q));

        // Multiple choice toggles: B is clicked twice and ends up unmarked, leaving A and D, and
        // the page stays at index 2.
        choose(q, 0, 1, 3, 1);
        assertEquals("AD", marked(q));
        assertEquals(2, q.viewPager.getCurrentItem());
        q.viewPager.setCurrentItem(7);
        choose(q, 2);
        Intent sheet = nextActivity();
        assertEquals(StatisticsActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet carries the answers as JSON; entry 7 and its option 2 are the question and
        // option just chosen.
        assertTrue(JSON.parseObject(sheet.getStringExtra("QuestionList")).getJSONArray("questionList").getJSONObject(7)
                .getJSONArray("questionOptionList").getJSONObject(2).getBooleanValue("hasLastChoice"));
    }

    @Test
    public void collectAndUncollectTheQuestionOnScreen() throws Exception {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        // The collect button is not clickable on the details page, only on a question.
        assertFalse(q.collectionLl.isClickable());
        q.viewPager.setCurrentItem(1);
        page(q);
        q.collectionLl.performClick();
        waitFor(() -> "已收藏".contentEquals(q.collectionTv.getText()));
        assertEquals("收藏成功", lastToast());
        // The API's saved list for paper 101 now holds question 1002, the one on page 1.
        assertEquals(1002, api("TestPaper/GetPaperDetail", "KeyId", 101, "ShowType", 1).getJSONArray("QuestionList").getJSONObject(0).getIntValue("QuestionId"));
        q.collectionLl.performClick();
        waitFor(() -> "收藏".contentEquals(q.collectionTv.getText()));
        assertEquals("已取消收藏", lastToast());
        assertTrue(api("TestPaper/GetPaperDetail", "KeyId", 101, "ShowType", 1).getJSONArray("QuestionList").isEmpty());
    }

    @Test
    public void removeAWrongQuestion() throws Exception {
        login("13800000001", "123456");
        // Answers questions 1002 and 1004 wrongly, so both land in the wrong list.
        handIn(101, 1, 1002, "B", 1004, "A");
        QuestionActivity q = open(paper(1, 2, 101));
        assertEquals("我的错题 判断题 2/2", q.titleView.getTitle() + " " + num(q));
        assertEquals("你的答案：A", text(page(q), R.id.item_question_my_answer_info_tv) + text(page(q), R.id.item_question_my_answer_tv));
        // Removing a wrong question drops it from the pager; removing the last one closes the
        // screen.
        q.delectLl.performClick();
        waitFor(() -> num(q).equals("单选题 1/1"));
        assertEquals("已移出错题本", lastToast());
        q.delectLl.performClick();
        waitFor(q::isFinishing);
        assertTrue(api("User/GetUserCollectAndWrongList", "Type", 4, "CourseId", 1).getJSONArray("ExamList").isEmpty());
    }

    @Test
    public void answerSheetOpensOnReleaseAndJumpsToTheTappedQuestion() {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        // The sheet opens only on ACTION_UP, not on the press.
        q.answerSheetLl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(nextActivity());
        q.answerSheetLl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent sheet = nextActivity();
        // The defaults differ from the expected values, so a missing extra fails the check.
        assertEquals("1 0 101 false", sheet.getIntExtra("QuestionActivityType", 9) + " " + sheet.getIntExtra("QuestionRequestType", 9)
                + " " + sheet.getIntExtra("QuestionRequestId", 0) + " " + sheet.getBooleanExtra("IsAnalysis", true));

        StatisticsActivity s = Robolectric.buildActivity(StatisticsActivity.class, sheet).setup().get();
        // Row 3 of the sheet is the multiple-choice group; tapping its first cell closes the sheet
        // with a result.
        View multiple = item(list(s.mySwipeRefreshLayout), 3);
        assertEquals("多选题", text(multiple, R.id.item_question_answer_type_tv));
        item(multiple.findViewById(R.id.item_question_answer_rlv), 0).performClick();
        assertTrue(s.isFinishing());
        // The sheet's result is handed to the question screen here, and the screen then jumps to
        // question 2.
        shadowOf(q).receiveResult(sheet, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("多选题 2/7", num(q));
    }

    @Test
    public void tappingAQuestionPictureZoomsIt() {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        q.viewPager.setCurrentItem(1);
        ((RecyclerView) page(q).findViewById(R.id.item_question_question_img)).getChildAt(0).performClick();
        Intent zoom = nextActivity();
        assertEquals("https://appapi.example/img/q1002.png", zoom.getStringExtra("QUestionPicUrl"));
        ZoomActivity z = Robolectric.buildActivity(ZoomActivity.class, zoom).setup().get();
        z.findViewById(R.id.zoom_img).performClick();
        assertTrue(z.isFinishing());
    }

    @Test
    public void leavingAPaperAsksToHandIn() throws Exception {
        login("13800000001", "123456");
        QuestionActivity q = open(paper(1, 0, 101));
        q.viewPager.setCurrentItem(1);
        choose(q, 0);
        // The back key and the title's left button both ask before handing in; cancel keeps the
        // paper open.
        q.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定要交卷吗？", text(d.getWindow().getDecorView(), R.id.common_dialog_message_tv));
        d.findViewById(R.id.common_dialog_cancel_btn).performClick();
        assertFalse(d.isShowing() || q.isFinishing());
        q.titleView.findViewById(R.id.view_title_left_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn).performClick();
        waitFor(q::isFinishing);
        // The toast carries the score for the single answer given.
        assertEquals("交卷成功，得分6", lastToast());
        assertEquals(-1, api("TestPaper/GetTestPaperList", "CourseId", 1, "Type", 1).getJSONArray("TestPaperModelList").getJSONObject(0).getIntValue("TestPaperCount"));

        QuestionActivity daily = open(paper(4, 0, 121));
        assertEquals("每日一练", daily.titleView.getTitle());
        // Daily practice asks with its own message, and OK closes the screen at once, without the
        // waitFor the paper needed.
        daily.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        d = ShadowDialog.getLatestDialog();
        assertEquals("确定要提交今天的练习吗？", text(d.getWindow().getDecorView(), R.id.common_dialog_message_tv));
        d.findViewById(R.id.common_dialog_ok_btn).performClick();
        assertTrue(daily.isFinishing());
        // After submitting, the practice no longer reports itself as started.
        assertFalse(api("TestPaper/getDailyPractice", "CourseId", 1).toJSONString().contains("\"HasStart\":true"));
    }

    @Test
    public void rightMenuGoesOnToTheNextPaperOrBackToPractice() throws Exception {
        login("13800000001", "123456");
        // Analysis mode gets the paper's JSON passed in and opens at index 1; its right menu
        // offers going back to the paper or on to the next one.
        QuestionActivity q = open(paper(1, 0, 0).putExtra("IsAnalysis", true).putExtra("QuestionIndex", 1)
                .putExtra("QuestionList", api("TestPaper/GetPaperDetail", "KeyId", 101).toJSONString()));
        TextView back = q.findViewById(R.id.question_right_menu_back_tv);
        assertEquals("返回试卷", back.getText().toString());
        q.findViewById(R.id.question_right_menu_goon_tv).performClick();
        waitFor(() -> q.viewPager.getAdapter().getCount() == 2);
        assertEquals("单选题 1/2", num(q));
        // The next paper opens with two pages and without the bottom bar.
        assertFalse(page(q).findViewById(R.id.item_question_bottom_ll).isShown());

        // A wrong daily-practice answer gives request type 2 something to show; there the back
        // item returns to the practice screen instead.
        handIn(121, 4, 1211, "B");
        QuestionActivity wrong = open(paper(4, 2, 121));
        back = wrong.findViewById(R.id.question_right_menu_back_tv);
        assertEquals("返回练习", back.getText().toString());
        back.performClick();
        assertEquals(DailyPracticeActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(wrong.isFinishing());
    }
}
