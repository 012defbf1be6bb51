/*
 * A RecyclerView adapter for renewal products. Each row shows a product name, a description and up
 * to two price options, left and right. Tapping an unselected option rewrites defaultSelected on
 * the options of every product, so the clicked option becomes the only selected one in the whole
 * list, and then every row is rebound. Item clicks and long presses are passed on by position to
 * the optional listeners.
 */
package com.mivovia.top.framework.client.systempackage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;

import java.util.List;

/**
 * 选择订购adapter
 */

public class SeleGMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean> renewProducts;

    private Activity activity;
    private Context context;
    private SeleGMAdapter.OnitemClick itemClickListener;
    private SeleGMAdapter.OnLongitemClick longClickListener;
    private LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it holds the first option of the row bound most recently. The
     * click handlers read it when the click happens.
     */
    private KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean.PriceListBean firstPriceOption;
    /**
     * Set only when a bound row has more than one option; rows with one option leave the previous
     * value.
     */
    private KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean.PriceListBean secondPriceOption;

    /**
     * Keeps the caller's list by reference, so the selection changes made by the click handlers
     * are visible to the caller.
     */
    public SeleGMAdapter(List<KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean> renewProducts, LayoutInflater inflater, Context context,
                         Activity activity) {
        this.renewProducts = renewProducts;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * 创建ViewHolder
     *
     * @param viewType 代表item的种类
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_item1, parent, false));

    }


    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean renewProductsListBean = renewProducts.get(position);
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.productName.setText("" + renewProductsListBean.getProductName());
        activityViewHolder.goodsSize.setText("" + renewProductsListBean.getProductNameDesc());
        List<KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = renewProductsListBean.getPriceList();
        // With one option the right box is INVISIBLE rather than GONE, so it keeps its space in
        // the row.
        if (priceList.size() == 1) {//只有一个套餐
            activityViewHolder.rightLayout.setVisibility(View.INVISIBLE);
            firstPriceOption = priceList.get(0);
            if (firstPriceOption.getDefaultSelected() == 1) {//当前默认
                activityViewHolder.checkLeft.setVisibility(View.VISIBLE);
                activityViewHolder.leftLayout.setBackgroundResource(R.drawable.shapexz);
                activityViewHolder.yearLeft.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                activityViewHolder.priceLeft.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            } else {
                activityViewHolder.checkLeft.setVisibility(View.GONE);
                activityViewHolder.leftLayout.setBackgroundResource(R.drawable.shapenoxz);
                activityViewHolder.yearLeft.setTextColor(context.getResources().getColor(R.color.text111));
                activityViewHolder.priceLeft.setTextColor(context.getResources().getColor(R.color.text111));
            }
            activityViewHolder.yearLeft.setText(firstPriceOption.getEffTimeDesc());
            activityViewHolder.priceLeft.setText(firstPriceOption.getPriceValueDesc());


        } else if (priceList.size() > 1) {//有两个套餐
            firstPriceOption = priceList.get(0);
            activityViewHolder.rightLayout.setVisibility(View.VISIBLE);
            secondPriceOption = priceList.get(1);
            activityViewHolder.yearLeft.setText(firstPriceOption.getEffTimeDesc());
            activityViewHolder.priceLeft.setText(firstPriceOption.getPriceValueDesc());
            if (firstPriceOption.getDefaultSelected() == 1) {//当前默认
                activityViewHolder.checkLeft.setVisibility(View.VISIBLE);
                activityViewHolder.leftLayout.setBackgroundResource(R.drawable.shapexz);
                activityViewHolder.yearLeft.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                activityViewHolder.priceLeft.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            } else {
                activityViewHolder.checkLeft.setVisibility(View.GONE);
                activityViewHolder.leftLayout.setBackgroundResource(R.drawable.shapenoxz);
                activityViewHolder.yearLeft.setTextColor(context.getResources().getColor(R.color.text111));
                activityViewHolder.priceLeft.setTextColor(context.getResources().getColor(R.color.text111));
            }
            activityViewHolder.yearRight.setText(secondPriceOption.getEffTimeDesc());
            activityViewHolder.priceRight.setText(secondPriceOption.getPriceValueDesc());
            if (secondPriceOption.getDefaultSelected() == 1) {//当前默认
                activityViewHolder.checkRight.setVisibility(View.VISIBLE);
                activityViewHolder.rightLayout.setBackgroundResource(R.drawable.shapexz);
                activityViewHolder.yearRight.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                activityViewHolder.priceRight.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            } else {
                activityViewHolder.checkRight.setVisibility(View.GONE);
                activityViewHolder.rightLayout.setBackgroundResource(R.drawable.shapenoxz);
                activityViewHolder.yearRight.setTextColor(context.getResources().getColor(R.color.text111));
                activityViewHolder.priceRight.setTextColor(context.getResources().getColor(R.color.text111));
            }
        }

        // Example with three products: tapping the left box of row 1 sets row 1's options to [1,
        // 0] and every option of rows 0 and 2 to 0. This leaves a single selection across the
        // list.
        activityViewHolder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstPriceOption.getDefaultSelected() == 0) {//当前为未选中
                    for (int i = 0; i < renewProducts.size(); i++) {
                        List<KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = renewProducts.get(i).getPriceList();
                        if (i == position) {//目前选中
                            for (int j = 0; j < priceList.size(); j++) {
                                if (j == 0) {
                                    priceList.get(j).setDefaultSelected(1);
                                } else {
                                    priceList.get(j).setDefaultSelected(0);
                                }
                            }
                        } else {
                            for (int j = 0; j < priceList.size(); j++) {
                                priceList.get(j).setDefaultSelected(0);
                            }
                        }
                    }

                }
                // Runs even when no flag changed, and rebinds every row so that all highlights
                // match the rewritten flags.
                notifyDataSetChanged();
            }
        });

        // In the clicked row the first option becomes 0 and every later option becomes 1; with two
        // options that gives [0, 1]. All options in other rows become 0.
        activityViewHolder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondPriceOption.getDefaultSelected() == 0) {//当前为未选中
                    for (int i = 0; i < renewProducts.size(); i++) {
                        List<KeChengMULUBean.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = renewProducts.get(i).getPriceList();
                        if (i == position) {//目前选中
                            for (int j = 0; j < priceList.size(); j++) {
                                if (j == 0) {
                                    priceList.get(j).setDefaultSelected(0);
                                } else {
                                    priceList.get(j).setDefaultSelected(1);
                                }
                            }
                        } else {
                            for (int j = 0; j < priceList.size(); j++) {
                                priceList.get(j).setDefaultSelected(0);
                            }
                        }
                    }

                }
                notifyDataSetChanged();

            }
        });

        //为Item设置点击事件监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        //为Item设置长按事件监听器
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    /**
     * 返回列表的条数
     */
    @Override
    public int getItemCount() {
        // One row per renewal product; the count of price options does not affect it.
        return renewProducts.size();
    }

    //点击事件接口
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    //长点击事件接口
    public void setOnitemLongClick(OnLongitemClick listener) {
        this.longClickListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnLongitemClick {
        void onItemLongClick(int position);
    }


    /**
     * 内部类：RecyclerView的子项布局文件和子项控件对应的ViewHolder实体类
     * <p>
     * ViewHolder的内部类子项的布局文件对应
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView goodsSize;
        RelativeLayout leftLayout;
        RelativeLayout rightLayout;
        TextView yearLeft;
        TextView priceLeft;
        TextView yearRight;
        TextView priceRight;
        ImageView checkLeft;
        ImageView checkRight;

        /**
         * Finds each child view once per inflated row, so that onBindViewHolder only sets values.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.tv_productname);
            goodsSize = itemView.findViewById(R.id.tv_goodssize);
            rightLayout = itemView.findViewById(R.id.rl_right);
            leftLayout = itemView.findViewById(R.id.rl_left);
            yearLeft = itemView.findViewById(R.id.tv_year_left);
            priceLeft = itemView.findViewById(R.id.tv_price_left);
            checkLeft = itemView.findViewById(R.id.iv_xzleft);
            checkRight = itemView.findViewById(R.id.iv_xzright);
            yearRight = itemView.findViewById(R.id.tv_year_right);
            priceRight = itemView.findViewById(R.id.tv_price_right);
        }

    }

}
