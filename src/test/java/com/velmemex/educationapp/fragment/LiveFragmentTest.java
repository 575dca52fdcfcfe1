/*
 * Exercises the live tab of the main screen for a logged-in user: the lives and replays of the
 * class and the screens their rows start, switching class from the title popup, and rebuilding the
 * activity. shownList() finds the list inside whichever child of the content frame is visible, so
 * the tests look it up again after each switch instead of keeping one reference.
 */
package com.velmemex.educationapp.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.activity.CalendarChangeActivity;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.activity.MainActivity;

import com.velmemex.educationapp.view.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest extends TestSupport {

    @Test
    public void livesAndReplaysOfTheClassOpenTheirPlayers() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_live_ll).performClick();
        // shownList() is null until the tab's page is attached, and two rows mean the lives of the
        // class have loaded.
        waitFor(() -> shownList(main) != null && shownList(main).getChildCount() == 2);
        RecyclerView lives = shownList(main);
        TextView name = lives.getChildAt(0).findViewById(R.id.item_live_name_tv);
        assertEquals("会计要素直播精讲", name.getText().toString());
        lives.getChildAt(0).performClick();
        Intent live = nextActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra("LiveId", 0));
        // The default -1 keeps a missing extra from passing as any real status.
        assertEquals(1, live.getIntExtra("LiveStatus", -1));

        // The second radio button shows the replay page, a different RecyclerView, so the wait
        // compares identity with the lives list to avoid reading its old rows.
        main.findViewById(R.id.fragment_live_rb2).performClick();
        waitFor(() -> shownList(main) != lives && shownList(main).getChildCount() == 2);
        RecyclerView replays = shownList(main);
        replays.getChildAt(0).performClick();
        Intent replay = nextActivity();
        assertEquals(DemandActivity.class.getName(), replay.getComponent().getClassName());
        // A replay opens the video screen for its section, not the live player.
        assertEquals(3, replay.getIntExtra("SectionId", 0));

        main.findViewById(R.id.fragment_live_titleView).findViewById(R.id.view_title_right_img).performClick();
        assertEquals(CalendarChangeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void anotherClassFromTheTitleReloadsTheList() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_live_ll).performClick();
        waitFor(() -> shownList(main) != null && shownList(main).getChildCount() == 2);
        TitleView title = main.findViewById(R.id.fragment_live_titleView);
        title.findViewById(R.id.view_title_ll).performClick();
        RecyclerView classes = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Nothing lays out popup content in the test, so the list is measured with an unspecified
        // height (spec 0) and laid out by hand, which creates its rows.
        classes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        classes.layout(0, 0, 480, 400);
        classes.getChildAt(1).findViewById(R.id.item_fragment_main_popup_name_tv).performClick();
        // The other class has no lives, so the list is hidden and the empty view shown instead.
        waitFor(() -> shownList(main).getVisibility() == View.GONE);
        assertEquals("中级会计冲刺班", title.getTitle());
        assertEquals(View.VISIBLE, main.findViewById(R.id.on_live_no_info_nv).getVisibility());
    }

    @Test
    public void aRecreatedScreenKeepsOneLiveList() {
        login("13800000001", "123456");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.activity_main_live_ll).performClick();
        // Waiting for requests before and after recreate() lets both instances finish loading
        // before the children are counted.
        waitForRequests();
        c.recreate();
        waitForRequests();
        // One child means the recreated screen holds a single live page, not a second one added
        // over the restored one.
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fragment_live_content_fl)).getChildCount());
    }

    /** The list of the live tab shown now. */
    private static RecyclerView shownList(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.fragment_live_content_fl);
        // The null check covers the time before the live fragment's view exists.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return tabs.getChildAt(i).findViewById(R.id.on_live_rv);
            }
        }
        return null;
    }
}
