/*
 * Drives the message screen end to end. It opens from the home screen's message tab. Reading a
 * notice lowers the unread count the API reports and shows the notice in a dialog. Tapping a live
 * reminder sends the user back to the existing home screen, which then shows the live tab and the
 * remaining count. The home controller is stopped while the message screen runs and is restarted
 * with the returned intent, as the real back stack would be.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends TestSupport {

    /**
     * Reads the unread count from the API and rethrows any failure as an AssertionError, so the
     * waitFor lambdas below can call it and a failed request fails the test.
     */
    private int unread() {
        try {
            return api("Message/GetMessageList").getIntValue("NoReadCount");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void readingMessagesMarksThemAndALiveNoticeOpensTheLiveTab() {
        ActivityController<MainActivity> main = home("13800000001", "123456");
        click(main.get().findViewById(R.id.nav_message_ll));
        Intent open = nextActivity();
        // Stops the home screen as the message screen covers it, so it can later be restarted and
        // handed the returned intent.
        main.pause().stop();
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.message_list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View live = row(list, 0);
        View notice = row(list, 1);
        assertEquals("直播提醒", text(live, R.id.item_message_title_tv));
        assertEquals("开班通知", text(notice, R.id.item_message_title_tv));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.item_message_dot_tv).getVisibility());

        click(notice);
        // Reading the notice must lower the server's count to 2 and hide that row's dot; both are
        // waited for because either may trail the click.
        waitFor(() -> unread() == 2
                && row(list, 1).findViewById(R.id.item_message_dot_tv).getVisibility() == View.INVISIBLE);
        AlertDialog detail = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("开班通知", shadowOf(detail).getTitle().toString());
        assertTrue(shadowOf(detail).getMessage().toString().startsWith("初级会计精品班已开课"));

        click(row(list, 0));
        waitFor(() -> unread() == 1 && shadowOf(app).peekNextStartedActivity() != null);
        Intent back = nextActivity();
        assertEquals(MainActivity.class, shadowOf(back).getIntentClass());
        assertTrue(back.getBooleanExtra("FromMsgAty", false));
        // CLEAR_TOP means the existing home screen receives the intent through newIntent instead
        // of a new instance being made, which the next line replays.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        main.restart().start().newIntent(back).resume();
        // After both rows are read, the badge shows the one unread message left.
        waitFor(() -> text(main.get(), R.id.nav_message_num).equals("1"));
        assertTrue(tabShown(main.get(), LiveFragment.class));
    }
}
