/*
 * Shows a list of live-list entries as rows inflated from item_buylist_layout. Each row gets the
 * goods name, the rights description in a fixed colour, a status badge, and a rounded logo loaded
 * through Glide. A tap on a row is passed to an optional OnitemClick listener along with the row's
 * adapter position. The adapter keeps the caller's list by reference, so the item count and every
 * bind read that list as it is at that moment.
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
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;

import java.util.List;

public class TopBuyStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderStatusBean.DataBean.OrderBean.LiveListBean> activityBeans;
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until setOnitemClickLintener is called, and row taps do nothing while it is null.
     */
    private OnitemClick onitemClick;

    public TopBuyStatusListAdapter(List<OrderStatusBean.DataBean.OrderBean.LiveListBean> activityBeans, LayoutInflater layoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        mLayoutInflater = layoutInflater;
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // while RecyclerView attaches the row itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder creating only ActivityViewHolder instances, since
        // there is a single view type.
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        activityViewHolder.contenttitle.setText(activityBeans.get(position).getGoodsName() + "");
        activityViewHolder.tv_price.setText(activityBeans.get(position).getLiveRightDesc() + "");
        activityViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        // Only statuses 1, 2 and 3 set an iv2 icon; any other value clears it.
        if (activityBeans.get(position).getLiveSts() == 1) { //预告
            activityViewHolder.iv2.setImageResource(R.drawable.ygtop);
        } else if (activityBeans.get(position).getLiveSts() == 2) {  // 直播中
            activityViewHolder.iv2.setImageResource(R.drawable.zbtop);
        } else if (activityBeans.get(position).getLiveSts() == 3) { //回放
            activityViewHolder.iv2.setImageResource(R.drawable.hftop);
        } else {
            // Clearing the icon is needed because holders are recycled, so an unknown status would
            // otherwise keep the previous row's badge.
            activityViewHolder.iv2.setImageDrawable(null);
        }

        // top1 is shown while the logo loads and again if it fails, and GlideRoundTransform rounds
        // the loaded image.
        Glide.with(context)
                .load(activityBeans.get(position).getAppLogoUrl())
                .placeholder(R.drawable.top1)
                .error(R.drawable.top1)
                .transform(new GlideRoundTransform(context))
                .into(activityViewHolder.iv);

        // Each bind replaces the click listener and captures that bind's position, which goes
        // stale if items move without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    // The field is read at click time, so a listener set after binding still
                    // receives taps.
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
     * Looks up the four row views once per inflated row so binds can reuse them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView iv2;
        TextView contenttitle;
        TextView tv_price;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            contenttitle = itemView.findViewById(R.id.contenttitle);
        }
    }

    public interface OnitemClick {

        public void onItemClick(int postion);
    }
}
