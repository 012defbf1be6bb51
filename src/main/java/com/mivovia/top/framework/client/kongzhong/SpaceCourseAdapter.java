/*
 * Shows a list of course goods followed by a single footer row in a RecyclerView. getItemCount
 * reports one more row than the course list, getItemViewType marks that last row as the footer,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills in only course rows:
 * title, time, status tag, cover image and author line. It also highlights the row whose goods id
 * equals learningGoodsId and forwards row clicks by position to the registered listener.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceGoodsListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class SpaceCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor and read on every bind, so it must be non-null, and
     * any change to it needs the adapter notified.
     */
    List<SpaceGoodsListBean.Data.KzktGoodsList> courses;
    private Context context;
    private LayoutInflater inflater;
    private int learningGoodsId;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_ACTIVITY = 0;
    private final int TYPE_FOOT = 1;

    private OnitemClick itemClickListener;

    public SpaceCourseAdapter(List<SpaceGoodsListBean.Data.KzktGoodsList> courses, LayoutInflater inflater, Context context, int learningGoodsId) {
        this.courses = courses;
        this.context = context;
        this.inflater = inflater;
        this.learningGoodsId = learningGoodsId;
    }


    /**
     * 将课程数据绑定到对应的ViewHolder上
     *
     * @param viewHolder viewHolder
     * @param position   position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders fail this check, so the footer position, which equals courses.size(),
        // never indexes the list.
        if (viewHolder instanceof ActivityViewHolder) {
            final ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
            // String concatenation turns a null name into the text "null" rather than throwing.
            holder.titleView.setText(courses.get(position).getGoodsName() + "");
            final String showTime = courses.get(position).getShowTime();
            holder.liveStateView.setText(showTime + "");

            // If learningGoodsId is 12, only the row whose goods id is 12 shows the previous tag;
            // every other row hides it, which also clears the tag on recycled rows.
            if (courses.get(position).getGoodsId() == learningGoodsId) {
                holder.previousTagView.setVisibility(View.VISIBLE);
            } else {
                holder.previousTagView.setVisibility(View.GONE);
            }


            // The tag appears only when a status name is present. Status 1 plays the live
            // animation, while 2 and 3 pick their own backgrounds; any other status keeps the tag
            // backgrounds left from the row's earlier bind.
            if (!TextUtils.isEmpty(courses.get(position).getLiveStatusName())) {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.tagView.setText(courses.get(position).getLiveStatusName() + "");
                if (courses.get(position).getLiveStatus() == 1) {
                    holder.liveTagView.setBackgroundResource(R.mipmap.zhibo);
                    holder.liveTagView.setVisibility(View.VISIBLE);
                    //设置序列帧动画
                    holder.liveTagView.setBackgroundResource(R.drawable.toplive_animals);
                    holder.tagLayout.setBackgroundResource(R.mipmap.zbzbg);
                    // The cast relies on the background set just above being an animation-list
                    // drawable.
                    AnimationDrawable drawable = (AnimationDrawable) holder.liveTagView.getBackground();
                    drawable.start();   //开始播放动画
                } else if (courses.get(position).getLiveStatus() == 2) {
                    holder.liveTagView.setVisibility(View.GONE);
                    holder.tagLayout.setBackgroundResource(R.mipmap.ygbg);
                } else if (courses.get(position).getLiveStatus() == 3) {
                    holder.liveTagView.setVisibility(View.GONE);
                    holder.tagLayout.setBackgroundResource(R.mipmap.hfbg);
                }


            } else {
                holder.tagLayout.setVisibility(View.GONE);
            }


            // Loads the cover with a rounding transform, showing the same fallback image while it
            // loads and if loading fails.
            Glide.with(context)
                    .load(courses.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).
                            transform(new GlideRoundTransform(context)))
                    .into(holder.coverView);

            // The bound position is captured when the row is bound, but the listener field is read
            // at click time, so a listener set after binding still gets clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            ((ActivityViewHolder) viewHolder).authorView.setText(courses.get(position).getAuthorName() + " | " + courses.get(position).getPlayCountDesc());

        }
    }



    /**
     * 根据类型创建课程条目或底部条目的ViewHolder
     *
     * @param viewGroup 父控件
     * @param type      条目类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        if (type == TYPE_ACTIVITY) {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // requires.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_spacelive_layout, viewGroup, false));
        } else if (type == TYPE_FOOT) {
            // Inflated without a parent, so the footer's root layout params from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        }

        // getItemViewType returns only 0 or 1, so this branch is not reached.
        return null;
    }

    /**
     * 条目数量：课程数加一个底部条目
     */
    @Override
    public int getItemCount() {
        // An empty course list still yields one row, the footer.
        return courses.size() + 1;

    }

    /**
     * Looks up its views once per inflated row so that binds reuse them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView liveTagView;
        TextView authorView;
        TextView tagView;
        ImageView previousTagView;
        TextView titleView;
        TextView liveStateView;
        RelativeLayout titleLayout;
        View lineView;
        LinearLayout tagLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            previousTagView = itemView.findViewById(R.id.iv_shangci);
            coverView = itemView.findViewById(R.id.iv);
            liveTagView = itemView.findViewById(R.id.iv_tag);
            authorView = itemView.findViewById(R.id.tv_author);
            tagView = itemView.findViewById(R.id.tv_tag);
            titleView = itemView.findViewById(R.id.contenttitle);
            liveStateView = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 courses the count is 4, so position 3 is the footer and positions 0 to 2 are
        // courses.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOT;
        }
        return TYPE_ACTIVITY;
    }

    /**
     * Passing null turns off click handling, because onClick checks for null.
     */
    public void setOnitemClickLintener(OnitemClick listtener) {
        this.itemClickListener = listtener;

    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Only stores the id; rows already on screen keep their old tag until they are bound again.
     */
    public void setlearningGoodsId(int learningGoodsId) {
        this.learningGoodsId = learningGoodsId;
    }
}
