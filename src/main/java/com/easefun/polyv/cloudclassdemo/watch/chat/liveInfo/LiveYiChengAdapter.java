/*
 * Renders a list of room entries as timeline rows, each inflated from item_top_yicheng_layout,
 * with the list and inflater supplied by the caller. Each bind fills a row's author, play count,
 * status label, time, room name and avatar from the entry at that position. The entry's status
 * picks one of three colour schemes. Only the first row shows the heading and the first dot image.
 * Taps are passed by position to the listener set through setOnitemClickLintener, if one is set.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.cloudclassdemo.R;

import java.util.List;

public class LiveYiChengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list held by reference, so the caller's later changes show only after the adapter is
     * notified; its size is the item count.
     */
    private List<TopLiveGoodsBean.DataBean.RoomListBean> activityBeans;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Optional listener; while it is null, row taps are ignored.
     */
    private OnitemClick onitemClick;

    public LiveYiChengAdapter(List<TopLiveGoodsBean.DataBean.RoomListBean> activityBeans, LayoutInflater layoutInflater, Context activityContext) {
        this.activityBeans = activityBeans;
        this.context = activityContext;
        this.mLayoutInflater = layoutInflater;
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is not consulted, so every holder is an
        // ActivityViewHolder, which keeps the casts in onBindViewHolder valid.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_top_yicheng_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the visibility is set in both branches; only position 0 shows the
        // heading.
        if (position == 0) {
            ((ActivityViewHolder) holder).tv_title.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).tv_title.setVisibility(View.GONE);
        }


        // Position 0 gets the yuan1 dot and every later row gets yuan2, set each time so a
        // recycled holder never keeps the wrong image.
        if (position == 0) {
            ((ActivityViewHolder) holder).iv_yuan.setImageResource(R.drawable.yuan1);
        } else {
            ((ActivityViewHolder) holder).iv_yuan.setImageResource(R.drawable.yuan2);
        }


        ((ActivityViewHolder) holder).tv_author.setText(activityBeans.get(position).getAuthorName() + " | " + activityBeans.get(position).getPlayCountDesc());

        ((ActivityViewHolder) holder).tv_livestatus.setText(activityBeans.get(position).getBtnName()+"");
        // Status 2 gets the highlighted scheme with the frame animation. Status 1 or 3 share a
        // grey scheme with blue status text. Every other value, including 0, gets the grey scheme
        // with the toplive_yg status background and grey status text. The status label above is
        // built by appending "", which turns a null value into the text "null".
        if (activityBeans.get(position).getStatus() == 2) {
            ((ActivityViewHolder) holder).tv_time.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).tv_goods_name.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baEAF1FF));
            ((ActivityViewHolder) holder).audioview.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_livestatus.setTextColor(context.getResources().getColor(R.color.backgroud1));
            ((ActivityViewHolder) holder).ll_status.setBackgroundResource(R.drawable.live_zb_bag_shape);
            ((ActivityViewHolder) holder).audioview.setBackgroundResource(R.drawable.live_animals);
            // 获取AnimationDrawable
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ActivityViewHolder) holder).audioview.getBackground();
            // The cast above requires live_animals to be a frame-animation drawable, or it throws
            // ClassCastException; the animation is restarted on each bind of a status-2 row.
            animationDrawable.start(); // 开始播放逐帧动画


        } else if (activityBeans.get(position).getStatus() == 1 || activityBeans.get(position).getStatus() == 3) {
            ((ActivityViewHolder) holder).tv_time.setTextColor(context.getResources().getColor(R.color.text111));
            ((ActivityViewHolder) holder).tv_goods_name.setTextColor(context.getResources().getColor(R.color.text111));
            ((ActivityViewHolder) holder).ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));
            ((ActivityViewHolder) holder).audioview.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).tv_livestatus.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).ll_status.setBackgroundResource(R.drawable.live_hf_bag_shape);
        } else {
            ((ActivityViewHolder) holder).tv_time.setTextColor(context.getResources().getColor(R.color.text111));
            ((ActivityViewHolder) holder).tv_goods_name.setTextColor(context.getResources().getColor(R.color.text111));
            ((ActivityViewHolder) holder).ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));
            ((ActivityViewHolder) holder).audioview.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ll_status.setBackgroundResource(R.drawable.toplive_yg_bag_shape);
            ((ActivityViewHolder) holder).tv_livestatus.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // Glide loads the avatar asynchronously into the recycled ImageView, replacing any earlier
        // request on that view.
        Glide.with(context).load(activityBeans.get(position).getAuthorImg()).into(((ActivityViewHolder) holder).iv_userimg);
        ((ActivityViewHolder) holder).tv_time.setText(activityBeans.get(position).getShowTime() + "");
        ((ActivityViewHolder) holder).tv_goods_name.setText(activityBeans.get(position).getRoomName() + "");

        // A new listener is set on every bind, so the captured position is the one from this
        // holder's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }


    /**
     * Looks up each child view once per inflated row so binding does not repeat findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_goods_name,tv_livestatus,tv_author,tv_title;
        LinearLayout ll_status,ll_bac;
        ImageView iv_userimg,audioview;
        ImageView iv_yuan;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_livestatus = itemView.findViewById(R.id.tv_livestatus);
            ll_status = itemView.findViewById(R.id.ll_status);
            ll_bac = itemView.findViewById(R.id.ll_bac);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_title =  itemView.findViewById(R.id.tv_title);
            iv_yuan = itemView.findViewById(R.id.iv_yuan);
            iv_userimg = itemView.findViewById(R.id.iv_userimg);
            audioview = itemView.findViewById(R.id.audioview);
        }
    }

    /**
     * Callback receiving the adapter position of a tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }
}
