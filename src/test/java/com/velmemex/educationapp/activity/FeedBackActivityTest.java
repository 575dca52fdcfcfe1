/*
 * Checks the feedback screen. The phone field is filled and locked from the stored user phone, or
 * left editable when that phone is empty. The content counter tracks the typed characters.
 * Submitting posts a row, which the test reads back from the ApiServer's FeedBacks rows, and
 * finishes the screen. Submitting with empty content only shows a toast.
 */
package com.velmemex.educationapp.activity;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends TestSupport {

    @Test
    public void feedbackIsCountedAndSentWithTheUsersPhone() {
        login("13800000001", "123456");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("13800000001", page.phoneEdt.getText().toString());
        assertFalse(page.phoneEdt.isEnabled());
        // exitTv is the submit control here. With empty content it must refuse with a toast before
        // any request is sent.
        click(page.exitTv);
        assertEquals(page.getString(R.string.idea_can_not_empty), lastToast());

        page.contentEdt.setText("视频偶尔卡顿");
        // The typed content has six characters, so the counter reads 6 of the 200 allowed.
        assertEquals("6/200", page.wordsNumberTv.getText().toString());
        click(page.exitTv);
        waitFor(page::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        List<JSONObject> sent = ApiServer.rows("FeedBacks");
        assertEquals("13800000001", sent.get(0).getString("Phone"));
        assertEquals("视频偶尔卡顿", sent.get(0).getString("Content"));
    }

    @Test
    public void aUserWithoutASavedPhoneTypesOne() {
        login("13800000001", "123456");
        // Blanking the saved phone after login makes the screen leave the field editable instead
        // of pre-filling and locking it.
        ShareInfoUtils.saveUserPhone(shareUtil, "");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertTrue(page.phoneEdt.isEnabled());
        page.phoneEdt.setText("13900000009");
        page.contentEdt.setText("希望增加夜间模式");
        click(page.exitTv);
        waitFor(page::isFinishing);
        // The phone typed by the user, not the account's, is what reaches the server.
        assertEquals("13900000009", ApiServer.rows("FeedBacks").get(0).getString("Phone"));
    }
}
