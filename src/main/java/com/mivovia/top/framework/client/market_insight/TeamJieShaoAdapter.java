/*
 * Shows a list of entries from a member-details response in a RecyclerView, followed by one footer
 * row. Each entry row shows an optional title and a logo loaded by Glide. Tapping a row reports
 * its adapter position to an OnitemClick listener, if one has been set. getItemCount adds one to
 * the list size, and getItemViewType marks only the last position as the footer.
 * onCreateViewHolder picks the layout by that type.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.MemberDetailsBean;

import java.util.List;

public class TeamJieShaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //List数据的容器
    private List<MemberDetailsBean.DataBean.VidListBean> dataList;
    //实例化LayoutInflater控件
    private LayoutInflater layoutInflater;
    private Context context;

    //在ViewType中标记当前view的状态
    private final int activityViewType = 0;
    /**
     * View type codes: 0 for an entry row, 1 for the footer row.
     */
    private final int footViewType = 1;

    private OnitemClick itemClickListener;

    public TeamJieShaoAdapter(List<MemberDetailsBean.DataBean.VidListBean> dataList, LayoutInflater layoutInflater, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof ActivityViewHolder) {
                // An empty or null title hides the TextView with GONE, so it takes no space in the
                // row. A non-empty title makes it visible again, which matters because holders are
                // recycled.
                if (!TextUtils.isEmpty(dataList.get(position).getTitle())) {
                    ((ActivityViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).titleView.setText("" + dataList.get(position).getTitle());
                } else {
                    ((ActivityViewHolder) holder).titleView.setVisibility(View.GONE);
                }

                // While the image loads, and again if loading fails, the row shows the same
                // placeholder drawable. DiskCacheStrategy.ALL stores both the original and the
                // transformed image on disk, and skipMemoryCache(false) keeps the memory cache in
                // use.
                Glide.with(context)
                        .load((dataList.get(position).getLogoUrl()))
                        .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                        .into((((ActivityViewHolder) holder).logoView));

                //给对应UI控件加监听事件, 点击RecyclerView子项简单写法
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during the bind is wrapped and rethrown, so a failure stops the app
            // rather than leaving a half-filled row.
            throw new RuntimeException(e);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //去加载子项的布局
        if (viewType == activityViewType) {
            View view = layoutInflater.inflate(R.layout.item_jieshao_content, parent, false);
            return new ActivityViewHolder(view);
        } else if (viewType == footViewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder holder = new FootViewHolder(layout);
            return holder;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row. With an empty list, only the footer is shown.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = position + 1;
        // For five entries, getItemCount is 6, so only position 5 is the footer.
        if (count == getItemCount()) {
            return footViewType;
        } else {
            return activityViewType;
        }
    }

    /**
     *  ActivityViewHolder子项对应的布局的内部类
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RoundedCornersImageView logoView;

        public ActivityViewHolder(View pView) {
            super(pView);
            titleView = pView.findViewById(R.id.tvTitle);
            logoView = pView.findViewById(R.id.iv_logo);
        }
    }

    /**
     *  FootViewHolder子项对应的布局的内部类
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        TextView footerView;

        public FootViewHolder(View pView) {
            super(pView);
            footerView = pView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * 定义OnitemClick接口
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * 定义OnitemClick监听器对象设置方法
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        // Replaces any earlier listener. Passing null stops clicks from being reported, because
        // the click handler checks for null.
        this.itemClickListener = listener;
    }
}
