/*
 * Drives the calendar screen against the API server. It checks that today's lives show with the
 * current year and month, that tapping a day switches the list, that a day without lives shows the
 * empty view, and that txtToday returns from the next month.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarChangeActivityTest extends TestSupport {

    /**
     * Returns the name on the list's first row, or null while the list is empty or hidden, so
     * waitFor can poll until the expected live appears.
     */
    private static String firstLive(CalendarChangeActivity cal) {
        View row = cal.subjectRv.getChildAt(0);
        return row == null || cal.subjectRv.getVisibility() != View.VISIBLE ? null
                : ((TextView) row.findViewById(R.id.item_live_name_tv)).getText().toString();
    }

    @Test
    public void theChosenDaysLivesOfTheClassAndBackToToday() {
        login("13800000001", "123456");
        CalendarChangeActivity cal = Robolectric.buildActivity(CalendarChangeActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // The lives arrive from another thread, so the test polls until the first row names
        // today's live.
        waitFor(() -> "会计要素直播精讲".equals(firstLive(cal)));
        assertEquals(today.getYear() + "年", cal.activityCalendarTxtYear.getText().toString());
        assertEquals(today.getMonthValue() + "月", cal.monthTv.getText().toString());

        // Day cells are found by their tag, the LocalDate text of that day in yyyy-MM-dd form.
        click(cal.monthVp.findViewWithTag(today.plusDays(1).toString()));
        waitFor(() -> "借贷记账法专题".equals(firstLive(cal)));
        click(cal.monthVp.findViewWithTag(today.minusDays(4).toString()));
        // The day four days back yields nothing: the empty view appears and the list is set to
        // GONE.
        waitFor(() -> cal.noInfoView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cal.subjectRv.getVisibility());

        // Page 12 holds the current month, so page 13 is the next one. Idling the looper lets the
        // page change update the month header.
        cal.monthVp.setCurrentItem(13);
        shadowOf(cal.getMainLooper()).idle();
        assertEquals(today.plusMonths(1).getMonthValue() + "月", cal.monthTv.getText().toString());
        // txtToday brings the pager back to page 12 and reloads today's lives.
        click(cal.txtToday);
        assertEquals(12, cal.monthVp.getCurrentItem());
        waitFor(() -> "会计要素直播精讲".equals(firstLive(cal)));
    }
}
