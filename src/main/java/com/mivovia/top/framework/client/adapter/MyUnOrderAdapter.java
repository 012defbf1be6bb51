/*
 * Binds MyUnOrderBean pending orders into RecyclerView rows inflated from item_unorder, showing
 * order number, time, price, product name and a status name. RecyclerView calls onCreateViewHolder
 * to inflate a row and cache its child views in ActivityViewHolder, then onBindViewHolder to fill
 * it for a position. The cancel view is shown only for orders with status 0, and its taps go by
 * position to the OnCheckClick listener set through setOnCheckLintener. Details taps open the
 * order's pay route through AppLinksUtil.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyUnOrderBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;

import java.util.List;

public class MyUnOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Orders, read by position on each bind and click; it must be non-null because getItemCount
     * returns its size.
     */
    private List<MyUnOrderBean.DataBean.PendingListBean> orderList;
    private LayoutInflater inflater;
    private Activity activity;
    private OnCheckClick checkListener;
    private PopupWindow popupWindow;
    private View anchorView;
    //类型1
    private final int typeNone = 0;
    //类型2
    private final int typeDefault = 1;

    /**
     * Keeps the list by reference, so the caller's later edits appear after a notify call.
     */
    public MyUnOrderAdapter(List<MyUnOrderBean.DataBean.PendingListBean> orderList, LayoutInflater inflater, Context context, Activity activity) {
        this.orderList = orderList;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * With no listener set, cancel taps are ignored because the handler checks for null.
     */
    public void setOnCheckLintener(OnCheckClick checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches inflate item_unorder; RecyclerView attaches the row, so attachToRoot is
        // false.
        if (viewType == typeNone) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_unorder, parent, false));
        } else {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_unorder, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyUnOrderAdapter.ActivityViewHolder) {

            // divint comes from CountUtil.divint on the total amount with 100 and 0 and is printed
            // with the 元 suffix; unlike the screen-list adapters, a value of 0 still shows as 0元.
            int divint = CountUtil.divint(orderList.get(position).getTotalAmount(), 100,0);
            ((ActivityViewHolder) holder).orderNumberText.setText("订单编号：" + orderList.get(position).getOrderId());
            ((ActivityViewHolder) holder).orderTimeText.setText(orderList.get(position).getCreateTime());
            ((ActivityViewHolder) holder).priceText.setText(divint + "元");
            ((ActivityViewHolder) holder).productNameText.setText(orderList.get(position).getProductName());
            // Both branches set visibility because a recycled holder keeps its last state; for
            // example, a status-0 row turns the view VISIBLE and a later status-1 row turns it
            // GONE.
            if (orderList.get(position).getStatus() == 0) {//0-待付款的，未支付才显示取消
                ((ActivityViewHolder) holder).cancelButton.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).cancelButton.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) holder).statusText.setText(orderList.get(position).getStatusName());
            ((ActivityViewHolder) holder).cancelButton.setOnClickListener(new View.OnClickListener() {
                // Forwards the position bound for this row; cancelling itself is left to the
                // listener.
                @Override
                public void onClick(View view) {
                    if (checkListener != null) {
                        checkListener.onItemClick(position);
                    }


                }
            });
            ((ActivityViewHolder) holder).detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AppUtils.isFastClick gates the tap: the pay route is opened only when it
                    // returns true.
                    if (AppUtils.isFastClick()) {
                        String payRoute = orderList.get(position).getPayRoute();

                        String mpV = payRoute + ";";
                        // Opens the order's pay route through AppLinksUtil.getlinkport with the
                        // adapter's context.
                        AppLinksUtil.getlinkport(payRoute, context);

                    }
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Receives the position of the row whose cancel view was tapped.
     */
    public interface OnCheckClick {
        void onItemClick(int position);
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Caches the item_unorder child views once per row; every id must be present in that layout
     * for binding to work.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView productNameText;
        TextView priceText;
        TextView statusText;
        TextView orderNumberText;
        TextView orderTimeText;
        TextView cancelButton;
        TextView detailsButton;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameText = (TextView) itemView.findViewById(R.id.tv_productname);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            orderNumberText = (TextView) itemView.findViewById(R.id.tv_ordernumb);
            orderTimeText = (TextView) itemView.findViewById(R.id.tv_ordertime);
            cancelButton = (TextView) itemView.findViewById(R.id.tv_cancle_order);
            detailsButton = (TextView) itemView.findViewById(R.id.tv_checkup_details);
        }
    }
}
