/*
 * Shows member-service rows from a caller-supplied list, one row per NameListBean, all inflated
 * from the item_right layout. onBindViewHolder branches on the bean's type: type 1 shows a text
 * block with an optional icon and highlight label, styled from the bean's color and size strings,
 * and any other type shows only a state image chosen by the row text. Every row then takes its
 * background color from the bean, and a click reports the bound position to an optional listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;

import java.util.List;

public class QuanYILeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InstituteMemberBean.DataBean.MemberServiceBean.NameListBean> nameList;
    private Context context;
    private LayoutInflater inflater;

    public QuanYILeftAdapter(List<InstituteMemberBean.DataBean.MemberServiceBean.NameListBean> nameList, LayoutInflater inflater, Context mContext) {
        this.nameList = nameList;
        this.context = mContext;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row inflates the same layout without attaching it;
        // RecyclerView attaches it later.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_right, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        InstituteMemberBean.DataBean.MemberServiceBean.NameListBean nameListBean = nameList.get(position);
        // Type 1 shows llOne and hides ivState1, other types do the reverse, so both branches
        // reset both views on recycled holders; every bean also needs a bgColor that
        // Color.parseColor accepts, because the background is set after either branch.
        if (nameListBean.getType() == 1) {
            ((ActivityViewHolder) holder).llOne.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).ivState1.setVisibility(View.GONE);
            // An empty row text clears tv1TwoL and hides ivState2, so a recycled holder does not
            // keep the previous row's label or icon.
            if (!TextUtils.isEmpty(nameListBean.getRow())) {
                ((ActivityViewHolder) holder).tv1TwoL.setText(nameListBean.getRow());
                ((ActivityViewHolder) holder).tv1TwoL.setTextColor(Color.parseColor(nameListBean.getRowColor()));
                ((ActivityViewHolder) holder).tv1TwoL.setTextSize(nameListBean.getRowSize());
                // The lines above need a rowColor that Color.parseColor accepts, and
                // TextView.setTextSize reads rowSize as sp; both typeface branches run so a
                // recycled holder drops the previous row's bold.
                if (nameListBean.isBold()) {
                    ((ActivityViewHolder) holder).tv1TwoL.setTypeface(Typeface.DEFAULT_BOLD);

                } else {
                    ((ActivityViewHolder) holder).tv1TwoL.setTypeface(Typeface.DEFAULT);

                }

                // The icon is loaded and shown only when its URL is non-empty; otherwise the view
                // is hidden so no old image stays visible.
                if (!TextUtils.isEmpty(nameListBean.getIcon())) {
                    ((ActivityViewHolder) holder).ivState2.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                            .load(nameListBean.getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // DiskCacheStrategy.ALL with skipMemoryCache(true) makes Glide skip its memory
                    // cache for this icon on each bind.
                    drawableRequestBuilder.skipMemoryCache(true).into(((ActivityViewHolder) holder).ivState2);

                } else {
                    ((ActivityViewHolder) holder).ivState2.setVisibility(View.GONE);
                }
            } else {
                ((ActivityViewHolder) holder).tv1TwoL.setText("");
                ((ActivityViewHolder) holder).ivState2.setVisibility(View.GONE);
            }

            // A non-empty highlight text needs a color Color.parseColor accepts and a size
            // Float.parseFloat accepts, or the bind throws; the parsed size is read as sp.
            if (!TextUtils.isEmpty(nameListBean.getHighlightText())) {
                ((ActivityViewHolder) holder).tv1One.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv1One.setText(nameListBean.getHighlightText());
                ((ActivityViewHolder) holder).tv1One.setTextColor(Color.parseColor(nameListBean.getHighlightColor()));
                ((ActivityViewHolder) holder).tv1One.setTextSize(Float.parseFloat(nameListBean.getHighlightSize()));
            } else {
                ((ActivityViewHolder) holder).tv1One.setVisibility(View.GONE);
            }
        } else {
            ((ActivityViewHolder) holder).llOne.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ivState1.setVisibility(View.VISIBLE);
            // Rows that are not type 1 need a non-null row string; exactly "true", case-sensitive,
            // shows serviceduihao, and any other value shows servicechahao.
            if (nameListBean.getRow().equals("true")) {
                ((ActivityViewHolder) holder).ivState1.setBackgroundResource(R.mipmap.serviceduihao);
            } else {
                ((ActivityViewHolder) holder).ivState1.setBackgroundResource(R.mipmap.servicechahao);

            }

        }

        ((ActivityViewHolder) holder).rl1.setBackgroundColor(Color.parseColor(nameListBean.getBgColor()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position captured at bind time; the listener field is read at
                    // click time, so a listener set after binding still receives clicks.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 定位数据大小
     */
    @Override
    public int getItemCount() {
        // One row per bean in the caller's list, with no header or footer.
        return nameList.size();
    }


    /**
     * Looks up each view once per holder, so binding works on fields instead of repeated
     * findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl1;
        LinearLayout llOne, llTwo;
        TextView tv1One, tv1TwoL;
        View view;
        ImageView ivState2, ivState1;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            rl1 = itemView.findViewById(R.id.rl1);
            llOne = itemView.findViewById(R.id.ll1);
            tv1One = itemView.findViewById(R.id.tv_high);
            tv1TwoL = itemView.findViewById(R.id.tv_row);
            llTwo = itemView.findViewById(R.id.ll2);
            view = itemView.findViewById(R.id.view);
            ivState2 = itemView.findViewById(R.id.iv_state2);
            ivState1 = itemView.findViewById(R.id.iv_state1);

        }
    }


    // 声明变量
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }


    public void setOnitemClickLintener(OnitemClick listener) {
        // Replaces any earlier listener; passing null stops click callbacks.
        this.itemClickListener = listener;
    }
}
