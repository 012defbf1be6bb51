// Stand-in for the Polyv cloud-class demo's playback player item: the playback video view with its
// preparing and no-rights overlays. No stream plays.
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;

public class PolyvPlaybackVideoItem extends FrameLayout {
    private final PolyvPlaybackVideoView videoView;
    public final ProgressBar preparingview;
    public final RelativeLayout rlNoright;
    public final ImageView previewImage;
    public final LinearLayout ll_bg_noright;
    public final ImageView ivNorightBack;
    public final TextView tvNoright;
    public final ImageView iv_play;
    private String username;
    private String channelId;

    public PolyvPlaybackVideoItem(Context context) {
        super(context);
        videoView = new PolyvPlaybackVideoView(context);
        addView(videoView);
        preparingview = new ProgressBar(context);
        preparingview.setVisibility(View.GONE);
        addView(preparingview);
        rlNoright = new RelativeLayout(context);
        rlNoright.setVisibility(View.GONE);
        previewImage = new ImageView(context);
        rlNoright.addView(previewImage);
        ll_bg_noright = new LinearLayout(context);
        ivNorightBack = new ImageView(context);
        tvNoright = new TextView(context);
        ll_bg_noright.addView(ivNorightBack);
        ll_bg_noright.addView(tvNoright);
        rlNoright.addView(ll_bg_noright);
        iv_play = new ImageView(context);
        iv_play.setVisibility(View.GONE);
        rlNoright.addView(iv_play);
        addView(rlNoright);
    }

    public PolyvPlaybackVideoView getVideoView() {
        return videoView;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
