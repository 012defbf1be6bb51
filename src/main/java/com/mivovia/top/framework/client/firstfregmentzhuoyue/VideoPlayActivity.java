/*
 * Plays a single video full screen from a URL passed in the intent, and restarts it whenever
 * playback completes. The player follows the activity lifecycle: it pauses and resumes with the
 * activity and is released on destroy.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.view.StandardVideoControllerCopy;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayActivity extends BaseActivity {


    private VideoView videoView;
    /**
     * Filled from the "videoUrl" extra in getLayoutId and read by init, so getLayoutId must run
     * before init for the player to receive a URL.
     */
    String videoUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        videoView = (VideoView) findViewById(R.id.videoview);
        videoView.setUrl(videoUrl);
        StandardVideoControllerCopy standardVideoControllerCopy = new StandardVideoControllerCopy(this);
        standardVideoControllerCopy.addDefaultControlComponent("", false);
        // The controller is attached before start, so its default controls are ready when playback
        // begins.
        videoView.setVideoController(standardVideoControllerCopy);
        videoView.start();
        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                String s = "playState:" + playState;
                //播放状态发生改变
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    videoView.replay(true);
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                String s = "playerState:" + playerState;

                //播放器状态发生改变
            }
        });
    }

    @Override
    public int getLayoutId() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        return R.layout.activity_videoplay;
    }

    @Override
    public void intData() {

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. Only when it returns false does the activity
        // handle it and close.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy frees the player's resources when the screen closes.
        videoView.release();
        // Unregisters only if registered, since this activity may never have subscribed.
        if (EventBus.getDefault().isRegistered(VideoPlayActivity.this)) {
            EventBus.getDefault().unregister(VideoPlayActivity.this);
        }
        // Cancels RxHttpUtils requests registered under this tag string.
        RxHttpUtils.cancel("取消网络请求ClassResourceDetailsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @OnClick
    public void onClick(View view) {
    }
}
