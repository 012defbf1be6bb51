/*
 * Text overlay for questions inside a video. showAnswerContent pauses the stored video and shows
 * the view. showAnswerTips shows a "请回看" hint with the given position and, in its two-argument
 * form, hides it after a number of seconds. setTorlevoVideoView must be called before
 * showAnswerContent, which uses the stored view.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中的问答：弹题时暂停播放，提示答题结果。
 */
public class TorlevoPlayerAnswerView extends TextView {
    private PolyvVideoView videoView;

    public TorlevoPlayerAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setTorlevoVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void showAnswerContent(PolyvQuestionVO question) {
        videoView.pause();
        setVisibility(VISIBLE);
    }

    public void showAnswerTips(String listenPosition) {
        setText("请回看" + listenPosition);
        setVisibility(VISIBLE);
    }

    public void showAnswerTips(String listenPosition, int duration) {
        showAnswerTips(listenPosition);
        // The duration is in seconds, so 3 schedules hide after 3000 ms.
        postDelayed(this::hide, duration * 1000L);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
