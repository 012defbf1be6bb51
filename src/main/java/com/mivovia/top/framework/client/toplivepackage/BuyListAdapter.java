/*
 * Fills the rows of a RecyclerView from a list of live items: each row gets the goods name, a
 * validity label, a status badge and a rounded logo fetched with Glide. Row views are inflated
 * from item_buylist_layout, and ActivityViewHolder looks up their child views once; each bind then
 * refills them. A tap on a row passes its adapter position to the OnitemClick registered through
 * setOnitemClickLintener, and until one is registered taps do nothing.
 */
package com.mivovia.top.framework.client.toplivepackage;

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
import com.mivovia.top.framework.client.bean.ConfirmOrderBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class BuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so later changes to the list show up in getItemCount and in binding.
     */
    private List<ConfirmOrderBean.DataBean.LiveListBean>liveList;
    private Context context;
    private LayoutInflater inflater;

    public BuyListAdapter(List<ConfirmOrderBean.DataBean.LiveListBean> liveList,LayoutInflater  inflater, Context context) {
        this.liveList = liveList;
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * Concatenating with an empty string turns whatever the getters return into text, so a null
     * value shows as the word null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder)holder).titleView.setText(""+liveList.get(position).getGoodsName());
        ((ActivityViewHolder)holder).priceView.setText(""+liveList.get(position).getEffTimeName());
        // Status 1, 2 and 3 each pick a badge; any other value clears it, so a recycled row
        // does not keep the previous row's badge.
        if (liveList.get(position).getLiveSts()==1){
            ((ActivityViewHolder)holder).statusIconView.setImageResource(R.drawable.ygtop);
        }else if (liveList.get(position).getLiveSts()==2){
            ((ActivityViewHolder)holder).statusIconView.setImageResource(R.drawable.zbtop);
        }else if (liveList.get(position).getLiveSts()==3){
            ((ActivityViewHolder)holder).statusIconView.setImageResource(R.drawable.hftop);
        }else {
            ((ActivityViewHolder)holder).statusIconView.setImageDrawable(null);
        }
        // The top1 drawable shows both while the logo loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.top1)
                .error(R.drawable.top1)
                .transform(new GlideRoundTransform(context));
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not end
        // up with another row's logo.
        Glide.with(context).load(liveList.get(position).getBlueLogoUrl())
                .apply(options)
                .into(((ActivityViewHolder)holder).iconView);

        // Each bind sets a fresh listener, replacing the one left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener registered after binding still
                // receives taps.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself; parent only
        // supplies layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_buylist_layout,parent,false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{

        TextView priceView;
        ImageView iconView;
        ImageView statusIconView;
        TextView titleView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_price);
            iconView = itemView.findViewById(R.id.iv1);
            statusIconView = itemView.findViewById(R.id.iv2);
            titleView = itemView.findViewById(R.id.contenttitle);
        }
    }
    private OnitemClick onItemClickListener;
    //2、在接口中定义一个方法
    public interface OnitemClick{
        void onItemClick(int postion);
    }
    //3、提供对外公共的方法
    public void setOnitemClickLintener(OnitemClick listener){
        this.onItemClickListener = listener;
    }
}
