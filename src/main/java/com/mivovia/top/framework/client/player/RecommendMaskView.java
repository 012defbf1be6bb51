/*
 * A RelativeLayout overlay that offers recommended items, a replay button and back, share and
 * audio buttons, forwarding every tap to one registered listener. Callers set the listener and
 * then call show with a list and an orientation flag. In landscape, show lists all items in a
 * horizontal RecyclerView; in portrait, it inflates a single card for the first item. In both
 * cases it rewrites margins, text sizes and the replay icon for that mode. The last list shown is
 * cached so onConfigurationChanged can rebuild the same content for the new orientation while the
 * mask is visible.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RecommendVO;

import java.util.List;

/**
 * 推荐卡片遮罩
 *
 * 横屏：推荐列表 + 右下角重播
 * 竖屏：只展示第一个卡片 + 左下角重播
 */
public class RecommendMaskView extends RelativeLayout {

    /**
     * Every callback fires only when a listener is set; onPlayNow receives the item whose card or
     * play button was tapped.
     */
    public interface OnRecommendClickListener {
        void onPlayNow(RecommendVO item);
        void onReplay();
        void onBack();
        void onShare();
        void onAudio();
    }

    private FrameLayout flPortraitCard;
    private RecyclerView rvList;
    private TextView tvReplay;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvAudio;
    private TextView tvRecommendTitle;
    /**
     * Set by each show call that passes the empty check and read by onConfigurationChanged; hide
     * leaves it in place.
     */
    private List<RecommendVO> currentList;
    private OnRecommendClickListener listener;
    /**
     * Kept so the next landscape show can remove the old decoration first; otherwise each call
     * would stack another 10dp gap between cards.
     */
    private RecyclerView.ItemDecoration rvItemDecoration;

