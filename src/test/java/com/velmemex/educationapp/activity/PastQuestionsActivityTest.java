/*
 * Checks the past-paper list against the API. A paper with a saved answer shows as unfinished with
 * a continue button, and the others show how many times they were done. A pause and resume reloads
 * those counts. The continue button opens the H5 exam screen with the paper's extras, and an
 * account with no past papers sees the no-info view instead of the list.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PastQuestionsActivityTest extends TestSupport {

    @Test
    public void listsThePastPapersWithWhatTheUserDidAndReloadsOnResume() throws Exception {
        login("13800000001", "123456");
        // Saves an answer to paper 111 so its row reads as unfinished.
        handIn(111, 2, 1111, "A");
        ActivityController<PastQuestionsActivity> c = Robolectric.buildActivity(PastQuestionsActivity.class).setup();
        RecyclerView rows = QuestionActivityTest.list(c.get().pastQuestionsRecyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0), second = rows.getChildAt(1);
        // Joining the four views into one string lets a single assertion cover the whole row.
        assertEquals("2025 2025年初级会计实务真题 未完成 继续做题", text(first, R.id.tv_questions_years) + " " + text(first, R.id.tv_questions_name)
                + " " + text(first, R.id.tv_questions_num) + " " + text(first, R.id.bt_questions_go));
        assertEquals("2024 已做0次 开始做题", text(second, R.id.tv_questions_years) + " " + text(second, R.id.tv_questions_num)
                + " " + text(second, R.id.bt_questions_go));

        // Hands in paper 112 while the screen is open; the pause and resume below is what should
        // reload the second row's count from 0 to 1.
        handIn(112, 2, 1121, "A");
        c.pause().resume();
        waitFor(() -> text(rows.getChildAt(1), R.id.tv_questions_num).equals("已做1次"));

        // Clicks the first row's button through the view captured before the reload.
        first.findViewById(R.id.bt_questions_go).performClick();
        Intent h5 = nextActivity();
        assertEquals(QuestionH5Activity.class.getName(), h5.getComponent().getClassName());
        // Expects TYPE 2, paper 111, course 1 and zero for the three remaining flags, the same
        // extras QuestionH5ActivityTest opens its screen with.
        assertEquals("2 111 1 0 0 0", h5.getIntExtra("TYPE", -1) + " " + h5.getIntExtra("PAPER_ID", -1) + " " + h5.getIntExtra("COURSE_ID", -1)
                + " " + h5.getIntExtra("QUESTION_TYPE", -1) + " " + h5.getIntExtra("SHOW_TYPE", -1) + " " + h5.getIntExtra("SHOW_ANSWER", -1));
    }

    @Test
    public void aCourseWithoutPastPapersShowsTheNoInfoView() {
        // This account's course has no past papers.
        login("13800000003", "654321");
        PastQuestionsActivity a = Robolectric.buildActivity(PastQuestionsActivity.class).setup().get();
        waitFor(() -> a.pastQuestionsNoInfoNv.isShown());
        assertTrue(a.pastQuestionsRecyclerView.getVisibility() != View.VISIBLE);
    }
}
