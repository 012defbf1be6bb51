/*
 * Plays a local video file full screen and can hand its path back to the caller. The path comes
 * from the "videoUrl" extra, and playback is set up again on each resume: the path goes to the
 * surface view, listeners are attached to its MediaPlayer and a 100 ms timer starts. On pause,
 * playback stops and the timer is cancelled; on destroy, the surface is released. Every timer tick
 * posts to the main-thread handler, which updates the seek bar and times and hides the play button
 * 1.5 s after the last tap. When started with the send flag, a send button returns the path as the
 * "localPath" result.
 */
package com.quavenia.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavenia.im.util.log.JXLog;
import com.quavenia.ui.R;
import com.quavenia.ui.utils.JXCommonUtils;
import com.quavenia.ui.widget.JxSurfaceView;

import java.util.Timer;
import java.util.TimerTask;

public class JxVideoViewActivity extends JXBaseActivity implements View.OnClickListener {

    private JxSurfaceView jxSurface;
    private ImageView ivPS;
    private TextView tvTime;
    private TextView tvDuration;
    private SeekBar seek;
    private ImageView ivFinish;
    private RelativeLayout rlRoot;
    private Button btnSend;

    private String localPath;
    private boolean isSendBtn;
    /**
     * Recreated on each resume and cancelled on each pause, because a cancelled Timer cannot take
     * new tasks.
     */
    private Timer seekTimer;
    private Handler handler = new Handler();
    /**
     * Time of the last tap that showed the play/pause button; -1 means no auto-hide is pending.
     */
    private long lastClickLong = -1;

