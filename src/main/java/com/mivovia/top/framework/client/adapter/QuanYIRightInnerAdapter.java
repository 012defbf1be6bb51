/*
 * Shows a list of description items as rows, each either a styled text line or a check or cross
 * image, and reports taps on a row by its position. onCreateViewHolder inflates item_right and
 * wraps it in ActivityViewHolder, which caches the child views. onBindViewHolder then chooses a
 * layout for each item by its type. Items of type 1 get row text, an optional icon and optional
 * highlight text. Items of any other type show only a state image. Every row gets its background
 * color from the item and a click handler that calls the listener set through
 * setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;

import java.util.List;

public class QuanYIRightInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied, so changes the caller makes to this list appear only after
     * the caller notifies the adapter.
     */
    private List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean.DescBean> descList;

    private Context context;

    /**
     * Looks up the child views of item_right once per inflated view, so each later bind reuses the
     * same references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        //根布局
        RelativeLayout rootLayout;
        // 第一行布局
        LinearLayout rowLayout;
        // 第一行文本
        TextView rowText;
        // 第一行高亮文本
        TextView highlightText;
        //第二行布局
        LinearLayout secondaryLayout;
        // 分割线
        View divider;
        // icon图标
        ImageView iconImage;
        // 图标
        ImageView stateImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl1);
            rowLayout = itemView.findViewById(R.id.ll1);
            rowText = itemView.findViewById(R.id.tv_row);
            highlightText = itemView.findViewById(R.id.tv_high);
            secondaryLayout = itemView.findViewById(R.id.ll2);
            divider = itemView.findViewById(R.id.view);
            iconImage = itemView.findViewById(R.id.iv_state2);
            stateImage = itemView.findViewById(R.id.iv_state1);
        }
    }

    /**
     * Can be set at any time, because the click handler reads the field when the tap happens;
     * while it is null, taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick ckLintener) {
        this.onItemClickListener = ckLintener;
    }

    private OnitemClick onItemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    private LayoutInflater inflater;


    /**
     * The inflater is used only to create rows, and the context is used only for Glide image
     * loads.
     */
    public QuanYIRightInnerAdapter(List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean.DescBean> descList,
                                   LayoutInflater inflater, Context context) {
        this.descList = descList;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        RecyclerView.ViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_right, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // The casts below always hold, because onCreateViewHolder only ever creates
        // ActivityViewHolder.
        final InstituteMemberBean.DataBean.MemberServiceBean.DescListBean.DescBean descBean = descList.get(position);

        if (descBean.getType() == 1) {

            ((ActivityViewHolder) holder).rowLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).stateImage.setVisibility(View.GONE);

            // An empty row clears the text and hides the icon left from whatever item this recycled
            // holder showed before.
            if (!TextUtils.isEmpty(descBean.getRow())) {


                ((ActivityViewHolder) holder).rowText.setText(descBean.getRow());
                ((ActivityViewHolder) holder).rowText.setTextColor(Color.parseColor(descBean.getRowColor()));
                ((ActivityViewHolder) holder).rowText.setTextSize(descBean.getRowSize());
                // The typeface is set in both branches so a recycled holder does not keep bold
                // text from an earlier item.
                if (descBean.isBold()) {
                    ((ActivityViewHolder) holder).rowText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    ((ActivityViewHolder) holder).rowText.setTypeface(Typeface.DEFAULT);
                }
                if (!TextUtils.isEmpty(descBean.getIcon())) {
                    ((ActivityViewHolder) holder).iconImage.setVisibility(View.VISIBLE);
                    // The icon may be read from Glide's disk cache but never from its memory
                    // cache, so each bind decodes the image again.
                    Glide.with(context)
                            .load(descBean.getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(((ActivityViewHolder) holder).iconImage);
                } else {
                    ((ActivityViewHolder) holder).iconImage.setVisibility(View.GONE);
                }
            } else {
                ((ActivityViewHolder) holder).rowText.setText("");
                ((ActivityViewHolder) holder).iconImage.setVisibility(View.GONE);
            }


            // The highlight size arrives as a string, so "14" becomes 14 sp through
            // Float.parseFloat. A value that is not a number throws NumberFormatException, and a
            // color that Color.parseColor cannot read throws IllegalArgumentException.
            if (!TextUtils.isEmpty(descBean.getHighlightText())) {
                ((ActivityViewHolder) holder).highlightText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).highlightText.setText(descBean.getHighlightText());
                ((ActivityViewHolder) holder).highlightText.setTextColor(Color.parseColor(descBean.getHighlightColor()));
                ((ActivityViewHolder) holder).highlightText.setTextSize(Float.parseFloat(descBean.getHighlightSize()));
            } else {
                ((ActivityViewHolder) holder).highlightText.setVisibility(View.GONE);
            }
        } else {
            ((ActivityViewHolder) holder).rowLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).stateImage.setVisibility(View.VISIBLE);

            // The match is exact and case-sensitive, so "True" shows the cross. Row must be
            // non-null for items that are not type 1.
            if (descBean.getRow().equals("true")) {
                ((ActivityViewHolder) holder).stateImage.setBackgroundResource(R.mipmap.serviceduihao);
            } else {
                ((ActivityViewHolder) holder).stateImage.setBackgroundResource(R.mipmap.servicechahao);
            }

        }


        ((ActivityViewHolder) holder).rootLayout.setBackgroundColor(Color.parseColor(descBean.getBgColor()));

        // The handler is replaced on every bind, so it always reports the position this holder was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The item count follows the shared list directly.
        return descList.size();
    }
}
