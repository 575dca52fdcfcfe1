/*
 * Walks the login screen from the launcher intent, checking the form hints, the field checks and a
 * successful login that opens the main screen. The fields are checked in this order: empty phone,
 * malformed phone, empty password, then the server's rejection. A user with two schools must pick
 * one in SchoolActivity, opened for a result, before reaching main. Tourist mode, the back key and
 * the forgotten-password reset are covered too. launch asserts that the package's launch intent
 * targets LoginActivity and builds the activity from that intent, while logIn fills both fields
 * and taps the button.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    private ActivityController<LoginActivity> launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup();
    }

    private static void logIn(LoginActivity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.activity_login_phone_edt)).setText(phone);
        ((EditText) a.findViewById(R.id.activity_login_pwd_edt)).setText(pwd);
        click(a.findViewById(R.id.login_btn));
    }

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity activity = launch().get();

        EditText phone = activity.findViewById(R.id.activity_login_phone_edt);
        EditText pwd = activity.findViewById(R.id.activity_login_pwd_edt);
        Button login = activity.findViewById(R.id.login_btn);
        assertTrue(phone.isShown() && pwd.isShown() && login.isShown());
        assertEquals(activity.getString(R.string.login_no_phone), phone.getHint().toString());
        assertEquals(activity.getString(R.string.password_empty), pwd.getHint().toString());
        assertEquals(activity.getString(R.string.login_text), login.getText().toString());
    }

    @Test
    public void loginChecksTheFormThenOpensMain() {
        LoginActivity a = launch().get();
        logIn(a, "", "123456");
        assertEquals(a.getString(R.string.login_no_phone), lastToast());
        // This phone has ten digits, so it fails the format check before the password is looked
        // at.
        logIn(a, "1380000001", "123456");
        assertEquals(a.getString(R.string.phone_not_true), lastToast());
        logIn(a, "13800000001", "");
        assertEquals(a.getString(R.string.password_empty), lastToast());
        logIn(a, "13800000001", "654321");
        // The server's refusal arrives asynchronously, so the test waits until the last toast
        // differs from the previous local error.
        waitFor(() -> !a.getString(R.string.password_empty).equals(lastToast()));
        assertEquals("手机号或密码错误", lastToast());
        // A rejected login must leave no token and start no screen.
        assertTrue(ShareInfoUtils.getUserToken(shareUtil).isEmpty());
        assertNull(nextActivity());

        logIn(a, "13800000001", "123456");
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.login_success), lastToast());
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // A single-school user gets institution 1 saved directly, without the school picker.
        assertEquals(1, ShareInfoUtils.getUserInstitutionId(shareUtil));
    }

    @Test
    public void userOfTwoSchoolsChoosesOneBeforeMain() throws Exception {
        ActivityController<LoginActivity> c = launch();
        LoginActivity login = c.get();
        logIn(login, "13800000002", "123456");
        // The school screen is started for a result with REQUEST_CODE, and login must stay open
        // while it waits.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toSchool = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SchoolActivity.class.getName(), toSchool.intent.getComponent().getClassName());
        assertEquals(LoginActivity.REQUEST_CODE, toSchool.requestCode);
        assertFalse(login.isFinishing());
        // Pause and stop put login in the background while SchoolActivity is on top.
        c.pause().stop();

        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, toSchool.intent).setup().get();
        FancyCoverFlow flow = school.findViewById(R.id.school_fancy_cover_flow);
        waitFor(() -> flow.getSelectedView() != null);
        String name = ((TextView) flow.getSelectedView().findViewById(R.id.school_name_tv)).getText().toString();
        // Confirming the centred school saves its name and finishes with RESPONSE_CODE.
        click(flow.getSelectedView().findViewById(R.id.school_check_btn));
        waitFor(school::isFinishing);
        assertEquals(LoginActivity.RESPONSE_CODE, shadowOf(school).getResultCode());
        assertEquals(name, ShareInfoUtils.getUserInstitutionName(shareUtil));

        // Android hands the result over before onResume, and does not resume an activity that finished in it.
        shadowOf(login).receiveResult(toSchool.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        // Finishing login on that result opens main.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The expected class id is read straight from IndexInfo with ClassId 0: it is the first
        // entry of the account's class list.
        JSONObject home = api("Account/IndexInfo", "ClassId", 0);
        assertFalse(home.getJSONArray("UserClassList").isEmpty());
        assertEquals(home.getJSONArray("UserClassList").getJSONObject(0).getIntValue("ClassId"), ShareInfoUtils.getClassId(shareUtil));
    }

    @Test
    public void touristModeOpensTheIndustries() {
        LoginActivity a = launch().get();
        // Tourist mode saves the tourist flag and the tourist title as user name before opening
        // the industry chooser.
        click(a.findViewById(R.id.visitor_btn));
        assertEquals(ChooseIndustryActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(ShareInfoUtils.getIsTourist(shareUtil));
        assertEquals(a.getString(R.string.touristmode_titlename), ShareInfoUtils.getUserName(shareUtil));
    }

    @Test
    public void backExitsTheApp() {
        LoginActivity a = launch().get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        click(launch().get().findViewById(R.id.login_forget_tv));
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, nextActivity()).setup().get();
        EditText phone = a.findViewById(R.id.forget_pwd_phone_edt);
        EditText code = a.findViewById(R.id.forget_pwd_code_edt);
        EditText pwd = a.findViewById(R.id.forget_pwd_new_edt);
        EditText again = a.findViewById(R.id.forget_pwd_confirm_edt);
        View getCode = a.findViewById(R.id.forget_pwd_get_code_tv);
        View submit = a.findViewById(R.id.forget_pwd_submit_btn);
        // Asking for a code with an empty phone is refused locally.
        click(getCode);
        assertEquals(a.getString(R.string.login_no_phone), lastToast());
        phone.setText("13800000001");
        click(getCode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        click(submit);
        assertEquals(a.getString(R.string.screens_code_hint), lastToast());
        // Appending a digit keeps the code non-empty but wrong, so it passes every local check and
        // only the server rejects it. The local checks run in order: empty code, a password under
        // six characters ("abcde" has five), then a mismatched confirmation.
        code.setText(ApiServer.smsCode("13800000001") + "1");
        pwd.setText("abcde");
        click(submit);
        assertEquals(a.getString(R.string.idea_can_not_short), lastToast());
        pwd.setText("abcdef");
        again.setText("abcdeg");
        click(submit);
        assertEquals(a.getString(R.string.password_is_not_same), lastToast());
        again.setText("abcdef");
        click(submit);
        waitFor(() -> "验证码错误".equals(lastToast()));

        code.setText(ApiServer.smsCode("13800000001"));
        click(submit);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // login returns the server's message, so the new password now works and the old one is
        // refused.
        assertEquals("ok", login("13800000001", "abcdef"));
        assertEquals("手机号或密码错误", login("13800000001", "123456"));
    }
}
