/*
 * Shows selectable label chips in a RecyclerView, styles each row by its item's chosen flag, and
 * reports taps through an OnCheckClick listener as a position. The adapter only reads the flag and
 * never writes it. A row's look therefore changes only after the item's flag is changed and the
 * row is bound again. The list passed in is kept by reference and read on every bind and count.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TuiJianListBean;

import java.util.List;

/**
 * 推荐适配器
 */
public class TuiJianItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Items are bound by index, and the list's size is the row count.
     */
    private List<TuiJianListBean.Data.GoodsList> goodsList;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Read only at click time, so when it is null, taps are ignored.
     */
    private OnCheckClick checkClickListener;

    public interface OnCheckClick {
        void onItemClick(int position);
    }

    public void setOnCheckLintener(OnCheckClick checkClickListener) {
        this.checkClickListener = checkClickListener;
    }

    public TuiJianItemAdapter(List<TuiJianListBean.Data.GoodsList> goodsList, LayoutInflater inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder) holder).nameText.setText(goodsList.get(position).getLable() + "");

        // Each branch sets the background, the text colour and the tip icon together, so a reused
        // holder never keeps the previous item's style. Chosen items show the tip image and the
        // others hide it.
        if (goodsList.get(position).isChosed()) {
            ((ActivityViewHolder) holder).nameText.setBackgroundColor(Color.parseColor("#E9F1FE"));
            ((ActivityViewHolder) holder).nameText.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).tipImage.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).nameText.setBackgroundColor(Color.parseColor("#F2F2F2"));
            ((ActivityViewHolder) holder).nameText.setTextColor(Color.parseColor("#111111"));
            ((ActivityViewHolder) holder).tipImage.setVisibility(View.GONE);
        }

        // Reports the position given to this bind, and a new listener replaces the old one each
        // time the holder is reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkClickListener != null) {
                    checkClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_tuijian, parent, false));
    }

    /**
     * Keeps the label and tip icon views of an item_tuijian row, found once when the row is
     * created.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView tipImage;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_productname);
            tipImage = itemView.findViewById(R.id.iv_tip);
        }
    }
}
