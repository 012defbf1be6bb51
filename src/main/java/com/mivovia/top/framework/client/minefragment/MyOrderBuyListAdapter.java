/*
 * Binds the live topics of one order, read from the list passed in without copying it, to rows
 * inflated from item_buylist_layout. Each row gets the name, validity text, a status badge and a
 * logo loaded by Glide with rounded corners. The holder looks its four views up once, so binding
 * only sets values.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.OrderIdDetailBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * The live topics of one order: name, validity text, status badge and rounded logo per row.
 */
public class MyOrderBuyListAdapter extends RecyclerView.Adapter<MyOrderBuyListAdapter.ViewHolder> {
    private List<OrderIdDetailBean.DataBean.LiveListBean> liveList;
    private LayoutInflater inflater;
    private Context context;

    public MyOrderBuyListAdapter(List<OrderIdDetailBean.DataBean.LiveListBean> liveList, LayoutInflater inflater, Context context) {
        this.liveList = liveList;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_buylist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderIdDetailBean.DataBean.LiveListBean live = liveList.get(position);
        // Concatenating with "" turns a null name or validity text into the word "null" instead of
        // throwing.
        holder.titleView.setText("" + live.getGoodsName());
        holder.priceView.setText("" + live.getEffTimeName());
        // Status 1 shows ygtop, 2 shows zbtop, and any other value, including 0 or an unknown
        // code, shows hftop.
        int sts = live.getLiveSts();
        holder.statusIconView.setImageResource(sts == 1 ? R.drawable.ygtop : sts == 2 ? R.drawable.zbtop : R.drawable.hftop);
        // top1 is shown while the logo loads and also when loading fails.
        Glide.with(context).load(live.getAppLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context)))
                .into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups happen.
         */
        TextView titleView = itemView.findViewById(R.id.contenttitle);
        TextView priceView = itemView.findViewById(R.id.tv_price);
        ImageView iconView = itemView.findViewById(R.id.iv1);
        ImageView statusIconView = itemView.findViewById(R.id.iv2);

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
