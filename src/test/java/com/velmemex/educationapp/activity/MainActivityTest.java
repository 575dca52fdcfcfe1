package com.velmemex.educationapp.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    private static Class<?> shownTab(MainActivity a) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    private Class<?> click(MainActivity a, int id) {
        click(a.findViewById(id));
        Intent next = nextActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void tabsSwitchAndLiveNeedsAnAccount() {
        MainActivity a = home("13800000001", "123456").get();
        assertEquals(MainFragment.class, shownTab(a));
        click(a, R.id.activity_main_course_ll);
        assertEquals(LearnFragment.class, shownTab(a));
        assertEquals(a.getColor(R.color.main_activity_tv), ((TextView) a.findViewById(R.id.activity_main_course_tv)).getCurrentTextColor());
        click(a, R.id.activity_main_live_ll);
        assertEquals(LiveFragment.class, shownTab(a));
        click(a, R.id.activity_main_find_ll);
        assertEquals(FindFragment.class, shownTab(a));
        click(a, R.id.activity_main_main_ll);
        assertEquals(MainFragment.class, shownTab(a));

        ShareInfoUtils.saveIsTourist(shareUtil, true);
        assertEquals(TouristModeActivity.class, click(a, R.id.activity_main_live_ll));
        assertEquals(MainFragment.class, shownTab(a));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndTouristsSeeTheAccountPage() {
        ActivityController<MainActivity> c = home("13800000001", "123456");
        MainActivity a = c.get();
        assertEquals("张三", ((TextView) a.findViewById(R.id.nav_user_name)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_off_ll).getVisibility());
        assertEquals(UserInfoActivity.class, click(a, R.id.nav_user_info));
        assertEquals(MessageListActivity.class, click(a, R.id.nav_message_ll));
        assertEquals(ExamCalendarActivity.class, click(a, R.id.nav_date_ll));
        assertEquals(DownloadActivity.class, click(a, R.id.nav_off_ll));
        assertEquals(SettingActivity.class, click(a, R.id.nav_setting_ll));

        ShareInfoUtils.saveIsTourist(shareUtil, true);
        for (int id : new int[]{R.id.nav_user_info, R.id.nav_message_ll, R.id.nav_date_ll, R.id.nav_off_ll}) {
            assertEquals(TouristModeActivity.class, click(a, id));
        }
        assertEquals(SettingActivity.class, click(a, R.id.nav_setting_ll));

        login("13800000003", "654321");
        c.pause().resume();
        assertEquals("王五", ((TextView) a.findViewById(R.id.nav_user_name)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.nav_off_ll).getVisibility());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedTheSameIsNot() {
        MainActivity a = home("13800000001", "123456").get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.common_dialog_message_tv)).getText().toString().startsWith("软件有新版本"));
        click(notice.findViewById(R.id.common_dialog_ok_btn));
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MainActivity.GET_UNKNOWN_APP_SOURCES, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:" + a.getPackageName(), settings.intent.getDataString());

        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(a).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增直播回放\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.common_dialog_message_tv)).getText().toString());
        assertEquals(a.getString(R.string.base_update_now), ((TextView) offer.findViewById(R.id.common_dialog_ok_btn)).getText().toString());

        ShadowDialog.reset();
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 2;
        home(null, null);
        waitFor(() -> !ShareInfoUtils.getDefinitionList(shareUtil).isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertNull(d.findViewById(R.id.common_dialog_ok_btn));
        }
    }

    @Test
    public void videoDefinitionsAreSaved() {
        home("13800000001", "123456");
        waitFor(() -> ShareInfoUtils.getDefinition(shareUtil) != null);
        assertEquals(2, ShareInfoUtils.getDefinitionList(shareUtil).size());
        assertEquals("高清", ShareInfoUtils.getDefinitionList(shareUtil).get(1).getDefinitionName());
        assertEquals("SD", ShareInfoUtils.getDefinition(shareUtil).getFieldName());
    }

    @Test
    public void backClosesTheDrawerThenExitsOnTheSecondPress() {
        MainActivity a = home("13800000001", "123456").get();
        DragLayout drawer = a.findViewById(R.id.main_activity_draglayout);
        click(a.findViewById(R.id.fragment_main_titleview).findViewById(R.id.view_title_left_ll));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragLayout.Status.Open, drawer.getmStatus());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DragLayout.Status.Close, drawer.getmStatus());
        assertNull(lastToast());

        a.dispatchKeyEvent(back);
        assertEquals(a.getString(R.string.exit_toast), lastToast());
        assertFalse(a.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.dispatchKeyEvent(back);
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
    }
}
