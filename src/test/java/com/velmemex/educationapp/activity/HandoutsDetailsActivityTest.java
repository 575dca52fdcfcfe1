/*
 * Exercises the handout detail screen, which loads a section's lecture page into the library's
 * WebView or shows a no-info panel saying why it could not. The open helper builds the activity
 * with the SectionId and TitleContent extras, logging in only when no token is stored. noInfo
 * returns the panel's message only while the panel is visible, so null means the page is showing.
 * Section 1 has a page and an exercise, section 4 has neither, and section 99 yields the error
 * message.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandoutsDetailsActivityTest extends TestSupport {
    /**
     * Reassigned by every open call; web, noInfo, click and graspColor always read the most
     * recently built activity.
     */
    private HandoutsDetailsActivity a;

    /** The handout of a section as LearnWareFragment and KnowledgeSearchTwoActivity open it, for user 1. */
    private void open(int section, String title) {
        // Logging in only when no token is saved lets a test call open several times, or log in
        // first itself, without a second login.
        if (ShareInfoUtils.getUserToken(shareUtil).isEmpty()) {
            login("13800000001", "123456");
        }
        a = Robolectric.buildActivity(HandoutsDetailsActivity.class, new Intent(app, HandoutsDetailsActivity.class)
                .putExtra("SectionId", section).putExtra("TitleContent", title)).setup().get();
    }

    private WebView web() {
        return a.findViewById(R.id.webview);
    }

    private String noInfo() {
        return a.findViewById(R.id.webview_error).getVisibility() != View.VISIBLE ? null
                : ((TextView) a.findViewById(R.id.view_no_info_tv)).getText().toString();
    }

    /**
     * Overload by view id of the current activity. Idling the main looper runs the work the click
     * posts before the caller asserts.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int graspColor() {
        return ((TextView) a.findViewById(R.id.tv_grasp)).getCurrentTextColor();
    }

    @Test
    public void loadsTheHandoutPageOrSaysWhyNot() {
        open(1, "1.1 会计的概念与目标");
        waitFor(() -> "https://appapi.example/lecture?SectionId=1".equals(web().getUrl()));
        assertEquals("1.1 会计的概念与目标", ((TextView) a.findViewById(R.id.view_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, web().getVisibility());
        // The grasp label starts in the normal text color, meaning the section is not yet marked
        // mastered.
        assertEquals(a.getColor(R.color.main_text_color), graspColor());
        open(4, "2.2 借贷记账法");
        // A section without a page gives the empty message, while an unknown section gives the
        // error message.
        waitFor(() -> a.getString(R.string.view_no_info_empty).equals(noInfo()));
        open(99, "");
        waitFor(() -> a.getString(R.string.view_no_info_error).equals(noInfo()));
    }

    @Test
    public void markedMasteredStaysSo() {
        open(2, "1.2 会计要素");
        waitFor(() -> web().getUrl() != null);
        // Marking the section mastered turns the label to the title color. Reopening the same
        // section in a fresh activity shows the same color, so the state outlives the activity
        // instance.
        click(R.id.tv_grasp);
        waitFor(() -> graspColor() == a.getColor(R.color.title_bg_common));
        open(2, "1.2 会计要素");
        waitFor(() -> graspColor() == a.getColor(R.color.title_bg_common));
    }

    @Test
    public void videoAndExerciseOfTheSection() {
        open(1, "1.1 会计的概念与目标");
        waitFor(() -> web().getUrl() != null);
        click(R.id.tv_video);
        Intent in = nextActivity();
        assertEquals(DemandActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1, in.getIntExtra("CourseId", 0));
        assertEquals(1, in.getIntExtra("SectionId", 0));
        click(R.id.tv_exercise);
        in = nextActivity();
        assertEquals(QuestionH5Activity.class.getName(), in.getComponent().getClassName());
        // For section 1, the exercise opens the question page with TYPE 3 and PAPER_ID 1.
        assertEquals(3, in.getIntExtra("TYPE", 0));
        assertEquals(1, in.getIntExtra("PAPER_ID", 0));
        open(4, "2.2 借贷记账法");
        waitFor(() -> noInfo() != null);
        // Section 4 has no exercise, so the tap only toasts no_practice and starts nothing.
        click(R.id.tv_exercise);
        assertEquals(a.getString(R.string.no_practice), lastToast());
    }

    @Test
    public void retryFetchesAgainOrReloadsThePage() {
        login("13800000001", "123456");
        // With the server down, the first fetch fails with the no-network message. Reset then
        // fetches again, because no page URL was ever loaded.
        ApiServer.stop();
        open(1, "1.1 会计的概念与目标");
        waitFor(() -> a.getString(R.string.view_no_info_no_net).equals(noInfo()));
        ApiServer.start();
        click(R.id.no_info_layout_reset_tv);
        waitFor(() -> "https://appapi.example/lecture?SectionId=1".equals(web().getUrl()) && noInfo() == null);
        // Firing a WebView error with code -2 after a successful load shows the no-network panel.
        // This time reset reloads the page and hides the panel at once, which is why these
        // assertions need no wait.
        web().getWebViewClient().onReceivedError(web(), -2, "net::ERR_FAILED", web().getUrl());
        assertEquals(a.getString(R.string.view_no_info_no_net), noInfo());
        click(R.id.no_info_layout_reset_tv);
        assertEquals(null, noInfo());
        assertEquals(View.VISIBLE, web().getVisibility());
    }
}
