/*
 * Covers SettingActivity: where each settings row leads, the two toggles and how their choices
 * persist in shared preferences, clearing the cache folder on external storage, and logging out.
 * opened taps a row and reports the short class name of the screen it started. confirm presses OK
 * on the latest dialog, which both clearing the cache and logging out need. The tourist flag is
 * read at each tap, since the same activity instance reroutes once the flag is saved.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends TestSupport {

    /**
     * getShortClassName is relative to the app package, which gives values such as
     * ".activity.SchoolActivity".
     */
    private String opened(SettingActivity setting, int row) {
        click(setting.findViewById(row));
        return nextActivity().getComponent().getShortClassName();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is pressed, so call this right after the tap that shows the
        // confirm dialog.
        click(dialog.findViewById(R.id.common_dialog_ok_btn));
    }

    @Test
    public void rowsOpenTheirScreensAndTouristsTheTouristPage() {
        login("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("明德职业培训学校", setting.schoolNameTv.getText().toString());
        assertEquals(".activity.SchoolActivity", opened(setting, R.id.activity_setting_change_school));
        assertEquals(".activity.PlaySettingActivity", opened(setting, R.id.activity_setting_play_rl));
        assertEquals(".activity.ChangePasswordActivity", opened(setting, R.id.activity_setting_change_password_rl));
        assertEquals(".activity.FeedBackActivity", opened(setting, R.id.activity_setting_feedback_rl));
        click(setting.aboutUsRl);
        Intent about = nextActivity();
        TextView text = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get().findViewById(R.id.about_us_content_tv);
        // The about-us content loads asynchronously; the test waits for its opening text rather
        // than comparing the whole page.
        waitFor(() -> text.getText().toString().startsWith("明德在线学校"));

        // The flag is set after the activity is built, so each row must read it when tapped; each
        // then opens the tourist page instead of its own screen.
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        for (int row : new int[]{R.id.activity_setting_change_school, R.id.activity_setting_change_password_rl, R.id.activity_setting_feedback_rl}) {
            assertEquals(".activity.TouristModeActivity", opened(setting, row));
        }
    }

    @Test
    public void togglesSaveWifiOnlyDownloadAndPush() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Starting from default settings, the first tap turns Wi-Fi-only download off at once and
        // shows the close tip.
        click(setting.offiineToggleBtn);
        assertEquals(setting.getString(R.string.close_wifi_download_tip), lastToast());
        assertFalse(ShareInfoUtils.getWIFIDown(shareUtil));
        click(setting.messageToggleBtn);
        assertEquals(setting.getString(R.string.close_push_message), lastToast());
        // The push toast appears at once, but the saved flag stays true until the main looper runs
        // 200 ms later, and then turns false.
        assertTrue(ShareInfoUtils.getJPush(shareUtil));
        shadowOf(setting.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ShareInfoUtils.getJPush(shareUtil));

        // A new activity reads the saved state, so the same taps now turn both settings back on
        // and show the open tips.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(again.offiineToggleBtn);
        assertEquals(setting.getString(R.string.open_wifi_download_tip), lastToast());
        click(again.messageToggleBtn);
        assertEquals(setting.getString(R.string.open_push_message), lastToast());
    }

    @Test
    public void clearCacheDeletesTheCacheFolder() throws Exception {
        // Storage permissions are granted so the cache folder can be written and deleted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cache = Environment.getExternalStoragePublicDirectory("KJLibrary/cache");
        cache.mkdirs();
        // A 100-byte file makes the folder non-empty, so it can only disappear if its contents are
        // removed too.
        Files.write(new File(cache, "page.json").toPath(), new byte[100]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.clearCacheRl);
        confirm();
        // Clearing completes after a delay; 800 ms of main-looper time lets it finish before the
        // toast and the folder are checked.
        shadowOf(setting.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(setting.getString(R.string.clear_cache_succeed), lastToast());
        assertFalse(cache.exists());
    }

    @Test
    public void logoutLeavesILiveAndGoesBackToLogin() {
        login("13800000001", "123456");
        // A non-default speed of 1.5 shows whether logout resets the playback speed.
        ShareInfoUtils.savePlaySpeed(shareUtil, 1.5F);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.exitBtn);
        confirm();
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // The reset values are checked only after the login screen has been set up.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("", ShareInfoUtils.getUserToken(shareUtil));
        assertEquals(1.0F, ShareInfoUtils.getPlaySpeed(shareUtil), 0);
        // After logout the token is empty, the speed is back to 1.0 and the live SDK holds no user
        // id.
        assertNull(ILiveLoginManager.getInstance().getMyUserId());
    }
}
