/*
 * Player controller built on a gesture video controller that inflates a standard layout, adds a
 * title, live or on-demand controls and gesture components, and manages a lock button and a
 * loading spinner. Play-state callbacks show and hide the spinner and keep it visible through
 * buffering. Player-state callbacks restore full-size layout and move the lock button clear of
 * display cutouts. Visibility callbacks show the lock button only in full screen, and back presses
 * are consumed while the controls are locked or the player is in full screen.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivovia.top.framework.client.R;

import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class StandardAudioController extends GestureVideoController implements View.OnClickListener {

    protected ProgressBar mLoadingProgress;
    protected ImageView mLockButton;

    /**
     * True from STATE_BUFFERING until STATE_BUFFERED, so other states that arrive in between do
     * not hide the spinner.
     */
    private boolean isBuffering;

    public StandardAudioController(@NonNull Context context) {
        this(context, null);
    }

    public StandardAudioController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardAudioController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    /**
     * 添加默认的控制器
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(titleView);
        // Live streams get LiveControlView, and everything else gets VodControlViewCopy.
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            addControlComponent(new VodControlViewCopy(getContext()));
        }
        GestureView gestureControlView = new GestureView(getContext());
        addControlComponent(gestureControlView);

        // Position changes are allowed only for non-live content.
        setCanChangePosition(!isLive);
    }

    @Override
    protected void initView() {
        // The two views are looked up after super runs, and both start hidden; the lock button
        // appears later only through onVisibilityChanged in full screen.
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        mLoadingProgress.setVisibility(GONE);
        mLockButton.setVisibility(GONE);
        mLoadingProgress.setVisibility(GONE);

    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only brings the controls up with a hint and is consumed.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen, back leaves full screen and returns whatever stopFullScreen reports.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The button's selected state mirrors the lock state so that its drawable can reflect it.
        if (isLocked) {
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Example: BUFFERING shows the spinner and sets isBuffering, a PLAYING that arrives next
        // leaves it shown, and only BUFFERED clears the flag and hides it.
        switch (playState) {
            case VideoView.STATE_IDLE:
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_PREPARING:
                mLoadingProgress.setVisibility(View.VISIBLE);
                if(playState == VideoView.STATE_BUFFERING){
                    isBuffering = true;
                }
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERED:
                if(playState == VideoView.STATE_BUFFERED){
                    isBuffering = false;
                }
                if(!isBuffering){
                    mLoadingProgress.setVisibility(View.GONE);
                }

                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoadingProgress.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // On return to normal mode the controller fills its parent.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                setLayoutParams(params);
                mLockButton.setVisibility(View.GONE);
                break;
        }
        // The margin adjustment runs only when an activity is set and the screen has a cutout.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            // Example: at density 2 the base is 48 px, and with a cutout height of 80 px landscape
            // gives 128 px on both sides, while portrait and reverse landscape keep 48 px.
            int cutout = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(cutout, 0, cutout, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(cutout + cutoutHeight, 0, cutout + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(cutout, 0, cutout, 0);
            }
        }
    }

    /**
     * Outside full screen the lock button is left as it is; inside, it follows the controller's
     * visibility, and the show animation plays only when the button was hidden before.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        mLockButton.startAnimation(anim);
                    }
                }
            } else {
                mLockButton.setVisibility(GONE);
                if (anim != null) {
                    mLockButton.startAnimation(anim);
                }
            }
        }
    }
}
