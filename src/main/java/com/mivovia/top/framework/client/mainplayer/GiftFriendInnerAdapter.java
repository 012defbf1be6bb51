/*
 * Lists the options of one section of a purchase-info response in a RecyclerView, showing each
 * option's name, price text, info text and a recommend badge, and giving the selected option a
 * distinct background and blue text. The adapter never changes selection itself. A tap only
 * reports groupIndex and the tapped position to the SysCoureseAdapter listener, so the highlight
 * moves only after the options' selected flags are updated and the rows are bound again.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.systempackage.SysCoureseAdapter;

import java.util.List;

public class GiftFriendInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept; onBindViewHolder reads isSelected and isRecommend from it
     * on every bind.
     */
    private List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> items;
    private OnitemClick itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the first option flagged selected when the adapter was built, or -1 if none; for
     * example, flags false, true, true give 1.
     */
    private int selectedIndex = -1;
    /**
     * Position of this list's section in the outer list, passed back with every tap.
     */
    private int groupIndex;
    private SysCoureseAdapter.OnInnerItemSelectedListener innerItemListener;


    public GiftFriendInnerAdapter(List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> items, LayoutInflater inflater, Context context,
                                  int groupIndex, SysCoureseAdapter.OnInnerItemSelectedListener listener) {
        this.items = items ;
        this.context = context;
        this.inflater = inflater;
        this.groupIndex = groupIndex;
        this.innerItemListener = listener;
        // 初始化时选中状态
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedIndex = i;
                break;
            }
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameView, priceView, auView;
        ImageView recommendImageView;

        public ActivityViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rl);
            nameView = view.findViewById(R.id.tv_name);
            auView = view.findViewById(R.id.tv_au);
            priceView = view.findViewById(R.id.tv_price);
            recommendImageView = view.findViewById(R.id.iv_tuijian);
        }
    }

    /**
     * Each holder is an ActivityViewHolder because onCreateViewHolder creates only that type, so
     * the casts hold. Appending "" turns each value into a String for setText, and Glide shows
     * top1 while the recommend image loads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 处理推荐状态
        if (items.get(position).isRecommend()) {
            ((ActivityViewHolder) holder).recommendImageView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).recommendImageView.setVisibility(View.GONE);
        }

        // 处理选中状态
        if (items.get(position).isSelected()) {
            ((ActivityViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder) holder).priceView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).auView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#1B6FDB"));
        } else {
            ((ActivityViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.bacg_toplive1);
            ((ActivityViewHolder) holder).priceView.setTextColor(Color.parseColor("#333333"));
            ((ActivityViewHolder) holder).auView.setTextColor(Color.parseColor("#888D98"));
            ((ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#333333"));
        }

        // 设置文本内容
        ((ActivityViewHolder) holder).priceView.setText(items.get(position).getPriceDesc()+"");
        ((ActivityViewHolder) holder).auView.setText(items.get(position).getInfo()+"");
        ((ActivityViewHolder) holder).nameView.setText(items.get(position).getProductName()+"");

        // 加载推荐图标
        Glide.with(context).load(items.get(position).getRecommendUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(((ActivityViewHolder) holder).recommendImageView);

        // The listener captures the position at bind time; a null innerItemListener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerItemListener != null) {
                    innerItemListener.onInnerItemSelected(groupIndex, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while parent still supplies
        // its layout params.
        View view = inflater.inflate(R.layout.item_giftfrient_inner_layout, parent, false);
        return new ActivityViewHolder(view);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
