/*
 * Covers the knowledge point results screen and the list screen its headers open. Both show their
 * rows in one RecyclerView. row finds that view by walking the window's view tree and lays it out
 * 480 pixels wide and up to 2000 high, so every row exists as a child. text reads a row only when
 * the row itself is a TextView, as section rows are. tap clicks a row, drains the main looper and
 * returns the intent it started, or null. For point 2, row 0 is question practice, row 1 the
 * videos header, rows 2-4 the videos of sections 2-4, row 5 the handouts header and rows 6-7 the
 * handouts of sections 2-3.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeSearchTwoActivityTest extends TestSupport {
    /**
     * Typed as Activity because open builds this screen, QuestionActivity or
     * KnowedgeSearchThreeActivity.
     */
    private Activity a;

    /** A knowledge point's results as QuestionActivity opens them (point 2: videos of sections 2-4, handouts of 2-3). */
    private void open(Class<? extends Activity> c, Intent in) {
        // Logging in only without a saved token lets one test open several screens in a row.
        if (ShareInfoUtils.getUserToken(shareUtil).isEmpty()) {
            login("13800000001", "123456");
        }
        // setClass on the given intent keeps its extras, so an intent captured from a tap can be
        // replayed into the screen it targets.
        a = Robolectric.buildActivity(c, in.setClass(app, c)).setup().get();
    }

    private void open(int point, String name) {
        open(KnowledgeSearchTwoActivity.class, new Intent().putExtra("PointId", point).putExtra("Title", name).putExtra("Key", name));
    }

    /** Row i of the screen's list, laid out tall enough for all rows. */
    private View row(int i) {
        RecyclerView rv = find((ViewGroup) a.getWindow().getDecorView());
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out on every call. A 2000-pixel ceiling leaves room for about eight rows to bind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        // Returning null beyond the bound children lets callers wait for a row to appear.
        return i < rv.getChildCount() ? rv.getChildAt(i) : null;
    }

    private static RecyclerView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            // Depth-first search; the first RecyclerView found in child order wins.
            RecyclerView r = v instanceof RecyclerView ? (RecyclerView) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private String text(int i) {
        View v = row(i);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private Intent tap(int i) {
        row(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextActivity();
    }

    @Test
    public void showsTheQuestionsVideosAndHandoutsOfThePoint() throws Exception {
        open(2, "会计科目");
        waitFor(() -> "1.2 会计要素".equals(text(2)));
        // The expected count is taken from the API's own QuestionCount instead of a fixed number.
        int count = api("Point/PointSearchResult", "PointId", 2).getIntValue("QuestionCount");
        assertEquals(a.getString(R.string.view_ks_question_count, count),
                ((TextView) row(0).findViewById(R.id.item_knowledge_search_topic_count_tv)).getText().toString());
        assertEquals("2.2 借贷记账法", text(4));
        assertEquals("2.1 会计科目", text(7));
        assertEquals("会计科目", ((TextView) a.findViewById(R.id.view_title_tv)).getText().toString());
        // Point 99 gives the error message, and stopping the server gives the no-network one.
        open(99, "");
        waitFor(() -> a.findViewById(R.id.activity_knowledge_search_two_noinfoview).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.view_no_info_error), ((TextView) a.findViewById(R.id.view_no_info_tv)).getText().toString());
        ApiServer.stop();
        open(2, "会计科目");
        waitFor(() -> a.getString(R.string.view_no_info_no_net).equals(((TextView) a.findViewById(R.id.view_no_info_tv)).getText().toString()));
    }

    @Test
    public void practiseOpensQuestionsOfThePointOrGoesBackToThem() {
        open(2, "会计科目");
        waitFor(() -> text(2) != null);
        Intent in = tap(0);
        assertEquals(QuestionActivity.class.getName(), in.getComponent().getClassName());
        // Type 5 together with the point id asks QuestionActivity for that point's questions.
        assertEquals(5, in.getIntExtra("QuestionActivityType", 0));
        assertEquals(2, in.getIntExtra("QuestionRequestId", 0));

        // After a QuestionActivity has been built, practising in a later results screen finishes
        // that screen with result 10003 and the new point id, instead of starting another question
        // screen.
        open(QuestionActivity.class, in);
        open(1, "会计要素");
        waitFor(() -> text(2) != null);
        tap(0);
        assertTrue(a.isFinishing());
        assertEquals(10003, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("QuestionRequestId", 0));
    }

    @Test
    public void resultFromQuestionsReloadsAnotherPoint() {
        open(2, "会计科目");
        waitFor(() -> text(2) != null);
        Intent in = tap(0);
        // Delivering a 10003 result that carries point 1 reloads the same screen in place with
        // point 1's rows and title. There, rows 2-3 are the videos of sections 1-2 and row 5 is
        // the handout of section 1.
        shadowOf(a).receiveResult(in, 10003, new Intent().putExtra("PointId", 1).putExtra("Title", "会计要素").putExtra("Key", "会计要素"));
        waitFor(() -> "1.1 会计的概念与目标".equals(text(2)));
        assertEquals("1.2 会计要素", text(3));
        assertEquals("1.1 会计的概念与目标", text(5));
        assertEquals("会计要素", ((TextView) a.findViewById(R.id.view_title_tv)).getText().toString());
    }

    @Test
    public void oneVideoOrHandoutOpensIt() {
        open(2, "会计科目");
        waitFor(() -> text(2) != null);
        // Row 3 is the second video, section 3 of course 1. Row 6 is the first handout, section 2,
        // which is passed on with its title.
        Intent in = tap(3);
        assertEquals(DemandActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1, in.getIntExtra("CourseId", 0));
        assertEquals(3, in.getIntExtra("SectionId", 0));
        in = tap(6);
        assertEquals(HandoutsDetailsActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(2, in.getIntExtra("SectionId", 0));
        assertEquals("1.2 会计要素", in.getStringExtra("TitleContent"));
    }

    @Test
    public void allVideosAndAllHandoutsOpenTheLists() {
        open(2, "会计科目");
        waitFor(() -> text(2) != null);
        // The headers open the list screen with Type 0 for videos and Type 1 for handouts, along
        // with the point id and title.
        Intent videos = tap(1);
        assertEquals(KnowedgeSearchThreeActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(2, videos.getIntExtra("PointId", 0));
        assertEquals("会计科目", videos.getStringExtra("Title"));
        assertEquals(0, videos.getIntExtra("Type", -1));
        Intent handouts = tap(5);
        assertEquals(1, handouts.getIntExtra("Type", -1));

        open(KnowedgeSearchThreeActivity.class, videos);
        // The list screen has no header row, so row 2 of the videos is section 4 and row 1 of the
        // handouts is section 3.
        waitFor(() -> "2.2 借贷记账法".equals(text(2)));
        assertEquals(4, tap(2).getIntExtra("SectionId", 0));
        open(KnowedgeSearchThreeActivity.class, handouts);
        waitFor(() -> "2.1 会计科目".equals(text(1)));
        assertEquals(HandoutsDetailsActivity.class.getName(), tap(1).getComponent().getClassName());
    }

    @Test
    public void aPointWithoutResultsSaysSo() {
        open(4, "会计等式");
        waitFor(() -> row(3) != null);
        // Waiting for row 3 ensures all rows are bound. Point 4 has no videos, so its handouts
        // header sits at row 2. The loop therefore taps row 2 for i equal to 3 while still reading
        // toasts[3]; the 0 slot only keeps the indexes aligned.
        int[] toasts = {R.string.no_question_toast, R.string.no_video_toast, 0, R.string.no_handouts_toast};
        for (int i : new int[]{0, 1, 3}) {
            // A null intent means the tap started no screen.
            assertEquals(null, tap(i == 3 ? 2 : i));
            assertEquals(a.getString(toasts[i]), lastToast());
        }
    }
}
