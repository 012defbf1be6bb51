/*
 * Shows a list of purchased live items in a RecyclerView. Each row shows the goods name, a rights
 * description, a badge picked by live status and a rounded logo loaded with Glide.
 * ActivityViewHolder looks up the row's four views once per inflated row. A row tap passes its
 * position to the listener set through setOnitemClickLintener, if one is set.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;

import java.util.List;

public class HFBuySucListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor and read on every bind and count, so the caller must
     * notify the adapter after changing this list.
     */
    private List<PayBean.DataBean.LiveListBean> activityBeans;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnitemClick onitemClick;

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public HFBuySucListAdapter(List<PayBean.DataBean.LiveListBean> activityBeans, LayoutInflater inflater, Context context) {

        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply, while
        // RecyclerView attaches the row itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        holder1.contenttitle.setText(""+activityBeans.get(position).getGoodsName());
        holder1.tv_price.setText(""+activityBeans.get(position).getLiveRightDesc());
        holder1.tv_price.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        // live status: 1 preview, 2 live, 3 replay
        if (activityBeans.get(position).getLiveSts() == 1) {
            holder1.iv2.setImageResource(R.drawable.ygtop);
        } else if (activityBeans.get(position).getLiveSts() == 2) {
            holder1.iv2.setImageResource(R.drawable.zbtop);
        } else if (activityBeans.get(position).getLiveSts() == 3 ){
            holder1.iv2.setImageResource(R.drawable.hftop);
        } else {
            // Any other status clears the badge, so a recycled row does not keep the previous
            // row's image.
            holder1.iv2.setImageDrawable(null);
        }
        // The same drawable is used while loading and on failure. Glide cancels any earlier
        // request into this recycled ImageView before starting the new one.
        Glide.with(context).load(activityBeans.get(position).getAppLogoUrl()).placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context)).into(holder1.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick!=null){
                    // Passes the position captured when this row was bound.
                    onitemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    /**
     * Caches the row's views so that binding does not search the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price;
        TextView contenttitle;
        ImageView iv;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            contenttitle = itemView.findViewById(R.id.contenttitle);
        }
        ImageView iv2;
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }
}
