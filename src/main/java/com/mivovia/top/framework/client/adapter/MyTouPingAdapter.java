/*
 * Binds ServoceListBean screen entries into RecyclerView rows inflated from item_touping, showing
 * product name, creation time, an order-number line, a price and an expiry status with a color
 * picked from its status code. The caller supplies the list and inflater. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its child views in ActivityViewHolder, then
 * onBindViewHolder to fill that row for a position. Cancel taps go by position to the OnCheckClick
 * listener set through setOnCheckLintener, and details taps open the entry's route URL through
 * AppLinksUtil.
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

public class MyTouPingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Rows, read by position on every bind and click; getItemCount returns its size, so the caller
     * must pass a non-null list.
     */
    private List<ServoceListBean.DataBean.ScreenListBean> screenList;
    private LayoutInflater inflater;
    private Activity activity;
    private MyTouPingAdapter.OnCheckClick checkListener;
    private PopupWindow popupWindow;
    private View anchorView;
    //类型1
    private final int typeNone = 0;
    //类型2
    private final int typeDefault = 1;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up once the
     * adapter is notified.
     */
    public MyTouPingAdapter(List<ServoceListBean.DataBean.ScreenListBean> screenList, LayoutInflater inflater, Context context, Activity activity) {
        this.screenList = screenList;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * Passing null, or never calling this, makes cancel taps do nothing, because the click handler
     * checks for null.
     */
    public void setOnCheckLintener(OnCheckClick checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches inflate item_touping into an ActivityViewHolder; attachToRoot is false
        // because RecyclerView attaches the row itself.
        if (viewType == typeNone) {
            return new MyTouPingAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_touping, parent, false));
        } else {
            return new MyTouPingAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_touping, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This check guards the casts below; a holder of any other type is left as it is.
        if (holder instanceof MyTouPingAdapter.ActivityViewHolder) {

            // divint is what CountUtil.divint returns for the total amount with the arguments 100
            // and 0; it is printed with the 元 suffix and also decides below whether the price is
            // shown.
            int divint = CountUtil.divint(screenList.get(position).getTotalAmount(), 100,0);
            // An order id of 0 shows 暂无 in place of a number; for example id 0 gives 暂无 and id 123
            // gives 订单编号：123.
            if (screenList.get(position).getOrderId() == 0) {
                ((ActivityViewHolder) holder).orderNumberText.setText("暂无");
            } else {
                ((ActivityViewHolder) holder).orderNumberText.setText("订单编号：" + screenList.get(position).getOrderId());
            }
            ((ActivityViewHolder) holder).orderTimeText.setText(screenList.get(position).getCreateTime());
            ((ActivityViewHolder) holder).priceText.setText(divint + "元");
            ((ActivityViewHolder) holder).productNameText.setText(screenList.get(position).getProductName());

            // Both branches set visibility because holders are recycled: setting only GONE would
            // leave a later row with a nonzero price hidden.
            if (divint == 0) {
                ((ActivityViewHolder) holder).priceText.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).priceText.setVisibility(View.VISIBLE);
            }
            // expiredStatus 1 and 2 each get their own fixed color; any other value, such as 0 or
            // 3, falls through to the third color.
            if (screenList.get(position).getExpiredStatus() == 1) {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#1B6FDB"));

            } else if (screenList.get(position).getExpiredStatus() == 2) {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#A3A3A3"));

            } else {
                ((ActivityViewHolder) holder).statusText.setTextColor(Color.parseColor("#FF0000"));
            }
            ((ActivityViewHolder) holder).statusText.setText(screenList.get(position).getExpireDesc());
            ((ActivityViewHolder) holder).cancelButton.setOnClickListener(new View.OnClickListener() {
                // Reports the position captured when this row was bound; the listener decides what
                // cancelling does.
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
                    // The route is opened only when AppUtils.isFastClick returns true; taps it
                    // rejects are dropped.
                    if (AppUtils.isFastClick()) {
                        String routeUrl = screenList.get(position).getRouteUrl();

                        String mpV = routeUrl + ";";
                        // Hands the entry's route URL and the adapter's context to
                        // AppLinksUtil.getlinkport, which decides how to open it.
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
     * Callback for cancel taps, given the position of the tapped row.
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
     * Looks up the row's child views once per inflated row so binding doesn't repeat findViewById;
     * the ids must exist in the inflated layout, or the fields are null and binding fails.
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
