/*
 * Shows a list of DetailsListBean.Data.DetailsList entries in a RecyclerView, one
 * item_editable_plan_layout row per entry. Each row shows the entry's time, city and name, greys
 * the change action out when the entry's changeable value is 0, and shows a second block with the
 * changed values when isHasChanged is true. Taps on the change and cancel texts are reported by
 * row position to two optional listeners set through the setter methods. The list passed in is
 * used as is, so later changes to it only show after the caller notifies the adapter.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DetailsListBean;

import java.util.List;

public class EditablePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; getItemCount and onBindViewHolder read it directly, so it must not be null.
     */
    private List<DetailsListBean.Data.DetailsList> items;
    /**
     * Optional; stays null until a setter is called, and the click handlers check for null before
     * forwarding.
     */
    private OnitemClick onItemClickListener;
    private OnitemClickQuXiao onItemQuxiaoClickListener;
    private Context context;
    private LayoutInflater inflater;

    public EditablePlanAdapter(final List<DetailsListBean.Data.DetailsList> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type is used, so each holder is an ActivityViewHolder and the casts in
        // onBindViewHolder always hold.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_editable_plan_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Changeable value 0 leaves changeText unselected and greys all three texts; any other
        // value selects changeText and applies the normal colours.
        if (items.get(position).getChangeable().intValue() == 0) {
            ((ActivityViewHolder) holder).changeText.setSelected(false);
            ((ActivityViewHolder) holder).changeText.setTextColor(context.getResources().getColor(R.color.textBBBBB));
            ((ActivityViewHolder) holder).timeText.setTextColor(context.getResources().getColor(R.color.textBBBBB));
            ((ActivityViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.textBBBBB));

        } else {
            (((ActivityViewHolder) holder).changeText).setSelected(true);
            ((ActivityViewHolder) holder).changeText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).timeText.setTextColor(context.getResources().getColor(R.color.text666));
            ((ActivityViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.text111));
        }
        // When the entry has changed, the changed name and time fill the extra block; otherwise
        // the block is GONE so a recycled row does not keep old values.
        if (items.get(position).isHasChanged()) {
            ((ActivityViewHolder) holder).changeLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).changeNameText.setText(items.get(position).getChagoodsName() + "");
            // City is appended after a separator only when present: showTime "10:00" and city "A"
            // give "10:00 | A", an empty city gives just "10:00".
            if (!TextUtils.isEmpty(items.get(position).getChacity())) {
                ((ActivityViewHolder) holder).changeTimeText.setText(items.get(position).getChashowTime() + " | " + items.get(position).getChacity());
            } else {
                ((ActivityViewHolder) holder).changeTimeText.setText(items.get(position).getChashowTime());
            }
        } else {
            ((ActivityViewHolder) holder).changeLayout.setVisibility(View.GONE);
        }
        // Same time-and-city rule as the changed block, applied to the entry's current values.
        if (!TextUtils.isEmpty(items.get(position).getCity())) {
            ((ActivityViewHolder) holder).timeText.setText(items.get(position).getShowTime() + " | " + items.get(position).getCity());
        } else {
            ((ActivityViewHolder) holder).timeText.setText(items.get(position).getShowTime());
        }
        ((ActivityViewHolder) holder).nameText.setText(items.get(position).getGoodsName() + "");
        ((ActivityViewHolder) holder).changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, and a tap does nothing while no
                // listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel taps use the second listener, set through setOnitemQXClickLintener,
                // independent of the change listener.
                if (onItemQuxiaoClickListener != null) {
                    onItemQuxiaoClickListener.onItemClickQuxiao(position);
                }
            }
        });
    }


    /**
     * Holds the seven row views found once per inflated row, so binding does not search the row
     * again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nameText;
        TextView changeText;
        LinearLayout changeLayout;
        TextView changeTimeText;
        TextView changeNameText;
        TextView cancelText;

        public ActivityViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tv_time);
            nameText = view.findViewById(R.id.tv_name);
            changeText = view.findViewById(R.id.tv_change);
            changeLayout = view.findViewById(R.id.ll_change);
            changeTimeText = view.findViewById(R.id.tv_changetime);
            changeNameText = view.findViewById(R.id.tv_changename);
            cancelText =view.findViewById(R.id.tv_quxiao);
        }
    }

    /**
     * Called with the row position when the change text is tapped.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }
    /**
     * Called with the row position when the cancel text is tapped.
     */
    public interface OnitemClickQuXiao {
        void onItemClickQuxiao(int position);
    }

    /**
     * Can be called before or after binding, since each handler reads the field at click time.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.onItemClickListener = listener;
    }

    public void setOnitemQXClickLintener(OnitemClickQuXiao listener) {
        this.onItemQuxiaoClickListener = listener;
    }
}
