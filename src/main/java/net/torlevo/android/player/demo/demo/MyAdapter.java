/*
 * Feeds a RecyclerView one row per entry in a list of premium video detail beans, inflating
 * R.layout.item_layout for every row. RecyclerView calls getItemCount to size the list,
 * onCreateViewHolder to build a row, and onBindViewHolder with a position to fill it.
 * ActivityViewHolder looks up the row's text, image, layout and player-control views once, when
 * the row is built, so later work on the row reuses those references instead of searching the view
 * tree again. The constructor stores the list by reference without copying it, so the caller and
 * the adapter share the same list object.
 */
package net.torlevo.android.player.demo.demo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerAudioModeCoverLayoutPortrait;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerBackImageView;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerLongPressSpeedControlLayout;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerLongPressSpeedHintLayout;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerMoreActionImageView;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerMoreActionLayoutPortrait;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerPlayButtonPortraitFullScreen;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerProgressSeekBar;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerProgressTextView;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerSwitchToFullScreenButtonPortraitFullScreen;
import net.torlevo.android.player.common.ui.component.PLVMediaPlayerTitleTextView;
import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.VideoListBean;
import net.torlevo.android.player.sdk.PLVVideoView;

import org.jetbrains.annotations.NotNull;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for the adapter's lifetime; the constructor also uses it to build videoView, so it must
     * be able to create views when the adapter is constructed.
     */
    private Context context;
    /**
     * 数据源
     */
    private List<VideoListBean.DataBean.PremiumVideoDetailListBean> activityBeans;
    /**
     * Supplied by the caller and used by onCreateViewHolder for every row, instead of deriving an
     * inflater from the parent's context.
     */
    private LayoutInflater mLayoutInflater;

    @Nullable
    private PLVVideoView videoView ;

    /**
     * Assigns the arguments as given, with no null checks, and then builds the adapter's
     * PLVVideoView from context. A null list passes here but fails at the first getItemCount call.
     */
    public MyAdapter(List<VideoListBean.DataBean.PremiumVideoDetailListBean> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.activity = activity;
        this.mLayoutInflater = mLayoutInflater;
        videoView = new PLVVideoView(context);
    }

    private Activity activity;


    /**
     * The row count equals the list size. For example, a list of 3 beans gives 3 rows and an empty
     * list gives 0, in which case no rows are created; a null list throws NullPointerException
     * here.
     */
    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout. attachToRoot is false because RecyclerView adds the
        // row to the parent itself; parent is still passed so that the inflated root gets layout
        // params built for that parent.
        ActivityViewHolder holder = new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Holds the views found in one inflated item_layout row, including the row's own player view
     * and its control widgets, plus per-row playback state. Holders are static nested classes, so
     * they keep no reference to the adapter.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts as a WeakReference to null, so get() returns null until another reference is
         * assigned. A weak reference does not stop the referenced video view from being collected.
         */
        @NonNull
        private WeakReference<PLVVideoView> videoViewWeakRef = new WeakReference<>(null);

        private TextView tv_shikan;

        private TextView  tv_beisu;
        private TextView  tv_price;
        private TextView  tv_name;
        private TextView  tv_dianzan;
        private TextView  tv_shoucang;
        private TextView  tv_pinglun;
        private TextView  tv_fenxiang;
        private LinearLayout  ll_dianzan;
        private LinearLayout  ll_shoucang;
        private LinearLayout  ll_pinglun;
        private LinearLayout  ll_fenxiang;
        private ImageView iv_userimg;
        private ImageView iv_dianzan;
        private ImageView iv_shoucang;

        /**
         * Each lookup searches itemView's tree once, at creation time. An id that is absent from
         * the layout leaves its field null, and a view of another type under an id throws
         * ClassCastException here, so the item layout and these casts must change together.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            this.tv_shikan = (TextView) itemView.findViewById(R.id.tv_shikan);
            this.tv_beisu = (TextView) itemView.findViewById(R.id.tv_beisu);
            this.tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            this.tv_shoucang = (TextView) itemView.findViewById(R.id.tv_shoucang);
            this.tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            this.tv_fenxiang = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            this.ll_dianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan);
            this.ll_shoucang = (LinearLayout) itemView.findViewById(R.id.ll_shoucang);
            this.ll_pinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            this.ll_fenxiang = (LinearLayout) itemView.findViewById(R.id.ll_fenxiang);
            this.iv_userimg = (ImageView) itemView.findViewById(R.id.iv_userimg);
            this.iv_dianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            this.iv_shoucang = (ImageView) itemView.findViewById(R.id.iv_shoucang);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.plv_media_player_video_layout);
            this.statusBarGuildLine = (Guideline) itemView.findViewById(R.id.plv_media_player_status_bar_guild_line);
            this.navigationBarGuildLine = (Guideline) itemView.findViewById(R.id.plv_media_player_navigation_bar_guild_line);
            // The view under this id is cast straight to PLVVideoView, so in item_layout that id
            // must belong to the video view itself, not to a wrapping container layout.
            this.plvVideoView = (PLVVideoView) itemView.findViewById(R.id.plv_media_player_video_view_container);
            this.audioModeCoverLayout = (PLVMediaPlayerAudioModeCoverLayoutPortrait) itemView.findViewById(R.id.plv_media_player_audio_mode_cover_protrait);
            this.switchToFullScreenButton = (PLVMediaPlayerSwitchToFullScreenButtonPortraitFullScreen) itemView.findViewById(R.id.plv_media_player_switch_video_mode_btn);
            this.longPressSpeedControlLayout = (PLVMediaPlayerLongPressSpeedControlLayout) itemView.findViewById(R.id.plv_media_player_long_press_speed_control_layout);
            this.playButton = (PLVMediaPlayerPlayButtonPortraitFullScreen) itemView.findViewById(R.id.plv_media_player_play_button);
            this.backIv = (PLVMediaPlayerBackImageView) itemView.findViewById(R.id.plv_media_player_back_iv);
            this.titleTextView = (PLVMediaPlayerTitleTextView) itemView.findViewById(R.id.plv_media_player_title_tv);
            this.moreActionButton = (PLVMediaPlayerMoreActionImageView) itemView.findViewById(R.id.plv_media_player_more_action_button);
            this.progressTextView = (PLVMediaPlayerProgressTextView) itemView.findViewById(R.id.plv_media_player_progress_text_view);
            this.progressSeekBar = (PLVMediaPlayerProgressSeekBar) itemView.findViewById(R.id.plv_media_player_progress_seek_bar);
            this.longPressSpeedHintLayout = (PLVMediaPlayerLongPressSpeedHintLayout) itemView.findViewById(R.id.plv_media_player_long_press_speed_hint_layout);
            this.moreActionLayout = (PLVMediaPlayerMoreActionLayoutPortrait) itemView.findViewById(R.id.plv_media_player_more_action_layout_protrait);
        }

        /**
         * Found in the row's layout. It is distinct from the adapter's videoView field, which is
         * built in code by the adapter constructor rather than inflated with the row.
         */
        private PLVVideoView plvVideoView;

        /**
         * 音频模式封面
         */
        private PLVMediaPlayerAudioModeCoverLayoutPortrait audioModeCoverLayout;

        /**
         * 切换全屏控件
         */
        private PLVMediaPlayerSwitchToFullScreenButtonPortraitFullScreen switchToFullScreenButton;

        /**
         * 长按倍速控件
         */
        private PLVMediaPlayerLongPressSpeedControlLayout longPressSpeedControlLayout;

        /**
         * 状态栏引导线
         */
        private Guideline statusBarGuildLine;

        /**
         * 导航栏引导线
         */
        private Guideline navigationBarGuildLine;

        /**
         * 视频区域布局
         */
        private ConstraintLayout itemLayout;


        /**
         * 播放按钮
         */
        private PLVMediaPlayerPlayButtonPortraitFullScreen playButton;

        /**
         * 返回按钮
         */
        private PLVMediaPlayerBackImageView backIv;
        /**
         * 标题文字视图
         */
        private PLVMediaPlayerTitleTextView titleTextView;
        /**
         * 更多按钮
         */
        private PLVMediaPlayerMoreActionImageView moreActionButton;
        /**
         * 进度文字视图
         */
        private PLVMediaPlayerProgressTextView progressTextView;
        /**
         * 进度跳转SeekBar视图
         */
        private PLVMediaPlayerProgressSeekBar progressSeekBar;

        /**
         * 长按倍速提示
         */
        private PLVMediaPlayerLongPressSpeedHintLayout longPressSpeedHintLayout;

        /**
         * 竖屏更多操作布局
         */
        private PLVMediaPlayerMoreActionLayoutPortrait moreActionLayout;

        /**
         * 当前视频宽高比
         */
        protected float currentVideoRatioWidthHeight = 0.0f;
        /**
         * 当前输出模式
         */
        protected PLVMediaOutputMode currentMediaOutputMode = null;
        /**
         * 当前浮窗显示状态
         */
        protected Boolean currentFloatWindowShowing = null;

    }
}
