/*
 * Shows a list of renewal products, each row offering up to two price options, with a left pane
 * for the first price and a right pane for the second. Which option is chosen is kept only in the
 * defaultSelected flags of the price items, which onBindViewHolder reads to style the panes. A
 * pane click rewrites those flags across every product so that one option in the whole list is
 * marked, then rebinds all rows. Row taps and long presses pass the bound position to optional
 * listeners that callers register through the two setters.
 */
package com.mivovia.top.framework.client.mainplayer;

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
import com.mivovia.top.framework.client.bean.ClassDetails;

import java.util.List;

/**
 * Every holder is cast to ActivityViewHolder without a check, which holds because
 * onCreateViewHolder creates no other holder type.
 */
public class SelectGMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to resolve the selected and unselected text colours while binding.
     */
    private Context context;
    private List<ClassDetails.DataBean.RenewBean.RenewProductsListBean> products;
    //将布局转换为View
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * The list is stored as given, so the selection flags that clicks change are written into the
     * caller's own product objects.
     */
    public SelectGMAdapter( List<ClassDetails.DataBean.RenewBean.RenewProductsListBean> products, LayoutInflater inflater, Context context, Activity activity){
        this.products = products;
        this.activity = activity;
        this.context=context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Held in a final local so the pane click listeners below can read this row's prices.
        final ClassDetails.DataBean.RenewBean.RenewProductsListBean bean = products.get(position);
        ((ActivityViewHolder) holder).productName.setText(bean.getProductName()+"");
        ((ActivityViewHolder) holder).productSize.setText(bean.getProductNameDesc()+"");
        List<ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = bean.getPriceList();
        // With an empty price list neither branch runs, so the price views keep whatever text and
        // styling the recycled holder last had.
        if (priceList.size()==1){
            ((ActivityViewHolder) holder).rightLayout.setVisibility(View.INVISIBLE);
             ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean leftPriceItem = priceList.get(0);
            // A flag of 1 means chosen: the check icon shows, the background is shapexz and the
            // text uses text1B6FDB; any other value hides the icon and uses shapenoxz and text111.
            // Both branches set all four properties so a recycled holder never keeps another row's
            // styling.
            if (leftPriceItem.getDefaultSelected()==1){
                ((ActivityViewHolder) holder).leftCheck.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).leftLayout.setBackgroundResource(R.drawable.shapexz);
                ((ActivityViewHolder) holder).leftYear.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).leftPrice.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            }else {
                ((ActivityViewHolder) holder).leftCheck.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).leftLayout.setBackgroundResource(R.drawable.shapenoxz);
                ((ActivityViewHolder) holder).leftYear.setTextColor(context.getResources().getColor(R.color.text111));
                ((ActivityViewHolder) holder).leftPrice.setTextColor(context.getResources().getColor(R.color.text111));
            }
            ((ActivityViewHolder) holder).leftYear.setText(leftPriceItem.getEffTimeDesc());
            ((ActivityViewHolder) holder).leftPrice.setText(leftPriceItem.getPriceValueDesc());
        }else if (priceList.size()>1){
            // Only the first two entries are displayed; any further price items get no view.
            ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean leftPriceItem = priceList.get(0);
            ((ActivityViewHolder) holder).rightLayout.setVisibility(View.VISIBLE);
            ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean rightPriceItem = priceList.get(1);
            ((ActivityViewHolder) holder).leftYear.setText(leftPriceItem.getEffTimeDesc());
            ((ActivityViewHolder) holder).leftPrice.setText(leftPriceItem.getPriceValueDesc());
            if (leftPriceItem.getDefaultSelected()==1){
                ((ActivityViewHolder) holder).leftCheck.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).leftLayout.setBackgroundResource(R.drawable.shapexz);
                ((ActivityViewHolder) holder).leftYear.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).leftPrice.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            }else {
                ((ActivityViewHolder) holder).leftCheck.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).leftLayout.setBackgroundResource(R.drawable.shapenoxz);
                ((ActivityViewHolder) holder).leftYear.setTextColor(context.getResources().getColor(R.color.text111));
                ((ActivityViewHolder) holder).leftPrice.setTextColor(context.getResources().getColor(R.color.text111));
            }
            ((ActivityViewHolder) holder).rightYear.setText(rightPriceItem.getEffTimeDesc());
            ((ActivityViewHolder) holder).rightPrice.setText(rightPriceItem.getPriceValueDesc());
            // Same styling rule as the left pane, applied to the second price.
            if (rightPriceItem.getDefaultSelected()==1){
                ((ActivityViewHolder) holder).rightCheck.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rightLayout.setBackgroundResource(R.drawable.shapexz);
                ((ActivityViewHolder) holder).rightYear.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
                ((ActivityViewHolder) holder).rightPrice.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            }else {
                ((ActivityViewHolder) holder).rightCheck.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rightLayout.setBackgroundResource(R.drawable.shapenoxz);
                ((ActivityViewHolder) holder).rightYear.setTextColor(context.getResources().getColor(R.color.text111));
                ((ActivityViewHolder) holder).rightPrice.setTextColor(context.getResources().getColor(R.color.text111));
            }
        }


        ((ActivityViewHolder) holder).leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads this row's first price.
                if (bean.getPriceList().get(0).getDefaultSelected()==0){
                    // Example: with three products, a click on row 1's left pane while its first
                    // flag is 0 sets every flag in rows 0 and 2 to 0 and row 1's flags to [1, 0],
                    // so the selection is exclusive across the whole list and not just within the
                    // row.
                    for(int i=0;i<products.size();i++){
                        List<ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = products.get(i).getPriceList();
                        if (i==position){
                            for (int j=0;j<priceList.size();j++){
                                if (j==0){
                                    priceList.get(j).setDefaultSelected(1);
                                }else {
                                    priceList.get(j).setDefaultSelected(0);
                                }
                            }
                        }else {
                            for (int j=0;j<priceList.size();j++){
                                priceList.get(j).setDefaultSelected(0);
                            }
                        }

                    }
                }
                // Runs even when the clicked option was already selected. A full refresh is needed
                // because flags in other rows may have been cleared, not just the flags in this
                // row.
                notifyDataSetChanged();
            }
        });
        ((ActivityViewHolder) holder).rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads index 1, the price shown in the right pane, which is only made visible
                // when the row has at least two prices.
                if (bean.getPriceList().get(1).getDefaultSelected()==0){
                    for(int i=0;i<products.size();i++){
                        List<ClassDetails.DataBean.RenewBean.RenewProductsListBean.PriceListBean> priceList = products.get(i).getPriceList();
                        if (i==position){
                            // In the clicked row, index 0 is cleared and every later index is set,
                            // so with exactly two prices only the right option holds 1.
                            for (int j=0;j<priceList.size();j++){
                                if (j==0){
                                    priceList.get(j).setDefaultSelected(0);
                                }else {
                                    priceList.get(j).setDefaultSelected(1);
                                }
                            }
                        }else {
                            for (int j=0;j<priceList.size();j++){
                                priceList.get(j).setDefaultSelected(0);
                            }
                        }

                    }
                }
                // Rebinds every row so the cleared selections elsewhere in the list lose their
                // highlight.
                notifyDataSetChanged();
            }
        });
        // The position reported is the one captured when this row was bound. Each refresh rebinds
        // the row and attaches new listeners with the current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // Returning true consumes the long press even when no listener is set, so a tap is not
        // also delivered to the click listener afterwards.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longItemClickListener != null) {
                    longItemClickListener.onItemLongClick(position);
                }
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so adding or removing products changes what
        // is shown after the next notify call.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout's root layout parameters apply.
        return new ActivityViewHolder(inflater.inflate(R.layout.layout_item1, parent, false));
    }

    /**
     * Looks up each child view once, when the holder is created, so binding a recycled row does
     * not search the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productSize;
        RelativeLayout rightLayout;
        RelativeLayout leftLayout;
        TextView rightYear;
        TextView rightPrice;
        TextView leftYear;
        TextView leftPrice;
        ImageView rightCheck;
        ImageView leftCheck;


        public ActivityViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.tv_productname);
            productSize = view.findViewById(R.id.tv_goodssize);
            rightLayout = view.findViewById(R.id.rl_right);
            leftLayout = view.findViewById(R.id.rl_left);
            leftYear = view.findViewById(R.id.tv_year_left);
            leftPrice = view.findViewById(R.id.tv_price_left);
            leftCheck = view.findViewById(R.id.iv_xzleft);
            rightCheck = view.findViewById(R.id.iv_xzright);
            rightYear = view.findViewById(R.id.tv_year_right);
            rightPrice = view.findViewById(R.id.tv_price_right);
        }
    }
    /**
     * Stays null until a listener is set; while it is null, row taps do nothing.
     */
    private SelectGMAdapter.OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Replaces any earlier listener; passing null turns row-tap reporting off again.
     */
    public void setOnitemClickLintener(SelectGMAdapter.OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Optional like the tap listener; when it is null, a long press is still consumed but nothing
     * is reported.
     */
    private SelectGMAdapter.OnLongitemClick longItemClickListener;

    public interface OnLongitemClick {
        void onItemLongClick(int position);

    }
    /**
     * Replaces any earlier long-press listener; passing null stops the reports.
     */
    public void setOnitemLongClick(SelectGMAdapter.OnLongitemClick listener) {
        this.longItemClickListener = listener;
    }
}
