/*
 * Shows a schedule of live rooms, each row with show time, room name, a status button label, an
 * author line and an optional avatar. Only the first row shows the header title and a different
 * marker image. The status picks the styling. Status 2 highlights the row in blue and starts a
 * frame animation, 1 and 3 share a grey row with blue button text, and any other value uses grey
 * with a different button look. Taps report the bound position to the listener from
 * setOnitemClickLintener.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;

import java.util.List;

public class LiveYiChengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, and every bind reads from it by position.
     */
    private List<TopLiveGoodsBean.DataBean.RoomListBean> activityBeans;

    private LayoutInflater mLayoutInflater;
    private Context context;

    private OnitemClick onitemClick;

    public  interface OnitemClick {

        void onItemClick(int position);

    }

    public LiveYiChengAdapter(List<TopLiveGoodsBean.DataBean.RoomListBean> activityBeans,
                           LayoutInflater layoutInflater,
                           Context context) {


        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = layoutInflater;

    }


    /**
     * Caches the row's views once per inflation for reuse by onBindViewHolder.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        //时间
        TextView tv_time;
        //商品名称
        TextView tv_goods_name;
        //直播状态
        TextView tv_livestatus;
        ImageView iv_yuan;

        LinearLayout ll_status;

        LinearLayout ll_bac;

        TextView tv_author,tv_title;

        ImageView iv_userimg;

        ImageView audioview;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            //时间
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_goods_name=itemView.findViewById(R.id.tv_goods_name);
            tv_livestatus=itemView.findViewById(R.id.tv_livestatus);
            ll_status=itemView.findViewById(R.id.ll_status);
            ll_bac=itemView.findViewById(R.id.ll_bac);
            tv_author=itemView.findViewById(R.id.tv_author);
            tv_title=itemView.findViewById(R.id.tv_title);
            iv_yuan=itemView.findViewById(R.id.iv_yuan);
            iv_userimg=itemView.findViewById(R.id.iv_userimg);
            audioview=itemView.findViewById(R.id.audioview);

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        final ActivityViewHolder holderss = (ActivityViewHolder) holder;

        // Title visibility and marker image are set in both branches, so a recycled first row
        // cannot carry its header or marker to a later position.
        if (position==0){
            holderss.tv_title.setVisibility(View.VISIBLE);
        }else {
            holderss.tv_title.setVisibility(View.GONE);
        }
        if (position==0){
            holderss.iv_yuan.setImageResource(R.drawable.yuan1);
        }else {
            holderss.iv_yuan.setImageResource(R.drawable.yuan2);
        }

        // A non-empty author gives "author | count". A null or empty author shows the count alone,
        // and a null count prints as "null".
        if (activityBeans.get(position).getAuthorName()!=null&&activityBeans.get(position).getAuthorName().length()>0){
            holderss.tv_author.setText(activityBeans.get(position).getAuthorName()+" | "+activityBeans.get(position).getPlayCountDesc());
        }else {
            holderss.tv_author.setText(""+activityBeans.get(position).getPlayCountDesc());
        }

        // The button label comes straight from the entry for every status. Only its colour and
        // background vary below.
        holderss.tv_livestatus.setText(""+activityBeans.get(position).getBtnName());
        // Only status 2 makes the animated view visible. Its background is reset to live_animals
        // and cast to AnimationDrawable, so that drawable must be an animation list or the cast
        // throws.
        if (activityBeans.get(position).getStatus()==2){
            holderss.tv_time.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holderss.tv_goods_name.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holderss.ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baEAF1FF));
            holderss.audioview.setVisibility(View.VISIBLE);
            holderss.tv_livestatus.setTextColor(context.getResources().getColor(R.color.backgroud1));
            holderss.ll_status.setBackgroundResource(R.drawable.live_zb_bag_shape);
            holderss.audioview.setBackgroundResource(R.drawable.live_animals);
            AnimationDrawable animationDrawable= (AnimationDrawable) holderss.audioview.getBackground();
            animationDrawable.start();
        }else if (activityBeans.get(position).getStatus()==1||activityBeans.get(position).getStatus()==3){
            holderss.tv_time.setTextColor(context.getResources().getColor(R.color.text111));
            holderss.tv_goods_name.setTextColor(context.getResources().getColor(R.color.text111));
            holderss.ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));
            holderss.audioview.setVisibility(View.GONE);
            holderss.tv_livestatus.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holderss.ll_status.setBackgroundResource(R.drawable.live_hf_bag_shape);
        }else {
            holderss.tv_time.setTextColor(context.getResources().getColor(R.color.text111));
            holderss.tv_goods_name.setTextColor(context.getResources().getColor(R.color.text111));
            holderss.ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));
            holderss.audioview.setVisibility(View.GONE);
            holderss.tv_livestatus.setTextColor(context.getResources().getColor(R.color.text666));
            holderss.ll_status.setBackgroundResource(R.drawable.toplive_yg_bag_shape);
        }
        // The avatar is shown and loaded only for a non-empty URL. Otherwise the view is hidden
        // and no load starts.
        if (activityBeans.get(position).getAuthorImg()!=null&&activityBeans.get(position).getAuthorImg().length()>0){
            holderss.iv_userimg.setVisibility(View.VISIBLE);
            Glide.with(context).load(activityBeans.get(position).getAuthorImg()).into(holderss.iv_userimg);
        }else {
            holderss.iv_userimg.setVisibility(View.GONE);
        }
        // Prefixing "" shows a null time or room name as "null".
        holderss.tv_time.setText(""+activityBeans.get(position).getShowTime());
        holderss.tv_goods_name.setText(""+activityBeans.get(position).getRoomName());

        // A new listener per bind captures the bound position. With no listener set, taps are
        // ignored.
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
        return activityBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout, with attachToRoot false so RecyclerView adds it
        // itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_top_yicheng_layout, viewGroup, false));
    }

    /**
     * Replaces any earlier listener. Passing null disables tap callbacks.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {

        onitemClick = onitemClickLintener;

    }
}
