/*
 * Shows the user's orders as RecyclerView rows from item_order, each with order number, time,
 * price, product name and status. The host supplies the list and an optional OnCheckClick
 * listener, which receives the position when the cancel text of a status-0 order is tapped. The
 * details text opens MyOrderDetailActivity directly. Positions are captured at bind time, so the
 * adapter needs notifying after the list changes.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyOrdersBean;
import com.mivovia.top.framework.client.minefragment.MyOrderDetailActivity;
import com.mivovia.top.framework.client.utils.CountUtil;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored by reference; the row count and every bind read it by index.
     */
    private List<MyOrdersBean.DataBean.OrderListBean> orders;
    private Context context;
    private MyOrderAdapter.OnCheckClick checkClickListener;
    private Activity activity;
    private PopupWindow popupWindow;
    private View anchorView;
    private LayoutInflater inflater;

    public MyOrderAdapter(List<MyOrdersBean.DataBean.OrderListBean> orders,
                          LayoutInflater inflater, Context context, Activity activity) {
        this.orders = orders;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;
    }

    private final int viewTypeItem = 0;// 数据
    private final int viewTypeFoot = 1;// 加载更多


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Every row is an ActivityViewHolder built from item_order, whatever viewType is passed.
        viewHolder = new MyOrderAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_order,
                parent, false));
        return viewHolder;
    }

    /**
     * Called with the bound position when a row's cancel text is tapped; no other view in the row
     * uses it.
     */
    public interface OnCheckClick {
        void onItemClick(int position);
    }


    public void setOnCheckLintener(MyOrderAdapter.OnCheckClick checkClickListener) {
        this.checkClickListener = checkClickListener;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Always true here, since onCreateViewHolder only creates ActivityViewHolder.
        if (holder instanceof MyOrderAdapter.ActivityViewHolder) {
            // The total is passed to CountUtil.divint with 100 and 0, and the int held in year is
            // shown followed by 元.
            int year = CountUtil.divint(orders.get(position).getTotalAmount(), 100, 0);
            ((MyOrderAdapter.ActivityViewHolder) holder).orderNumberText.setText("订单编号：" + orders.get(position).getOrderId());
            ((MyOrderAdapter.ActivityViewHolder) holder).orderTimeText.setText(orders.get(position).getCreateTime());
            ((MyOrderAdapter.ActivityViewHolder) holder).priceText.setText(year + "元");
            ((MyOrderAdapter.ActivityViewHolder) holder).productNameText.setText(orders.get(position).getProductName());
            // Status 99 colors the status text with textFF4141 and every other status with
            // text1B6FDB. The label itself comes from statusName, not from the code.
            if (orders.get(position).getStatus() == 99) {
                ((MyOrderAdapter.ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.textFF4141));
            } else {
                ((MyOrderAdapter.ActivityViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            }

            // The cancel text is visible only for status 0. Both branches set visibility, so a
            // recycled row does not keep the old state.
            if (orders.get(position).getStatus() == 0) {
                ((MyOrderAdapter.ActivityViewHolder) holder).cancelOrderText.setVisibility(View.VISIBLE);
            } else {
                ((MyOrderAdapter.ActivityViewHolder) holder).cancelOrderText.setVisibility(View.GONE);
            }
            ((MyOrderAdapter.ActivityViewHolder) holder).statusText.setText(orders.get(position).getStatusName());
            ((MyOrderAdapter.ActivityViewHolder) holder).cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener the cancel tap does nothing.
                    if (checkClickListener != null) {
                        checkClickListener.onItemClick(position);
                    }
                }
            });
            ((MyOrderAdapter.ActivityViewHolder) holder).checkDetailsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyOrderDetailActivity.class);
                    // orderId is sent as a String extra, made by concatenating it with "".
                    intent.putExtra("orderId", orders.get(position).getOrderId() + "");
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * 订单列表
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView productNameText, priceText, statusText, orderNumberText, orderTimeText, cancelOrderText, checkDetailsText;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            productNameText = itemView.findViewById(R.id.tv_productname);
            priceText = itemView.findViewById(R.id.tv_price);
            statusText = itemView.findViewById(R.id.tv_status);
            orderNumberText = itemView.findViewById(R.id.tv_ordernumb);
            orderTimeText = itemView.findViewById(R.id.tv_ordertime);
            cancelOrderText = itemView.findViewById(R.id.tv_cancle_order);
            checkDetailsText = itemView.findViewById(R.id.tv_checkup_details);
        }
    }

    /**
     * 到底了
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

}