    public static void startVideoAct(Activity activity, String path){
        Intent intent = new Intent(activity, JxVideoViewActivity.class);
        intent.putExtra("videoUrl", path);
        activity.startActivity(intent);
    }
    /**
     * Uses request code 25 so the caller can read the "localPath" result sent by the send button.
     */
    public static void startVideoAct(Activity activity, String path,boolean btnSend){
        Intent intent = new Intent(activity, JxVideoViewActivity.class);
        intent.putExtra("videoUrl", path);
        intent.putExtra("isSend", btnSend);
        activity.startActivityForResult(intent,25);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is set, so it runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        JXCommonUtils.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_activity_videoview);
        localPath = getIntent().getStringExtra("videoUrl");
        isSendBtn = getIntent().getBooleanExtra("isSend", false);
        // With no path, the activity returns before initView and all view fields stay null; the
        // null checks in onResume, onPause, onDestroy and the timer task then skip their work.
        if (TextUtils.isEmpty(localPath)) {
            JXLog.e("JxVideoViewActivity.onCreate localPath is null ");
            return;
        }
        initView();
    }

    private void initTimer() {
        seekTimer = new Timer();
        seekTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (jxSurface != null && jxSurface.isPlaying()) {
                    // The TimerTask runs on the timer's own thread, so view updates go through the
                    // handler, which is created with the activity on the main thread.
                    handler.post(() -> updateSeekBarUi());
                }
            }
            private void updateSeekBarUi() {
                int progress = jxSurface.getProgress();
                // The play button hides on the first tick at least 1500 ms after a tap; ticks run
                // only while the video is playing, so a paused video keeps its controls.
                if (lastClickLong > 0 && System.currentTimeMillis() - lastClickLong > 1500) {
                    ivPS.setVisibility(View.GONE);
                    lastClickLong = -1;
                }
                tvTime.setText(jxSurface.getCurrentTime());
                seek.setProgress(progress);
                tvDuration.setText(jxSurface.getDuration());
            }
        }, 0, 100);
    }

    private void initView() {
        jxSurface = findViewById(R.id.jx_surface);
        seek = findViewById(R.id.seek);
        ivPS = findViewById(R.id.iv_playOrStop);
        tvTime = findViewById(R.id.tv_time);
        tvDuration = findViewById(R.id.tv_duration);
        ivFinish = findViewById(R.id.iv_finish);
        rlRoot = findViewById(R.id.rl_root);
        btnSend = findViewById(R.id.btn_video_send);

        btnSend.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        ivPS.setOnClickListener(this);
        jxSurface.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        viewVisivility(View.VISIBLE);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the timer arrives with fromUser false and
                // is ignored.
                if(fromUser && jxSurface != null){
                    jxSurface.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void mediaListener(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The start is delayed 100 ms; the play area's width and height are read only when
                // it runs.
                handler.postDelayed(() -> startPlayback(mp, mediaPlayer), 100);
            }
            private void startPlayback(MediaPlayer mp, MediaPlayer mediaPlayer) {
                if (mp == null) {
                    JXLog.e("mediaListener onPrepared mp is null ");
                    return;
                }
                jxSurface.setPause(false);
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                LinearLayout layoutPlay = (LinearLayout) findViewById(R.id.layoutPlay);
                float maxWidth = (float) layoutPlay.getWidth();
                float maxHeight = (float) layoutPlay.getHeight();

                // scale the video to fit inside the play area, keeping its aspect ratio
                float max = Math.max((float) videoWidth / maxWidth, (float) videoHeight / maxHeight);
                videoWidth=(int)Math.ceil((float)videoWidth/max);
                videoHeight=(int)Math.ceil((float)videoHeight/max);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(videoWidth,videoHeight);
                params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
                jxSurface.setLayoutParams(params);
                jxSurface.setPlaying(true);
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After 200 ms the video returns to the start, is marked as stopped and shows the
                // play icon again.
                handler.postDelayed(() -> onPlaybackCompleted(), 200);
            }
            private void onPlaybackCompleted() {
                jxSurface.seekTo(0);
                jxSurface.setPause(false);
                jxSurface.setPlaying(false);
                ivPS.setVisibility(View.VISIBLE);
                changeIvBgRes();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                JXLog.e("JxVideoViewActivity setOnErrorListener what = " + what + " extra = " + extra);
                // Returning false tells MediaPlayer the error was not handled, so it then calls
                // the completion listener.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jxSurface != null) {
            jxSurface.setPlaying(false);
            // Playback is stopped here and started again from the path in onResume.
            jxSurface.stop();
        }
        if (seekTimer != null) {
            seekTimer.cancel();
            seekTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jxSurface != null) {
            jxSurface.setDataPath(localPath);
            // Listeners are attached again to whatever MediaPlayer the surface returns after the
            // new path is set.
            mediaListener(jxSurface.getMediaPlayer());
        }
        if (btnSend != null) {
            // The send button shows only when the activity was started with the send flag.
            btnSend.setVisibility(isSendBtn ? View.VISIBLE : View.GONE);
        }
        initTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jxSurface != null) {
            jxSurface.destroy();
        }
    }

    private void viewVisivility(int visibility) {
        seek.setVisibility(visibility);
        tvDuration.setVisibility(visibility);
        tvTime.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_playOrStop) {
            lastClickLong = System.currentTimeMillis();
            jxSurface.play();
            changeIvBgRes();
            // The button hides at once only if the tap left the video playing and not paused;
            // otherwise it stays visible with the updated icon.
            if (jxSurface.isPlaying() && !jxSurface.isPause()) {
                ivPS.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.jx_surface || v.getId() == R.id.rl_root) {
            // Toggles the controls: hidden ones are shown and start the auto-hide countdown, while
            // visible ones are hidden at once.
            if (ivPS.getVisibility() != View.VISIBLE) {

                lastClickLong = System.currentTimeMillis();
                ivPS.setVisibility(View.VISIBLE);
                viewVisivility(View.VISIBLE);
            } else if (ivPS.getVisibility() != View.GONE) {

                ivPS.setVisibility(View.GONE);
                viewVisivility(View.GONE);
            }
            changeIvBgRes();
        } else if (v.getId() == R.id.iv_finish) {
            finish();
        } else if (v.getId() == R.id.btn_video_send) {
            if (TextUtils.isEmpty(localPath)) {
                JXLog.e("JxvideoViewActivity send LocalPath is null");
                return;
            }
            // The path is put into the launching intent, which is returned as the result with
            // RESULT_OK.
            setResult(Activity.RESULT_OK, getIntent().putExtra("localPath", localPath));
            finish();
        }
    }

    private void changeIvBgRes() {
        // Shows the play icon when the video is stopped or paused, and the pause icon while it
        // plays.
        if (!jxSurface.isPlaying() || jxSurface.isPause()) {
            ivPS.setBackgroundResource(R.drawable.jx_ic_video_play_pressed);
        } else {
            ivPS.setBackgroundResource(R.drawable.jx_ic_video_pause);
        }
    }
}
