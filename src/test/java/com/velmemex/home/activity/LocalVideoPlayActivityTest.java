/*
 * Runs LocalVideoPlayActivity under Robolectric on a local file. It checks both the screen and the
 * last-study position the server ends up holding for section 1. Each reporting test logs in, then
 * play builds the activity and fires the player's prepared callback. The test then moves the
 * shadowed VideoView or the activity's lifecycle and calls waitLast with the seconds it expects.
 * play replaces controller, activity, view and video, so later steps act on the newest screen
 * only.
 */
package com.velmemex.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.yuwei.com.cn.utils.ShareName;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayActivityTest extends TestSupport {
    private ActivityController<LocalVideoPlayActivity> controller;
    private LocalVideoPlayActivity activity;
    private VideoView view;
    private ShadowVideoView video;

    /**
     * With audition false the share button is hidden; the only test that clicks share passes true.
     */
    private void play(boolean audition) {
        Intent intent = new Intent(app, LocalVideoPlayActivity.class)
                .putExtra("KEY_PLAY_LOCAL_VIDEO_PATH", "/sdcard/1.mp4")
                .putExtra("KEY_PLAY_LOCAL_VIDEO_TITLE", "1.1")
                .putExtra("KEY_PLAY_LOCAL_VIDEO_ISAUDITION", audition)
                .putExtra("KEY_PLAY_LOCAL_VIDEO_SHARE_URL", "https://appapi.example/share?SectionId=1")
                .putExtra("KEY_PLAY_LOCAL_VIDEO_SECTIONID", 1)
                .putExtra("KEY_PLAY_LOCAL_VIDEO_CLASSID", 1)
                .putExtra("KEY_PLAY_LOCAL_VIDEO_COURSEID", 1);
        // setup() takes the activity through create, start and resume, so the player is laid out
        // before its listeners are read.
        controller = Robolectric.buildActivity(LocalVideoPlayActivity.class, intent).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.activity_demand_local_origin_videoview);
        // The shadow hands back the listeners the activity registered on the VideoView, and the
        // URI and state it set.
        video = shadowOf(view);
        // The file is prepared, as the device's player reports it; playback begins.
        video.getOnPreparedListener().onPrepared(null);
    }

    /** Once the app's reports are answered, section 1 is the one last studied, at this position (seconds), on the server. */
    private void waitLast(int seconds) {
        // The reports are network requests, so they must all be answered before the server is
        // asked.
        waitForRequests();
        try {
            JSONObject s = api("Course/GetAppIndexPracticeList", "CourseId", 1).getJSONArray("CourseWareList")
                    .getJSONObject(0).getJSONArray("CourseSectionList").getJSONObject(0);
            assertTrue(s.getBooleanValue("IsLastStudy"));
            assertEquals(seconds, s.getIntValue("LastStudyTime"));
        } catch (Exception e) {
            // Checked JSON or network exceptions fail the test like a broken assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void playsTheFileFullScreen() {
        play(false);
        assertEquals("file:///sdcard/1.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // FLAG_FULLSCREEN is one bit of the window flags; a non-zero mask means it is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.GONE, activity.findViewById(R.id.local_video_share).getVisibility());
    }

    @Test
    public void reportsViewing() {
        login("13800000001", "123456");
        play(false);
        waitLast(0);
        view.seekTo(61500);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Twenty idle seconds let the activity report during playback; 61500 ms comes back as 61
        // seconds.
        waitLast(61);
        view.seekTo(90000);
        view.pause();
        waitLast(90);
        view.start();
        // After playing resumes the server holds 80, ten seconds before the paused 90.
        waitLast(80);
        view.seekTo(100000);
        // Pausing the activity, not just the player, reports the position too.
        controller.pause();
        waitLast(100);
        controller.resume();
        video.getOnCompletionListener().onCompletion(null);
        waitLast(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfTheVideoIsReportedOnce() {
        login("13800000001", "123456");
        play(false);
        waitLast(0);
        view.seekTo(50000);
        video.getOnCompletionListener().onCompletion(null);
        waitLast(0);
        // finish() then pauses the screen.
        controller.pause();
        // Had the pause sent its position again, the server would show 50 here, not 0.
        waitLast(0);
    }

    @Test
    public void invalidTokenPausesThePlayer() {
        login("13800000001", "123456");
        shareUtil.saveData(ShareName.Token, "expired");
        play(false);
        // With the stored token replaced, the activity ends up pausing the player, which waitFor
        // polls for.
        waitFor(() -> video.getCurrentVideoState() == ShadowVideoView.PAUSE);
    }

    @Test
    public void shareSendsExitThenOpensShare() {
        login("13800000001", "123456");
        play(true);
        waitLast(0);
        view.seekTo(30000);
        // The click first reports the exit at 30 s, then starts ShareActivity.
        activity.findViewById(R.id.local_video_share).performClick();
        waitLast(30);
        Intent share = nextActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The link is the intent's share URL with &InstitutionId=1 added.
        assertEquals("https://appapi.example/share?SectionId=1&InstitutionId=1", share.getStringExtra("ShareLink"));
        String name = app.getString(R.string.app_name);
        assertEquals(name, share.getStringExtra("ShareTitle"));
        // The content is the app name, book_title1, the title 1.1 and book_title2, joined with no
        // spaces.
        assertEquals(name + app.getString(R.string.book_title1) + "1.1" + app.getString(R.string.book_title2),
                share.getStringExtra("ShareContent"));
    }

    @Test
    public void backButtonOrKeySendsExitAndCloses() {
        login("13800000001", "123456");
        play(false);
        waitLast(0);
        view.seekTo(45000);
        activity.findViewById(R.id.local_video_back).performClick();
        waitLast(45);
        assertTrue(activity.isFinishing());
        play(false);
        // A fresh screen on the same section first reports 35, ten seconds before the 45 it closed
        // at, the same gap as 90 to 80 in reportsViewing.
        waitLast(35);
        view.seekTo(70000);
        activity.onBackPressed();
        waitLast(70);
        assertTrue(activity.isFinishing());
    }
}
