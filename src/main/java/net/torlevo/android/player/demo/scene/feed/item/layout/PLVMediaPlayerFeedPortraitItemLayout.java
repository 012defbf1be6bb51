/*
 * Inflates its XML into itself, looks up every view it exposes and keeps at most one player view
 * in its video container. Apart from the play button, which it wires itself, the public views are
 * left for the page to fill; setVideoView follows the same rules as in the landscape layout, so a
 * single player can move between the two.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import net.torlevo.android.player.common.ui.component.PLVMediaPlayerSpeedTextView;
import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.sdk.PLVVideoView;

/**
 * 视频流竖屏布局：播放器画面之上是标题、作者、购买与试看提示、植入商品卡片和点赞/收藏/评论/分享一列。
 * The page fragment fills and wires these views; the play button, shown by the fragment whenever it
 * pauses the video, starts the video again and hides itself.
 */
public class PLVMediaPlayerFeedPortraitItemLayout extends FrameLayout {

    public ImageView backIv, playButton, iv_userimg, iv_price, iv_dianzan, iv_shoucang, feed_iv_p, feed_close_iv_p;
    public TextView titleTextView, tv_name, tv_price, tv_shikan, tv_dianzan, tv_shoucang, tv_pinglun, tv_fenxiang,
            feed_name_tv_p, feed_info_tv_p;
    public LinearLayout ll_price, ll_topluntan, ll_dianzan, ll_shoucang, ll_pinglun, ll_fenxiang, feed_roundrect_p;
    public RelativeLayout rl_gwc_feed;
    public PLVMediaPlayerSpeedTextView plv_media_player_speed_text_view;
    private final FrameLayout videoContainer;
    @Nullable
    private PLVVideoView videoView;

    public PLVMediaPlayerFeedPortraitItemLayout(Context context, LifecycleOwner owner) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.plv_media_player_feed_portrait_item_layout, this);
        // A missing id leaves that field null until it is used.
        videoContainer = findViewById(R.id.plv_media_player_video_container);
        backIv = findViewById(R.id.plv_media_player_back_iv);
        playButton = findViewById(R.id.plv_media_player_play_button);
        plv_media_player_speed_text_view = findViewById(R.id.plv_media_player_speed_text_view);
        titleTextView = findViewById(R.id.plv_media_player_title_tv);
        iv_userimg = findViewById(R.id.iv_userimg);
        tv_name = findViewById(R.id.tv_name);
        tv_shikan = findViewById(R.id.tv_shikan);
        ll_price = findViewById(R.id.ll_price);
        iv_price = findViewById(R.id.iv_price);
        tv_price = findViewById(R.id.tv_price);
        rl_gwc_feed = findViewById(R.id.rl_gwc_feed);
        ll_topluntan = findViewById(R.id.ll_topluntan);
        feed_roundrect_p = findViewById(R.id.feed_roundrect_p);
        feed_iv_p = findViewById(R.id.feed_iv_p);
        feed_name_tv_p = findViewById(R.id.feed_name_tv_p);
        feed_info_tv_p = findViewById(R.id.feed_info_tv_p);
        feed_close_iv_p = findViewById(R.id.feed_close_iv_p);
        ll_dianzan = findViewById(R.id.ll_dianzan);
        iv_dianzan = findViewById(R.id.iv_dianzan);
        tv_dianzan = findViewById(R.id.tv_dianzan);
        ll_shoucang = findViewById(R.id.ll_shoucang);
        iv_shoucang = findViewById(R.id.iv_shoucang);
        tv_shoucang = findViewById(R.id.tv_shoucang);
        ll_pinglun = findViewById(R.id.ll_pinglun);
        tv_pinglun = findViewById(R.id.tv_pinglun);
        ll_fenxiang = findViewById(R.id.ll_fenxiang);
        tv_fenxiang = findViewById(R.id.tv_fenxiang);
        // Reads the field at click time, not a captured view: after setVideoView(null) a tap does
        // nothing and the button stays visible, and after a swap it starts whichever view is held.
        playButton.setOnClickListener(v -> {
            if (videoView != null) {
                videoView.start();
                // Hidden only when a start was issued.
                playButton.setVisibility(GONE);
            }
        });
    }

    /**
     * Puts the player view into this layout, taking it out of any other; null takes it out.
     */
    public void setVideoView(@Nullable PLVVideoView videoView) {
        // Taking the held view out first keeps the container at one player; e.g. setVideoView(A)
        // then setVideoView(B) leaves B alone, and setVideoView(null) leaves it empty.
        if (this.videoView != null) {
            videoContainer.removeView(this.videoView);
        }
        this.videoView = videoView;
        if (videoView != null) {
            // Detaches the view from its current parent, since addView throws when a child already
            // has one.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            // Added without params, the view keeps any it had; if it has none, FrameLayout's
            // default of MATCH_PARENT in both directions applies.
            videoContainer.addView(videoView);
        }
    }
}
