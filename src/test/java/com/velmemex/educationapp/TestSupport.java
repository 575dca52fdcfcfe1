package com.velmemex.educationapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.yuwei.com.cn.httputils.WebHttpConnection;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: a fresh API server stand-in, waiting for its answers, what the user then sees. */
public abstract class TestSupport {
    protected Application app;
    protected SharedPreferencesUtil shareUtil;

    @Before
    public void freshServer() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        app = RuntimeEnvironment.getApplication();
        shareUtil = new SharedPreferencesUtil(app);
        // Activities of earlier tests stay on the app-wide stack; ClassUtil keeps the first context it
        // is given and LocalBroadcastManager its receivers for the life of the process (one test here).
        Field single = ClassUtil.class.getDeclaredField("classUtil");
        single.setAccessible(true);
        single.set(null, null);
        single = LocalBroadcastManager.class.getDeclaredField("mInstance");
        single.setAccessible(true);
        single.set(null, null);
        KJActivityStack.create().appExit(app);
        enableClicks();
    }

    /** Asks the API server stand-in directly, with the saved token, and answers the envelope's Info object. */
    public JSONObject api(String path, Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        body.put("Token", ShareInfoUtils.getUserToken(shareUtil));
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        Object info = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).get("Info");
        return info instanceof JSONObject ? (JSONObject) info : null;
    }

    /** Lets the requests of this test answer within it, not in the next test's looper. */
    @After
    public void settle() {
        waitForRequests();
    }

    /** Runs the main looper until the app's requests have all been answered and handled. */
    public static void waitForRequests() {
        ThreadPoolExecutor requests;
        try {
            Field executor = WebHttpConnection.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            requests = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Quiet over three polls: a task handed to a pool thread is not counted until that thread runs it.
        int[] quiet = {0};
        waitFor(() -> {
            boolean idle = requests.getActiveCount() == 0 && requests.getCompletedTaskCount() == requests.getTaskCount();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] == 3;
        });
    }

    /** Runs the main looper until the condition holds (the HTTP answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's LoginUtil, as LoginActivity does; the answer is what reached LoginInterface. */
    public String login(String phone, String password) {
        final String[] result = new String[1];
        LoginUtil util = LoginUtil.getIntence(app, shareUtil);
        util.setLoginInterface(new LoginInterface() {
            @Override
            public void loginSucceed() {
                result[0] = "ok";
            }

            @Override
            public void loginError(String msg) {
                result[0] = msg;
            }
        });
        util.toLogin(phone, password);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** The home screen as LoginActivity opens it after logging in as phone (none: as it stands), once its page has loaded. */
    public ActivityController<MainActivity> home(String phone, String password) {
        if (phone != null) {
            login(phone, password);
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TextView count = c.get().findViewById(R.id.fragment_main_answers_count_tv);
        int label = app.getString(R.string.main_practice_text).length();
        waitFor(() -> count.getText().length() > label);
        return c;
    }

    /** Row i of a list laid out 480 px wide. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    /** The text of view id in root, a View, an Activity or a Dialog. */
    public static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The class name of the next activity started. */
    public String nextClass() {
        return nextActivity().getComponent().getClassName();
    }

    /** Whether the home screen shows the tab of that fragment class. */
    public static boolean tabShown(MainActivity a, Class<?> tab) {
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass() == tab;
            }
        }
        return false;
    }

    /** Taps v as a user does, a frame after any earlier tap (ButterKnife drops a tap until the looper has run the last one's re-enable). */
    public static void click(View v) {
        enableClicks();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns ButterKnife's taps back on, which a test that ended right after a tap leaves off. */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands in answers to paper keyId of type on the server, as SubmitPaper gets them: question id, letters, ... */
    public void handIn(int keyId, int type, Object... idLetters) throws Exception {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < idLetters.length; i += 2) {
            answers.add(new JSONObject().fluentPut("QuestionId", idLetters[i]).fluentPut("Answer", idLetters[i + 1]));
        }
        api("TestPaper/SubmitPaper", "KeyId", keyId, "Type", type, "PaperJson", new JSONObject().fluentPut("AnswerList", answers).toJSONString());
    }
}
