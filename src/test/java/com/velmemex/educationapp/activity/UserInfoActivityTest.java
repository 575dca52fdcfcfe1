/*
 * Tests the profile screen and its editors against the ApiServer the tests run. open logs in and
 * keeps the activity controller in a field, so a test can pause and resume the profile to make it
 * show changed values. editor taps a profile row, checks which screen it started and builds that
 * screen; save presses the title bar's right text; user reads the server's user row to confirm
 * what was stored. Each edit is checked on screen, in shared preferences or in the server row, as
 * the case needs.
 */
package com.velmemex.educationapp.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends TestSupport {
    /**
     * Kept so that pause().resume() can re-run the profile's resume path after edits.
     */
    private ActivityController<UserInfoActivity> info;

    private UserInfoActivity open(String phone, String password) {
        login(phone, password);
        info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        return info.get();
    }

    /** The screen the row of UserInfoActivity opens, built from its intent. */
    private <T extends BaseYActivity> T editor(int row, Class<T> cls) {
        click(info.get().findViewById(row));
        Intent intent = nextActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static JSONObject user(int id) {
        // Optional.get throws NoSuchElementException when no row has that id.
        return ApiServer.rows("Users").stream().filter(u -> u.getIntValue("UserId") == id).findFirst().get();
    }

    private static void save(BaseYActivity editor, int titleView) {
        click(((TitleView) editor.findViewById(titleView)).findViewById(R.id.view_title_right_tv));
    }

    @Test
    public void showsTheProfileAndOpensTheAvatarSheet() {
        UserInfoActivity page = open("13800000003", "654321");
        assertEquals("王五", page.usernameTv.getText().toString());
        assertEquals("wangwu", page.nameTv.getText().toString());
        assertEquals(page.getString(R.string.sex_secret), page.sexTv.getText().toString());
        assertEquals("13800000003", page.phoneTv.getText().toString());
        // Age counts whole years since 1990-11-11, so the expected value changes on that date each
        // year rather than on January 1.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 11, 11), LocalDate.now()).getYears()), page.ageTv.getText().toString());
        click(page.userImg);
        assertEquals(CaremaActivity.class.getName(), nextActivity().getComponent().getClassName());
        click(page.userInfoUserCodeRl);
        assertEquals(page.getString(R.string.update_id_tip), lastToast());
        assertEquals(null, nextActivity());
    }

    @Test
    public void nameSexAndPhoneAreSavedAndShownOnReturn() {
        open("13800000001", "123456");
        UpdateNameActivity name = editor(R.id.user_info_name_Rl, UpdateNameActivity.class);
        // The name editor is started with SettingType 0.
        assertEquals(0, name.getIntent().getIntExtra("SettingType", -1));
        // A blank name (a single space) is rejected with the fill-in-name toast, and the editor
        // stays open.
        name.nameEdt.setText(" ");
        save(name, R.id.update_name_title_view);
        assertEquals(name.getString(R.string.fill_in_name_tip), lastToast());
        name.nameEdt.setText("zhang3");
        save(name, R.id.update_name_title_view);
        waitFor(name::isFinishing);
        assertEquals("修改成功", lastToast());

        UpdateSexActivity sex = editor(R.id.user_info_gender_Rl, UpdateSexActivity.class);
        // The current sex is male, so only the male check shows; tapping the female row saves and
        // finishes at once.
        assertTrue(sex.manImg.isShown() && !sex.wumanImg.isShown());
        click(sex.wumanRl);
        waitFor(sex::isFinishing);

        UpdatePhoneActivity phone = editor(R.id.user_info_phone_Rl, UpdatePhoneActivity.class);
        // A 7-digit number fails the local check; a number already on another account passes it
        // but the server refuses it, so the editor stays open; a free number lets it finish.
        phone.nameEdt.setText("1380000");
        save(phone, R.id.update_phone_title_view);
        assertEquals(phone.getString(R.string.phone_not_true), lastToast());
        phone.nameEdt.setText("13800000002");
        save(phone, R.id.update_phone_title_view);
        waitFor(() -> "该手机号已被使用".equals(lastToast()));
        assertFalse(phone.isFinishing());
        phone.nameEdt.setText("13900000001");
        save(phone, R.id.update_phone_title_view);
        waitFor(phone::isFinishing);

        // Pausing and resuming the held controller makes the profile show the new name, sex and
        // phone.
        info.pause().resume();
        assertEquals("zhang3", info.get().nameTv.getText().toString());
        assertEquals(name.getString(R.string.sex_female), info.get().sexTv.getText().toString());
        assertEquals("13900000001", info.get().phoneTv.getText().toString());
        JSONObject held = user(1);
        // The server row stores female as Sex 1.
        assertEquals("zhang3 1 13900000001", held.getString("UserName") + " " + held.getIntValue("Sex") + " " + held.getString("Phone"));
        // The changed phone now works as the login name with the old password.
        assertEquals("ok", login("13900000001", "123456"));
    }

    @Test
    public void birthdayFromThePickerSetsTheAge() {
        UserInfoActivity page = open("13800000001", "123456");
        click(page.userInfoAgeRl);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March.
        picker.getDatePicker().updateDate(1990, 2, 6);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "修改成功".equals(lastToast()));
        // Here the expected age is only the year difference: current year minus 1990, whatever the
        // day.
        assertEquals(String.valueOf(LocalDate.now().getYear() - 1990), page.ageTv.getText().toString());
        // The birthday is saved locally without padding ("1990-3-6"), while the server row holds
        // "1990-03-06".
        assertEquals("1990-3-6", ShareInfoUtils.getUserBirthday(shareUtil));
        assertEquals("1990-03-06", user(1).getString("Birthday"));
    }

    @Test
    public void idCardIsCheckedConfirmedAndThenFixed() {
        open("13800000001", "123456");
        UpdateUserCodeActivity code = editor(R.id.user_info_user_code_rl, UpdateUserCodeActivity.class);
        // This 18-digit number fails the ID check and shows a toast.
        code.codeEdt.setText("110105199003070018");
        save(code, R.id.update_user_code_title_view);
        assertEquals("身份证无效，不是合法的身份证号码", lastToast());
        // A number ending in X passes, and a confirm dialog must be accepted before it is sent.
        code.codeEdt.setText("11010519900307005X");
        save(code, R.id.update_user_code_title_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok_btn));
        waitFor(code::isFinishing);
        // The server keeps the check letter in lower case.
        assertEquals("11010519900307005x", user(1).getString("CardNo"));

        info.pause().resume();
        // Once an ID is saved, the row only shows the update_id_tip toast.
        click(info.get().userInfoUserCodeRl);
        assertEquals(code.getString(R.string.update_id_tip), lastToast());
    }
}
