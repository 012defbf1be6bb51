/*
 * Plays one downloaded item in a PolyvVideoView, choosing audio or video priority from the intent
 * and showing elapsed time against total; the player is destroyed with the activity.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 本地播放已下载的视频或音频："vediourl" 是下载时的地址（即下载任务的 vid），"type" 为 "audio" 时按音频播。
 */
public class DownPlayerActivity extends BaseActivity {
    private PolyvVideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_player;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        videoView = findViewById(R.id.video_view);
        TextView timeText = findViewById(R.id.tv_time);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Any other type, or a missing one, plays as video.
        videoView.setPriorityMode("audio".equals(getIntent().getStringExtra("type")) ? "audio" : "video");
        // currentPosition is in milliseconds: 125000 shows 02:05 before totalTime. Minutes are not
        // wrapped, so 3725000 shows 62:05.
        videoView.setOnGetCurrentPositionListener((totalTime, currentPosition) ->
                timeText.setText(String.format("%02d:%02d/%s", currentPosition / 60000, currentPosition / 1000 % 60, totalTime)));
        videoView.setVid(getIntent().getStringExtra("vediourl"), 0, true);
    }

    @Override
    public void intData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away.
        videoView.destroy();
    }
}
