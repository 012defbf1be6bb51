/*
 * Renders hot search keywords in one shared item_search_layout, without separate view types. Each
 * row shows one of two layout blocks, chosen by the bean's show type. It also shows header and
 * footer pieces that depend on the row's place in the list. Because holders are reused, every bind
 * sets visibility on both blocks to undo whatever the recycled row showed before. Taps go to an
 * optional listener that receives only the position, and getData exposes the backing list so
 * callers can look up the bean.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ReMenBean;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ActivityViewHolder> {
    private List<ReMenBean.DataBean.HotKeyListBean> hotKeys;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;


    public HotSearchAdapter(List<ReMenBean.DataBean.HotKeyListBean> hotKeys, LayoutInflater inflater, Context context) {
        this.hotKeys = hotKeys;
        this.context = context;
        this.inflater = inflater;

    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // The hot label shows only on row 0. Any exception while setting it is printed, and
        // binding continues.
        try {
            holder.hotText.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last row swaps the top block for the bottom block. With 5 keys, row 4 hides
        // topLayout and shows bottomLayout, and rows 0 to 3 do the reverse. With a single key, row
        // 0 gets both the hot label and the bottom block.
        holder.topLayout.setVisibility((position == hotKeys.size() - 1) ? View.GONE : View.VISIBLE);
        holder.bottomLayout.setVisibility((position == hotKeys.size() - 1) ? View.VISIBLE : View.GONE);

        ReMenBean.DataBean.HotKeyListBean bean = hotKeys.get(position);

        // Show type 1 renders a product card with a logo, a tag image and three text lines. Any
        // other value falls through to the compact layout of index label and name.
        if (bean.getShowType() == 1) {
            holder.type1Layout.setVisibility(View.VISIBLE);
            holder.type2Layout.setVisibility(View.GONE);
            // The logo skips Glide's memory cache and shows the kt image both while loading and
            // when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.kt)
                    .error(R.mipmap.kt)
                    .skipMemoryCache(true);
            Glide.with(context).load(bean.getLogoUrl()).apply(options).into(holder.logoImage);

            // When the footer URL is empty, tagImage is cleared so a recycled row does not keep
            // the previous row's tag image; a null URL throws here.
            if (!bean.getFooterUrl().isEmpty()) {
                Glide.with(context).load(bean.getFooterUrl()).into(holder.tagImage);

            } else {
                Glide.with(context).clear(holder.tagImage);
            }
            holder.titleText.setText(bean.getProductName());
            holder.introText.setText(bean.getIntro());
            holder.markText.setText(bean.getMark());

        } else {
            holder.type1Layout.setVisibility(View.GONE);
            holder.type2Layout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the index a String whatever its type, so
            // setText treats it as text.
            holder.labelText.setText(bean.getIndex() + "");
            holder.contentText.setText(bean.getProductName());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the position, so callers look up the bean through
                // getData.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_search_layout, parent, false));
    }

    public List<ReMenBean.DataBean.HotKeyListBean> getData() {
        return hotKeys;
    }

    @Override
    public int getItemCount() {
        return hotKeys.size();
    }

    /**
     * Holds every view of item_search_layout, found once per inflated row. The two type blocks,
     * the top and bottom blocks and the hot label are toggled on each bind.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout allLayout;
        //展示类型1
        LinearLayout type1Layout;
        //展示类型2
        LinearLayout type2Layout;

        RoundedCornersImageView logoImage;
        ImageView tagImage;
        TextView titleText;
        TextView introText;
        TextView markText;

        TextView labelText;
        TextView contentText;

        RelativeLayout topLayout;
        RelativeLayout bottomLayout;
        TextView hotText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.ll_all);
            type1Layout = itemView.findViewById(R.id.lin_type1);
            type2Layout = itemView.findViewById(R.id.lin_type2);
            logoImage = itemView.findViewById(R.id.iv_logo);
            tagImage = itemView.findViewById(R.id.iv_tag);
            titleText = itemView.findViewById(R.id.tvTitle);
            introText = itemView.findViewById(R.id.tvintro);
            markText = itemView.findViewById(R.id.tvmark);
            labelText = itemView.findViewById(R.id.tv_label);
            contentText = itemView.findViewById(R.id.tv_content);

            topLayout = itemView.findViewById(R.id.reline);
            bottomLayout = itemView.findViewById(R.id.rl2);

            hotText = itemView.findViewById(R.id.tv_hot);

        }
    }

    public interface OnitemClick {
        public void onItemClick(int position);
    }

    //设置监听
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }

}
