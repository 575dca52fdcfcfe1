/*
 * Checks that LocalStatisticsManager keeps its study records in preferences across instances. A
 * record inserted by one manager is still present after a second manager initializes and adds its
 * own, and both records are read back from the user_local_statistics JSON list.
 */
package com.velmemex.course.statistics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalStatisticsManagerTest extends TestSupport {

    @Test
    public void recordsAreKeptForTheNextRun() {
        // The login stores the user each record is tagged with; the phone number reappears in the
        // record's Phone field.
        login("13800000001", "123456");
        LocalStatisticsManager first = new LocalStatisticsManager();
        first.initRecords();
        first.insertRecords(1, 61, true, "初级会计实务", "1.1", 1, 7, app);
        LocalStatisticsManager next = new LocalStatisticsManager();
        next.initRecords();
        next.insertRecords(2, 5, false, "初级会计实务", "1.2", 1, 8, app);
        JSONArray list = JSON.parseArray(SPUtils.getInstance().getString("user_local_statistics"));
        // Two entries show that the second manager's initRecords loaded the first record rather
        // than starting from an empty list.
        assertEquals(2, list.size());
        JSONObject r = list.getJSONObject(0);
        // The expected numbers fix the first record's fields in order: UserId 1, RecordTime 61,
        // IsFinished 1 for the true flag, VideoId 7, ClassId 1, CourseId 1, CourseSectionId 1 and
        // SourceType 2.
        assertEquals("[1, 61, 1, 7, 1, 1, 1, 2]", Arrays.toString(new int[]{r.getIntValue("UserId"),
                r.getIntValue("RecordTime"), r.getIntValue("IsFinished"), r.getIntValue("VideoId"), r.getIntValue("ClassId"),
                r.getIntValue("CourseId"), r.getIntValue("CourseSectionId"), r.getIntValue("SourceType")}));
        assertEquals("13800000001 android 1.1", r.getString("Phone") + " " + r.getString("Client") + " " + r.getString("CourseSectionName"));
        // The second call's false flag is stored as IsFinished 0.
        assertEquals(0, list.getJSONObject(1).getIntValue("IsFinished"));
    }
}
