// Stand-in for Tencent LiteAV's TXVodPlayer: renders nothing; a playback clock over the media's real duration reports BEGIN, PROGRESS each second and END on the main looper.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXLivePlayListener listener;
    private String url;
    private int duration; // seconds, 0 when unknown
    private float position; // seconds
    private float rate = 1f;
    private boolean playing;

    /**
     * The context is ignored.
     */
    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url) {
        stopPlay(true);
        this.url = url;
        duration = durationOf(url);
        handler.post(() -> report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle()));
        resume();
        return 0;
    }

    private static int durationOf(String url) {
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(url, new HashMap<String, String>());
            return (int) (Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** Plays on from the position; with an unknown duration the clock runs but reports nothing. */
    public void resume() {
        if (url == null || playing || duration > 0 && position >= duration) {
            return;
        }
        playing = true;
        if (duration > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * clearLastFrame is ignored, as there is no frame.
     */
    public int stopPlay(boolean clearLastFrame) {
        pause();
        handler.removeCallbacksAndMessages(null);
        url = null;
        position = 0;
        return 0;
    }

    public void seek(int seconds) {
        position = Math.max(0, duration > 0 ? Math.min(seconds, duration) : seconds);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /**
     * The clock moves by rate each real second, so at rate 2 a 5 s file reports 2, 4 and 5, then
     * END, where the real player follows decoded media.
     */
    private void tick() {
        position = Math.min(duration, position + rate);
        boolean end = position >= duration;
        if (end) {
            playing = false;
        } else {
            handler.postDelayed(tick, 1000);
        }
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) position);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
        if (end) {
            report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
