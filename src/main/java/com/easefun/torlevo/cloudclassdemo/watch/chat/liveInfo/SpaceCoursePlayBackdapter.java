/*
 * Binds a list of replay rows to holders, all inflated from one layout; each row can show a group
 * header (rl) and a collapsible child row (ll). Flags on each RoomList bean decide visibility,
 * highlighting and the arrow image on every bind. Tapping the arrow flips the expand flag on every
 * bean that shares the row's room id, then redraws the whole list. Row taps are passed by position
 * to an optional OnitemClick listener, and the progress text comes from toPercent.
 */
package com.easefun.torlevo.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.torlevo.cloudclassdemo.R;
import com.easefun.torlevo.cloudclassdemo.watch.LiveSpaceDetailsBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * Description:细分直播间回放列表adapter
 */
public class SpaceCoursePlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; row taps do nothing while it is null.
     */
    private  OnitemClick onitemClick;

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }
    public interface OnitemClick{
        void onItemClick(int position);
    }
    private  OnDianzanClick ondianzanClick;
    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }
    public interface OnDianzanClick{
        void onDianzanClick(int position);
    }
    /**
     * The list passed in is held, not copied, and the arrow handler writes setShowItemTitle on
     * these beans in place, so the caller sees the same flags.
     */
    private List<LiveSpaceDetailsBean.Data.RoomList> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public SpaceCoursePlayBackdapter(List<LiveSpaceDetailsBean.Data.RoomList> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

            // One layout serves every viewType, so each row carries both the header and the child
            // views, and onBindViewHolder shows or hides them.
            view = mLayoutInflater.inflate(R.layout.spacecourse_layout, parent, false);

        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Log.e("playBackList","走这里了divint");
        // Every bind sets the header visibility either way because holders are recycled and would
        // otherwise keep a previous row's state.
        if (activityBeans.get(position).isShowTitle()){
            ((ActivityViewHolder)holder).rl.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder)holder).rl.setVisibility(View.GONE);
        }
        //关闭子回放
        if (activityBeans.get(position).isShowItemTitle()){
            ((ActivityViewHolder)holder).ll.setVisibility(View.VISIBLE);
            ((ActivityViewHolder)holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_down));
        }else {
            ((ActivityViewHolder)holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_up));
            ((ActivityViewHolder)holder).ll.setVisibility(View.GONE);
        }

        // A highlighted row gets blue text, the selected background and the animated drawable; the
        // else branch must reset all four, since a recycled holder may have been highlighted.
        if (activityBeans.get(position).isIsclicked()){
            ((ActivityViewHolder)holder).item_title.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder)holder).tv_item_time.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder)holder).ll.setBackground(context.getResources().getDrawable(R.drawable.status_shape3));
            ((ActivityViewHolder)holder).iv_state.setBackgroundResource(R.drawable.spacelive_animals);
            // The cast needs spacelive_animals to be an AnimationDrawable, and start runs again on
            // each bind of a clicked row.
            AnimationDrawable animationDrawable = (AnimationDrawable)((ActivityViewHolder)holder).iv_state.getBackground();

            animationDrawable.start();
        }else {
            ((ActivityViewHolder)holder).item_title.setTextColor(Color.parseColor("#111111"));
            ((ActivityViewHolder)holder).tv_item_time.setTextColor(Color.parseColor("#999999"));
            ((ActivityViewHolder)holder).ll.setBackground(context.getResources().getDrawable(R.drawable.status_shape2));
            ((ActivityViewHolder)holder).iv_state.setBackgroundResource(R.drawable.noplaying);
        }

        ((ActivityViewHolder)holder).tv_title.setText(""+activityBeans.get(position).getRoomName());
        ((ActivityViewHolder)holder).item_title.setText(""+activityBeans.get(position).getItemName());
        ((ActivityViewHolder)holder).tv_item_numb.setText("共"+activityBeans.get(position).getChildSize()+"节");
        ((ActivityViewHolder)holder).tv_item_time.setText(activityBeans.get(position).getVideoTime()+" | "+toPercent(activityBeans.get(position).getBreakPoint(),activityBeans.get(position).getPlayTime()));
        // The listener captures the position from this bind and is replaced on every rebind of the
        // holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder)holder).iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expand state is kept per room, not per row: every bean with the same roomId gets
                // the same flag. For example, if rows 2, 3 and 4 share roomId 7 and are expanded,
                // tapping the arrow on row 3 sets false on all three.
                if (activityBeans.get(position).isShowItemTitle()){
                    ((ActivityViewHolder)holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_up));
                    int id = activityBeans.get(position).getRoomId();
                    for (int i=0;i<activityBeans.size();i++){
                        if (activityBeans.get(i).getRoomId()==id){
                            activityBeans.get(i).setShowItemTitle(false);
                        }
                    }
                }else {
                    ((ActivityViewHolder)holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_down));
                    int id = activityBeans.get(position).getRoomId();
                    for (int i=0;i<activityBeans.size();i++){
                        if (activityBeans.get(i).getRoomId()==id){
                            activityBeans.get(i).setShowItemTitle(true);
                        }
                    }
                }
                // A full refresh is needed because the loop changed the flags of other rows, and
                // only a rebind makes those rows show or hide ll.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {

        return activityBeans.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView item_title,tv_title,tv_item_numb,tv_item_time;
        ImageView iv_close,iv_state;
        LinearLayout ll;
        RelativeLayout rl;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_item_numb = (TextView) itemView.findViewById(R.id.tv_item_numb);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            iv_close = (ImageView) itemView.findViewById(R.id.iv_close);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);

        }
    }

    /**
     * Turns a break point (data) and a total play time (datas) into a label. Zero gives the
     * not-started text, and data at or past datas gives the finished text. Otherwise the label is
     * "已学" plus a whole-number percent; for example, 45 of 120 gives 0.375, which formats as 38%
     * in the default locale.
     */
    public  String toPercent(int data,int datas) {
        if (data==0){
            return "尚未学习";
        }else {
            if (data >= datas) {
                return "已学完";
            }
        }
        double point = (double)data/datas;

        // Rounding is left to the formatter, so 199 of 200 (0.995) prints as 100% with the
        // in-progress prefix rather than the finished text.
        if (point==0.0){
            return "尚未学习";
        }else {
            if (point==1.0){
                return "已学完";
            }
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMaximumFractionDigits(0);
            return "已学"+nt.format(point);
        }


    }
}
