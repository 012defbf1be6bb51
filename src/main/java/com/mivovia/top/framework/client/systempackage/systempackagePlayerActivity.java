/*
 * Plays one Polyv video whose id comes from the "vediourl" extra and picks video or audio priority
 * from the "type" extra. It ties playback to the activity lifecycle by pausing in onPause and
 * destroying the player in onDestroy.
 */
package com.mivovia.top.framework.client.systempackage;

import android.os.Bundle;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 试看视频：播放 "vediourl" 传入的视频（"type" 为 "vedio"），返回即关闭。
 */
public class systempackagePlayerActivity extends BaseActivity {
    private PolyvVideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_systempackage_player;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        videoView = findViewById(R.id.torlevo_video_view);
        videoView.setPlayerBufferingIndicator(findViewById(R.id.loading_progress));
        // Only the exact string "vedio" selects video mode. A missing extra or any other value
        // gives "audio".
        videoView.setPriorityMode("vedio".equals(getIntent().getStringExtra("type")) ? "video" : "audio");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {
        // Relies on init having already assigned videoView.
        videoView.setVid(getIntent().getStringExtra("vediourl"), 0, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.destroy();
    }
}
