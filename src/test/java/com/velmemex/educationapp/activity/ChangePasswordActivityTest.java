/*
 * Drives the change-password screen through each input check and the server round trip, then
 * confirms which credentials work afterwards. The submit helper fills the old, new and
 * confirmation fields, taps submit and returns the latest toast, so each assertion reads the
 * message the screen picked for that input. Local checks are asserted at once; answers that need
 * the server are polled with waitFor.
 */
package com.velmemex.educationapp.activity;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends TestSupport {
    private ChangePasswordActivity page;

    /**
     * Field order matters: the first argument goes to the old-password box, the second to the new
     * one, the third to the confirmation.
     */
    private String submit(String old, String pwd, String again) {
        page.originPwdEdt.setText(old);
        page.newPwdEdt.setText(pwd);
        page.submitPwdEdt.setText(again);
        click(page.submitTv);
        return lastToast();
    }

    @Test
    public void checkedNewPasswordIsSetAndThenLogsIn() {
        login("13800000001", "123456");
        page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // These four cases are asserted straight after the click, with no waiting: an empty old
        // password, a five-character new password, a confirmation differing in the last digit, and
        // a new password equal to the old.
        assertEquals(page.getString(R.string.password_can_not_empty), submit("", "654321", "654321"));
        assertEquals(page.getString(R.string.idea_can_not_short), submit("123456", "65432", "65432"));
        assertEquals(page.getString(R.string.password_is_not_same), submit("123456", "654321", "654322"));
        assertEquals(page.getString(R.string.new_equal_old), submit("123456", "123456", "123456"));
        // A wrong old password passes the local checks, so its rejection arrives asynchronously
        // and the screen must stay open.
        submit("111111", "654321", "654321");
        waitFor(() -> page.getString(R.string.password_is_wrong).equals(lastToast()));
        assertFalse(page.isFinishing());

        // With the correct old password the screen finishes, shows the success toast and stores
        // the new password locally.
        submit("123456", "654321", "654321");
        waitFor(() -> page.isFinishing());
        assertEquals("密码修改成功", lastToast());
        assertEquals("654321", ShareInfoUtils.getUserPassword(shareUtil));
        // The server now refuses the old password for this account and accepts only the new one.
        assertNotEquals("ok", login("13800000001", "123456"));
        assertEquals("ok", login("13800000001", "654321"));
    }
}
