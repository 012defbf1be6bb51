/*
 * Shows point-detail records in a RecyclerView, one row per record, with a title, a creation time
 * and a signed, coloured amount. The adapter keeps the caller's list reference, so the owning
 * screen changes that list and then notifies the adapter, and getItemCount reads its size on every
 * call. onCreateViewHolder inflates one row layout, ActivityViewHolder looks up the row's views
 * once, and onBindViewHolder fills them for each position. An optional OnitemClick listener, set
 * after construction, receives the clicked position.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PointDetailsBean;

import java.util.List;

public class JiFenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Stored by reference, not copied: the fragment clears and extends this same list and then
     * calls notifyDataSetChanged, so a new list object assigned elsewhere would never reach the
     * adapter.
     */
    private List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> items;
    /**
     * Null until setOnitemClickLintener is called, and clicks are ignored while it is null.
     */
    private OnitemClick itemClickListener;
    private Context context;
    private LayoutInflater inflater;

    public JiFenAdapter(List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder holder1 = ((ActivityViewHolder) holder);
        holder1.titleView.setText(items.get(position).getConfigName());
        holder1.lastTimeView.setText(items.get(position).getCreateTime());
        // Sign and colour depend only on getType: 1 gets a '+' prefix and one colour, 2 gets a '-'
        // prefix and a second colour, and any other value gets '-' with a third colour. For
        // example, type 1 with amount 5 shows "+5".
        if (items.get(position).getType() == 1) {
            holder1.pointsView.setText("+"+items.get(position).getPointsAmount());
            holder1.pointsView.setTextColor(Color.parseColor("#FF8002"));
        } else if (items.get(position).getType() == 2) {
            holder1.pointsView.setText("-"+items.get(position).getPointsAmount());
            holder1.pointsView.setTextColor(Color.parseColor("#25BE48"));
        } else {
            holder1.pointsView.setText("-"+items.get(position).getPointsAmount());
            holder1.pointsView.setTextColor(Color.parseColor("#888D98"));
        }

        // The listener is set again on every bind because row views are recycled, and it reports
        // the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params apply.
        RecyclerView.ViewHolder holder = new JiFenAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_jifen_layout, parent, false));
        return holder;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }
    /**
     * Holds the row's child views, found once per inflated row, so binding does not search the
     * layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView lastTimeView, pointsView, titleView;
        View lineView;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            lastTimeView = itemView.findViewById(R.id.last_time);
            pointsView = itemView.findViewById(R.id.tv_jf);
            titleView = itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }
}
