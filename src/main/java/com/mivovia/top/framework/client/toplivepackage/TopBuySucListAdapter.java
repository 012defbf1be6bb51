/*
 * Binds GaoduanLiveListBean entries to rows inflated from item_buylist_layout, filling a goods
 * name, a rights description in a fixed color and a rounded logo image. RecyclerView inflates a
 * row and finds its views in onCreateViewHolder, then onBindViewHolder writes the entry at that
 * position into the held views. Taps are passed on as a position to an OnitemClick that callers
 * set with setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class TopBuySucListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GaoduanLiveListBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stores the given list reference rather than a copy, so getItemCount and binding always read
     * the caller's current contents.
     */
    public TopBuySucListAdapter(List<GaoduanLiveListBean> dataList1, LayoutInflater inflater,Context context){
        this.dataList = dataList1;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // Concatenating with "" yields a String for setText whatever type the getter returns; a
        // null value appears as the text null.
        activityViewHolder.titleText.setText(dataList.get(position).getGoodsName() + "");
        activityViewHolder.priceText.setText(dataList.get(position).getLiveRightDesc() + "");
        activityViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));

        // top1 serves as both placeholder and error image, so the ImageView never stays empty
        // while the URL loads or after it fails; GlideRoundTransform is applied to the result.
        Glide.with(context).load(dataList.get(position).getAppLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context))).into(activityViewHolder.logoImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the listener at click time lets a listener set later still receive taps
                // on rows bound earlier; with none set, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        return new ActivityViewHolder(inflater.inflate(R.layout.item_buylist_layout, parent, false));
    }

        private OnitemClick itemClickListener;
    public interface OnitemClick{
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick clickLintener){
        this.itemClickListener = clickLintener;
    }

    /**
     * Finding the views once here means each rebind of a recycled row only updates their contents.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView  priceText;
        ImageView logoImage;
        ImageView secondImage;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            logoImage = (ImageView) view.findViewById(R.id.iv1);
            secondImage=(ImageView)view.findViewById(R.id.iv2);

            titleText=(TextView)view.findViewById(R.id.contenttitle);
        }
    }


}
