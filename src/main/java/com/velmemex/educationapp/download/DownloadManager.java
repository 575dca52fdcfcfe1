package com.velmemex.educationapp.download;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's downloads, kept as JSON in their own preferences file. Each loads on its own thread and
 * resumes where its file ends; states and progress change on the main thread, then the listener is told.
 */
public class DownloadManager {
    public interface DownloadListener {
        void onDownloadChanged();
    }

    private static final String KEY = "DownloadInfoList";
    private final SharedPreferences sp;
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadListener listener;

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

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Downloads url into filePath (anew) under the name shown in the list, with the section's course-year flag. */
    public DownloadInfo addNewDownload(String url, String name, String filePath, boolean isShowCourseYear) {
        DownloadInfo info = new DownloadInfo();
        info.setIsShowCourseYear(isShowCourseYear);
        info.setUrl(url);
        info.setName(name);
        info.setFilePath(filePath);
        new File(filePath).delete();
        downloadInfoList.add(info);
        resumeDownload(info);
        return info;
    }

    /** Goes on with an unfinished download from where its file ends. */
    public void resumeDownload(final DownloadInfo info) {
        info.setState(HttpHandler.State.WAITING);
        changed(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                load(info);
            }
        }).start();
    }

    /** Pauses a download; what it has written stays for resumeDownload. */
    public void stopDownload(DownloadInfo info) {
        info.setState(HttpHandler.State.CANCELLED);
        changed(true);
    }

    /** Stops those of the given downloads that have not finished, and saves the list. */
    public void stopAllDownload(List<DownloadInfo> infos) throws DbException {
        for (DownloadInfo info : infos) {
            if (info.getState() != HttpHandler.State.SUCCESS) {
                info.setState(HttpHandler.State.CANCELLED);
            }
        }
        if (!save()) {
            throw new DbException("download list not saved");
        }
    }

    private void load(DownloadInfo info) {
        HttpHandler.State end = HttpHandler.State.SUCCESS;
        try {
            File file = new File(info.getFilePath());
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
            boolean append = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? file.length() : 0;
            long total = done + conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[8192];
                for (int n; info.getState() != HttpHandler.State.CANCELLED && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    post(info, HttpHandler.State.LOADING, done, total);
                }
            }
            conn.disconnect();
        } catch (IOException e) {
            end = HttpHandler.State.FAILURE;
        }
        post(info, end, -1, -1);
    }

    /** On the main thread: the new state (unless paused meanwhile) and, when given, the bytes done of total. */
    private void post(final DownloadInfo info, final HttpHandler.State state, final long done, final long total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean changedState = info.getState() != HttpHandler.State.CANCELLED && info.getState() != state;
                if (changedState) {
                    info.setState(state);
                }
                if (done >= 0) {
                    info.setProgress(done);
                    info.setFileLength(total);
                }
                changed(changedState);
            }
        });
    }

    private void changed(boolean save) {
        if (save) {
            save();
        }
        if (listener != null) {
            listener.onDownloadChanged();
        }
    }

    private boolean save() {
        return sp.edit().putString(KEY, JSON.toJSONString(downloadInfoList)).commit();
    }
}
