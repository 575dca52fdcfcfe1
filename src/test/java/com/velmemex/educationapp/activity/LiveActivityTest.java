/*
 * Covers the live room screen, started from the main screen's live tab. fromLiveTab logs in,
 * switches to the live tab, waits for its two rows and returns the intent a row's click starts, so
 * each test builds LiveActivity as the app would. Row 0 is on air: joining it records a LiveViews
 * row on the server, and that row gains an Exit key after teardown. Row 1 has not started and
 * shows a tip with its time, text and picture.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends TestSupport {

    /** The intent the live tab's row starts LiveActivity with. */
    private Intent fromLiveTab(int row) {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_live_ll).performClick();
        // The tab's RecyclerView only exists once the fragment is attached, so the wait checks for
        // it before counting rows.
        waitFor(() -> main.findViewById(R.id.on_live_rv) != null && ((RecyclerView) main.findViewById(R.id.on_live_rv)).getChildCount() == 2);
        ((RecyclerView) main.findViewById(R.id.on_live_rv)).getChildAt(row).performClick();
        return nextActivity();
    }

    @Test
    public void liveOnAirJoinsTheRoomAndReportsEnterAndExit() {
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, fromLiveTab(0)).setup();
        LiveActivity live = c.get();
        // The list is taken once and read again after waitForRequests and after destroy, so it
        // reflects requests made later.
        List<JSONObject> views = ApiServer.rows("LiveViews");
        waitForRequests();
        assertEquals(1, views.size());
        assertEquals(1, views.get(0).getIntValue("LiveId"));
        assertEquals(View.GONE, live.loadingLl.getVisibility());
        assertEquals(View.GONE, live.noLiveLl.getVisibility());

        click(live.liveCourseTv);
        // The course label selects page 2 of the pager.
        assertEquals(2, live.liveViewpager.getCurrentItem());
        click(live.shareImg);
        Intent share = nextActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://appapi.example/share?LiveId=1", share.getStringExtra("ShareLink"));

        live.findViewById(R.id.activity_live_back_img).performClick();
        assertTrue(live.isFinishing());
        // Exit is reported on teardown, so after finish the controller is driven through pause,
        // stop and destroy before the requests are awaited.
        c.pause().stop().destroy();
        waitForRequests();
        assertTrue(views.get(0).containsKey("Exit"));
    }

    @Test
    public void beforeTheStartTheTipShowsTheTimeAndWithoutILiveNoPicture() {
        LiveActivity later = Robolectric.buildActivity(LiveActivity.class, fromLiveTab(1)).setup().get();
        assertEquals(View.VISIBLE, later.tipLl.getVisibility());
        // Only the time-of-day suffix is fixed; the date part depends on when the test runs.
        assertTrue(later.tipTimeTv.getText().toString().endsWith(" 19:00-21:00"));
        assertEquals("陈静：明晚专题讲解借贷记账法。", later.tipTv.getText().toString());
        // The tip picture loads asynchronously, and a 64-pixel-wide bitmap shows that the server's
        // image arrived.
        waitFor(() -> later.tipImg.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) later.tipImg.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals(View.GONE, later.loadingLl.getVisibility());

        Intent onAir = fromLiveTab(0);
        // Logging out of iLive before building an on-air room makes the room show the no-live
        // panel instead of the loading view.
        new LoginHelper(app, (LogoutView) null).iLiveLogout();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, onAir).setup().get();
        assertEquals(View.VISIBLE, live.noLiveLl.getVisibility());
        assertEquals(View.GONE, live.loadingLl.getVisibility());
    }
}
