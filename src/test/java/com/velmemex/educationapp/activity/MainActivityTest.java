/*
 * Tests the main screen: bottom tabs swapping fragments, drawer entries opening their screens, the
 * update prompt and the video definitions fetched at start, and the back key's handling of the
 * drawer and exit. Tourist mode is switched by writing the flag into shared preferences on an
 * already built activity, so each entry checks the flag when it is clicked. open clicks an entry
 * and returns the simple class name of the screen it started.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.fragment.FindFragment;
import com.velmemex.educationapp.fragment.LearnFragment;
import com.velmemex.educationapp.fragment.LiveFragment;
import com.velmemex.educationapp.fragment.MainFragment;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.DragLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    /** The screen the entry id of a opens. */
    private String open(MainActivity a, int id) {
        click(a.findViewById(id));
        // Removes everything up to the last dot, turning a full class name into its simple name.
        return nextClass().replaceAll(".*\\.", "");
    }

    @Test
    public void tabsSwitchAndLiveNeedsAnAccount() {
        MainActivity a = home("13800000001", "123456").get();
        assertTrue(tabShown(a, MainFragment.class));
        click(a.findViewById(R.id.activity_main_course_ll));
        assertTrue(tabShown(a, LearnFragment.class));
        assertEquals(a.getColor(R.color.main_activity_tv), ((TextView) a.findViewById(R.id.activity_main_course_tv)).getCurrentTextColor());
        click(a.findViewById(R.id.activity_main_live_ll));
        assertTrue(tabShown(a, LiveFragment.class));
        click(a.findViewById(R.id.activity_main_find_ll));
        assertTrue(tabShown(a, FindFragment.class));
        click(a.findViewById(R.id.activity_main_main_ll));
        assertTrue(tabShown(a, MainFragment.class));

        ShareInfoUtils.saveIsTourist(shareUtil, true);
        // A tourist tapping the live tab is sent to TouristModeActivity, and the home tab stays
        // shown.
        assertEquals("TouristModeActivity", open(a, R.id.activity_main_live_ll));
        assertTrue(tabShown(a, MainFragment.class));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndTouristsSeeTheAccountPage() {
        ActivityController<MainActivity> c = home("13800000001", "123456");
        MainActivity a = c.get();
        assertEquals("张三", text(a, R.id.nav_user_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_off_ll).getVisibility());
        assertEquals("UserInfoActivity", open(a, R.id.nav_user_info));
        assertEquals("MessageListActivity", open(a, R.id.nav_message_ll));
        assertEquals("ExamCalendarActivity", open(a, R.id.nav_date_ll));
        assertEquals("DownloadActivity", open(a, R.id.nav_off_ll));
        assertEquals("SettingActivity", open(a, R.id.nav_setting_ll));

        ShareInfoUtils.saveIsTourist(shareUtil, true);
        // For a tourist, every drawer entry except settings leads to TouristModeActivity.
        for (int id : new int[]{R.id.nav_user_info, R.id.nav_message_ll, R.id.nav_date_ll, R.id.nav_off_ll}) {
            assertEquals("TouristModeActivity", open(a, id));
        }
        assertEquals("SettingActivity", open(a, R.id.nav_setting_ll));

        // Logging in as another account, then pausing and resuming, refreshes the drawer: it shows
        // the new name and hides the offline entry for that account.
        login("13800000003", "654321");
        c.pause().resume();
        assertEquals("王五", text(a, R.id.nav_user_name));
        assertEquals(View.GONE, a.findViewById(R.id.nav_off_ll).getVisibility());
    }

    private static Dialog shownCommonDialog() {
        // Iterates over a copy of the shown dialogs and returns the first that is still showing
        // and has the common OK button.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing() && d.findViewById(R.id.common_dialog_ok_btn) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedTheSameIsNot() {
        MainActivity a = home("13800000001", "123456").get();
        waitFor(() -> shownCommonDialog() != null);
        Dialog notice = shownCommonDialog();
        assertTrue(text(notice, R.id.common_dialog_message_tv).startsWith("软件有新版本"));
        click(notice.findViewById(R.id.common_dialog_ok_btn));
        // Accepting the notice first requests the install-unknown-apps setting for this package,
        // started for a result with GET_UNKNOWN_APP_SOURCES.
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MainActivity.GET_UNKNOWN_APP_SOURCES, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:" + a.getPackageName(), settings.intent.getDataString());

        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        // Granting install permission and returning RESULT_OK replaces the notice with the offer,
        // which shows the update notes and the update-now button.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Dialog offer = shownCommonDialog();
        assertEquals("1. 新增直播回放\n2. 修复已知问题", text(offer, R.id.common_dialog_message_tv));
        assertEquals(a.getString(R.string.base_update_now), text(offer, R.id.common_dialog_ok_btn));

        // The dialog record is reset and the installed versionCode raised to 2, the server's
        // version. The definitions are cleared so their refill marks when the start-up requests
        // are done, after which no dialog may be showing.
        ShadowDialog.reset();
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 2;
        ShareInfoUtils.saveDefinitionList(shareUtil, new ArrayList<>());
        home(null, null);
        waitFor(() -> !ShareInfoUtils.getDefinitionList(shareUtil).isEmpty());
        assertNull(shownCommonDialog());
    }

    @Test
    public void videoDefinitionsAreSaved() {
        home("13800000001", "123456");
        waitFor(() -> ShareInfoUtils.getDefinition(shareUtil) != null);
        // The saved list and the chosen default both come from the server's definitions.
        assertEquals("高清", ShareInfoUtils.getDefinitionList(shareUtil).get(1).getDefinitionName());
        assertEquals("SD", ShareInfoUtils.getDefinition(shareUtil).getFieldName());
    }

    @Test
    public void backClosesTheDrawerThenExitsOnTheSecondPress() {
        MainActivity a = home("13800000001", "123456").get();
        DragLayout drawer = a.findViewById(R.id.main_activity_draglayout);
        // The title's left button opens the drawer, and a second of idling lets its animation
        // finish.
        click(a.findViewById(R.id.fragment_main_titleview).findViewById(R.id.view_title_left_ll));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragLayout.Status.Open, drawer.getmStatus());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back closes the open drawer and shows no toast.
        a.dispatchKeyEvent(back);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragLayout.Status.Close, drawer.getmStatus());
        assertNull(lastToast());

        // The next back only shows the exit toast. After 2.1 seconds that window has passed, so
        // the third back just toasts again and a prompt fourth finishes the activity.
        a.dispatchKeyEvent(back);
        assertEquals(a.getString(R.string.exit_toast), lastToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.dispatchKeyEvent(back);
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
    }
}
