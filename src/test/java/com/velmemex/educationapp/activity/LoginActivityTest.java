package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    @Test
    public void launcherShowsTheLoginForm() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        EditText phone = activity.findViewById(R.id.activity_login_phone_edt);
        EditText pwd = activity.findViewById(R.id.activity_login_pwd_edt);
        Button login = activity.findViewById(R.id.login_btn);
        assertTrue(phone.isShown() && pwd.isShown() && login.isShown());
        assertEquals(activity.getString(R.string.login_no_phone), phone.getHint().toString());
        assertEquals(activity.getString(R.string.password_empty), pwd.getHint().toString());
        assertEquals(activity.getString(R.string.login_text), login.getText().toString());
    }
}
