/*
 * Checks the download list screen against three entries for the same served video, all in the
 * shared download manager: one started with true, one added with false and stopped at once, and
 * one built by hand with a 1000-byte partial file in the CANCELLED state. The test waits for the
 * first to finish with the full bytes and full progress, sees the other two shown as stopped, and
 * resumes only the third. Tapping the finished row then opens the local player on that file.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest extends TestSupport {
    /**
     * Served by the test API server; every entry downloads this same file.
     */
    private static final String URL1 = "https://appapi.example/media/201-SD.mp4";

    /**
     * Reads the state label of row i.
     */
    private static String state(RecyclerView list, int i) {
        return text(row(list, i), R.id.item_download_state_tv);
    }

    @Test
    public void downloadsLoadPauseGoOnWhereTheyStoppedAndPlayWhenDone() throws Exception {
        // The full bytes served by the server are the expected content of every finished file.
        byte[] video = new URL(URL1).openStream().readAllBytes();
        DownloadManager manager = DownloadService.getDownloadManager(app);
        // Clearing the shared list makes these three entries rows 0, 1 and 2.
        manager.getDownloadInfoList().clear();
        DownloadInfo done = manager.addNewDownload(URL1, "会计要素", new File(app.getFilesDir(), "v/201.mp4").getPath(), true);
        DownloadInfo paused = manager.addNewDownload(URL1, "借贷记账", new File(app.getFilesDir(), "v/202.mp4").getPath(), false);
        manager.stopDownload(paused);
        File part = new File(app.getFilesDir(), "v/203.mp4");
        part.getParentFile().mkdirs();
        // Only the first 1000 bytes are written, so the file is complete only if the resume adds
        // the rest.
        Files.write(part.toPath(), Arrays.copyOf(video, 1000));
        DownloadInfo stopped = new DownloadInfo();
        stopped.setName("会计科目");
        stopped.setUrl(URL1);
        stopped.setFilePath(part.getPath());
        stopped.setState(HttpHandler.State.CANCELLED);
        manager.getDownloadInfoList().add(stopped);

        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.download_rv);
        // Indices into this array: 5 is the finished label and 4 the stopped one.
        String[] states = a.getResources().getStringArray(R.array.download_state);
        waitFor(() -> done.getState() == HttpHandler.State.SUCCESS && state(list, 0).equals(states[5]));
        assertArrayEquals(video, Files.readAllBytes(new File(done.getFilePath()).toPath()));
        assertEquals(100, ((ProgressBar) row(list, 0).findViewById(R.id.item_download_pb)).getProgress());
        assertEquals(states[4], state(list, 1));
        assertEquals(states[4], state(list, 2));

        // Tapping the third row resumes only that entry; the entry stopped earlier stays
        // CANCELLED.
        click(row(list, 2));
        waitFor(() -> state(list, 2).equals(states[5]));
        assertArrayEquals(video, Files.readAllBytes(part.toPath()));
        assertEquals(HttpHandler.State.CANCELLED, paused.getState());

        // Tapping the finished row launches DemandLocalActivity on that file's URI, already
        // started, with the current year in the course label.
        click(row(list, 0));
        Intent play = nextActivity();
        assertEquals(DemandLocalActivity.class, shadowOf(play).getIntentClass());
        DemandLocalActivity local = Robolectric.buildActivity(DemandLocalActivity.class, play).setup().get();
        ShadowVideoView video0 = shadowOf((VideoView) local.findViewById(R.id.activity_demand_local_origin_videoview));
        assertEquals(Uri.fromFile(new File(done.getFilePath())).toString(), video0.getVideoURIString());
        assertEquals(ShadowVideoView.START, video0.getCurrentVideoState());
        assertEquals(java.time.Year.now() + "年课程", text(local, R.id.activity_demand_local_courseYear));
    }
}
