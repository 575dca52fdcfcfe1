/*
 * Exercises the video-on-demand screen against a local API server. open() logs in if needed, saves
 * the SD definition, gives every media URL for sections 1 to 4 a 600-second duration through the
 * shadow metadata retriever, switches to Wi-Fi, starts the activity and waits for its private
 * keyId to become non-zero. Playback time moves by idling the main looper, so play(n) stands for n
 * seconds of viewing. lastTime reads back what the server recorded for a section, which lets tests
 * check what the screen reported on pause, destroy and section switches.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.entity.CourseVideoListEntity;
import com.velmemex.educationapp.entity.DefinitionEntity;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DemandActivityTest extends TestSupport {
    /**
     * Kept so tests can drive the lifecycle (pause, stop, destroy) and push configuration changes
     * to the same activity.
     */
    private ActivityController<DemandActivity> ctl;
    private DemandActivity a;

    /** Logged in on Wi-Fi with the SD definition saved; every SD video lasts 10 minutes. */
    private void open(int section) {
        // Logs in only when no token is stored, so a test that logged in as another account, or
        // before a server reset, keeps that session.
        if (ShareInfoUtils.getUserToken(shareUtil).isEmpty()) {
            login("13800000001", "123456");
        }
        DefinitionEntity sd = new DefinitionEntity();
        sd.setFieldName("SD");
        ShareInfoUtils.saveDefinition(shareUtil, sd);
        // Sections 1 to 4 each last 600 s, which the screen shows as "10:00".
        for (int s = 1; s <= 4; s++) {
            media(s + "-SD", 600);
        }
        net(ConnectivityManager.TYPE_WIFI);
        ctl = Robolectric.buildActivity(DemandActivity.class, new Intent(app, DemandActivity.class)
                .putExtra("CourseId", 1).putExtra("SectionId", section)).setup();
        a = ctl.get();
        // The screen counts as ready only once keyId is set.
        waitFor(() -> key() != 0);
    }

    /**
     * The duration is stored in milliseconds as text; for example, 600 becomes "600000".
     */
    private static void media(String name, int seconds) {
        ShadowMediaMetadataRetriever.addMetadata("https://appapi.example/media/" + name + ".mp4",
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
    }

    /**
     * A negative type clears the active network to simulate no connection; any other type installs
     * a connected network of that type.
     */
    private void net(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
    }

    /**
     * keyId is private, so it is read by reflection; any reflection failure becomes an
     * AssertionError that fails the test.
     */
    private int key() {
        try {
            Field f = DemandActivity.class.getDeclaredField("keyId");
            f.setAccessible(true);
            return f.getInt(a);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Plays on; the screen shows the last second (it skips updates less than 500 ms apart in real time). */
    private static void play(int seconds) throws InterruptedException {
        // Idles all but the last second, sleeps just past 500 ms of real time, then idles the
        // final second so its label update is not dropped; for example, play(5) idles 4 s, sleeps,
        // then idles 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs posted work before the caller asserts.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position the server holds for the user in the section. */
    private int lastTime(int section) throws Exception {
        // Walks each courseware's section list for the matching SectionId and returns its
        // LastStudyTime, or -1 if the section is absent.
        for (Object w : api("Course/GetAppIndexPracticeList", "CourseId", 1).getJSONArray("CourseWareList")) {
            for (Object s : ((com.alibaba.fastjson.JSONObject) w).getJSONArray("CourseSectionList")) {
                if (((com.alibaba.fastjson.JSONObject) s).getIntValue("SectionId") == section) {
                    return ((com.alibaba.fastjson.JSONObject) s).getIntValue("LastStudyTime");
                }
            }
        }
        return -1;
    }

    /**
     * Polls the server until it records exactly the given time for the section.
     */
    private void waitServer(int section, int time) {
        waitFor(() -> {
            try {
                return lastTime(section) == time;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void playsBySavedDefinitionAndResumesWhereLeft() throws Exception {
        open(2);
        play(1);
        assertEquals("10:00", text(R.id.activity_demand_all_time_tv));
        SeekBar bar = a.findViewById(R.id.activity_demand_seekbar);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(300);
        // The bar's progress is in seconds, so 300 jumps to 05:00 and one more second shows 05:01.
        l.onStopTrackingTouch(bar);
        play(1);
        assertEquals("05:01", text(R.id.activity_demand_hasplay_time_tv));
        // Destroying the screen reports 301 s for section 2.
        ctl.pause().stop().destroy();
        waitServer(2, 301);

        open(2);
        play(1);
        // After reopening, one second of play shows 292, so playback resumed at 291, ten seconds
        // before the saved 301.
        assertEquals("04:52", text(R.id.activity_demand_hasplay_time_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_demand_logo).getVisibility());
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年课程", text(R.id.activity_demand_course_particular_year));
    }

    @Test
    public void rejectsBadAddresses() {
        open(1);
        // Each bad address (a non-HTTP scheme, a non-mp4 file over HTTPS, a local path) maps to
        // its own error string.
        Object[][] cases = {{"ftp://x/a.mp4", R.string.illegal}, {"https://x/a.avi", R.string.illegal1}, {"/sdcard/a.mkv", R.string.illegal2}};
        for (Object[] c : cases) {
            CourseSectionInfoModel m = new CourseSectionInfoModel();
            m.setShareLinkUrl("");
            CourseVideoListEntity v = new CourseVideoListEntity();
            v.setDefinition("SD");
            v.setURL((String) c[0]);
            m.setVideoList(Collections.singletonList(v));
            // The section model reaches the screen through a local broadcast, as a fragment would
            // send it.
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("FragmentToActivity").putExtra("Flag", 10003).putExtra("WareModel", m));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(a.getString((int) c[1]), lastToast());
        }
    }

    @Test
    public void pauseAndPlayReportTheViewing() throws Exception {
        open(1);
        play(5);
        // Pausing after 5 s makes the server record 5; the three seconds played while paused leave
        // the label at 00:05.
        click(R.id.activity_demand_play_small_ll);
        waitServer(1, 5);
        play(3);
        assertEquals("00:05", text(R.id.activity_demand_hasplay_time_tv));
        int old = key();
        // Resuming makes keyId change, and 300 more seconds bring the label to 05:05.
        click(R.id.activity_demand_play_small_ll);
        waitFor(() -> key() != old);
        play(300);
        assertEquals("05:05", text(R.id.activity_demand_hasplay_time_tv));
        waitServer(1, 304);
    }

    @Test
    public void fullScreenAndBack() {
        open(1);
        click(R.id.activity_demand_full_ll);
        // Tapping full screen only requests landscape; the layout changes once the configuration
        // change is delivered by rotate.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_demand_speed_tv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_demand_bottom_ll).getVisibility());
        click(R.id.activity_demand_back_ll);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, a.findViewById(R.id.activity_demand_speed_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_demand_bottom_ll).getVisibility());
        assertFalse(a.isFinishing());
        // In portrait, the back key closes the screen instead of leaving full screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    /**
     * Copies the current configuration and changes only its orientation, so the rest of the
     * configuration stays as it was.
     */
    private void rotate(int orientation) {
        Configuration c = new Configuration(a.getResources().getConfiguration());
        c.orientation = orientation;
        ctl.configurationChange(c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void controlsShowOnTapAndHideAfterFiveSeconds() throws Exception {
        open(1);
        View controls = a.findViewById(R.id.activity_demand_progress_rl);
        // The controls are hidden during plain playback; a tap shows them for five seconds, so
        // they are still visible after 4 s and gone after the fifth.
        play(5);
        assertEquals(View.GONE, controls.getVisibility());
        click(R.id.activity_demand_videoview_rl);
        assertEquals(View.VISIBLE, controls.getVisibility());
        play(4);
        assertEquals(View.VISIBLE, controls.getVisibility());
        play(1);
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void speedCyclesAndIsSaved() throws Exception {
        open(1);
        // Each tap moves to the next speed, 1.25, 1.5, 2, then back to 1; three more taps land on
        // 2 again.
        String[] toasts = {"1.25", "1.5", "2", "1"};
        for (String t : toasts) {
            click(R.id.activity_demand_speed_tv);
            assertEquals("当前正以" + t + "倍速度播放", lastToast());
        }
        click(R.id.activity_demand_speed_tv);
        click(R.id.activity_demand_speed_tv);
        click(R.id.activity_demand_speed_tv);
        assertEquals("2.0X", text(R.id.activity_demand_speed_tv));
        // The speed is saved, and at 2x three seconds of play advance the position by six.
        assertEquals(2f, ShareInfoUtils.getPlaySpeed(shareUtil), 0);
        play(3);
        assertEquals("00:06", text(R.id.activity_demand_hasplay_time_tv));
    }

    @Test
    public void endOfVideoPlaysTheNextThenOffersReplay() throws Exception {
        open(3);
        play(1);
        // Seeking to 598 of 600 s and playing 3 s crosses the end; the next section starts and
        // shows 00:01.
        seek(598);
        play(3);
        assertEquals("00:01", text(R.id.activity_demand_hasplay_time_tv));
        // The section just finished is recorded at its full 600 s.
        waitServer(3, 600);
        click(R.id.activity_demand_share_ll);
        // The share text now names the next section, confirming that playback moved on.
        assertTrue(nextActivity().getStringExtra("ShareContent").contains("2.2 借贷记账法"));
        seek(598);
        play(3);
        // At the end of this section no further section starts; the replay button appears instead,
        // and tapping it restarts from zero.
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_demand_replay_img).getVisibility());
        click(R.id.activity_demand_replay_img);
        play(2);
        assertEquals(View.GONE, a.findViewById(R.id.activity_demand_replay_img).getVisibility());
        assertEquals("00:02", text(R.id.activity_demand_hasplay_time_tv));
    }

    /**
     * Mimics a user drag: start tracking, set the progress in seconds, stop tracking, so the
     * screen's listener applies the seek.
     */
    private void seek(int second) {
        SeekBar bar = a.findViewById(R.id.activity_demand_seekbar);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(second);
        l.onStopTrackingTouch(bar);
    }

    @Test
    public void infoTabsShowHandoutDescriptionAndReviews() throws Exception {
        open(1);
        ViewPager pager = a.findViewById(R.id.activity_demand_viewpager);
        // The tab labels switch the pager: handout is page 1, description 2, reviews 3 and the
        // section table 0.
        click(R.id.activity_demand_web_tv);
        assertEquals(1, pager.getCurrentItem());
        // The handout web view loads the lecture page for the current SectionId.
        assertEquals("https://appapi.example/lecture?SectionId=1", ((WebView) a.findViewById(R.id.demand_web_view)).getUrl());
        click(R.id.activity_demand_desc_tv);
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> text(R.id.demand_desc_tv).equals("系统讲解初级会计实务的考点：会计概述、会计科目与借贷记账法。"));
        assertTrue(text(R.id.demand_desc_teacher_tv).startsWith("陈静"));
        click(R.id.activity_demand_evaluation_tv);
        assertEquals(3, pager.getCurrentItem());
        RecyclerView reviews = a.findViewById(R.id.evaluation_rv);
        waitFor(() -> reviews.getChildCount() == 2);
        assertEquals("老师讲得很清楚，例题很实用。", ((TextView) reviews.getChildAt(0).findViewById(R.id.item_evaluation_content_tv)).getText().toString());
        click(R.id.activity_demand_table_tv);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareHandsTheSectionLinkToTheChooser() {
        open(1);
        click(R.id.activity_demand_share_ll);
        Intent share = nextActivity();
        // The link carries the section id and institution id 1; the content wraps the section
        // title between the two book_title strings.
        assertEquals("https://appapi.example/share?SectionId=1&InstitutionId=1", share.getStringExtra("ShareLink"));
        assertEquals(a.getString(R.string.app_name) + a.getString(R.string.book_title1) + "1.1 会计的概念与目标"
                + a.getString(R.string.book_title2), share.getStringExtra("ShareContent"));
        // Both share activities are built from the same intent; each sends a chooser whose
        // ACTION_SEND text is the content, a space and the link, then finishes.
        for (Class<?> c : new Class<?>[]{ShareActivity.class, com.velmemex.base.share.ShareActivity.class}) {
            Activity s = Robolectric.buildActivity((Class<Activity>) c, share.setClass(app, c)).setup().get();
            Intent send = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(share.getStringExtra("ShareContent") + " " + share.getStringExtra("ShareLink"), send.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(s.isFinishing());
        }
    }

    @Test
    public void nothingToShareBeforeTheListLoads() {
        login("13800000001", "123456");
        // With the API server stopped and no SectionId extra, the section list never loads.
        ApiServer.stop();
        DemandActivity d = Robolectric.buildActivity(DemandActivity.class, new Intent(app, DemandActivity.class)
                .putExtra("CourseId", 1)).setup().get();
        // The pages' failed requests toast first; the share tip is the last toast.
        waitForRequests();
        d.findViewById(R.id.activity_demand_share_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(d.getString(R.string.share_tips), lastToast());
        // Sharing before the list exists shows only the tip and starts no activity.
        assertNull(nextActivity());
    }

    @Test
    public void mobileDataAsksFirst() throws Exception {
        open(1);
        // After switching to mobile data, playback stops at 00:01 while the not-on-Wi-Fi dialog
        // shows.
        net(ConnectivityManager.TYPE_MOBILE);
        play(1);
        play(3);
        assertEquals("00:01", text(R.id.activity_demand_hasplay_time_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.not_in_wifi), ((TextView) d.findViewById(R.id.common_dialog_message_tv)).getText().toString());
        // Confirming the dialog resumes play: three more seconds reach 00:04.
        d.findViewById(R.id.common_dialog_ok_btn).performClick();
        play(3);
        assertEquals("00:04", text(R.id.activity_demand_hasplay_time_tv));
        // With no network at all, the screen shows the no-internet toast.
        net(-1);
        play(1);
        assertEquals(a.getString(R.string.down_no_internet), lastToast());
        net(ConnectivityManager.TYPE_WIFI);
        play(1);
        // Going from Wi-Fi back to mobile shows the same dialog again, and cancelling it closes
        // the screen.
        net(ConnectivityManager.TYPE_MOBILE);
        play(1);
        assertTrue(d.isShowing());
        d.findViewById(R.id.common_dialog_cancel_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAutoplayTheFirstSectionWaitsPaused() throws Exception {
        login("13800000001", "123456");
        // Autoplay is turned off after logging in, so open() keeps this session.
        ShareInfoUtils.saveAutoPlay(shareUtil, false);
        open(1);
        play(2);
        // The server records 2 s, and the label stays at 00:02 through five more seconds of
        // idling.
        waitServer(1, 2);
        play(5);
        assertEquals("00:02", text(R.id.activity_demand_hasplay_time_tv));
    }

    @Test
    public void expiredLoginIsRenewedAndPlayResumes() throws Exception {
        open(1);
        String token = ShareInfoUtils.getUserToken(shareUtil);
        play(2);
        click(R.id.activity_demand_play_small_ll);
        // Resetting the server between pause and resume invalidates the session; resuming gets a
        // new token and a fresh keyId, and play continues from 2 to 5 s.
        ApiServer.reset();
        click(R.id.activity_demand_play_small_ll);
        waitFor(() -> !ShareInfoUtils.getUserToken(shareUtil).equals(token) && key() != 0);
        play(3);
        assertEquals("00:05", text(R.id.activity_demand_hasplay_time_tv));
    }

    @Test
    public void aLoginExpiredBeforeOpeningIsRenewedAndTheContentsPlay() throws Exception {
        login("13800000001", "123456");
        String token = ShareInfoUtils.getUserToken(shareUtil);
        // The token is still stored, so open() does not log in again; the screen itself renews the
        // stale token before playing.
        ApiServer.reset();
        open(1);
        assertNotEquals(token, ShareInfoUtils.getUserToken(shareUtil));
        play(3);
        assertEquals("00:03", text(R.id.activity_demand_hasplay_time_tv));
    }

    @Test
    public void switchingSectionsReportsTheTimeOfTheOneLeft() throws Exception {
        open(1);
        play(200);
        assertEquals("03:20", text(R.id.activity_demand_hasplay_time_tv));
        // Picking another row reports the 200 s reached in section 1 to the server.
        click(row(a.findViewById(R.id.demand_tables_rv), 1));
        waitForRequests();
        assertEquals(200, lastTime(1));
    }

    @Test
    public void sectionListMarksThePlayingOneAndGuardsDownloads() {
        // Logged in as another account, the playing row (index 1 for section 2) is drawn in the
        // title colour and has no download button.
        login("13800000003", "654321");
        open(2);
        RecyclerView list = a.findViewById(R.id.demand_tables_rv);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(a.getColor(R.color.title_bg_common), ((TextView) list.getChildAt(1).findViewById(R.id.demand_tables_name_tv)).getCurrentTextColor());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.demand_tables_down_tv).getVisibility());
        ctl.pause().stop().destroy();
        // Stored preferences are cleared before section 1 is reopened; its first row now shows a
        // download button.
        shareUtil.clearEditor();
        open(1);
        View down = ((RecyclerView) a.findViewById(R.id.demand_tables_rv)).getChildAt(0).findViewById(R.id.demand_tables_down_tv);
        assertEquals(View.VISIBLE, down.getVisibility());
        net(ConnectivityManager.TYPE_MOBILE);
        down.performClick();
        // On mobile data the download is refused; on Wi-Fi it is added to the download manager
        // list.
        assertEquals(a.getString(R.string.download_wifi_only), lastToast());
        net(ConnectivityManager.TYPE_WIFI);
        down.performClick();
        waitForRequests();
        assertEquals(a.getString(R.string.download_added), lastToast());
        List<DownloadInfo> downloads = DownloadService.getDownloadManager(app).getDownloadInfoList();
        assertEquals("https://appapi.example/media/1-SD.mp4", downloads.get(downloads.size() - 1).getUrl());
        // The newest download entry is the SD file of section 1, with the course-year flag set.
        assertTrue(downloads.get(downloads.size() - 1).isIsShowCourseYear());
    }
}
