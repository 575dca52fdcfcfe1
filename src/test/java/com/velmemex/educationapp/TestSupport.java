package com.velmemex.educationapp;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Before;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.yuwei.com.cn.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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
        // is given for the life of the process (one test here).
        Field single = ClassUtil.class.getDeclaredField("classUtil");
        single.setAccessible(true);
        single.set(null, null);
        KJActivityStack.create().appExit(app);
    }

    /** Asks the API server stand-in directly, with the saved token, and answers the envelope's Info. */
    public JSONObject api(String path, Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        body.put("Token", ShareInfoUtils.getUserToken(shareUtil));
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return answer.getJSONObject("Info");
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

    /** ButterKnife ignores clicks until a task it posts has run: a test ending right after a click would leave them off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
