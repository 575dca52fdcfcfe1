/*
 * Tests the home tab against the test server for a member and for a tourist: figures, course
 * cards, banners, class switching and the daily sign-in with its popups. home() opens the main
 * screen, with the given credentials or with none for a tourist, and api() reads the same data
 * straight from the server so the screen can be compared with it. Sign-in state is checked in
 * three places: the label, the popup button and the server's list of signed days from signDays().
 * Several steps idle the main looper or poll with waitFor because the screen changes after replies
 * or timed delays.
 */
package com.velmemex.educationapp.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.H5Activity;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.activity.LoginActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.SettingActivity;
import com.velmemex.educationapp.activity.TouristModeActivity;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.yuwei.com.cn.utils.ShareName;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends TestSupport {

    @Test
    public void memberHomePageShowsTheFiguresCoursesAndUnreadCount() throws Exception {
        MainActivity a = home("13800000001", "123456").get();
        // A new user has answered nothing, so the count is 0 and the right rate 0%, each appended
        // to its label string.
        assertEquals(a.getString(R.string.main_practice_text) + "0", text(a, R.id.fragment_main_answers_count_tv));
        assertEquals(a.getString(R.string.main_true_text) + "0%", text(a, R.id.fragment_main_rightrate_tv));
        assertEquals("初级会计精品班", text(a.findViewById(R.id.fragment_main_titleview), R.id.view_title_tv));
        // Course cards follow HistoryList in order, and the first card's name is taken from the
        // server rather than written in.
        JSONArray courses = api("Account/IndexInfo", "ClassId", 0).getJSONArray("HistoryList");
        View first = row(a.findViewById(R.id.fragment_main_myswiperefreshlayout), 0);
        assertEquals(courses.getJSONObject(0).getString("CourseName"), text(first, R.id.item_main_fragment_course_name_tv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.fragment_main_myswiperefreshlayout)).getAdapter().getItemCount());
        // Three unread messages show as a visible badge on the message tab and a red dot on the
        // title's left image.
        assertEquals("3", text(a, R.id.nav_message_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_message_num).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_main_titleview).findViewById(R.id.view_title_left_red_img).getVisibility());
        assertEquals("https://appapi.example/img/logo1.png", ShareInfoUtils.getTrainingLogo(shareUtil));
    }

    @Test
    public void touristHomePageLeadsToTheLearnTabAndGatesMemberEntries() {
        // The tourist flag is set before the screen is built, and home(null, null) opens it
        // without logging in.
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        MainActivity a = home(null, null).get();
        assertEquals(a.getString(R.string.touristmode_titlename), text(a.findViewById(R.id.fragment_main_titleview), R.id.view_title_tv));
        assertEquals(View.GONE, a.findViewById(R.id.fragment_main_myswiperefreshlayout).getVisibility());
        // The empty view's button moves to the learn tab; then each member entry opens the
        // tourist-mode screen instead.
        click(a.findViewById(R.id.no_info_layout_reset_tv));
        assertTrue(tabShown(a, LearnFragment.class));
        for (View entry : new View[]{a.findViewById(R.id.main_left_ll), a.findViewById(R.id.main_right_ll),
                a.findViewById(R.id.fragment_main_titleview).findViewById(R.id.view_title_right_img)}) {
            click(entry);
            assertEquals(TouristModeActivity.class.getName(), nextClass());
        }
    }

    @Test
    public void bannersOpenTheLiveOrTheirPage() {
        MainActivity a = home("13800000001", "123456").get();
        ViewPager pager = a.findViewById(R.id.fragment_course_viewpager);
        // Every banner page present is clicked, and since the order of the starts is not relied
        // on, intents are gathered by class name.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
        }
        Map<String, Intent> started = new HashMap<>();
        waitFor(() -> {
            // Each poll drains all started intents until nextActivity() returns null.
            for (Intent next; (next = nextActivity()) != null; ) {
                started.put(next.getComponent().getClassName(), next);
            }
            return started.containsKey(LiveActivity.class.getName());
        });
        Intent live = started.get(LiveActivity.class.getName());
        assertEquals(1, live.getIntExtra("LiveId", 0));
        assertEquals(1, live.getIntExtra("CourseId", 0));
        assertEquals("会计要素直播精讲", live.getStringExtra("LiveName"));
        assertEquals("陈静", live.getStringExtra("TopTeacherName"));
        // The default true makes this check fail if the extra is missing.
        assertFalse(live.getBooleanExtra("IsUnionLive", true));

        Intent page = started.get(H5Activity.class.getName());
        assertEquals("https://appapi.example/about", page.getStringExtra("H5ActivityUrl"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        // The H5 screen holds a library WebView, and getView() yields the platform WebView that
        // Robolectric can shadow.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) h5.findViewById(R.id.h5_web_view)).getView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://appapi.example/about", shadow.getLastLoadedUrl());
        // Nothing loads a real page, so the title callback is called by hand, and the title bar
        // must show the title it receives.
        shadow.getWebChromeClient().onReceivedTitle(web, "关于我们");
        assertEquals("关于我们", text(h5.findViewById(R.id.h5_title_view), R.id.view_title_tv));
    }

    @Test
    public void aCourseCardContinuesTheCourse() throws Exception {
        MainActivity a = home("13800000001", "123456").get();
        // The second history entry is compared with card 1, whose continue area opens the video
        // screen at section 0.
        JSONObject course = api("Account/IndexInfo", "ClassId", 0).getJSONArray("HistoryList").getJSONObject(1);
        View card = row(a.findViewById(R.id.fragment_main_myswiperefreshlayout), 1);
        assertEquals(a.getString(R.string.teacher) + course.getString("TeacherName"), text(card, R.id.item_main_fragment_teacher_tv));
        click(card.findViewById(R.id.item_main_fragment_all_ll));
        Intent next = nextActivity();
        assertEquals(DemandActivity.class, shadowOf(next).getIntentClass());
        assertEquals(course.getIntValue("CourseId"), next.getIntExtra("CourseId", 0));
        // The default -1 proves that SectionId is sent, with value 0.
        assertEquals(0, next.getIntExtra("SectionId", -1));
    }

    /**
     * Opens the sign popup from the home page and presses its sign button, returning the popup so
     * its button text can be checked; calling it again repeats the same path.
     */
    private PopupWindow openSign(MainActivity a) {
        click(a.findViewById(R.id.fragment_main_check_out_rl));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.view_sign_pop_sign_tv));
        return pop;
    }

    @Test
    public void signInIsRecordedOnceADayAndAnExpiredTokenLogsInAgain() throws Exception {
        MainActivity a = home("13800000001", "123456").get();
        PopupWindow pop = openSign(a);
        // The stored flag turns true only after the sign-in completes, so it is polled before the
        // labels are read.
        waitFor(() -> ShareInfoUtils.getHasSignIn(shareUtil));
        assertEquals(a.getString(R.string.main_signin_has), text(a, R.id.fragment_main_signinfo_tv));
        assertEquals(a.getString(R.string.view_sign_done), text(pop.getContentView(), R.id.view_sign_pop_sign_tv));
        // The server records exactly one signed day, today's day of month, such as [15] on the
        // 15th.
        assertEquals("[" + LocalDate.now().getDayOfMonth() + "]", signDays());

        openSign(a);
        // A second sign-in on the same day is refused, and its message shows as a toast.
        waitFor(() -> "今天已经签到过了".equals(lastToast()));

        // After the server reset, the checks below show that the stored token is replaced by a new
        // one and that the list of signed days is empty; a further sign-in then records a day
        // again.
        server.ApiServer.reset();
        String expired = ShareInfoUtils.getUserToken(shareUtil);
        openSign(a);
        waitFor(() -> !expired.equals(ShareInfoUtils.getUserToken(shareUtil)));
        assertEquals("[]", signDays());
        openSign(a);
        waitFor(() -> !signDays().equals("[]"));
    }

    private String signDays() {
        try {
            // Maps each SignTimeList entry to its Day string and prints the list, so "[]" means no
            // signed days.
            return api("attendance/GetUserSignDate").getJSONArray("SignTimeList").stream()
                    .map(d -> ((JSONObject) d).getString("Day")).collect(java.util.stream.Collectors.toList()).toString();
        } catch (Exception e) {
            // Checked exceptions become AssertionError so the helper can run inside waitFor
            // lambdas.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFirstVisitOfTheDayRemindsAndADaySignedBeforeLoggingInAgainCounts() throws Exception {
        MainActivity a = home("13800000001", "123456").get();
        // The reminder popup appears after a delay, and idling 2100 ms of main-looper time lets it
        // show.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        PopupWindow reminder = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(reminder.isShowing());
        // The stored first-visit marker is today's day of month; at the end of the test no second
        // reminder appears that day.
        assertEquals(LocalDate.now().getDayOfMonth(), ShareInfoUtils.getIsTodyFirst(shareUtil));
        click(reminder.getContentView().findViewById(R.id.view_sign_pop_sign_tv));
        waitFor(() -> a.getString(R.string.main_signin_has).equals(text(a, R.id.fragment_main_signinfo_tv)));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out confirms a dialog and starts the login screen, which is built so its startup
        // runs; the stored sign flag is then false.
        click(setting.findViewById(R.id.activity_setting_exit_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        Robolectric.buildActivity(LoginActivity.class, nextActivity()).setup();
        assertFalse(ShareInfoUtils.getHasSignIn(shareUtil));
        MainActivity again = home("13800000001", "123456").get();
        // After logging in again, this month's signed dates are fetched and stored: one date,
        // today, under the key SignDate + 0.
        waitFor(() -> shareUtil.getString(ShareName.SignMonth).equals(DateUtil.getMonth()));
        assertEquals(1, shareUtil.getInt(ShareName.SignDateListSize, 0));
        assertEquals(LocalDate.now().getDayOfMonth(), shareUtil.getInt(ShareName.SignDate + 0, 0));
        assertEquals(a.getString(R.string.main_signin_has), text(again, R.id.fragment_main_signinfo_tv));
        PopupWindow before = shadowOf(a.getApplication()).getLatestPopupWindow();
        // After another 2100 ms the latest popup is still the one from before, so no new reminder
        // was shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(before, shadowOf(a.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aTouristSignsInLocallyAndTheLabelFollows() {
        // A tourist has no account, yet the popup button and the label both switch to the signed
        // state.
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        MainActivity a = home(null, null).get();
        PopupWindow pop = openSign(a);
        assertEquals(a.getString(R.string.view_sign_done), text(pop.getContentView(), R.id.view_sign_pop_sign_tv));
        assertEquals(a.getString(R.string.main_signin_has), text(a, R.id.fragment_main_signinfo_tv));
    }

    @Test
    public void switchingClassReloadsTheHomePageForIt() throws Exception {
        MainActivity a = home("13800000001", "123456").get();
        View title = a.findViewById(R.id.fragment_main_titleview);
        click(title.findViewById(R.id.view_title_ll));
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        // The second class in the popup becomes the stored class name and the title.
        View other = row((RecyclerView) popup.getContentView(), 1);
        String name = text(other, R.id.item_fragment_main_popup_name_tv);
        click(other);
        assertEquals(name, ShareInfoUtils.getClassName(shareUtil));
        assertEquals(name, text(title, R.id.view_title_tv));
        RecyclerView list = a.findViewById(R.id.fragment_main_myswiperefreshlayout);
        // The other class has one course, so the list shrinks to one card.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("中级会计实务", text(row(list, 0), R.id.item_main_fragment_course_name_tv));
        JSONObject shown = null;
        // Keeps the last class flagged IsShow on the server; it must match the stored class id,
        // which shows the switch reached the server.
        for (Object o : api("Account/IndexInfo", "ClassId", 0).getJSONArray("UserClassList")) {
            shown = ((JSONObject) o).getBooleanValue("IsShow") ? (JSONObject) o : shown;
        }
        assertEquals(ShareInfoUtils.getClassId(shareUtil), shown.getIntValue("ClassId"));
    }
}
