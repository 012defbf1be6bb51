/*
 * Shows account detail records in a RecyclerView, with one item_account row for each entry of the
 * list passed to the constructor. onCreateViewHolder inflates a row, and ActivityViewHolder caches
 * its text views. onBindViewHolder fills those views from the entry at that position, picking the
 * amount's sign and colour by operate type. It also wires a button that copies the order id to the
 * clipboard, and a row click. Row clicks go to the listener set through setOnitemClickLintener, if
 * one is set.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.AccountBean;

import java.util.List;

/**
 * 账户明细列表adapter
 */
public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    /**
     * The list is held by reference, so getItemCount and binding see whatever the caller has put
     * in it.
     */
    private List<AccountBean.DataBean.AccountDetailsListBean> accountList;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnitemClickLintener is called; while null, row clicks are ignored.
     */
    private OnitemClick onItemClickListener;
    private PopupWindow popupWindow;
    private View anchorView;

    public AccountAdapter(List<AccountBean.DataBean.AccountDetailsListBean> accountList, LayoutInflater inflater, Context context, Activity activiy) {
        this.accountList = accountList;
        this.activity = activiy;
        this.context = context;
        this.inflater = inflater;
    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // An order id equal to the string "0" marks a record with no real order, so the row shows
        // a system-generated label and hides the copy button. Any other id, including null, is
        // shown and can be copied.
        if ("0".equals(accountList.get(position).getOrderId())) {
            ((ActivityViewHolder) holder).orderNumber.setText("订单编号：系统自动生成");
            ((ActivityViewHolder) holder).copyButton.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).orderNumber.setText("订单编号：" + accountList.get(position).getOrderId());
            ((ActivityViewHolder) holder).copyButton.setVisibility(View.VISIBLE);
        }
        ((ActivityViewHolder) holder).orderTime.setText(accountList.get(position).getOrderTime());
        ((ActivityViewHolder) holder).operateTypeName.setText(accountList.get(position).getOperateTypeName() + "");
        // Operate types 1 and 103 get a leading minus and the textFF4141 colour; every other type
        // shows the plain amount in text1B6FDB. For example, type 103 with amount string "50"
        // shows "-50元". Both branches set every view, so a recycled row never keeps the other
        // branch's text or colour.
        if (accountList.get(position).getOperateType() != 1 && accountList.get(position).getOperateType() != 103) {
            ((ActivityViewHolder) holder).title1.setText("类型");
            ((ActivityViewHolder) holder).title2.setText("金额");
            ((ActivityViewHolder) holder).title3.setText("状态");
            ((ActivityViewHolder) holder).status.setText("成功");
            ((ActivityViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            ((ActivityViewHolder) holder).chargeAmount.setText(accountList.get(position).getChargeAmountString() + "元");
        } else {
            ((ActivityViewHolder) holder).title1.setText("类型");
            ((ActivityViewHolder) holder).title2.setText("金额");
            ((ActivityViewHolder) holder).title3.setText("状态");
            ((ActivityViewHolder) holder).status.setText("成功");
            ((ActivityViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.textFF4141));
            ((ActivityViewHolder) holder).chargeAmount.setText("-" + accountList.get(position).getChargeAmountString() + "元");
        }

        ((ActivityViewHolder) holder).copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position at bind time and copies the order id of the
                // entry at that index when clicked.
                ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Appending "" turns a null order id into the text "null" instead of passing null.
                copy.setText(accountList.get(position).getOrderId() + "");
                ToastUtils.showToast("复制成功");
            }
        });
        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed on is the one captured at bind time, not a live adapter
                // position.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_account, parent, false));
    }


    /**
     * Looks up the nine text views once per holder, so binding does not repeat findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView operateTypeName, chargeAmount, orderNumber, orderTime, copyButton, status, title1, title2, title3;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            operateTypeName = itemView.findViewById(R.id.tv_operatetype);
            chargeAmount = itemView.findViewById(R.id.tv_chargeamount);
            status = itemView.findViewById(R.id.tv_status);
            orderNumber = itemView.findViewById(R.id.tv_ordernumb);
            orderTime = itemView.findViewById(R.id.tv_ordertime);
            copyButton = itemView.findViewById(R.id.tv_copy);
            title1 = itemView.findViewById(R.id.tv_title1);
            title2 = itemView.findViewById(R.id.tv_title2);
            title3 = itemView.findViewById(R.id.tv_title3);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off row-click forwarding.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }
}
