/*
 * A RecyclerView adapter that shows a list of recommendation cards, picking a portrait or
 * landscape card layout once per adapter. Each bound card loads its logo with Glide, falling back
 * to a bundled image, and fills its title, author and mark texts. The play-now button and the
 * whole card both report the same item to one optional listener, which is read when a tap happens
 * rather than when the card is bound.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RecommendVO;

import java.util.List;

public class RecommendCardAdapter extends RecyclerView.Adapter<RecommendCardAdapter.VH> {

    private final List<RecommendVO> list;
    /**
     * Fixed at construction, so every card this adapter creates uses the same layout.
     */
    private final boolean isLandscape;

    public RecommendCardAdapter(List<RecommendVO> list, boolean isLandscape) {
        this.list = list;
        this.isLandscape = isLandscape;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = isLandscape ? R.layout.item_recommend_card_landscape : R.layout.item_recommend_card;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        if (isLandscape) {
            // Landscape cards get a fixed 250dp width, replacing the inflated width, so they can
            // sit side by side in a horizontal list.
            v.setLayoutParams(new ViewGroup.LayoutParams(dp2px(parent.getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new VH(v);
    }

    private static int dp2px(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 250dp at density 2.625
        // gives 656.25 + 0.5, which becomes 656.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        RecommendVO m = list.get(position);
        Glide.with(holder.ivLogo.getContext())   // 用 Context
                .load(m.getLogoUrl())                   // 实际图片地址
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top1)      // 加载中占位
                        .error(R.mipmap.top1))           // 失败回退
                .into(holder.ivLogo);
        holder.tvTitle.setText(m.getTitle());
        holder.tvAuthor.setText(m.getAuthor());
        holder.tvMark.setText(m.getMark());
        // 立即播放点击
        holder.tvPlayNow.setOnClickListener(v -> {
            // The listener is looked up at tap time, so one set after binding still takes effect,
            // and taps are ignored while it is null.
            if (listener != null) listener.onPlayNow(m);
        });
        // 卡片点击
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onPlayNow(m);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no cards are bound.
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvAuthor;
        TextView tvMark;
        TextView tvPlayNow;
        VH(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvMark = itemView.findViewById(R.id.tv_mark);
            tvPlayNow = itemView.findViewById(R.id.tv_play_now);
        }
    }

    // 接口
    public interface OnPlayNowListener {
        void onPlayNow(RecommendVO play);
    }
    /**
     * Shared by every bound card, and stays null until the setter is called.
     */
    private OnPlayNowListener listener;
    public void setOnPlayNowListener(OnPlayNowListener l) { this.listener = l; }
}
