/*
 * Feeds a RecyclerView with a list of trial entries, each shown as a title and a logo, followed by
 * one trailing footer row. getItemCount and getItemViewType together reserve the last position for
 * the footer, onCreateViewHolder picks the layout from that type, and onBindViewHolder fills only
 * item rows. Row taps are forwarded, by adapter position, to a listener that callers register
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ZSListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZSCourseGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder; the two
     * must stay distinct.
     */
    private final int itemType = 0;
    private final int footType = 1;

    private List<ZSListBean.DataBean.TabInfoBean.TabListBean.GuideInfoBean.TrialListBean> trialList;
    private LayoutInflater inflater;
    private Context context;


    /**
     * The list is held by reference, not copied, so callers that change it must notify the adapter
     * themselves.
     */
    public ZSCourseGuideAdapter(Context context, List<ZSListBean.DataBean.TabInfoBean.TabListBean.GuideInfoBean.TrialListBean> trialList, LayoutInflater inflater) {
        this.trialList = trialList;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        // Footer holders fall through untouched, so the footer shows whatever its layout already
        // holds.
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).titleText.setText(trialList.get(position).getTrialTitle() + "");

            // Glide loads the logo asynchronously and shows the placeholder image while the
            // request is pending.
            Glide.with(context)
                    .load(trialList.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1))
                    .into(((ActivityViewHolder) holder).logoView);

            ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is the value captured at bind time, so it stays right only
                        // while rows are not inserted or removed without a rebind.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }


    }


    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View view = inflater.inflate(R.layout.item_daodu_layout, parent, false);
            ActivityViewHolder holder = new ActivityViewHolder(view);
            return holder;
        } else if (viewType == footType) {
            // The footer is inflated without a parent, so layout attributes on its root are not
            // resolved against the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder holder = new FootViewHolder(view);
            return holder;
        }
        return null;
    }



    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty list still gives a count of 1, the footer alone.
        return trialList.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 trials the count is 4, so position 3 is the footer and positions 0 to 2 are
        // items.
        if ((position + 1) == getItemCount()) {
            return footType;
        }
        return itemType;
    }



    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView titleText;
        RecyclerView recyclerView;

        public ActivityViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.iv);
            titleText = view.findViewById(R.id.tv_title);
        }
    }


    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footText;

        public FootViewHolder(View view) {
            super(view);
            footText = (TextView) view.findViewById(R.id.tv_footer);
        }

    }


    /**
     * Null until setOnitemClickLintener is called; row clicks are ignored while it is null.
     */
    private OnitemClick onItemClickListener;


    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


}
