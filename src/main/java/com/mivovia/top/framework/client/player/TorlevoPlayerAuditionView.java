/*
 * Hidden text overlay that pauses the video given through setTorlevoVideoView and becomes visible
 * when show receives a question. hide only hides it again.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中的语音题：出现时暂停播放。
 */
public class TorlevoPlayerAuditionView extends TextView {
    private PolyvVideoView videoView;

    public TorlevoPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setTorlevoVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void show(PolyvQuestionVO question) {
        // Uses the view from setTorlevoVideoView, so that setter must run before show.
        videoView.pause();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
