/*
 * Checks the daily-practice list after the user hands in two answers for daily paper 121. Each row
 * is read as one joined string of its rate, status, message and button texts. The test checks
 * today's row and the row below it, then taps today's button, which opens the H5 question screen
 * for that paper.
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

import java.time.LocalDate;

import static com.velmemex.educationapp.activity.QuestionActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DailyPracticeActivityTest extends TestSupport {

    /**
     * Joins four labels with spaces, so a single assertion covers a whole row.
     */
    private static String row(View v) {
        return text(v, R.id.item_daily_practice_progress_tv) + " " + text(v, R.id.item_daily_practice_finish_tv) + " "
                + text(v, R.id.item_daily_practice_name_tv) + " " + text(v, R.id.item_daily_practice_click_tv);
    }

    @Test
    public void listsTheDailyTestsWithTheUsersRateAndOpensOne() throws Exception {
        login("13800000001", "123456");
        // Both answers for paper 121 are counted right, which makes today's rate 100%.
        handIn(121, 4, 1211, "A", 1212, "B");
        DailyPracticeActivity a = Robolectric.buildActivity(DailyPracticeActivity.class).setup().get();
        RecyclerView rows = QuestionActivityTest.list(a.mySwipeRefreshLayout);
        // Rows load asynchronously; the first row is today's test.
        waitFor(() -> rows.getChildCount() >= 3);
        View today = rows.getChildAt(0);
        assertEquals("100% 正确率 全部答对，太棒了！ 查看解析", row(today));
        LocalDate d = LocalDate.now();
        // Month and day are zero-padded, as in "03月07日", and the logged-in user is the only
        // participant.
        assertEquals(String.format("%02d月%02d日 | 1人参与", d.getMonthValue(), d.getDayOfMonth()), text(today, R.id.item_daily_practice_count_tv));
        // The previous day's test was never answered, so it reads 0% and not finished.
        assertEquals("0% 未完成 今日练习未完成 立即练习", row(rows.getChildAt(1)));

        // The button on today's row opens QuestionH5Activity with TYPE 4 and PAPER_ID 121.
        today.findViewById(R.id.item_daily_practice_click_tv).performClick();
        Intent h5 = nextActivity();
        assertEquals(QuestionH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(4, h5.getIntExtra("TYPE", 0));
        assertEquals(121, h5.getIntExtra("PAPER_ID", 0));
    }
}
