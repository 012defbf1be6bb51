/*
 * Shows intro entries as image rows from item_daodu_layout, loading each entry's trial picture
 * with Glide. onCreateViewHolder inflates a row, onBindViewHolder loads the picture and attaches a
 * click listener, and the listener set through setOnitemClickLintener receives the tapped
 * position.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveIntroListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Read when a row is tapped; while null, taps do nothing.
     */
    private OnitemClick onitemClick;
    /**
     * Held by reference; its size drives getItemCount directly.
     */
    private List<TopLiveGoodsBean.DataBean.IntroListBean> mDatas;

    private LayoutInflater mLayoutInflater;

    public LiveIntroListAdapter(Context mContext,List<TopLiveGoodsBean.DataBean.IntroListBean> mDatas, LayoutInflater mLayoutInflater) {
        this.mDatas=mDatas;
        this.mLayoutInflater=mLayoutInflater;
        this.mContext=mContext;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            iv=itemView.findViewById(R.id.iv);

        }
    }
    public  interface OnitemClick {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        final LiveIntroListAdapter.ActivityViewHolder holderss = (ActivityViewHolder) holder;
        // No placeholder is set, so the image view shows nothing of its own until the picture
        // arrives.
        Glide.with(mContext).load(mDatas.get(position).getProductIntroTrialVidPPic()).into(holderss.iv);

        // Attached on each bind so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClick !=null){
                    onitemClick.onItemClick(position);

                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Reads the held list's size on each call.
        return mDatas.size();
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {


        // Rows are inflated without attaching, leaving placement to RecyclerView.
        return new LiveIntroListAdapter.ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_daodu_layout, parent, false));

    }
    /**
     * Replaces any earlier listener; null disables tap handling.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {

        onitemClick = onitemClickLintener;

    }
}
