/*
 * Lists a room's goods by name, and opens a player or course screen when one is tapped.
 * onBindViewHolder sets the title and installs a click handler, which acts only when
 * AppUtils.isFastClick returns true. The handler reads the goods and product ids and chooses the
 * destination from getProductType. Values below 3 start MainPlayerActivity with "ProductId" and
 * "GoodsId"; other values start XiTongKeChengActivity with "productId".
 */
package com.mivovia.top.framework.client.live;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveDetailsBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class LiveInnerRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanClickListener;
    private Context context;
    /**
     * The list is kept by reference. Its size is the row count, and it is read again at click
     * time.
     */
    private List<LiveDetailsBean.DataBean.RoomListBean.GoodsListBean> goodsList;
    private LayoutInflater inflater;
    private int position;

    public LiveInnerRoomAdapter(List<LiveDetailsBean.DataBean.RoomListBean.GoodsListBean> data, LayoutInflater inflater, Context context, int position) {
        goodsList = data;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the goods list.
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.inner_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ActivityViewHolder) holder).titleText.setText(goodsList.get(position).getGoodsName());
        // A new listener per bind captures that bind's position and looks the item up only when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when AppUtils.isFastClick returns true. Otherwise the
                // tap is ignored.
                if (AppUtils.isFastClick()) {
                    int goodsId = goodsList.get(position).getGoodsId();
                    int productId = goodsList.get(position).getProductId();
                    // For example, type 1 or 2 opens the player with both ids, and type 3 or above
                    // opens the course screen with the product id only. The extra keys differ in
                    // case ("ProductId" and "productId"), and each target screen must read its own
                    // spelling.
                    if (goodsList.get(position).getProductType() < 3) {
                        Intent intent = new Intent(context, MainPlayerActivity.class);
                        intent.putExtra("ProductId", productId);
                        intent.putExtra("GoodsId", goodsId);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, XiTongKeChengActivity.class);
                        intent.putExtra("productId", productId);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Caches the single title view of inner_item_layout.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_inner_title);
        }
    }

    public void setOnDianzanLintener(OnDianzanClick listener) {
        dianzanClickListener = listener;
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    /**
     * Overwrites the stored position with the given value.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }
}