    public RecommendMaskView(Context context) { this(context, null); }
    public RecommendMaskView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    /**
     * Both shorter constructors chain here, so the layout is inflated however the view is created.
     */
    public RecommendMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true the inflated children sit directly in this RelativeLayout, which
        // is why later code casts their LayoutParams to RelativeLayout.LayoutParams.
        LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_mask, this, true);
        flPortraitCard = findViewById(R.id.fl_portrait_card);
        rvList = findViewById(R.id.rv_recommend_list);
        tvReplay = findViewById(R.id.tv_replay);
        tvRecommendTitle = findViewById(R.id.tv_recommend_title);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        tvAudio = findViewById(R.id.tv_audio);

        // 重播：默认在竖屏卡片下方左对齐，show() 中按横竖屏重新设置
        float density = getResources().getDisplayMetrics().density;
        // Initial placement only: show replaces tvReplay's LayoutParams with a new object, so this
        // BELOW rule and these margins are dropped on the first show.
        LayoutParams replayLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        replayLp.addRule(RelativeLayout.BELOW, R.id.fl_portrait_card); // 具体由show覆盖
        replayLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Truncated to whole pixels, e.g. 16dp at density 2.0 gives 32px.
        int defaultMarginPx = (int) (16 * density);
        replayLp.setMargins(defaultMarginPx, defaultMarginPx, 0, 0);
        tvReplay.setLayoutParams(replayLp);

        // ===== 返回箭头 =====
        ivBack.setOnClickListener(v -> {
            if (listener != null) listener.onBack();
        });

        // ===== 分享 =====
        ivShare.setOnClickListener(v -> {
            if (listener != null) listener.onShare();
        });

        // ===== 音频 =====
        tvAudio.setOnClickListener(v -> {
            if (listener != null) listener.onAudio();
        });
    }

    /**
     * 设置重播图标大小（用 resId 重新 setCompoundDrawables）
     */
    private void setReplayIconSize(int resId, int sizeDp) {
        try {
            float density = getResources().getDisplayMetrics().density;
            // Rounded rather than truncated: 25dp at density 1.5 gives 37.5 + 0.5 = 38px.
            int sizePx = (int) (sizeDp * density + 0.5f);
            Drawable drawable = getResources().getDrawable(resId);
            if (drawable != null) {
                // setCompoundDrawables draws the drawable at its current bounds, so the bounds
                // must be set first to get the requested size.
                drawable.setBounds(0, 0, sizePx, sizePx);
                tvReplay.setCompoundDrawables(drawable, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只改 topMargin（left/right/bottom 保持）
     */
    private void setTopMargin(View view, int topDp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast needs the view's parent to be this RelativeLayout, which holds for the inflated
        // children.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        int l = lp.leftMargin, r = lp.rightMargin, b = lp.bottomMargin;
        // The top margin is set to an absolute value, so repeated calls do not accumulate; 7dp at
        // density 1.5 truncates to 10px.
        int t = (int) (topDp * density);
        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    /**
     * 只改 rightMargin = base + marginRight
     * 用于横屏：加 margin（left/top/bottom 保持）
     */
    private void shiftMarginRight(View view, int baseRightDp, int marginRightDp) {
        float density = getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        int l = lp.leftMargin, t = lp.topMargin, b = lp.bottomMargin;
        // The result is absolute rather than added to the current margin, e.g. 7 + 20 = 27dp;
        // portrait passes 0 to get back to 7dp, so switching orientation repeatedly never drifts.
        int r = (int) ((baseRightDp + marginRightDp) * density);
        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    /**
     * 只改 topMargin = base + marginTop
     * 用于横屏：加 margin（left/right/bottom 保持）
     */
    private void shiftTopMargin(View view, int baseTopDp, int marginTopDp) {
        float density = getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        int l = lp.leftMargin, r = lp.rightMargin, b = lp.bottomMargin;
        // shiftTopMargin(tvAudio, 12, 20) gives 32dp; portrait resets it to 12dp through
        // setTopMargin.
        int t = (int) ((baseTopDp + marginTopDp) * density);
        lp.setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    /**
     * 竖屏或横屏变化时回调
     * @param isLand true=横屏; false=竖屏
     */
    public void onConfigurationChanged(boolean isLand) {
        // A hidden mask ignores rotation; its layout is only updated by the next show call.
        if (getVisibility() == VISIBLE && currentList != null && !currentList.isEmpty()) {
            show(currentList, isLand);
        }
    }

    /**
     * @param isLand true=横屏(显示全部推荐列表+重播); false=竖屏(只显示第一个卡片+重播)
     */
    public void show(List<RecommendVO> list, boolean isLand) {
        // A null or empty list returns before anything changes, so the previous content and
        // visibility stay as they were.
        if (list == null || list.isEmpty()) return;
        setVisibility(VISIBLE);
        currentList = list;
        boolean landscape = isLand;

        if (landscape) {
            // ===== 横屏：推荐列表 + 重播右下角 =====

            // 1. 隐藏竖屏卡片，显示横屏列表
            flPortraitCard.setVisibility(GONE);
            rvList.setVisibility(VISIBLE);

            // 推荐标题边距：left 26dp, top 105dp
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.tv_recommend_title).getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            int l = (int)(26*density);
            int t = (int)(105*density);
            int r = 0;
            int b = 0;
            lp.setMargins(l, t, r, b);
            findViewById(R.id.tv_recommend_title).setLayoutParams(lp);

            // 2. 返回按钮：top 21dp
            setTopMargin(ivBack, 21);

            // 3. 右侧图标：在竖屏边距基础上加 20dp
            shiftTopMargin(tvAudio, 12, 20);
            // The share icon ends up with a 28dp top margin and a 27dp right margin.
            shiftTopMargin(ivShare, 8, 20);
            shiftMarginRight(ivShare, 7, 20); // 分享右边距：7+20=27dp

            // 4. 推荐标题字体：横屏 15sp / 竖屏 12sp
            tvRecommendTitle.setTextSize(15f);

            // 5. 横屏适配器
            RecommendCardAdapter adapter = new RecommendCardAdapter(list, true);
            adapter.setOnPlayNowListener(item -> {
                if (listener != null) listener.onPlayNow(item);
            });

            rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvList.setAdapter(adapter);

            // 横屏卡片间隔 10dp（只加一次，避免重复叠加）
            if (rvItemDecoration != null) {
                rvList.removeItemDecoration(rvItemDecoration);
            }
            rvItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    // Only cards after the first get a 10dp left offset, so n cards have n - 1
                    // gaps and the first card stays flush.
                    if (pos != 0) {
                        float density = getResources().getDisplayMetrics().density;
                        outRect.left = (int) (10 * density);
                    }
                }
            };
            rvList.addItemDecoration(rvItemDecoration);

            // 横屏重播：字体 24sp，图标 25dp（retryimg_land），右边距 16dp，下边距 20dp
            tvReplay.setTextSize(24f);
            setReplayIconSize(R.mipmap.retryimg_land, 25);
            // A fresh LayoutParams discards the BELOW rule and margins from init, anchoring replay
            // to the bottom-right corner.
            RelativeLayout.LayoutParams replayLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            replayLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            replayLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int rightMarginPx = (int) (16 * density); //横
            int bottomMarginPx = (int) (20 * density); //纵
            replayLp.setMargins(0, 0, rightMarginPx, bottomMarginPx);
            tvReplay.setLayoutParams(replayLp);

        } else {
            // ===== 竖屏：只展示第一个卡片 + 重播 =====

            rvList.setVisibility(GONE);
            flPortraitCard.setVisibility(VISIBLE);

            // 推荐标题边距：left 26dp, top 55dp
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.tv_recommend_title).getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            int l = (int)(26*density);
            int t = (int)(55*density);
            int r = 0;
            int b = 0;
            lp.setMargins(l, t, r, b);
            findViewById(R.id.tv_recommend_title).setLayoutParams(lp);

            // Portrait shows only the first item; the full list stays cached for a later switch to
            // landscape.
            fillPortraitCard(list.get(0));

            // 推荐标题字体：横屏 15sp / 竖屏 12sp
            tvRecommendTitle.setTextSize(12f);
            // 返回按钮：只改 top 7dp（left/right/bottom 保持）
            setTopMargin(ivBack, 7);
            // 右侧图标：改 top（音频 12dp，分享 8dp），分享右边距恢复 7dp
            setTopMargin(tvAudio, 12);
            setTopMargin(ivShare, 8);
            // Passing 0 restores the share icon's 7dp right margin after the landscape offset.
            shiftMarginRight(ivShare, 7, 0);
            // 竖屏重播：字体 14sp，图标 15dp，左边距 16dp，下边距 12dp
            tvReplay.setTextSize(14f);
            setReplayIconSize(R.mipmap.chongbo, 15);
            RelativeLayout.LayoutParams replayLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            replayLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            replayLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            int leftMarginPx = (int) (16 * density);
            int bottomMarginPx = (int) (12 * density);
            replayLp.setMargins(leftMarginPx, 0, 0, bottomMarginPx);
            tvReplay.setLayoutParams(replayLp);
        }

        // Assigned on every show, replacing the previous click listener rather than adding another
        // one.
        tvReplay.setOnClickListener(v -> {
            if (listener != null) listener.onReplay();
        });
    }

    private void fillPortraitCard(RecommendVO item) {
        // Clearing first keeps exactly one card in the container across repeated portrait shows.
        flPortraitCard.removeAllViews();
        // Passing the parent with attach set to false lets the card's root layout attributes
        // become FrameLayout params before it is added.
        View card = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_card, flPortraitCard, false);
        bindCard(card, item);
        flPortraitCard.addView(card);
    }

    private void bindCard(View card, RecommendVO item) {
        ImageView ivLogo = card.findViewById(R.id.iv_logo);
        TextView tvTitle = card.findViewById(R.id.tv_title);
        TextView tvAuthor = card.findViewById(R.id.tv_author);
        TextView tvMark = card.findViewById(R.id.tv_mark);
        TextView tvPlayNow = card.findViewById(R.id.tv_play_now);

        // Glide shows the top1 image while loading and also when the load fails.
        Glide.with(getContext())
                .load(item.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1))
                .into(ivLogo);

        tvTitle.setText(item.getTitle());
        tvAuthor.setText(item.getAuthor());
        tvMark.setText(item.getMark());

        // The play button and the whole card both report the same captured item.
        tvPlayNow.setOnClickListener(v -> {
            if (listener != null) listener.onPlayNow(item);
        });

        card.setOnClickListener(v -> {
            if (listener != null) listener.onPlayNow(item);
        });
    }

    public void hide() {
        // Only visibility changes; the cached list and the listener are kept, so a later show can
        // reuse the listener.
        setVisibility(GONE);
    }

    /**
     * Holds a single listener; a new call replaces the old one, and null makes every tap do
     * nothing.
     */
    public void setOnRecommendClickListener(OnRecommendClickListener l) {
        this.listener = l;
    }
}
