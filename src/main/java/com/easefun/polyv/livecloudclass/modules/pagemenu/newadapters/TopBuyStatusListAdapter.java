/*
 * Shows a list of order live-list entries as RecyclerView rows, each with the goods name, a rights
 * description in a fixed blue, a status badge and a rounded logo. onCreateViewHolder inflates
 * item_buylist_layout into an ActivityViewHolder, which looks up its four views once.
 * onBindViewHolder then fills those views from the entry at the bound position. Row clicks pass
 * that position to whatever listener the field holds at click time.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.OrderStatusBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;

import java.util.List;

public class TopBuyStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so edits to the caller's list reach getItemCount and binding only once
     * the adapter is notified.
     */
    private List<OrderStatusBean.DataBean.OrderBean.LiveListBean> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;

    public TopBuyStatusListAdapter(List<OrderStatusBean.DataBean.OrderBean.LiveListBean> activityBeans, LayoutInflater layoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = layoutInflater;


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        final int position = pos;
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        viewHolder.contenttitle.setText(activityBeans.get(position).getGoodsName() + "");
        viewHolder.tv_price.setText(activityBeans.get(position).getLiveRightDesc() + "");
        viewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        // Only status values 1, 2 and 3 set a badge; any other value clears it.
        if (activityBeans.get(position).getLiveSts() == 1) {
            viewHolder.iv2.setImageResource(R.drawable.ygtop);
        } else if (activityBeans.get(position).getLiveSts() == 2) {
            viewHolder.iv2.setImageResource(R.drawable.zbtop);

        } else if (activityBeans.get(position).getLiveSts() == 3) {
            viewHolder.iv2.setImageResource(R.drawable.hftop);

        } else {
            // Rows are recycled, so without this clear a reused holder would keep the badge of the
            // entry it showed before.
            viewHolder.iv2.setImageDrawable(null);
        }

        // The same top1 image is used while loading and after a failed load, so a row never shows
        // an empty logo slot.
        Glide.with(context).load(activityBeans.get(position).getAppLogoUrl())
                .placeholder(R.drawable.top1)
                .error(R.drawable.top1)
                .transform(new GlideRoundTransform(context))
                .into(viewHolder.iv);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    // The position is fixed when the row is bound, so inserts or removals without
                    // a rebind can report a stale index.
                    onitemClick.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false);
        return new ActivityViewHolder(view);
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tv_price;
        ImageView iv;
        ImageView iv2;
        TextView contenttitle;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            contenttitle = itemView.findViewById(R.id.contenttitle);
        }
    }


    /**
     * Passing null is allowed; clicks are then ignored by the null check in the click handler.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }

}
