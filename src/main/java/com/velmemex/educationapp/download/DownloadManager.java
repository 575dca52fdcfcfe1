package com.velmemex.educationapp.download;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

/** The app's downloads, kept as JSON in their own preferences file. */
public class DownloadManager {
    private static final String KEY = "DownloadInfoList";
    private final SharedPreferences sp;
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();

    DownloadManager(SharedPreferences sp) {
        this.sp = sp;
        String json = sp.getString(KEY, null);
        if (json != null) {
            downloadInfoList.addAll(JSON.parseArray(json, DownloadInfo.class));
        }
    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    /** Stops those of the given downloads that have not finished, and saves the list. */
    public void stopAllDownload(List<DownloadInfo> infos) throws DbException {
        for (DownloadInfo info : infos) {
            if (info.getState() != HttpHandler.State.SUCCESS) {
                info.setState(HttpHandler.State.CANCELLED);
            }
        }
        if (!sp.edit().putString(KEY, JSON.toJSONString(downloadInfoList)).commit()) {
            throw new DbException("download list not saved");
        }
    }
}
