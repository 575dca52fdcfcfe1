/*
 * Keeps study-playback records in an in-memory list that mirrors a JSON array stored under the
 * preference key "user_local_statistics". initRecords loads that array, or starts an empty list,
 * and must run before insertRecords. insertRecords builds a StatisticsBean from its arguments and
 * the current user's info, appends it and rewrites the whole stored array.
 */
package com.velmemex.course.statistics;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.bean.StatisticsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalStatisticsManager {
    private static LocalStatisticsManager manager = null;

    private List<StatisticsBean> records = null;

    /**
     * Creates the shared instance on first call; later calls return the same object and with it
     * the same records list.
     */
    public static LocalStatisticsManager getInstance() {
        if (manager == null) {
            manager = new LocalStatisticsManager();
        }
        return manager;
    }

    public void initRecords() {
        if (SPUtils.getInstance().contains("user_local_statistics")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<StatisticsBean>>() {
            }.getType();
            String json = SPUtils.getInstance().getString("user_local_statistics");
            // Gson returns null for empty JSON text, and the check below turns that into an empty
            // list.
            records = (List<StatisticsBean>) NBSGsonInstrumentation.fromJson(gson, json, type);
        }
        // Also reached when the key is missing; a list that is already loaded is then kept as is.
        if (records == null) {
            records = new ArrayList<>();
        }
    }

    /**
     * 插入本地播放记录
     *
     * @param courseSectionId
     * @param recordTime
     * @param finished
     */
    public void insertRecords(int courseSectionId, int recordTime, boolean finished,
                              String courseName, String courseSectionName, int viewWay, int videoId, Context  context) {
        StatisticsBean bean = new StatisticsBean();
        bean.setUserId(UserInfoUtils.getUserId());
        bean.setRecordTime(recordTime);
        bean.setIsFinished(finished ? 1 : 0);
        bean.setUserName(UserInfoUtils.getRealName());
        bean.setPhone(UserInfoUtils.getPhone());
        bean.setClassId(UserClassInfoUtils.getUserSelectClassId());
        bean.setClassName(UserClassInfoUtils.getUserSelectClassName());
        bean.setCourseId(UserInfoUtils.getUserSelecCourseID());
        bean.setCourseName(courseName);
        bean.setCourseSectionId(courseSectionId);
        bean.setCourseSectionName(courseSectionName);
        bean.setViewWay(viewWay);
        bean.setEdition(UserInfoUtils.getVerName(context));//app当前版本
        bean.setDeviceType(Build.MODEL);//设备类型
        bean.setDeviceSystemEdition(Build.VERSION.RELEASE);//操作系统版本
        bean.setVideoId(videoId);
        // The stored JSON grows with each call, since nothing in this class removes entries.
        records.add(bean);
        insertLocalData();
    }

    /**
     * 插入本地学习记录信息
     */
    private void insertLocalData() {
        // Serializes the full list each time, so one insert costs a write of every record held.
        Gson gson = new Gson();
        String jsonData = NBSGsonInstrumentation.toJson(gson, records);
        SPUtils.getInstance().put("user_local_statistics", jsonData);
    }

}
