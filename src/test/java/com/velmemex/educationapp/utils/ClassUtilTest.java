package com.velmemex.educationapp.utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClassUtilTest extends TestSupport {

    @Test
    public void classAndCourseChangeAreSavedAndSubmitted() throws Exception {
        login("13800000001", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassUtil classUtil = ClassUtil.getInstance(activity, shareUtil);
        assertTrue(classUtil.checkListSize());
        int firstClass = ShareInfoUtils.getClassId(shareUtil);

        classUtil.showClassPopupWindow(activity.findViewById(android.R.id.content));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        String otherName = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.item_fragment_main_popup_name_tv);
            if (!row.getText().toString().equals(ShareInfoUtils.getClassName(shareUtil))) {
                otherName = row.getText().toString();
                row.performClick();
                break;
            }
        }
        assertEquals(otherName, ShareInfoUtils.getClassName(shareUtil));
        int secondClass = ShareInfoUtils.getClassId(shareUtil);
        assertNotEquals(firstClass, secondClass);
        waitFor(() -> {
            try {
                return selectedClass() == secondClass;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        List<LearnCourseInfoModel> courses = classUtil.getCourseList();
        LearnCourseInfoModel last = courses.get(courses.size() - 1);
        classUtil.setCourseChange(last);
        assertEquals(last.getCourseId(), ShareInfoUtils.getCourseId(shareUtil));
        assertEquals(courses.size() - 1, classUtil.getCurrentCourseItemIndex());
    }

    private int selectedClass() throws Exception {
        for (Object o : api("Account/IndexInfo", "ClassId", 0).getJSONArray("UserClassList")) {
            if (((JSONObject) o).getBooleanValue("IsShow")) {
                return ((JSONObject) o).getIntValue("ClassId");
            }
        }
        return 0;
    }
}
