/*
 * Binds each purchased live item to a row showing its name, purchase time, study time, a status
 * icon and a rounded logo. The adapter keeps the caller's list reference, so getItemCount and
 * every bind read the list as the activity last changed it. After changing the list, the activity
 * must call notifyDataSetChanged. Row taps are passed out as positions through the OnitemClick
 * listener set with setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BoughtTopLiveBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class BoughtTopLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_bought_toplive_layout, viewGroup, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        viewHolder.titleView.setText("" + items.get(position).getGoodsName());
        viewHolder.buyTimeView.setText("购买时间：" + items.get(position).getBuyTime());
        viewHolder.studyTimeView.setText("" + items.get(position).getStudyTime());

        // Status values 1 to 4 each select one of four status icons.
        if (items.get(position).getStatus() == 1) {
            viewHolder.statusView.setImageResource(R.mipmap.jptoplive);
        } else if (items.get(position).getStatus() == 2) {
            viewHolder.statusView.setImageResource(R.mipmap.zbtoplive);
        } else if (items.get(position).getStatus() == 3) {
            viewHolder.statusView.setImageResource(R.mipmap.hftoplive);
        } else if (items.get(position).getStatus() == 4) {
            viewHolder.statusView.setImageResource(R.mipmap.zbbtoplive);
        }
        // Glide shows top3 while the logo loads and when the URL fails, and rounds the image
        // through GlideRoundTransform; context is the one passed to the constructor.
        Glide.with(context)// 活动的图片
                .load(items.get(position).getAppLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top3)
                        .error(R.mipmap.top3)
                        .transform(new GlideRoundTransform(context)))
                .into(viewHolder.logoView);
        // 定义一个item的回调方法
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes out the position captured when the row was bound; until a listener is
                // set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);// 把当前点击Item的position传递出去
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so a clear or addAll in the activity shows after the
        // next notify.
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binds reuse them instead of
     * searching the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView buyTimeView;
        ImageView logoView;
        ImageView statusView;
        TextView studyTimeView;
        TextView titleView;
        RelativeLayout rootLayout;

        public ActivityViewHolder(View view) {
            super(view);
            buyTimeView = (TextView) view.findViewById(R.id.tv_buytime);
            logoView = (ImageView) view.findViewById(R.id.iv1);
            statusView = (ImageView) view.findViewById(R.id.iv2);
            studyTimeView = (TextView) view.findViewById(R.id.tv_lasttime);
            titleView = (TextView) view.findViewById(R.id.contenttitle);


        }
    }

    private List<BoughtTopLiveBean.DataBean.BuyTopLiveListBean> items;
    private LayoutInflater inflater;
    private Context context;

    public void setOnLikeLintener(OnLikeClick likeLintener) {
        this.likeClickListener = likeLintener;
    }

    public void setOnitemClickLintener(OnitemClick likeLintener) {
        this.itemClickListener = likeLintener;
    }

    private OnLikeClick likeClickListener;
    //自定义一个回调接口来实现点赞点击事件
    public interface OnLikeClick {
        void onLikeClick(int position);
    }
    private OnitemClick itemClickListener;
    //自定义一个回调接口来实现Item点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Stores the list without copying, so the activity's later clear and addAll reach this
     * adapter.
     */
    public BoughtTopLiveAdapter(List<BoughtTopLiveBean.DataBean.BuyTopLiveListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }
}
