/*
 * Follows a tourist from picking industries, through picking courses, to the home page those picks
 * produce; it also covers the retry after a failed load and the route from a member-only entry to
 * login. list finds the RecyclerView inside a layout, and rowAt scrolls a row into place and waits
 * for its view to be bound, because rows off screen have no view yet. Choices made on each screen
 * are read back from shared preferences and from the intent of the next screen.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.response.CourseInfoModel;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TouristOnboardingTest extends TestSupport {

    /**
     * Searches depth-first in child order and returns the first RecyclerView it meets, the view
     * itself included, or null when there is none.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so only
        // ViewGroups are searched.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView rv = list(((ViewGroup) v).getChildAt(i));
            if (rv != null) {
                return rv;
            }
        }
        return null;
    }

    static View rowAt(RecyclerView rv, int position) {
        // Scrolling does not bind the row right away, so the test waits for its holder before
        // reading it.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void industriesPageSelectAndGoOn() {
        ChooseIndustryActivity a = Robolectric.buildActivity(ChooseIndustryActivity.class,
                new Intent(app, ChooseIndustryActivity.class)).setup().get();
        RecyclerView rv = list(a.findViewById(R.id.activity_choose_industry_msrl));
        // The first page holds 11 industries; scrolling far past the end loads the rest, for 13 in
        // total.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("人力资源", ((TextView) rowAt(rv, 11).findViewById(R.id.item_choose_industry_name_tv)).getText().toString());

        TextView next = a.findViewById(R.id.activity_choose_industry_next_tv);
        click(next);
        // With nothing selected, the next button starts nothing.
        assertNull(nextActivity());
        // Each tap toggles a row: 0 and 1 end up selected, while 2 is tapped twice and ends
        // deselected, which gives ids "1,2" and the two matching names below.
        for (int p : new int[]{0, 2, 2, 1}) {
            click(rowAt(rv, p).findViewById(R.id.item_choose_industry_all_rl));
        }
        assertTrue(next.isSelected());
        click(next);
        Intent intent = nextActivity();
        assertEquals(InterestingCourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1,2", intent.getStringExtra("CategoryIds"));
        assertEquals("会计,建造师", ShareInfoUtils.getCategoryName(shareUtil));
    }

    @Test
    public void industriesRetryAfterANetworkError() {
        // The server is stopped so the first load fails; the finally block restarts it even if the
        // wait fails, so later steps and tests find it running.
        ApiServer.stop();
        ChooseIndustryActivity a;
        try {
            a = Robolectric.buildActivity(ChooseIndustryActivity.class, new Intent(app, ChooseIndustryActivity.class)).setup().get();
            waitFor(() -> a.findViewById(R.id.activity_choose_industry_noview).isShown());
        } finally {
            ApiServer.start();
        }
        assertEquals(a.getString(R.string.view_no_info_error), ((TextView) a.findViewById(R.id.view_no_info_tv)).getText().toString());
        // The retry link reloads, and the list comes back with its 11 entries.
        click(a.findViewById(R.id.no_info_layout_reset_tv));
        RecyclerView rv = list(a.findViewById(R.id.activity_choose_industry_msrl));
        waitFor(() -> rv.isShown() && rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void pickedCoursesBecomeTheTouristsHomePage() {
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        InterestingCourseActivity a = Robolectric.buildActivity(InterestingCourseActivity.class,
                new Intent(app, InterestingCourseActivity.class).putExtra("CategoryIds", "1,2")).setup().get();
        RecyclerView rv = a.findViewById(R.id.interesting_course_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View next = a.findViewById(R.id.view_title_right_tv);
        click(next);
        // With no course picked, next starts nothing.
        assertNull(nextActivity());
        click(rowAt(rv, 0));
        click(rowAt(rv, 2));
        // Rows 0 and 2 are picked, and the picked row shows its check image.
        assertEquals(View.VISIBLE, rowAt(rv, 2).findViewById(R.id.item_list_Image).getVisibility());
        click(next);
        waitFor(a::isFinishing);
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        List<CourseInfoModel> picked = ShareInfoUtils.getTouristCourse(shareUtil);
        assertEquals(2, picked.size());
        // Two courses are saved, and the current course becomes the first one picked.
        assertEquals(picked.get(0).getCourseId(), ShareInfoUtils.getCourseId(shareUtil));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TextView info = home.findViewById(R.id.view_no_info_tv);
        // The home page is built from the saved courses: its empty-state view shows the tourist
        // text, the first class lists both courses, and a class name is saved.
        waitFor(() -> info != null && info.isShown());
        assertEquals(home.getString(R.string.view_no_info_tourist), info.getText().toString());
        assertEquals(2, SaveUserInfoUtils.getAllClassList(shareUtil).get(0).getCourseList().size());
        assertFalse(ShareInfoUtils.getClassName(shareUtil).isEmpty());
    }

    @Test
    public void memberOnlyEntryAsksTheTouristToLogIn() {
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The message entry is for members only, so a tourist is sent to the tourist page instead.
        click(main.findViewById(R.id.nav_message_ll));
        Intent intent = nextActivity();
        assertEquals(TouristModeActivity.class.getName(), intent.getComponent().getClassName());
        TouristModeActivity tm = Robolectric.buildActivity(TouristModeActivity.class, intent).setup().get();
        click(tm.findViewById(R.id.tourist_mode_login_btn));
        intent = nextActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Once the login screen is set up, the tourist flag is cleared and the main screen is
        // finishing.
        assertFalse(ShareInfoUtils.getIsTourist(shareUtil));
        assertTrue(main.isFinishing());
        // The tourist page's own back button only finishes it.
        click(tm.findViewById(R.id.view_title_left_ll));
        assertTrue(tm.isFinishing());
    }
}
