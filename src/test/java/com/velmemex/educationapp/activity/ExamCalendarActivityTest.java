/*
 * Drives the exam calendar screen under Robolectric against the local ApiServer, logging in as the
 * same account in both tests. The first test reaches the screen through the main screen's drawer
 * entry and pages between years with the arrow buttons. The second starts the screen with the
 * server stopped and recovers through the retry link of the no-info view. The expected row counts,
 * three exams this year and two next year, come from the server's data for that account.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExamCalendarActivityTest extends TestSupport {

    @Test
    public void examsOfTheSchoolByYearWithTheUsersMarked() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nav_date_ll));
        // The click only records a started intent, so the activity is built by hand from that
        // intent and receives the same extras the app would pass.
        Intent intent = nextActivity();
        assertEquals(ExamCalendarActivity.class.getName(), intent.getComponent().getClassName());
        ExamCalendarActivity exams = Robolectric.buildActivity(ExamCalendarActivity.class, intent).setup().get();
        int year = LocalDate.now().getYear();
        // Rows arrive after an asynchronous fetch, so the count is waited for rather than
        // asserted. Of this year's exams, only the first shows the relation marker.
        waitFor(() -> exams.examRv.getChildCount() == 3);
        assertEquals(String.valueOf(year), exams.yearTv.getText().toString());
        assertEquals(View.VISIBLE, exams.examRv.getChildAt(0).findViewById(R.id.item_exam_relate_tv).getVisibility());
        assertEquals(View.GONE, exams.examRv.getChildAt(1).findViewById(R.id.item_exam_relate_tv).getVisibility());

        // The right arrow moves to next year, which has two exams. The left arrow comes back to
        // this year's three, so both directions fetch again.
        click(exams.rightImg);
        waitFor(() -> exams.examRv.getChildCount() == 2);
        assertEquals(String.valueOf(year + 1), exams.yearTv.getText().toString());
        click(exams.leftImg);
        waitFor(() -> exams.examRv.getChildCount() == 3);
        assertEquals(String.valueOf(year), exams.yearTv.getText().toString());
    }

    @Test
    public void withoutTheServerARetryLoadsTheExams() {
        login("13800000001", "123456");
        // Stopping the server before the activity is built makes its first fetch fail, which must
        // swap the list for the no-info view. Restarting the server before tapping reset shows
        // that the retry sends a new request.
        ApiServer.stop();
        ExamCalendarActivity exams = Robolectric.buildActivity(ExamCalendarActivity.class).setup().get();
        waitFor(() -> exams.noInfoView.getVisibility() == View.VISIBLE && exams.examRv.getVisibility() == View.GONE);
        ApiServer.start();
        click(exams.noInfoView.findViewById(R.id.no_info_layout_reset_tv));
        waitFor(() -> exams.examRv.getChildCount() == 3);
        assertEquals(View.GONE, exams.noInfoView.getVisibility());
    }
}
