/*
 * Fills RecyclerView rows from item_touping with ServoceListBean screen entries: product name,
 * creation time, an order number or 暂无, a price hidden at zero, and an expiry description colored
 * by its status code. RecyclerView inflates each row in onCreateViewHolder, where
 * ActivityViewHolder caches the child views, then fills it per position in onBindViewHolder. A
 * cancel tap reports its position to the OnCheckClick listener from setOnCheckLintener, and a
 * details tap sends the entry's route URL to AppLinksUtil.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ServoceListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;

import java.util.List;

public class MyUnTouPingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Entries, read by position on every bind and click; must be non-null since getItemCount
     * returns its size.
     */
    private List<ServoceListBean.DataBean.ScreenListBean> screenList;
    private LayoutInflater inflater;
    private Activity activity;
    private MyUnTouPingAdapter.OnCheckClick checkListener;
    private PopupWindow popupWindow;
    private View anchorView;
    //类型1
    private final int typeNone = 0;
    //类型2
    private final int typeDefault = 1;

    /**
     * The list is stored by reference; the caller's later edits show after the adapter is
     * notified.
     */
    public MyUnTouPingAdapter(List<ServoceListBean.DataBean.ScreenListBean> screenList, LayoutInflater inflater, Context context, Activity activity) {
        this.screenList = screenList;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * Cancel taps are ignored until a non-null listener is set here.
     */
    public void setOnCheckLintener(MyUnTouPingAdapter.OnCheckClick checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches produce an ActivityViewHolder over item_touping, inflated without
        // attaching because RecyclerView adds the row.
        if (viewType == typeNone) {
            return new MyUnTouPingAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_touping, parent, false));
        } else {
            return new MyUnTouPingAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_touping, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the casts below; other holder types are left as they are.
        if (holder instanceof MyUnTouPingAdapter.ActivityViewHolder) {

            // divint is CountUtil.divint's result for the total amount with 100 and 0; it is
            // printed with 元 and decides below whether the price is visible.
            int divint = CountUtil.divint(screenList.get(position).getTotalAmount(), 100,0);
            ((ActivityViewHolder) holder).orderTimeText.setText(screenList.get(position).getCreateTime());
            ((ActivityViewHolder) holder).priceText.setText(divint + "元");
            ((ActivityViewHolder) holder).productNameText.setText(screenList.get(position).getProductName());
            // Order id 0 is shown as 暂无; any other id, such as 45, is shown as 订单编号：45.
            if (screenList.get(position).getOrderId() == 0) {
                ((ActivityViewHolder) holder).orderNumberText.setText("暂无");
            } else {
                ((ActivityViewHolder) holder).orderNumberText.setText("订单编号：" + screenList.get(position).getOrderId());
            }

            // Visibility is set in both branches because holders are reused; otherwise a row
            // hidden for a zero price would stay hidden for a later nonzero one.
            if (divint == 0) {
                ((ActivityViewHolder) holder).priceText.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).priceText.setVisibility(View.VISIBLE);
            }
            // Picks the status text color: one fixed color for expiredStatus 1, another for 2, and
            // a third for every other value.
            if (screenList.get(position).getExpiredStatus() == 1) {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#1B6FDB"));

            } else if (screenList.get(position).getExpiredStatus() == 2) {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#A3A3A3"));

            } else {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#FF0000"));
            }
            ((ActivityViewHolder) holder).statusText.setText(screenList.get(position).getExpireDesc());
            ((ActivityViewHolder) holder).cancelButton.setOnClickListener(new View.OnClickListener() {
                // Passes the position captured at bind time; the listener decides what cancel
                // does.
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
                    // Acts only when AppUtils.isFastClick returns true, so taps it rejects open
                    // nothing.
                    if (AppUtils.isFastClick()) {
                        String routeUrl = screenList.get(position).getRouteUrl();

                        String mpV = routeUrl + ";";
                        // AppLinksUtil.getlinkport receives the route URL and the adapter's
                        // context and decides how to open it.
                        AppLinksUtil.getlinkport(routeUrl, context);

                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return screenList.size();
    }

    /**
     * Callback given the position of the row whose cancel view was tapped.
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
     * Holds the row's child views, looked up once per inflated row; the ids must exist in
     * item_touping or the fields are null and binding fails.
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
