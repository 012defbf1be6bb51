/*
 * Binds suggested-goods entries to rows in a RecyclerView. Each row shows the title, the show time
 * coloured by live status, a status tag, a logo loaded by Glide, and the author with the play
 * count. A row tap is passed to an optional OnitemClick by adapter position, and the divider is
 * hidden on the last row.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;

import java.util.List;

/**
 * 直播专辑
 */

public class SpaceSuggestCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored by reference. getItemCount and onBindViewHolder read it directly, so
     * changes to the caller's list show up after the adapter is notified.
     */
    List<LiveSpaceDetailsBean.Data.SuggestGoodsList> activityBeans;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public SpaceSuggestCourseAdapter(List<LiveSpaceDetailsBean.Data.SuggestGoodsList> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
    }
    private OnitemClick onitemClick;

    /**
     * Without a listener, row taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_spacesuggest_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so the divider is set in both branches. Without that, a row first
        // bound as last would keep its divider hidden.
        if (position ==  activityBeans.size()-1){
            ((ActivityViewHolder) holder).v_line.setVisibility(View.GONE);
        }else {
            ((ActivityViewHolder) holder).v_line.setVisibility(View.VISIBLE);
        }
        ((ActivityViewHolder) holder).contenttitle.setText(activityBeans.get(position).getGoodsName() + "");
        String showTime = activityBeans.get(position).getShowTime();
        ((ActivityViewHolder) holder).tv_live_state.setText(showTime + "");
        // Live status 1 shows the time in red and any other status shows it in grey.
        if (activityBeans.get(position).getLiveStatus() == 1) {
            ((ActivityViewHolder) holder).tv_live_state.setTextColor(context.getResources().getColor(R.color.textFF4141));
        } else {
            ((ActivityViewHolder) holder).tv_live_state.setTextColor(context.getResources().getColor(R.color.text999));
        }
        // Status 1, 2 and 3 each pick a tag drawable. Other status values set no tag background
        // here.
        if (activityBeans.get(position).getLiveStatus() == 1) {
            ((ActivityViewHolder) holder).iv_tag.setBackgroundResource(R.drawable.zhibo);
        } else if (activityBeans.get(position).getLiveStatus() == 2) {
            ((ActivityViewHolder) holder).iv_tag.setBackgroundResource(R.drawable.yugao);
        } else if (activityBeans.get(position).getLiveStatus() == 3) {
            ((ActivityViewHolder) holder).iv_tag.setBackgroundResource(R.drawable.huifang);
        }
        // The top1 drawable fills the image while loading and on failure. GlideRoundTransform is
        // applied to the loaded logo.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1)
                .transform(new GlideRoundTransform(context));
        Glide.with(context).load(activityBeans.get(position).getLogoUrl()).apply(options).into(((ActivityViewHolder) holder).iv);
        // The position captured at bind time is the one reported to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick!=null){
                    onitemClick.onItemClick(position);
                }
            }
        });


        ((ActivityViewHolder) holder).tv_author.setText(activityBeans.get(position).getAuthorName()+" | "+activityBeans.get(position).getPlayCountDesc());
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    /**
     * Looks up the row's views once so that binding does not repeat findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView iv_tag;
        TextView tv_author;
        TextView contenttitle;
        TextView tv_live_state;
        View v_line;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
            tv_author = (TextView) itemView.findViewById(R.id.tv_author);
            contenttitle = (TextView) itemView.findViewById(R.id.contenttitle);
            tv_live_state = (TextView) itemView.findViewById(R.id.tv_live_state);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}
