package com.velmemex.home.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its PlayPauseListener when playback begins or pauses. As in VideoView, a
 * start() before the file is prepared only asks for playback, which begins once it is prepared.
 */
public class CustomVideoView extends VideoView {
    private PlayPauseListener listener;
    private boolean prepared;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Where playback was asked for, VideoView calls start() right after this and the report comes
        // from there; a player already playing here gets no such call, so it is reported here.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (isPlaying()) {
                    played();
                }
            }
        });
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (prepared) {
            played();
        }
    }

    private void played() {
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (listener != null) {
            listener.onPause();
        }
    }

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }
}
