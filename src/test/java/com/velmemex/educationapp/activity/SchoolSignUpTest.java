/*
 * Walks the school sign-up flow: a tourist opens the find tab, a simulated GPS fix lets nearby
 * schools load, and tapping one leads to the school detail and from there to the sign-up form with
 * that school's id. The second test drives the form on its own, checking the saved interests it
 * shows and the order of its field checks before a valid submission opens the success screen. Each
 * screen is built from the intent the previous screen started.
 */
package com.velmemex.educationapp.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolSignUpTest extends TestSupport {

    @Test
    public void findTabListsNearSchoolsAndOpensOne() {
        // Tourist mode lets MainActivity open without a login.
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        click(main.findViewById(R.id.activity_main_find_ll));
        RecyclerView rv = main.findViewById(R.id.find_rv);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The location is fed through Robolectric's LocationManager shadow after the tab opens,
        // and the list is expected only once all three schools have loaded.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View first = TouristOnboardingTest.row(rv, 0);
        assertEquals("浦江教育", text(first, R.id.item_find_school_name_tv));
        // The address line ends with the distance from the simulated fix, here 0.0km.
        assertEquals("上海市黄浦区南京东路100号　0.0km", text(first, R.id.item_find_school_address_tv));
        assertEquals("明德职业培训学校", text(TouristOnboardingTest.row(rv, 2), R.id.item_find_school_name_tv));
        click(first);
        Intent desc = nextActivity();
        assertEquals(SchoolDescActivity.class.getName(), desc.getComponent().getClassName());

        SchoolDescActivity a = Robolectric.buildActivity(SchoolDescActivity.class, desc).setup().get();
        // The detail loads asynchronously, so the test waits for the name before reading the other
        // fields.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.activity_schoole_desc_name_tv).equals("浦江教育"));
        assertEquals("上海市黄浦区南京东路100号", text(a.getWindow().getDecorView(), R.id.activity_schoole_desc_address_tv));
        assertEquals("计算机", text(a.getWindow().getDecorView(), R.id.activity_schoole_desc_industry_name2));
        // The fourth industry slot stays hidden for this school.
        assertEquals(View.GONE, a.findViewById(R.id.activity_schoole_desc_industry_ll4).getVisibility());
        click(a.findViewById(R.id.activity_school_desc_submit_btn));
        Intent form = nextActivity();
        assertEquals(SubmitBKInfoActivity.class.getName(), form.getComponent().getClassName());
        // The form intent carries the id of the tapped school, 3.
        assertEquals(3, form.getIntExtra("SchoolId", 0));
    }

    @Test
    public void signUpFormChecksThenSends() {
        ShareInfoUtils.saveCategoryName(shareUtil, "会计,建造师");
        Intent intent = new Intent(app, SubmitBKInfoActivity.class).putExtra("SchoolId", 3);
        SubmitBKInfoActivity a = Robolectric.buildActivity(SubmitBKInfoActivity.class, intent).setup().get();
        assertEquals("会计,建造师", text(a.getWindow().getDecorView(), R.id.submit_info_interest));
        // The count is the length of the saved string: six characters with the comma included.
        assertEquals("6" + a.getString(R.string.interest_char_count), text(a.getWindow().getDecorView(), R.id.interest_count));
        EditText name = a.findViewById(R.id.submit_info_name);
        EditText phone = a.findViewById(R.id.submit_info_cellphone);
        View submit = a.findViewById(R.id.submint_activity_submit_btn);
        // Checks run in order: empty name, then empty phone, then a phone that is not 11 digits
        // (10 here); each failure shows a toast and starts nothing.
        click(submit);
        assertEquals(a.getString(R.string.fill_in_name_tip), lastToast());
        name.setText("张三");
        click(submit);
        assertEquals(a.getString(R.string.fill_in_phone_tip), lastToast());
        phone.setText("1391234567");
        click(submit);
        assertEquals(a.getString(R.string.fill_in_correct_phone_tip), lastToast());
        assertNull(nextActivity());
        phone.setText("13912345678");
        click(submit);
        // An 11-digit phone passes, so the form finishes and starts the success screen.
        waitFor(a::isFinishing);
        Intent done = nextActivity();
        assertEquals(SubmitSucceedActivity.class.getName(), done.getComponent().getClassName());

        SubmitSucceedActivity ok = Robolectric.buildActivity(SubmitSucceedActivity.class, done).setup().get();
        click(ok.findViewById(R.id.submit_succeed_back_btn));
        // The success screen's back button only finishes it.
        assertTrue(ok.isFinishing());
    }
}
