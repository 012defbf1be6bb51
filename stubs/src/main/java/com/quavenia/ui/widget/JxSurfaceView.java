// Stand-in for the JiaXin customer-service IM SDK: video view of the chat over Android's MediaPlayer.
package com.quavenia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Locale;

public class JxSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private boolean playing;
    private boolean pause;

    public JxSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setDataPath(String path) {
        destroy();
        mediaPlayer = new MediaPlayer();
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(getHolder());
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("JxSurfaceView", "setDataPath " + path, e);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Pauses a running video, otherwise starts it. */
    public void play() {
        if (playing && !pause) {
            mediaPlayer.pause();
            pause = true;
        } else {
            mediaPlayer.start();
            playing = true;
            pause = false;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Position in percent of the duration (0..100, the seek bar's range). */
    public int getProgress() {
        int duration = mediaPlayer.getDuration();
        return duration > 0 ? (int) (mediaPlayer.getCurrentPosition() * 100L / duration) : 0;
    }

    public void seekTo(int progress) {
        mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * (long) progress / 100));
    }

    public String getCurrentTime() {
        return format(mediaPlayer.getCurrentPosition());
    }

    public String getDuration() {
        return format(mediaPlayer.getDuration());
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
