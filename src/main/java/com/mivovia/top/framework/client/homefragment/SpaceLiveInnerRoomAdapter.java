/*
 * Lists the goods of one live room by name and opens a screen when a row is tapped. Each bind sets
 * the name and attaches a click listener. Gated by AppUtils.isFastClick(), that listener reads the
 * tapped entry's goods and product IDs and starts MainPlayerActivity or XiTongKeChengActivity,
 * depending on the product type. SpaceLiveProductAdapter creates one instance per row holder and
 * hands it the holder's own list, which it refills in place before calling notifyDataSetChanged.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

/**
 * 直播专场
 */
public class SpaceLiveInnerRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. The owning row refills this same list, so getItemCount follows it after
     * each notification.
     */
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean.GoodsListBean> goodsList;

    private LayoutInflater inflater;

    private Context context;

    private OnDianzanClick dianzanClickListener;

    private OnitemClick itemClickListener;

    private int position;


    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * The context is used to build the Intents and to start the activities when a row is tapped.
     */
    public SpaceLiveInnerRoomAdapter(List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean.GoodsListBean> list, LayoutInflater inflater, Context context, int position) {
        this.goodsList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positionIn) {

        ((ActivityViewHolder) holder).titleText.setText(goodsList.get(positionIn).getGoodsName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens on a tap unless AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    int goodsId = goodsList.get(positionIn).getGoodsId();
                    int productId = goodsList.get(positionIn).getProductId();
                    // Product types below 3, such as 1 or 2, open MainPlayerActivity with both
                    // IDs. Types 3 and above open XiTongKeChengActivity with only the product ID.
                    if (goodsList.get(positionIn).getProductType() < 3) {
                        Intent intent = new Intent(context, MainPlayerActivity.class);
                        // The extra keys differ in case ("ProductId" here, "productId" below), so
                        // each receiving activity must read its exact key.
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

    @Override
    public int getItemCount() {
        // Reflects the shared list's current size after the owner refills it.
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.inner_item_layout, parent, false));
        return holder;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_inner_title);
        }
    }


    public void setOnDianzanLintener(OnDianzanClick clickListener) {
        this.dianzanClickListener = clickListener;
    }

    public void setOnitemClickLintener(OnitemClick clickListener) {
        this.itemClickListener = clickListener;
    }


    /**
     * The owning adapter calls this on each rebind of a holder that already has an inner adapter.
     */
    public void setPosition(int position) {
        this.position = position;
    }


}
