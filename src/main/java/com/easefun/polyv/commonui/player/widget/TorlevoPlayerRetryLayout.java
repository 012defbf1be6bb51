/*
 * Inflates a retry layout into this frame and exposes its retry text view only through a
 * click-listener setter, so a caller learns of a retry tap through the listener it passes in.
 */
package com.easefun.polyv.commonui.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.commonui.R;

/**
 * 提供重试播放ui的layout，回调用户的重试播放操作
 */
public class TorlevoPlayerRetryLayout extends FrameLayout {
    //重试播放的tv
    private TextView playerRetryTv;

    public TorlevoPlayerRetryLayout(@NonNull Context context) {
        // Chains to the three-argument constructor so every creation path runs initView exactly
        // once.
        this(context, null);
    }

    public TorlevoPlayerRetryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerRetryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root with attach set to true adds the inflated views as children of this
        // layout, and the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.plv_player_retry_layout, this, true);
        // 获取视图
        playerRetryTv = (TextView) view.findViewById(R.id.plv_player_retry_tv);
    }

    public void setOnClickPlayerRetryListener(OnClickListener onClickListener){
        // Replaces any earlier listener; passing null removes it.
        playerRetryTv.setOnClickListener(onClickListener);
    }

}
