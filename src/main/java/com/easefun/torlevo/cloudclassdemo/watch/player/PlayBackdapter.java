/*
 * Shows a list of playback entries in a RecyclerView, with one row per list element giving its
 * title and duration. A row whose entry reports isIsclicked() is drawn with the red color and a
 * "正在播放中" suffix after the duration, while other rows get the normal colors. Tapping a row passes
 * its position to the registered OnitemClick listener. The adapter reads the list it was given
 * directly, so a caller that changes the list or an item's clicked flag must call a notify method
 * to redraw rows.
 */
package com.easefun.torlevo.cloudclassdemo.watch.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.torlevo.cloudclassdemo.R;

import java.util.List;

/**
 * 回播列表
 */
public class PlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its size is the row count and each bind reads from it, so it must not be null.
     */
    private List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> activityBeans;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    private Context context;
    private LayoutInflater mLayoutInflater;

    public PlayBackdapter(List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // The parent is passed so layout params come from the RecyclerView, and attachToRoot is
        // false because the RecyclerView attaches the view itself.
        View view = mLayoutInflater.inflate(
                R.layout.item_playback_layout, viewGroup, false);
        holder = new ActivityViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Both branches set colors and text because holders are reused, and a recycled row would
        // otherwise keep the red "playing" look from another entry.
        if (activityBeans.get(position).isIsclicked()) {
            ((ActivityViewHolder) viewHolder).tv_productname.setTextColor(context.getResources().getColor(R.color.textFF4141));
            ((ActivityViewHolder) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.textFF4141));
            ((ActivityViewHolder) viewHolder).tv_time.setText("时长：" + activityBeans.get(position).getDuration() + "  正在播放中");
        } else {
            ((ActivityViewHolder) viewHolder).tv_productname.setTextColor(context.getResources().getColor(R.color.text111));
            ((ActivityViewHolder) viewHolder).tv_time.setTextColor(context.getResources().getColor(R.color.text999));
            ((ActivityViewHolder) viewHolder).tv_time.setText("时长：" + activityBeans.get(position).getDuration());
        }
        ((ActivityViewHolder) viewHolder).tv_productname.setText(activityBeans.get(position).getTitle());

        // A new listener is set on every bind and reports the position this row was bound with.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
     * Finds the two TextViews once per inflated row so binding does not search the view tree
     * again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tv_productname;
        TextView tv_time;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_productname = (TextView) itemView.findViewById(R.id.tv_productname);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnitemClick {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Listener type held by setOnDianzanLintener.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int Position);
    }
}
