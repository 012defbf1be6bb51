/*
 * Control bar that plays or pauses the page's video, shows its duration and switches screen
 * orientation. The video view is not stored: each call finds torlevo_video_view from the root
 * view, so the bar has to live in the same window. On mobile data without permission to use it,
 * playOrPause shows the flow prompt instead of starting. disable hides the bar and blocks show
 * until preparedView clears the flag.
 */
package com.mivovia.top.framework.client.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.utils.TorlevoNetworkDetection;

/**
 * 播放器的控制栏：播放/暂停、时长、横竖屏切换；移动网络下先显示流量提示。
 */
public class PlayBackMediaController extends FrameLayout {
    public boolean isHasRight;
    public ImageView iv_maizeng;
    private TextView playButton;
    private TextView timeText;
    private TorlevoNetworkDetection networkDetection;
    private View flowPlayLayout;
    /**
     * Set by disable and cleared by preparedView. While true, show leaves the bar hidden.
     */
    private boolean disabled;

    public PlayBackMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new TextView(context);
        timeText = new TextView(context);
        addView(playButton);
        addView(timeText);
        playButton.setOnClickListener(v -> playOrPause());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iv_maizeng = findViewById(R.id.iv_maizeng);
    }

    private PolyvVideoView videoView() {
        // Looked up on each use from the root view, so it always reaches whichever view currently
        // holds that id.
        return getRootView().findViewById(R.id.torlevo_video_view);
    }

    //控制栏的位置由布局决定
    public void initConfig(ViewGroup parentView) {
    }

    //封面的动画由播放器的播放、暂停回调控制
    public void setAudioCoverView(TorlevoPlayerAudioCoverView audioCoverView) {
    }

    /**
     * Keeps the detection object and the prompt layout that playOrPause uses for its mobile-data
     * check.
     */
    public void setTorlevoNetworkDetetion(TorlevoNetworkDetection networkDetection, View flowPlayLayout, View flowPlayButton, View cancelFlowPlayButton, int fileType) {
        this.networkDetection = networkDetection;
        this.flowPlayLayout = flowPlayLayout;
    }

    public void changeToLandscape() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void changeToPortrait() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void preparedView() {
        disabled = false;
        PolyvVideoView videoView = videoView();
        int duration = videoView.getDuration();
        // Turns the duration in milliseconds into mm:ss. 754000 gives 12:34. Minutes are not
        // wrapped at 60, so 3725000 gives 62:05.
        timeText.setText(String.format("%02d:%02d", duration / 60000, duration / 1000 % 60));
        playButton.setText(videoView.isPlaying() ? "暂停" : "播放");
    }

    public void resetView() {
        timeText.setText("");
        playButton.setText("");
    }

    public void playOrPause() {
        PolyvVideoView videoView = videoView();
        if (videoView.isPlaying()) {
            videoView.pause();
        } else if (networkDetection != null && networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            flowPlayLayout.setVisibility(VISIBLE);
            return;
        } else {
            videoView.start();
        }
        // The label is read back from the player's actual state after the call.
        playButton.setText(videoView.isPlaying() ? "暂停" : "播放");
    }

    public void show() {
        if (!disabled) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    //没有锁屏按钮
    public boolean isLocked() {
        return false;
    }

    //没有打点提示
    public void hideTickTips() {
    }

    //没有字幕
    public void preparedSRT(PolyvVideoView videoView) {
    }

    public void resume() {
        // Refreshes the labels only while the bar is visible.
        if (isShowing()) {
            preparedView();
        }
    }

    public void disable() {
        disabled = true;
        hide();
    }
}
