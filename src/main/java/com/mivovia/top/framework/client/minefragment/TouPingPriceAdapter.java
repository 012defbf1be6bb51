/*
 * Shows a list of price entries in a RecyclerView, one inflated row per entry, and passes row taps
 * to a caller-supplied listener as a position index. The list given to the constructor is kept by
 * reference and read on every bind and count, so the caller owns it, and its changes show up once
 * the adapter is notified. Binding writes the price and expiry text and shows or hides the expiry
 * block. The listener may be set at any time, because it is read only when a row is clicked.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.TouPingPriceList;

import java.util.List;

public class TouPingPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing data: its size is the row count, and each index maps to one row.
     */
    private List<TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean> priceList;
    /**
     * Null until setOnitemClickLintener is called, and taps do nothing while it stays null.
     */
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TouPingPriceAdapter(List<TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean> list, LayoutInflater inflater, Context context) {
        this.priceList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder) holder).priceText.setText(priceList.get(position).getPrice()+"");
        ((ActivityViewHolder) holder).expText.setText(priceList.get(position).getExpText());
        // Both branches set visibility because holders are reused, so a row that once showed the
        // expiry block would keep it for a later entry with no expiry time. A null or empty expiry
        // time hides the block, and any non-empty one shows it.
        if (priceList.get(position).getExpTime()!=null&&priceList.get(position).getExpTime().length()>0){
            ((ActivityViewHolder) holder).expTimeLayout.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder) holder).expTimeLayout.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener that replaces the one from the holder's previous entry
        // and reports the position this bind received.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_touping_price_layout, parent, false));
    }

    /**
     * Finds the child views once, when the row is inflated, so each bind only reads these fields.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView backgroundImage;
        TextView expText;
        TextView priceText;
        CountdownView countdownView;
        LinearLayout expTimeLayout;
        TextView unboundTitleText;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.iv_bacg);
            expText = itemView.findViewById(R.id.tv_expText);
            priceText = itemView.findViewById(R.id.tv_pricetext);
            countdownView = itemView.findViewById(R.id.cv_countdown);
            expTimeLayout = itemView.findViewById(R.id.ll_exptime);
        }
    }
}
