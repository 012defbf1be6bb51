/*
 * Lists course recordings grouped by room, one spacecourse_layout row per RoomList entry. Flags on
 * each entry drive the binding: isShowTitle shows the room header, isShowItemTitle expands the
 * item block, and isIsclicked highlights the current item with an animated indicator. The item
 * text depends on hasRights. Without rights, entries that have trial time left get a "试看" prefix
 * and the remaining trial time; with rights, the time line ends with progress from toPercent.
 * Tapping iv_close flips isShowItemTitle on every entry with the same roomId and then rebinds all
 * rows, so group state lives in the shared list and not in the views.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.LiveSpaceDetailsBean;

import java.text.NumberFormat;
import java.util.List;

public class SpaceCoursePlayBackdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; the collapse toggle writes into these beans, so the caller's list sees
     * the same flags.
     */
    private List<LiveSpaceDetailsBean.Data.RoomList> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;
    /**
     * Chooses between trial labels and learning-progress labels for every row.
     */
    private boolean hasRights;

    public SpaceCoursePlayBackdapter(List<LiveSpaceDetailsBean.Data.RoomList> activityBeans, LayoutInflater mLayoutInflater, Context context, boolean hasRights) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
        this.hasRights = hasRights;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // rl is the room header; the bean alone decides whether this row shows it.
        if (activityBeans.get(position).isShowTitle()) {
            ((ActivityViewHolder) holder).rl.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).rl.setVisibility(View.GONE);
        }
        // Expanded rows show the item block with row_down, and collapsed rows hide it with row_up;
        // the iv_close handler uses the same pairing.
        if (activityBeans.get(position).isShowItemTitle()) {
            ((ActivityViewHolder) holder).ll.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_down));
        } else {
            ((ActivityViewHolder) holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_up));
            ((ActivityViewHolder) holder).ll.setVisibility(View.GONE);
        }
        // Highlighted rows get blue text, the status_shape3 background and the spacelive_animals
        // indicator. Other rows get plain colours and the static noplaying image, which also
        // replaces the animated background when a row is recycled.
        if (activityBeans.get(position).isIsclicked()) {
            ((ActivityViewHolder) holder).item_title.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).tv_item_time.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).ll.setBackground(context.getResources().getDrawable(R.drawable.status_shape3));
            ((ActivityViewHolder) holder).iv_state.setBackgroundResource(R.drawable.spacelive_animals);
            // The cast requires spacelive_animals to be an animation-list drawable; any other
            // drawable type would throw ClassCastException here.
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) ((ActivityViewHolder) holder).iv_state.getBackground();
            mAnimationDrawable.start();
        } else {
            ((ActivityViewHolder) holder).item_title.setTextColor(Color.parseColor("#111111"));
            ((ActivityViewHolder) holder).tv_item_time.setTextColor(Color.parseColor("#999999"));
            ((ActivityViewHolder) holder).ll.setBackground(context.getResources().getDrawable(R.drawable.bacg1));
            ((ActivityViewHolder) holder).iv_state.setBackgroundResource(R.drawable.noplaying);
        }
        if (!hasRights) {
            // Trial labels need both the trial flag and leftTryTime above zero; otherwise the
            // plain video time and item name are shown.
            if (activityBeans.get(position).isTryRights() && activityBeans.get(position).getLeftTryTime() > 0) {
                ((ActivityViewHolder) holder).tv_item_time.setText(  activityBeans.get(position).getVideoTime() + " | "+"可试看"+ AppUtils.secondToDate(activityBeans.get(position).getLeftTryTime()));
                String content = activityBeans.get(position).getItemName();
                final SpannableString spannableString =
                        new SpannableString("试看  " + content);
                // Indices 0 to 2 cover the two characters "试看", shown red on a pale red
                // background; the two spaces after them are not styled.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                        0, 2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE9E9")),
                        0, 2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ((ActivityViewHolder) holder).item_title.setText(spannableString);
            } else {
                ((ActivityViewHolder) holder).tv_item_time.setText( activityBeans.get(position).getVideoTime());
                ((ActivityViewHolder) holder).item_title.setText( activityBeans.get(position).getItemName() + "");
            }
        } else {
            ((ActivityViewHolder) holder).item_title.setText(activityBeans.get(position).getItemName() + "");
            ((ActivityViewHolder) holder).tv_item_time.setText(activityBeans.get(position).getVideoTime() + " | " + toPercent(activityBeans.get(position).getBreakPoint(), activityBeans.get(position).getPlayTime()));
        }
        ((ActivityViewHolder) holder).tv_title.setText(activityBeans.get(position).getRoomName() + "");
        ((ActivityViewHolder) holder).tv_item_numb.setText("共" + activityBeans.get(position).getChildSize() + "节");
        // position is captured at bind time; the notifyDataSetChanged call in the iv_close handler
        // rebinds every row, which refreshes these captured positions.
        holder.itemView.setOnClickListener((view) -> {
            if (onitemClick != null) {
                onitemClick.onItemClick(position);
            }
        });
        ((ActivityViewHolder) holder).iv_close.setOnClickListener((view) -> {
            boolean showItemTitle = activityBeans.get(position).isShowItemTitle();//是否是开的
            // Entries are matched by roomId, so every entry of the room changes together. For
            // example, closing a room with three entries sets all three flags to false.
            int roomId = activityBeans.get(position).getRoomId();
            if (showItemTitle) {
                ((ActivityViewHolder) holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_up));
                for (int j = 0; j < activityBeans.size(); j++) {//findId
                    int rid = activityBeans.get(j).getRoomId();
                    if (rid == roomId) {
                        activityBeans.get(j).setShowItemTitle(false);
                    }
                }
            } else {
                ((ActivityViewHolder) holder).iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.row_down));
                for (int j = 0; j < activityBeans.size(); j++) {//findId
                    int rid = activityBeans.get(j).getRoomId();
                    if (rid == roomId) {//只打开同组的
                        activityBeans.get(j).setShowItemTitle(true);
                    }
                }
            }
            // Rebinds every row so that the item blocks and icons across the whole group follow
            // the updated flags.
            notifyDataSetChanged();
        });


    }

    /**
     * Returns "尚未学习" when breakPoint is 0, "已学完" when breakPoint reaches or passes playTime, and
     * otherwise "已学" followed by the ratio as a whole percent. Because the >= check comes first, a
     * playTime of 0 with any positive breakPoint returns "已学完" and never divides by zero.
     */
    public String toPercent(int breakPoint, int playTime) {
        String Groupname;
        if (breakPoint == 0) {
            Groupname = "尚未学习";
            return Groupname;
        } else if(breakPoint >= playTime){
            Groupname = "已学完";
            return Groupname;
        }else {
            // Example: breakPoint 30 and playTime 120 give 0.25, which formats as "25%", so the
            // result is "已学25%".
            double v = (double) breakPoint / (double) playTime;
            if (v == 0.0) {
                Groupname = "尚未学习";
            } else if (v == 1) {
                Groupname = "已学完";
            } else {
                // The percent format uses the default locale and rounds half-even to zero
                // decimals. A ratio of 0.996 therefore prints as "100%", and the label reads
                // "已学100%" even though the finished check above did not match.
                NumberFormat nf = NumberFormat.getPercentInstance();
                nf.setMaximumFractionDigits(0);
                String percent = nf.format(v);
                Groupname = "已学" + percent;
            }
            return Groupname;
        }
    }

    //返回单元素的个数
    @Override
    public int getItemCount() {
        return activityBeans.size();
    }


    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.spacecourse_layout, parent, false));
    }

    /**
     * Caches the row's views, looked up once when a row is inflated.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView item_title;
        TextView tv_title;
        TextView tv_item_numb;
        TextView tv_item_time;
        ImageView iv_close;
        ImageView iv_state;
        LinearLayout ll;
        RelativeLayout rl;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_item_numb = itemView.findViewById(R.id.tv_item_numb);
            tv_item_time = itemView.findViewById(R.id.tv_item_time);
            iv_close = itemView.findViewById(R.id.iv_close);
            iv_state = itemView.findViewById(R.id.iv_state);
            // ll is the collapsible item block and rl the room header; the two bean flags toggle
            // them in onBindViewHolder.
            ll = itemView.findViewById(R.id.ll);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Passing null turns row taps off, because the click handler checks for null first.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}
