// Stand-in for the Polyv VOD SDK: PolyvVideoView, the VOD player view. It decodes and draws nothing: setVid
// prepares and starts a clip of DURATION ms played on a main-looper clock, and the view reports prepared, play,
// pause, completion and the position each second to the listeners the app sets; adverts, teasers, questions,
// subtitles and gestures never happen.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends FrameLayout {
    /** Length of every clip: nothing is decoded to learn the real one. */
    private static final int DURATION = 60 * 1000;
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    private String vid;
    private String priorityMode = "video";
    private PolyvVideoVO video;
    /** While playing, the position at {@link #playSince}. */
    private int position;
    private long playSince;
    private boolean disableScreenCAP;
    private View bufferingIndicator;
    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int current = getCurrentPosition();
            if (onGetCurrentPositionListener != null) {
                // The total time passed is always "01:00", taken from DURATION (60000 / 60000
                // gives 1 minute, 60000 / 1000 % 60 gives 0 seconds), whereas the SDK passes the
                // video's own length.
                onGetCurrentPositionListener.onGet(String.format("%02d:%02d", DURATION / 60000, DURATION / 1000 % 60), current);
            }
            if (current < DURATION) {
                handler.postDelayed(this, 1000);
                return;
            }
            position = DURATION;
            state = COMPLETED;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Unlike in the SDK, bitrate and mustFromLocal are ignored here, so the same clip starts
     * whether or not a download of the video exists.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        video = new PolyvVideoVO("audio".equals(priorityMode));
        state = PREPARING;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(() -> {
            state = PREPARED;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        });
    }

    public void start() {
        if (state < PREPARED || state == PLAYING) {
            return;
        }
        if (position >= DURATION) {
            position = 0;
        }
        playSince = SystemClock.uptimeMillis();
        state = PLAYING;
        handler.postDelayed(tick, 1000);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        position = getCurrentPosition();
        state = PAUSED;
        handler.removeCallbacks(tick);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public void seekTo(int msec) {
        if (state >= PREPARED) {
            position = Math.max(0, Math.min(msec, DURATION));
            playSince = SystemClock.uptimeMillis();
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        position = 0;
    }

    public void destroy() {
        release();
    }

    public int getCurrentPosition() {
        if (state != PLAYING) {
            return position;
        }
        return (int) Math.min(DURATION, position + SystemClock.uptimeMillis() - playSince);
    }

    public int getDuration() {
        return state >= PREPARED ? DURATION : 0;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPlayState() {
        return state == PLAYING;
    }

    public boolean isInPlaybackState() {
        return state >= PREPARED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    /** Playback never ends in an error here. */
    public boolean isExceptionCompleted() {
        return false;
    }

    /** Whether the video has a finished download (an MP3 one counts in audio mode). */
    public boolean isLocalPlay() {
        return vid != null && ("audio".equals(priorityMode) && !PolyvVideoUtil.validateMP3Audio(vid).isEmpty()
                || PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo());
    }

    public PolyvVideoVO getVideo() {
        return video;
    }

    public float getSpeed() {
        // A fixed 1 in this stub, whereas the SDK reports the playback speed in use.
        return 1f;
    }

    public void setPriorityMode(String priorityMode) {
        this.priorityMode = priorityMode;
    }

    public String getPriorityMode() {
        return priorityMode;
    }

    /** Another line serves the same clip, so the play goes on. */
    public void changeRoute(int route) {
    }

    /** 0 to 100; the system brightness while the window sets none. */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
        }
        return (int) (brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(params);
    }

    /** 0 to 100 of the music stream. */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
    }

    public void disableScreenCAP(Activity activity, boolean disable) {
        disableScreenCAP = disable;
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public boolean isDisableScreenCAP() {
        return disableScreenCAP;
    }

    /** Shown while preparing. */
    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    public void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener listener) {
        onGetCurrentPositionListener = listener;
    }

    // Settings of what the stand-in does not do, and listeners of what never happens here.

    public void setMediaController(View mediaController) {
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
    }

    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem marqueeItem) {
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int preloadSeconds) {
    }

    public void setOpenMarquee(boolean open) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setSeekType(int seekType) {
    }

    public void setLoadTimeoutSecond(int seconds) {
    }

    public void setBufferTimeoutSecond(int seconds) {
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener listener) {
    }

    public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener listener) {
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener) {
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
    }

    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 listener) {
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener) {
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener) {
    }

    public void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener listener) {
    }

    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener listener) {
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
    }
}
