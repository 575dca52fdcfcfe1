/*
 * Drives the H5 exam screen through its JavaScript bridge. The open helper logs in and starts the
 * screen with past paper 111's extras. The call helper sends a handler request as the page would
 * and returns the last script the WebView evaluated, and answer unpacks the reply payload from
 * that script. The tests check the loaded exam URL and loading dialog, the user data given only to
 * the exam page's origin, the goBack, reLogin, goShare and loading handlers, and how the back key
 * is routed.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.share.ShareActivity;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionH5ActivityTest extends TestSupport {

    /** The extras PastQuestionsActivity passes for past paper 111. */
    private QuestionH5Activity open() {
        login("13800000001", "123456");
        Intent in = new Intent(app, QuestionH5Activity.class).putExtra("TYPE", 2).putExtra("PAPER_ID", 111).putExtra("COURSE_ID", 1)
                .putExtra("QUESTION_TYPE", 0).putExtra("SHOW_TYPE", 0).putExtra("SHOW_ANSWER", 0);
        return Robolectric.buildActivity(QuestionH5Activity.class, in).setup().get();
    }

    private static ShadowWebView web(QuestionH5Activity h) {
        // The bridge view wraps the platform WebView, whose shadow records loaded URLs and
        // evaluated scripts.
        return shadowOf((WebView) h.webView.getView());
    }

    /** The page calls the app's handler, as its bridge script does; the JS that answers it. */
    private static String call(QuestionH5Activity h, String handler, String data) {
        // The callback id "cb" is the one answer expects in the reply; the always-true waitFor
        // serves only as a pause before the script is read.
        h.webView.send(handler, data, "cb");
        waitFor(() -> true);
        return web(h).getLastEvaluatedJavascript();
    }

    private static JSONObject answer(String js) {
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._answer(\"cb\","));
        // The prefix up to and including the opening parenthesis is 32 characters, so the
        // substring keeps the arguments without the closing parenthesis, for example "cb",{...}.
        // Wrapping them in brackets parses them as an array whose second entry is the payload.
        return JSON.parseObject(JSON.parseArray("[" + js.substring(32, js.length() - 1) + "]").getString(1));
    }

    @Test
    public void opensTheExamPageForThePaper() {
        QuestionH5Activity h = open();
        // Each extra becomes a query parameter, followed by instId and fromApp.
        String url = "https://exam.school.example/examTest?CourseId=1&PaperId=111&QuestionType=0&ShowType=0&Type=2&showAnswer=0"
                + "&instId=1&fromApp=MyOnlineSchool";
        assertEquals(url, web(h).getLastLoadedUrl());
        // The page-start callback is called directly to make the screen show its loading dialog.
        web(h).getWebViewClient().onPageStarted((WebView) h.webView.getView(), url, null);
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("正在加载中，请稍候...", shadowOf(d).getMessage().toString());
    }

    @Test
    public void getUserDataAnswersOnlyThePagesOrigin() {
        QuestionH5Activity h = open();
        JSONObject user = answer(call(h, "getUserData", ""));
        assertEquals(ShareInfoUtils.getUserToken(shareUtil), user.getString("userId"));
        assertEquals("13800000001", user.getString("phone"));
        assertEquals("张三", user.getString("realName"));
        assertEquals(1, user.getIntValue("personId"));

        // After moving to a page on another host, the same request sent with callback "other" gets
        // no answer.
        h.webView.loadUrl("https://appapi.example/lecture?SectionId=1");
        h.webView.send("getUserData", "", "other");
        waitFor(() -> true);
        assertFalse(web(h).getLastEvaluatedJavascript().contains("other"));
    }

    @Test
    public void goBackClosesTheScreen() {
        QuestionH5Activity h = open();
        call(h, "goBack", "");
        assertTrue(h.isFinishing());
    }

    @Test
    public void reLoginGivesThePageFreshUserData() throws Exception {
        QuestionH5Activity h = open();
        String old = ShareInfoUtils.getUserToken(shareUtil);
        // The server is reset before reLogin. The page then receives a new token, equal to the
        // stored one, and the paper list request that follows succeeds.
        ApiServer.reset();
        h.webView.send("reLogin", "", "cb");
        waitFor(() -> web(h).getLastEvaluatedJavascript() != null && web(h).getLastEvaluatedJavascript().contains("_answer"));
        String token = answer(web(h).getLastEvaluatedJavascript()).getString("userId");
        assertEquals(ShareInfoUtils.getUserToken(shareUtil), token);
        assertNotEquals(old, token);
        assertEquals(2, api("TestPaper/GetTestPaperList", "CourseId", 1, "Type", 2).getJSONArray("TestPaperModelList").size());
    }

    @Test
    public void goShareSharesTheResultPage() {
        QuestionH5Activity h = open();
        call(h, "goShare", "{\"shareUrl\":\"https://exam.school.example/examTest?PaperId=111\",\"mockOrReal\":true,\"grade\":\"3\",\"count\":\"1\"}");
        Intent share = nextActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://exam.school.example/examTest?PaperId=111", share.getStringExtra("ShareLink"));
        assertEquals("我在EducationApp模拟考试得了3分，快来挑战吧！", share.getStringExtra("ShareContent"));
        // Without a shareUrl nothing is shared, and a toast says so.
        call(h, "goShare", "{\"mockOrReal\":false,\"count\":\"1\"}");
        assertNull(nextActivity());
        assertEquals("暂无可分享的内容", lastToast());
    }

    @Test
    public void showAndHideLoading() {
        QuestionH5Activity h = open();
        call(h, "showLoading", "");
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        call(h, "hideLoading", "");
        assertFalse(d.isShowing());
    }

    @Test
    public void backGoesToThePage() {
        QuestionH5Activity h = open();
        // On the exam page, back is consumed and passed to the page as onHardwareBack, so the
        // screen stays open.
        assertTrue(h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor(() -> true);
        assertTrue(web(h).getLastEvaluatedJavascript().contains("_call(\"onHardwareBack\""));
        assertFalse(h.isFinishing());
    }

    @Test
    public void otherKeysAndBackOffTheExamPageKeepTheirUsualAction() {
        QuestionH5Activity h = open();
        // Other keys are not consumed, and off the exam page back finishes the screen as usual.
        assertFalse(h.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        h.webView.loadUrl("https://appapi.example/lecture?SectionId=1");
        h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(h.isFinishing());
    }
}
