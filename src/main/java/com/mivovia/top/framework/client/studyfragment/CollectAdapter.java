/*
 * Shows the user's liked products as RecyclerView rows and passes taps back to the host through
 * two optional callbacks. The host supplies the list, the inflater and the context at
 * construction. The list is read again on every bind and count, so the host's changes to it show
 * once the adapter is notified. A tap on a row goes to the item listener, and a tap on the cancel
 * text goes to the like listener. Each gets the bound position, and a tap with no listener set
 * does nothing.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CollectBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CollectBean.DataBean.MyLikeProductListBean> dataList;
    private OnitemClick itemClickListener;
    private OnLikeClick likeClickListener;
    private final int viewTypeItem = 0;
    private final int viewTypeFoot = 1;
    private LayoutInflater inflater;
    private Context context;

    public CollectAdapter(List<CollectBean.DataBean.MyLikeProductListBean> data, LayoutInflater inflater, Context context) {
        this.dataList = data;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets the same row layout, because getItemViewType is not overridden here
        // and so reports type 0 everywhere; attachToRoot is false so that RecyclerView attaches
        // the view itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_collect_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.titleText.setText(dataList.get(position).getProductName());
            // A null or empty intro hides the view; the VISIBLE branch is needed because a
            // recycled holder may still be hidden from an earlier row.
            if(!TextUtils.isEmpty( dataList.get(position).getIntro())){
                activityViewHolder.timeText.setVisibility(View.VISIBLE);
                activityViewHolder.timeText.setText(dataList.get(position).getIntro());
            }else {
                activityViewHolder.timeText.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns the mark into a String, so it is shown as
            // text whatever type the getter returns.
            activityViewHolder.markText.setText(dataList.get(position).getMark()+"");
            // One image serves as both placeholder and error image, so a slow or failed logo load
            // shows the same picture, and the round transform is applied to whatever loads.
            Glide.with(context).load(dataList.get(position).getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.top3)
                            .error(R.mipmap.top3)
                            .transform(new GlideRoundTransform(context)))
                    .into(activityViewHolder.logoImage);
            // A new listener is set on every bind, replacing the one left on a recycled view, and
            // it reports the position passed to this bind call.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            ((ActivityViewHolder) holder).cancelCollectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        likeClickListener.onLikeClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no footer row, the count equals the list size, so an empty list shows no rows.
        return dataList.size();
    }


    /**
     * Looks up the row's child views once per inflated view, so binds reuse the references instead
     * of searching the view tree.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        RelativeLayout rootLayout;
        ImageView logoImage;
        TextView markText;
        TextView cancelCollectText;
        TextView titleText;
        View lineView;
        View dividerView;

        public ActivityViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.last_time);
            logoImage = view.findViewById(R.id.iv_logo);
            markText = view.findViewById(R.id.tv_mark);
            cancelCollectText = view.findViewById(R.id.tv_quxiaoshoucang);
            titleText = view.findViewById(R.id.contenttitle);
            lineView = view.findViewById(R.id.v_line);
            dividerView = view.findViewById(R.id.v_devider);
        }
    }

    public interface OnLikeClick {
        void onLikeClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null makes cancel taps do nothing.
     */
    public void setOnLikeLintener(OnLikeClick listener) {
        this.likeClickListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

}
