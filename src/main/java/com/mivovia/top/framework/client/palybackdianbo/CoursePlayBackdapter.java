/*
 * Adapter that shows a list of course entries followed by one footer row. getItemCount reports one
 * more row than the list holds, and getItemViewType marks that last position as the footer.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills item rows from the
 * list entry at the same index. A row tap passes that index to the listener given to
 * setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

public class CoursePlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes must match the literals 0 and 1 tested in onCreateViewHolder.
     */
    private final int typeItem = 0;
    private final int typeFoot = 1;
    /**
     * Stored as passed in, not copied, so indexes into it line up with adapter positions before
     * the footer.
     */
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courses;
    private OnDianzanClick dianzanClickListener;
    private OnitemClick itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, the free tag stays hidden on every row, whatever the item's free value.
     */
    boolean hideFreeTag;
    public CoursePlayBackdapter(List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courses, LayoutInflater inflater, Context context,boolean hideFreeTag) {
        this.courses = courses;
        this.context = context;
        this.inflater = inflater;
        this.hideFreeTag = hideFreeTag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fail this check, so a footer shows only what its layout defines.
        if (holder instanceof ActivityViewHolder) {
            if (courses.get(position).isShowTitle()) {
                ((ActivityViewHolder) holder).category.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).category.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) holder).category.setText("" + courses.get(position).getCategoryName());
            // The line is built from parts: author "A", time "5:00" and watch text "W" give "A | "
            // + prefix + "5:00 | W". If both optional parts are empty, only the prefixed time
            // remains.
            String secondLine = "时长："+courses.get(position).getVideoTime();
            if(!TextUtils.isEmpty(courses.get(position).getAuthorName())){
                secondLine = courses.get(position).getAuthorName()+" | " + secondLine;
            }
            if(!TextUtils.isEmpty(courses.get(position).getWatchCountDesc())){
                secondLine += " | "+courses.get(position).getWatchCountDesc();
            }
            // The tag shows only when hiding is off and getItemFree() returns exactly 0. Any other
            // value hides it.
            if(!hideFreeTag && courses.get(position).getItemFree() == 0){
                ((ActivityViewHolder) holder).freeTag.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder) holder).freeTag.setVisibility(View.GONE);
            }
            // Both branches set the colour and the selected state because holders are recycled.
            // Without the else branch, a reused row would keep a previous row's highlight.
            if (courses.get(position).isIsclicked()) {
                ((ActivityViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).author.setText(secondLine);
                ((ActivityViewHolder) holder).playIcon.setSelected(true);
            } else {
                ((ActivityViewHolder) holder).name.setTextColor(context.getResources().getColor(R.color.text111));
                ((ActivityViewHolder) holder).author.setText(secondLine);
                ((ActivityViewHolder) holder).playIcon.setSelected(false);
            }
            ((ActivityViewHolder) holder).name.setText("" + courses.get(position).getItemName());
            // The placeholder image shows while loading and also on failure, and the circle
            // transform crops the avatar.
            Glide.with(context).load(courses.get(position).getAuthorImg()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).avatar);
            // The listener is set again on every bind and captures the position from this bind.
            // Taps do nothing while no listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 means a course row and 1 means the footer.
        if (viewType == 0) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_course_play_layout, parent, false));
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        return courses.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, 3 courses give a count of 4, so position 3
        // is the footer and positions 0 to 2 are items. An empty list yields only the footer.
        if ((position + 1) == getItemCount()) {
            return typeFoot;
        } else {
            return typeItem;
        }
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public void setOnDianzanLintener(OnDianzanClick onDianzanLintener) {
        dianzanClickListener = onDianzanLintener;
    }

    /**
     * The position given is the adapter position, which equals the list index because the footer
     * comes last.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        itemClickListener = onitemClickLintener;
    }

    /**
     * Looks up its child views once so that binding reuses them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView category,name,author;
        ImageView freeTag,playIcon,avatar;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            category = (TextView) itemView.findViewById(R.id.tv_catgory);
            freeTag = (ImageView) itemView.findViewById(R.id.tv_sk);
            name = (TextView) itemView.findViewById(R.id.tv_productname);
            author = (TextView) itemView.findViewById(R.id.tv_author);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userimg);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footer;

        public FootViewHolder(View itemView) {
            super(itemView);
            footer = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }


}
