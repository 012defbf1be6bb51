/*
 * Shows the user's liked sentences in a RecyclerView list that ends in one footer row.
 * getItemCount adds one to the list size, and getItemViewType marks the last position as the
 * footer. From that, onCreateViewHolder builds either a footer holder or a sentence row.
 * onBindViewHolder fills only sentence rows, setting the title and content and forwarding row taps
 * with their position to an optional item listener.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CollectBean;

import java.util.List;

public class CollectCYAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CollectBean.DataBean.MyLikeSentenceListBean> dataList;
    private OnitemClick itemClickListener;
    private OnLikeClick likeClickListener;
    private final int viewTypeItem = 0;
    private final int viewTypeFoot = 1;
    private LayoutInflater inflater;
    private Context context;

    public CollectCYAdapter(List<CollectBean.DataBean.MyLikeSentenceListBean> data, LayoutInflater inflater, Context context) {
        this.dataList = data;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 match viewTypeItem and viewTypeFoot as returned by getItemViewType.
        if (viewType == 0) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_collect_cy_layout, parent, false));
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder fails this check and is left as inflated, so its position, which
        // equals dataList.size(), is never used to index the list.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.titleText.setText(dataList.get(position).getTitle());
            // Null or empty content hides the view, and non-empty content makes it visible again,
            // since recycled holders may arrive hidden.
            if(!TextUtils.isEmpty( dataList.get(position).getContent())){
                activityViewHolder.timeText.setVisibility(View.VISIBLE);
                activityViewHolder.timeText.setText(dataList.get(position).getContent());
            }else {
                activityViewHolder.timeText.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 sentences the count is 4, so position 3
        // gives 3 + 1 == 4 and is the footer, while 0 to 2 are sentence rows.
        if (position + 1 == getItemCount()) {
            return viewTypeFoot;
        } else {
            return viewTypeItem;
        }
    }


    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView titleText;
        public ActivityViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.last_time);
            titleText = view.findViewById(R.id.contenttitle);

        }
    }

    public interface OnLikeClick {
        void onLikeClick(int position);
    }

    public void setOnLikeLintener(OnLikeClick listener) {
        this.likeClickListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }
}
