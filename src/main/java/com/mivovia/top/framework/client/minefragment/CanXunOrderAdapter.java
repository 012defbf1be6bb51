/*
 * Renders booking orders from CanXunOrderBean into rows of item_canxun_order. It reads the list
 * instance it was given, so the owner mutates that list and notifies the adapter. Each bind fills
 * the row's text fields from the order at that position, loads its logo with Glide, and sets a row
 * click that forwards the position to the listener registered through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CanXunOrderBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class CanXunOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same instance the caller passed in; getItemCount reads its size on every call.
     */
    private List<CanXunOrderBean.Data.OrderList> orderList;
    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private Activity activity;
    private HotelListAdapter.OnitemClick itemClickListener;
    public CanXunOrderAdapter(List<CanXunOrderBean.Data.OrderList> orderList, LayoutInflater inflater, Context context, Activity activity){
        this.orderList = orderList;
        this.activity= activity;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always creates an ActivityViewHolder; adding
        // another view type would need a check here.
        ActivityViewHolder vHolder = (ActivityViewHolder) holder;
        vHolder.tvOrderNumb.setText("订单编号："+orderList.get(position).getOrderId());
        vHolder.tvTimeLimit.setText(orderList.get(position).getCreateTime());
        vHolder.tvPrice.setText("实付 ￥"+ orderList.get(position).getOrderAmountDesc()+"元");
        // Concatenating with an empty string turns any value into a String, so a non-String result
        // cannot reach the setText(int) resource overload; a null value shows as the text null.
        vHolder.tvProductName.setText(""+orderList.get(position).getOrderName());
        vHolder.tvAddress.setText(""+orderList.get(position).getClassCity());
        vHolder.tvHotelType.setText(""+orderList.get(position).getBookingTypeDesc()+"");
        vHolder.tvTuikuan.setText(""+orderList.get(position).getRefundStatusDesc());
        vHolder.tvStatus.setText(""+orderList.get(position).getPayStatusDesc()+"");
        // Placeholder and error use the same image, so a slow load and a failed load look alike;
        // GlideRoundTransform is applied with 4.
        Glide.with(context)
                .load(orderList.get(position).getLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top1)
                        .error(R.mipmap.top1)
                        .transform(new GlideRoundTransform(context, 4)))
                .into(vHolder.ivContent);
        //处理点击事件
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured when this row was bound; with no listener set,
                    // clicks do nothing.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return orderList.size();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载条目布局并返回ViewHolder
        return new ActivityViewHolder(inflater.inflate(R.layout.item_canxun_order,parent,false));
    }
    /**
     * Takes HotelListAdapter.OnitemClick, not the OnitemClick interface declared in this class.
     */
    public void setOnitemClickLintener(HotelListAdapter.OnitemClick Listener){
        this.itemClickListener = Listener;
    }
    public static  class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView ivContent;
        TextView tvProductName,tvPrice,tvStatus,tvOrderNumb,tvTimeLimit,tvAddress,tvHotelType,tvTuikuan;
        /**
         * Child views are looked up once per holder, so binding reuses them instead of searching
         * on every bind.
         */
        public ActivityViewHolder(@NonNull View view) {
            super(view);
            tvProductName=view.findViewById(R.id.tv_productname);
            tvPrice=view.findViewById(R.id.tv_price);
            tvStatus=view.findViewById(R.id.tv_status);
            tvOrderNumb=view.findViewById(R.id.tv_ordernumb);
            tvTimeLimit=view.findViewById(R.id.tv_timelimit);
            tvAddress=view.findViewById(R.id.tv_address);
            tvHotelType=view.findViewById(R.id.tv_hotel_type);
            tvTuikuan=view.findViewById(R.id.tv_tuikuan);
            ivContent=view.findViewById(R.id.iv_content);
        }
    }
    public interface OnitemClick {
        void onItemClick(int position);
    }
}
