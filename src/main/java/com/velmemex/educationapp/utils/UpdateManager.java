/*
 * Runs an in-app update in three steps: checkUpdateInfo shows a prompt, its confirm button starts
 * download, and a finished download hands the file to install. The download runs on a plain
 * background thread, and every progress, dismiss and toast change is posted back through the
 * activity's UI thread. The three constructor fields are shared by all steps, and the activity
 * must still be alive for runOnUiThread and startActivity to work.
 */
package com.velmemex.educationapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.velmemex.educationapp.R;

import org.yuwei.com.cn.utils.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a new version: the dialog shows its note; "update" downloads the APK into the app's
 * external files and opens the installer (through the FileProvider "<package>.fileprovider").
 */
public class UpdateManager {
    private final Context context;
    private final String apkUrl;
    private final Activity activity;

    public UpdateManager(Context context, String apkUrl, Activity activity) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.activity = activity;
    }

    public void checkUpdateInfo(String note) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setCancel(true, note);
        dialog.goneProgress();
        dialog.setDialog_text(R.string.base_update_now);
        dialog.setcancelDialog_text(R.string.base_update_later);
        // Only the confirm button is wired here; the prompt is closed before download() opens its
        // own progress dialog.
        dialog.setBtnOnClick(v -> {
            dialog.dismiss();
            download();
        });
    }

    private void download() {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage(context.getString(R.string.base_update_downloading));
        // It cannot be cancelled, so it closes only when the thread posts its result.
        progress.setCancelable(false);
        progress.setMax(100);
        progress.show();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // If external storage is unavailable, getExternalFilesDir returns null and the app's
        // internal files directory is used instead; each download overwrites the same file name.
        final File apk = new File(dir == null ? context.getFilesDir() : dir, "update.apk");
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                // This is -1 when the server sends no length, and the shown percent then stays 0.
                long total = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, 4,000,000 of 8,000,000 bytes gives 50; done is a long, so
                        // done * 100 cannot overflow int on large files.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        activity.runOnUiThread(() -> progress.setProgress(percent));
                    }
                }
                conn.disconnect();
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is copied into a final local because the lambda cannot capture ok, which
            // is reassigned.
            final boolean done = ok;
            activity.runOnUiThread(() -> {
                progress.dismiss();
                if (done) {
                    install(apk);
                } else {
                    Toast.makeText(context, R.string.base_update_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        activity.startActivity(intent.setDataAndType(uri, "application/vnd.android.package-archive"));
    }
}
