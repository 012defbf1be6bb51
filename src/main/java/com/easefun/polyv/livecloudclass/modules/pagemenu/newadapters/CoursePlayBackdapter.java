/*
 * Renders a playback course list as a vertical timeline in a RecyclerView. onBindViewHolder draws
 * each row's connector line and dot, and shows a category heading only on rows flagged for it. It
 * also builds a one-line subtitle from author, video time and watch count, and highlights rows
 * whose clicked flag is set. Selection state lives in the caller's list beans, so the caller
 * changes that flag and notifies the adapter to move the highlight. Row clicks go to the callback
 * registered through setOnitemClickLintener.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;

import java.util.List;

public class CoursePlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;


    public CoursePlayBackdapter(List<TopLiveGoodsBean.DataBean.LiveCourseListBean> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder holder_view = null;
        // Row 0 gets a 100-pixel top margin on its dashed line and the yuan1 dot. Every other row
        // gets a zero margin and yuan2. Both branches set the values explicitly because holders
        // are recycled: a holder that showed row 0 and is later bound to row 5 would otherwise
        // keep the offset.
        if (position==0){
            holder_view = (ActivityViewHolder) holder;

            // The first item's dashed line starts lower
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    holder_view.iv_xuxian.getLayoutParams());
            layoutParams.setMargins(0,100,0,0);
            holder_view.iv_xuxian.setLayoutParams(layoutParams);
            holder_view.iv_yuan.setImageResource(R.drawable.yuan1);
        }else {
            holder_view = (ActivityViewHolder) holder;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    holder_view.iv_xuxian.getLayoutParams());
            layoutParams.setMargins(0,0,0,0);
            holder_view.iv_xuxian.setLayoutParams(layoutParams);
            holder_view.iv_yuan.setImageResource(R.drawable.yuan2);
        }
        // GONE rather than INVISIBLE means rows without a heading reserve no space for it. The
        // heading text is still set below in either case.
        if (activityBeans.get(position).isShowTitle()) {
            ((ActivityViewHolder) holder).tv_catgory.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).tv_catgory.setVisibility(View.GONE);
        }




        holder_view.tv_catgory.setText(activityBeans.get(position).getCategoryName()+"");
        // The subtitle starts as a fixed label followed by the video time. The author is added in
        // front and the watch count behind, each only when non-empty. For example, author A, time
        // 30:00 and count 12 give "A | <label>30:00 | 12".
        String s = "时长：" + activityBeans.get(position).getVideoTime();
        if (!TextUtils.isEmpty(activityBeans.get(position).getAuthorName())) {
            s = activityBeans.get(position).getAuthorName() + " | " + s;
        }

        if (!TextUtils.isEmpty(activityBeans.get(position).getWatchCountDesc())) {
            s = s + " | " + activityBeans.get(position).getWatchCountDesc();
        }
        // Clicked rows get a different title color, a selected play icon and a tinted background.
        // The else branch resets all three so a recycled row drops the highlight. The subtitle
        // text is the same in both branches.
        if (activityBeans.get(position).isIsclicked()) {
            holder_view.tv_productname.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holder_view.tv_author.setText(s);
            holder_view.iv_play.setSelected(true);

            holder_view.ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baEAF1FF));
        } else {
            holder_view.tv_productname.setTextColor(context.getResources().getColor(R.color.text111));
            holder_view.tv_author.setText(s);

            holder_view.iv_play.setSelected(false);
            holder_view.ll_bac.setBackgroundColor(context.getResources().getColor(R.color.baF6F7F9));
        }

        holder_view.tv_productname.setText(activityBeans.get(position).getItemName());



        // Reports the position captured at bind time and reads the callback field only when
        // clicked, so clicks do nothing until a listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so items added to it appear only after
        // the adapter is notified.
        return activityBeans.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_catgory;
        TextView tv_productname;
        TextView tv_author;
        ImageView iv_play;
        LinearLayout ll_bac;
        ImageView iv_yuan;
        ImageView iv_xuxian;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_catgory = itemView.findViewById(R.id.tv_catgory);
            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_author = itemView.findViewById(R.id.tv_author);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_yuan = itemView.findViewById(R.id.iv_yuan);
            iv_xuxian=itemView.findViewById(R.id.iv_xuxian);
            ll_bac = itemView.findViewById(R.id.ll_bac);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_course_playback_layout, parent, false));
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;

    }
}
