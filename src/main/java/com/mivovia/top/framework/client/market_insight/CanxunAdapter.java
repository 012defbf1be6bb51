/*
 * RecyclerView adapter for conference records that always ends the list with one footer row.
 * getItemCount reports items.size() + 1 and getItemViewType marks the last position as the footer.
 * onCreateViewHolder therefore inflates either the item layout or the footer layout, and
 * onBindViewHolder fills only item rows. Each item row shows the record's mark, sign-in name,
 * guest names and class name, while the adapter-wide mark appears only on the first row. Row taps
 * are forwarded as positions to an optional OnitemClick listener.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TrackBean;

import java.util.List;

public class CanxunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeFoot = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<TrackBean.DataBean.ConferenceTrackDetailListBean> items;
    private OnitemClick itemClickListener;
    private String mark;

    public CanxunAdapter(List<TrackBean.DataBean.ConferenceTrackDetailListBean> items, LayoutInflater inflater, Context context, String mark) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.mark = mark;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder fails this check and keeps its layout's default content.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.author.setText("" + items.get(position).getMark());
            // Visibility is set in both branches, not only at position 0, because recycled holders
            // keep the visibility from their previous row.
            if (position == 0) {
                activityViewHolder.liveStatus.setVisibility(View.VISIBLE);
            }else {
                activityViewHolder.liveStatus.setVisibility(View.GONE);
            }
            activityViewHolder.liveStatus.setText("" + mark);
            activityViewHolder.count.setText("签到人员：" + items.get(position).getRealName());
            activityViewHolder.notes.setText("参会嘉宾：" + items.get(position).getMemberNames());

            activityViewHolder.goodsName.setText("" + items.get(position).getClassName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnitemClickLintener supplies a listener; the
                    // position passed is the one captured at bind time.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_canxun_layout, parent, false));
        } else if (viewType == viewTypeFoot) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        }
        // Not reached with the two codes getItemViewType returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer: 3 items give a count of 4, and an empty list still gives
        // 1, a footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with 3 items, position 3 satisfies 3 + 1 == 4, and
        // positions 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            return viewTypeFoot;
        }
        return viewTypeItem;
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    /**
     * item点击事件接口
     */
    public interface OnitemClick {
        public abstract void onItemClick(int pos);
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView goodsName;
        TextView author;
        TextView count;
        TextView notes;
        TextView liveStatus;
        LinearLayout background;

        /**
         * Looks up the child views once per inflated row so binding can set them directly.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            liveStatus = itemView.findViewById(R.id.tv_livestatus);
            author = itemView.findViewById(R.id.tv_author);
            notes = itemView.findViewById(R.id.tv_notes);
            count = itemView.findViewById(R.id.tv_count);
            background = itemView.findViewById(R.id.ll_bac);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

}
