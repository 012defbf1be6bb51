/*
 * Shows TopLiveListBean.Data.GoodsList entries as rows followed by one extra footer row.
 * getItemCount adds one to the list size and getItemViewType marks the last position as the
 * footer, which onCreateViewHolder uses to inflate either item_top_live_layout1 or foot_layout8.
 * onBindViewHolder fills only item rows, choosing background, status badge and time colors by
 * publish status, and leaves the footer as inflated. Taps on item rows are reported by position to
 * an OnitemClick set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveListBean;

import java.util.List;

public class TopLiveAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopLiveListBean.Data.GoodsList> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The two view type codes returned by getItemViewType and checked in onCreateViewHolder; they
     * must stay distinct.
     */
    private final int itemType = 0;
    private final int footerType = 1;

    /**
     * The list reference is kept, not copied, so the count and rows follow the caller's list after
     * it notifies the adapter.
     */
    public TopLiveAdapter1(List<TopLiveListBean.Data.GoodsList> dataList1, LayoutInflater inflater,Context context){
        this.dataList = dataList1;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer's holder is a FootViewHolder, so this check skips it; the footer position has
        // no list entry and calling dataList.get there would be out of range.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.authorText.setText(dataList.get(position).getIntro() + "");
            activityViewHolder.statusText.setText(dataList.get(position).getPublishStatusDesc() + "");
            // Publish status 3 and 1 both use bacg_toplive1 with time color #111111 and differ
            // only in the badge shape and color; status 2 switches to bacg_toplive2,
            // status_shape2, a #FF0000 badge text and a #1B6FDB time. Other status values change
            // none of these styles.
            if(dataList.get(position).getPublishStatus()==3){
                activityViewHolder.timeText.setTextColor(Color.parseColor("#111111"));
                activityViewHolder.backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive1);
                activityViewHolder.statusText.setBackgroundResource(R.drawable.status_shape);
                activityViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            }  else if(dataList.get(position).getPublishStatus()==1){
                activityViewHolder.timeText.setTextColor(Color.parseColor("#111111"));
                activityViewHolder.backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive1);
                activityViewHolder.statusText.setBackgroundResource(R.drawable.status_shape1);
                activityViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text666));

            }else if(dataList.get(position).getPublishStatus()==2) {
                activityViewHolder.backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive2);
                activityViewHolder.statusText.setBackgroundResource(R.drawable.status_shape2);
                activityViewHolder.statusText.setTextColor(Color.parseColor("#FF0000"));
                activityViewHolder.timeText.setTextColor(Color.parseColor("#1B6FDB"));
            }

             activityViewHolder.countText.setText(dataList.get(position).getLeftMark()+"");
             activityViewHolder.notesText.setText(dataList.get(position).getRightMark()+"");
             activityViewHolder.timeText.setText(dataList.get(position).getShowName()+"");
             activityViewHolder.goodsNameText.setText(dataList.get(position).getProductName()+"");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Item positions equal list indices because the footer is only ever placed
                    // after them, so the listener can use the position directly with dataList.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is either itemType or footerType.
        if(viewType==itemType){
            return new ActivityViewHolder(inflater.inflate(R.layout.item_top_live_layout1, parent, false));
        }else if (viewType == footerType) {
            // The footer is inflated with the context's own inflater and no parent view, unlike
            // the item rows.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout8, null);
            return new TopLiveAdapter1.FootViewHolder(view);
        }
        return null;
    }

    /**
     * With four entries the count is 5, positions 0 to 3 being items and 4 the footer; an empty
     * list still gives 1, so the footer always shows.
     */
    @Override
    public int getItemCount() {
        // one extra row for the footer
        return dataList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is the footer: with four entries getItemCount is 5, so position 4
        // satisfies 4 + 1 == 5, while positions 0 to 3 are items.
        if (position + 1 == getItemCount()) {
            return footerType;
        } else {
            return itemType;
        }

    }
    private OnitemClick itemClickListener;
    public interface OnitemClick{
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick clickLintener){
        this.itemClickListener = clickLintener;
    }

    /**
     * Item views are found once per inflated row; binding then only sets text, colors and
     * backgrounds.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView  countText;
        TextView statusText;
        LinearLayout backgroundLayout;
        TextView notesText;
        TextView timeText;

        TextView authorText;
        TextView  goodsNameText;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
             timeText= (TextView) view.findViewById(R.id.tv_time);
            goodsNameText= (TextView) view.findViewById(R.id.tv_goods_name);
            statusText=(TextView)view.findViewById(R.id.tv_livestatus);
            authorText=(TextView)view.findViewById(R.id.tv_author);
            notesText=(TextView)view.findViewById(R.id.tv_notes);
            countText=(TextView)view.findViewById(R.id.tv_count);
            backgroundLayout=(LinearLayout) view.findViewById(R.id.ll_bac);
        }
    }

    /**
     * Holds the footer's text view; onBindViewHolder does not change it, so the footer shows
     * whatever foot_layout8 defines.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View view) {
            super(view);
            footerText = view.findViewById(R.id.tv_footer);
        }
    }


}
