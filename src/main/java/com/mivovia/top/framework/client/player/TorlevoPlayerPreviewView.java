/*
 * Cover shown before playback, with a preview image, a second image, a start button, a buy prompt
 * and a back button, all built in code. The view stays hidden until show. Start, back and taps on
 * the second image each call their own callback only if one is set. The images, start button and
 * prompt are public so the owner can toggle them.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 播放前的封面：预览图、开始按钮、无权限提示。
 */
public class TorlevoPlayerPreviewView extends FrameLayout {
    /**
     * Public so the owner can switch the start button and buy prompt, as the playback page does
     * for each course.
     */
    public ImageView mPreviewImage;
    public ImageView mPreviewImage1;
    public ImageView mStartBtn;
    public TextView tv_norights_portrait;
    private ImageView backButton;
    private Callback callback;
    private Callback2 callback2;
    private CallShare callShare;

    public TorlevoPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreviewImage = new ImageView(context);
        mPreviewImage1 = new ImageView(context);
        // Hidden at first. Tapping it goes to callShare.
        mPreviewImage1.setVisibility(GONE);
        mStartBtn = new ImageView(context);
        tv_norights_portrait = new TextView(context);
        tv_norights_portrait.setText("请先购买");
        tv_norights_portrait.setVisibility(GONE);
        addView(mPreviewImage);
        addView(mPreviewImage1);
        addView(mStartBtn);
        addView(tv_norights_portrait);
        backButton = new ImageView(context);
        addView(backButton);
        // The whole cover starts hidden, and show makes it visible.
        setVisibility(GONE);
        mStartBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback2 != null) {
                    callback2.onClickStart2();
                }
            }
        });
        // 审核中的封面点击分享
        mPreviewImage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callShare != null) {
                    callShare.onClickcallShare();
                }
            }
        });
    }

    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Replaces any earlier callback, so the owner can point the start button at a different course
     * each time.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCallback2(Callback2 callback2) {
        this.callback2 = callback2;
    }

    public void setCallShare(CallShare callShare) {
        this.callShare = callShare;
    }

    public interface Callback {
        void onClickStart();
    }

    public interface Callback2 {
        void onClickStart2();
    }

    public interface CallShare {
        void onClickcallShare();
    }
}
