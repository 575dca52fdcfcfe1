/*
 * Builds a single DownloadManager on first request, backed by the private "Download" preferences
 * file.
 */
package com.velmemex.educationapp.download;

import android.content.Context;

/** Owns the app's one DownloadManager. */
public class DownloadService {
    private static DownloadManager downloadManager;

    /**
     * synchronized so that two first callers cannot build two managers. The application context
     * keeps an activity from being held by the static field.
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext()
                    .getSharedPreferences("Download", Context.MODE_PRIVATE));
        }
        return downloadManager;
    }
}
