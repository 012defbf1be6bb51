/*
 * Cover for audio mode whose image spins while playback runs. The constructor builds one endless,
 * linear 10-second rotation. startAnimation resumes it when paused or starts it when it is not
 * running. stopAnimation pauses it at its current angle. hide cancels it and hides the view.
 */
package com.mivovia.top.framework.client.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 音频模式的封面，播放时封面图旋转。
 */
public class TorlevoPlayerAudioCoverView extends FrameLayout {
    private ImageView coverImage;
    private ObjectAnimator animator;

    public TorlevoPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        addView(coverImage);
        // A rotation from 0 to 360 degrees over 10000 ms, one turn every ten seconds. The linear
        // interpolator keeps the speed constant.
        animator = ObjectAnimator.ofFloat(coverImage, "rotation", 0f, 360f);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        setVisibility(GONE);
    }

    public void onlyShowCover(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    //切换到音频时显示封面，视频时隐藏
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        // Only the exact string "audio" shows the cover. Any other mode, including null, hides it.
        setVisibility("audio".equals(mode) ? VISIBLE : GONE);
    }

    public void startAnimation() {
        // Resuming continues from the paused angle. After hide's cancel, the animator is neither
        // paused nor started, so start begins again at 0.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        animator.pause();
    }

    public void hide() {
        animator.cancel();
        setVisibility(GONE);
    }
}
