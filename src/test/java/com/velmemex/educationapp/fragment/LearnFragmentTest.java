/*
 * Drives the study tab of the main screen against the test server. Each test logs in only if no
 * token is stored, opens the tab and waits for its first content page, then switches courses,
 * classes or content pages, or taps entries and checks the intents they start. Helpers read the
 * visible state from the views: page() finds the visible child of the content frame, rows()
 * collects the texts of its rows, and serverCourse() asks the server which course it now marks as
 * shown. A course switch is checked on both sides, the stored course id at once and the server's
 * answer by polling.
 */
package com.velmemex.educationapp.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.activity.ChooseCourseListActivity;
import com.velmemex.educationapp.activity.CollectionAndMistakeActivity;
import com.velmemex.educationapp.activity.DailyPracticeActivity;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.HandoutsDetailsActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.MockExemListActivity;
import com.velmemex.educationapp.activity.PastQuestionsActivity;
import com.velmemex.educationapp.activity.QuestionH5Activity;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest extends TestSupport {
    /**
     * Set by learn(); every helper below reads its views, so learn() must run first in each test.
     */
    private MainActivity main;

    /** The study tab of user 1 (class 1: courses 1 and 2; class 2: course 3), its menu and first page loaded. */
    private void learn() {
        // Logging in only when no token is stored lets a test call learn() a second time to
        // rebuild the screen with the same session, as the practice test does.
        if (ShareInfoUtils.getUserToken(shareUtil).isEmpty()) {
            login("13800000001", "123456");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.activity_main_course_ll));
        // Both the grid's adapter and at least one content row must be present; either alone would
        // let the assertions run against a half-loaded tab.
        waitFor(() -> grid().getAdapter() != null && rows().size() > 0);
    }

    private GridView grid() {
        return main.findViewById(R.id.fragment_learn_table_gv);
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tab_change_course);
    }

    /** The shown content page's list. */
    private RecyclerView page() {
        // The frame holds one child per content page, and the visible one is the page shown now.
        ViewGroup fl = main.findViewById(R.id.fragment_learn_fl);
        for (int i = 0; i < fl.getChildCount(); i++) {
            if (fl.getChildAt(i).getVisibility() == View.VISIBLE) {
                return fl.getChildAt(i).findViewById(R.id.learn_ware_rv);
            }
        }
        // Null before any page is attached or while all are hidden; rows() then reports no rows.
        return null;
    }

    private java.util.List<String> rows() {
        java.util.List<String> l = new java.util.ArrayList<>();
        RecyclerView rv = page();
        // Only rows laid out as children are read, and each row is expected to be a TextView
        // itself.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            l.add(((TextView) rv.getChildAt(i)).getText().toString());
        }
        return l;
    }

    private void waitRows(String first) {
        // The first row's text is checked rather than a count, since a count alone could match the
        // rows of the previous page.
        waitFor(() -> !rows().isEmpty() && rows().get(0).equals(first));
    }

    private int serverCourse() throws Exception {
        // Returns the first course flagged IsShow inside a class that is also flagged IsShow,
        // scanning classes and courses in server order; 0 if there is none.
        for (Object c : api("Account/IndexInfo", "ClassId", 0).getJSONArray("UserClassList")) {
            for (Object o : ((JSONObject) c).getJSONArray("CourseList")) {
                if (((JSONObject) c).getBooleanValue("IsShow") && ((JSONObject) o).getBooleanValue("IsShow")) {
                    return ((JSONObject) o).getIntValue("CourseId");
                }
            }
        }
        return 0;
    }

    private void waitCourse(int course) {
        // The lambda cannot throw checked exceptions, so a request or parse failure is rethrown as
        // AssertionError and fails the test instead of being retried.
        waitFor(() -> {
            try {
                return serverCourse() == course;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void courseTabsSwitchTheCourseAndItsSections() {
        learn();
        // The first class of user 1 has two courses, so two tabs; the first is selected and its
        // first section is listed.
        assertEquals(2, tabs().getTabCount());
        assertEquals("初级会计实务", tabs().getTabAt(0).getText());
        assertTrue(tabs().getTabAt(0).isSelected());
        assertEquals("1.1 会计的概念与目标", rows().get(0));
        // Selecting tab 1 stores course id 2 at once, while the rows and the server's shown course
        // change later and are awaited.
        tabs().getTabAt(1).select();
        assertEquals(2, ShareInfoUtils.getCourseId(shareUtil));
        waitRows("1.1 法律基础");
        assertEquals(2, rows().size());
        waitCourse(2);
    }

    @Test
    public void switchingClassRebuildsTheTabs() {
        learn();
        click(main.findViewById(R.id.fragment_learn_titleview).findViewById(R.id.view_title_ll));
        // The popup is read from the application shadow because it is not part of the activity's
        // view tree.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = (RecyclerView) popup.getContentView();
        // Nothing lays out popup content in the test, so the list is measured and laid out by hand
        // at 480 px wide and up to 800 px high; without it getChildAt(1) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        // Row 1 is class 2, which has only course 3, so the tab strip shrinks to a single tab.
        click(list.getChildAt(1).findViewById(R.id.item_fragment_main_popup_name_tv));
        assertEquals(1, tabs().getTabCount());
        assertEquals("中级会计实务", tabs().getTabAt(0).getText());
        waitRows("1.1 会计基本假设");
        waitCourse(3);
    }

    @Test
    public void courseListPicksTheCourse() {
        learn();
        click(main.findViewById(R.id.fragment_learn_change_course_rl));
        Intent in = nextActivity();
        assertEquals(ChooseCourseListActivity.class.getName(), in.getComponent().getClassName());
        // Building the chooser from the started intent keeps whatever extras the fragment put in
        // it.
        ChooseCourseListActivity choose = Robolectric.buildActivity(ChooseCourseListActivity.class, in).setup().get();
        ListView list = choose.findViewById(R.id.choose_course_list);
        assertEquals(2, list.getCount());
        // Row 0 is the current course, course 1, and is the one showing its image.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_list_Image).getVisibility());
        assertEquals("经济法基础", ((TextView) list.getChildAt(1).findViewById(R.id.item_list_textView)).getText().toString());
        // The click stores course 2 immediately, while the chooser finishes only after a short
        // delay, hence the 100 ms idle before isFinishing is checked.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(2, ShareInfoUtils.getCourseId(shareUtil));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(choose.isFinishing());
        waitCourse(2);
        // The result is handed to the main activity by hand, as separately built activities do not
        // pass results; the fragment then selects the tab of the stored course.
        shadowOf(main).receiveResult(in, 0, null);
        assertTrue(tabs().getTabAt(1).isSelected());
        waitRows("1.1 法律基础");
    }

    @Test
    public void todaysPracticeStartsThenShowsTheResults() throws Exception {
        learn();
        // The date label shows today in ISO form, so this check follows the clock of the machine
        // running it.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) main.findViewById(R.id.fragment_learn_time_tv)).getText().toString());
        assertEquals("0人已练习", ((TextView) main.findViewById(R.id.fragment_learn_person_count_tv)).getText().toString());
        Button start = main.findViewById(R.id.fragment_learn_start_btn);
        assertEquals(main.getString(R.string.learn_faragment_start_do), start.getText().toString());
        click(start);
        Intent in = nextActivity();
        assertEquals(QuestionH5Activity.class.getName(), in.getComponent().getClassName());
        // Type 4, paper 121 and course 1 are the daily paper the start button opens; the same
        // values are then submitted straight to the server.
        assertEquals(4, in.getIntExtra("TYPE", 0));
        assertEquals(121, in.getIntExtra("PAPER_ID", 0));
        assertEquals(1, in.getIntExtra("COURSE_ID", 0));
        try {
            // Submitting an empty answer list counts user 1 as having practised today; the reply
            // does not parse as JSON, so the parse error is expected and ignored.
            api("TestPaper/SubmitPaper", "KeyId", 121, "Type", 4, "CourseId", 1, "PaperJson", "{\"AnswerList\":[]}");
        } catch (JSONException infoIsTheResultPage) {
        }
        // A fresh main screen is built so the tab loads the updated state; the stored token is
        // reused, so there is no new login.
        learn();
        start = main.findViewById(R.id.fragment_learn_start_btn);
        // The button label changes only after the reload, so it is polled; then the count includes
        // the submission and the button opens the results screen.
        waitFor(() -> ((Button) main.findViewById(R.id.fragment_learn_start_btn)).getText().toString().equals(main.getString(R.string.today_finish)));
        assertEquals("1人已练习", ((TextView) main.findViewById(R.id.fragment_learn_person_count_tv)).getText().toString());
        click(main.findViewById(R.id.fragment_learn_start_btn));
        assertEquals(DailyPracticeActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void menuIconsOpenTheirScreens() {
        learn();
        assertEquals(4, grid().getAdapter().getCount());
        // The last two entries open the same screen and are told apart by the
        // CollectionActivityType extra, 3 for index 2 and 4 for index 3.
        Class<?>[] screens = {MockExemListActivity.class, PastQuestionsActivity.class, CollectionAndMistakeActivity.class, CollectionAndMistakeActivity.class};
        for (int i = 0; i < 4; i++) {
            // Each entry is clicked by position, with no view and the position as id.
            grid().performItemClick(null, i, i);
            Intent in = nextActivity();
            assertEquals(screens[i].getName(), in.getComponent().getClassName());
            if (i >= 2) {
                assertEquals(i + 1, in.getIntExtra("CollectionActivityType", 0));
            }
        }
    }

    @Test
    public void contentPagesOpenVideosHandoutsAndPractice() {
        learn();
        // The video page of course 1 lists four rows, and row 1 opens section 2.
        assertEquals(4, rows().size());
        click(page().getChildAt(1));
        Intent in = nextActivity();
        assertEquals(DemandActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1, in.getIntExtra("CourseId", 0));
        assertEquals(2, in.getIntExtra("SectionId", 0));

        // Switching to handouts makes another page visible, so page() and rows() now read its
        // list.
        click(main.findViewById(R.id.fragment_learn_handouts_tv));
        waitFor(() -> rows().size() == 3);
        click(page().getChildAt(2));
        in = nextActivity();
        assertEquals(HandoutsDetailsActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(3, in.getIntExtra("SectionId", 0));
        assertEquals("2.1 会计科目", in.getStringExtra("TitleContent"));

        click(main.findViewById(R.id.fragment_learn_practice_top_tv));
        waitFor(() -> rows().size() == 3 && rows().get(2).equals("2.1 会计科目"));
        // Row 0 of the practice page opens paper 1 as type 3.
        click(page().getChildAt(0));
        in = nextActivity();
        assertEquals(QuestionH5Activity.class.getName(), in.getComponent().getClassName());
        assertEquals(3, in.getIntExtra("TYPE", 0));
        assertEquals(1, in.getIntExtra("PAPER_ID", 0));
    }
}
