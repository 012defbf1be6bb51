/*
 * Inflates its XML into itself and stores the looked-up views in public fields for the page to
 * fill and wire; apart from this, its only behavior is holding at most one player view in its
 * video container.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import net.torlevo.android.player.common.ui.component.PLVMediaPlayerSpeedTextView;
import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.sdk.PLVVideoView;

/**
 * 视频流横屏布局：全屏播放器画面，上面是返回、倍速、试看提示、植入商品卡片和点赞/收藏/分享按钮。
 */
public class PLVMediaPlayerFeedLandscapeItemLayout extends FrameLayout {

    /**
     * Any id missing from the inflated layout leaves its field null, which shows up only when the
     * field is used.
     */
    public ImageView backIv, iv_dianzan_land, iv_shoucang_land, feed_iv_land, feed_close_iv_land;
    public TextView tv_dianzan_land, tv_shoucang_land, tv_shikan_land, tv_shikan_land1, feed_name_tv_land, feed_info_tv_land;
    public LinearLayout ll_dianzan_land, ll_shoucang_land, ll_fenxiang_land, ll_shikan_land, feed_roundrect_land;
    public PLVMediaPlayerSpeedTextView speedTextView;
    /**
     * The only place the player view is added; it is not exposed.
     */
    private final FrameLayout videoContainer;
    @Nullable
    private PLVVideoView videoView;

    public PLVMediaPlayerFeedLandscapeItemLayout(Context context, LifecycleOwner owner) {
        super(context);
        // With a non-null root, the two-argument inflate attaches the XML's views as children of
        // this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.plv_media_player_feed_landscape_item_layout, this);
        videoContainer = findViewById(R.id.plv_media_player_video_container);
        backIv = findViewById(R.id.plv_media_player_back_iv);
        speedTextView = findViewById(R.id.plv_media_player_speed_text_view);
        ll_shikan_land = findViewById(R.id.ll_shikan_land);
        tv_shikan_land = findViewById(R.id.tv_shikan_land);
        tv_shikan_land1 = findViewById(R.id.tv_shikan_land1);
        feed_roundrect_land = findViewById(R.id.feed_roundrect_land);
        feed_iv_land = findViewById(R.id.feed_iv_land);
        feed_name_tv_land = findViewById(R.id.feed_name_tv_land);
        feed_info_tv_land = findViewById(R.id.feed_info_tv_land);
        feed_close_iv_land = findViewById(R.id.feed_close_iv_land);
        ll_dianzan_land = findViewById(R.id.ll_dianzan_land);
        iv_dianzan_land = findViewById(R.id.iv_dianzan_land);
        tv_dianzan_land = findViewById(R.id.tv_dianzan_land);
        ll_shoucang_land = findViewById(R.id.ll_shoucang_land);
        iv_shoucang_land = findViewById(R.id.iv_shoucang_land);
        tv_shoucang_land = findViewById(R.id.tv_shoucang_land);
        ll_fenxiang_land = findViewById(R.id.ll_fenxiang_land);
    }

    /**
     * Puts the player view into this layout, taking it out of any other; null takes it out.
     */
    public void setVideoView(@Nullable PLVVideoView videoView) {
        // Removing the held view first means switching from view A to B leaves only B; setting the
        // same view again removes and re-adds it.
        if (this.videoView != null) {
            videoContainer.removeView(this.videoView);
        }
        this.videoView = videoView;
        if (videoView != null) {
            // A view may have one parent, and addView throws otherwise; this lets one player move
            // between this and the portrait layout, whose own field still points at it but whose
            // later removeView on a non-child does nothing.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoContainer.addView(videoView);
        }
    }
}
