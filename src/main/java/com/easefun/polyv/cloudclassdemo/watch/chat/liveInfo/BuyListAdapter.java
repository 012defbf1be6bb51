/*
 * A RecyclerView adapter that shows a list of purchasable live items, one row each with a title,
 * validity text, status badge and rounded logo. Rows are inflated from the given inflater into
 * holders that look up their four views once. Binding reads the item at the row's position and
 * forwards taps to an optional listener. The list is kept by reference, so row count and contents
 * follow whatever the caller's list holds when the RecyclerView asks.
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

public class BuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ConfirmOrderBean.DataBean.LiveListBean> activityBeans;
    private LayoutInflater mLayoutInflater;
    private BuyListAdapter.OnitemClick onitemClick;

    public interface OnitemClick {
        public void onItemClick(int position);
    }

    public BuyListAdapter(List<ConfirmOrderBean.DataBean.LiveListBean> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;

    }

    /**
     * The listener field is read when a tap happens, not when the row is bound, so a listener set
     * after rows are shown still receives their clicks.
     */
    public void setOnitemClickLintener(BuyListAdapter.OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityHolder = (ActivityViewHolder) holder;
        // String concatenation accepts any value, so a null name shows as the text "null" instead
        // of an empty field.
        activityHolder.contenttitle.setText(""+ activityBeans.get(position).getGoodsName());
        activityHolder.tv_price.setText(""+ activityBeans.get(position).getEffTimeName());
        // Status 1, 2 and 3 pick the preview, live and replay badges. Any other value clears
        // the badge, so a recycled row does not keep the previous row's one.
        if (activityBeans.get(position).getLiveSts() == 1) {
            // 预告
            activityHolder.iv2.setImageResource(R.drawable.ygtop);
        } else if (activityBeans.get(position).getLiveSts() == 2) {
            // 直播
            activityHolder.iv2.setImageResource(R.drawable.zbtop);

        } else if (activityBeans.get(position).getLiveSts() == 3) {
            // 回放
            activityHolder.iv2.setImageResource(R.drawable.hftop);

        } else {
            activityHolder.iv2.setImageDrawable(null);
        }

        // The same image serves as the placeholder while loading and as the fallback when loading
        // fails.
        Glide.with(context).load(activityBeans.get(position).getAppLogoUrl()).placeholder(R.drawable.top1)//图片加载出来前，预览图
                .error(R.drawable.top1).transform(new GlideRoundTransform(context)).into(activityHolder.iv);
        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    // Reports the position captured when this row was last bound, not the holder's
                    // current adapter position.
                    onitemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contenttitle;
        TextView tv_price;
        ImageView iv;
        ImageView iv2;

        /**
         * Views are found once here so that each bind only sets their contents.
         */
        public ActivityViewHolder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            iv = view.findViewById(R.id.iv1);
            iv2 = view.findViewById(R.id.iv2);
            contenttitle = view.findViewById(R.id.contenttitle);

        }
    }
}
