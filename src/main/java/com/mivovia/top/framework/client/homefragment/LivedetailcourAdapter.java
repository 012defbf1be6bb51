/*
 * Renders detail product entries as rows and reports taps by position to an optional listener. Two
 * ids set each row's look. A row whose goodsId equals goodsId is drawn in blue with the
 * shape_bglive tag background, and a row whose goodsId equals currentGoodsId shows the ivScxd
 * marker; the two checks are independent. For example, with goodsId 5 and currentGoodsId 7, the
 * row for goods 5 is blue without the marker and the row for goods 7 is grey with it. The status
 * code picks the tag text.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;

import java.util.List;

public class LivedetailcourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both ids are compared only during binding. The setters below do not notify, so a change
     * shows only on rows bound afterwards.
     */
    private int goodsId, currentGoodsId;// 标识当前播放的是那个历史直播


    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCurrentGoodsId() {
        return currentGoodsId;
    }

    public void setCurrentGoodsId(int currentGoodsId) {
        this.currentGoodsId = currentGoodsId;
    }

    public interface OnitemClick {
        void onItemClick(int positon);
    }

    /**
     * Held by reference, so the caller's later edits to the list appear after a notify call.
     */
    List<LiveSpaceDetailBean.DataBean.ProductListBean> items;


    public LivedetailcourAdapter(int goodsId, int currentGoodsId, List<LiveSpaceDetailBean.DataBean.ProductListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.goodsId = goodsId;
        this.currentGoodsId = currentGoodsId;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder returning an ActivityViewHolder for every view
        // type.
        final ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        holder1.tvQici.setText(items.get(position).getProductIntro());
        holder1.tvTitle.setText(items.get(position).getProductName());

        // Both branches set every colour and the background because holders are reused; leaving
        // one out would carry a previous row's highlight over.
        if (getGoodsId() == items.get(position).getGoodsId()) {
            holder1.tvTag.setBackgroundResource(R.drawable.shape_bglive);
            holder1.tvTag.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            // 文字字体颜色和主播颜色设置为蓝色
            holder1.tvQici.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holder1.tvTitle.setTextColor(context.getResources().getColor(R.color.text1B6FDB));

        } else {
            holder1.tvTag.setTextColor(context.getResources().getColor(R.color.text666));
            // 文字字体颜色和主播颜色设置为灰色
            holder1.tvQici.setTextColor(context.getResources().getColor(R.color.text666));
            holder1.tvTitle.setTextColor(context.getResources().getColor(R.color.text111));
            holder1.tvTag.setBackgroundResource(R.drawable.shape_bglive1);
        }
        // Visibility is set in both branches for the same reason, since holders are reused.
        if (getCurrentGoodsId() == items.get(position).getGoodsId()) {
            holder1.ivScxd.setVisibility(View.VISIBLE);
        } else {
            holder1.ivScxd.setVisibility(View.GONE);
        }
        // 如果 状态是1 就是直播 2 预告 3 回放
        if (items.get(position).getStatus() == 1) {
            holder1.tvTag.setText("直播中");
        } else if (items.get(position).getStatus() == 2) {
            holder1.tvTag.setText("预告");
        } else if (items.get(position).getStatus() == 3) {
            holder1.tvTag.setText("回放");
        } else {
            // Any other status clears the tag text so a reused row does not keep an old label.
            holder1.tvTag.setText("");
        }
        // The position captured at bind time is passed on; a tap is ignored while no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_qici_layout, parent, false));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views of item_qici_layout once per holder so that binding does not
     * search again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tvQici, tvTitle, tvTag;
        ImageView ivScxd;

        public ActivityViewHolder(View v) {
            super(v);
            tvQici = v.findViewById(R.id.tv_qici);
            tvTitle = v.findViewById(R.id.tv_title);
            tvTag = v.findViewById(R.id.tv_tag);
            ivScxd = v.findViewById(R.id.iv_scxd);
        }
    }

}
