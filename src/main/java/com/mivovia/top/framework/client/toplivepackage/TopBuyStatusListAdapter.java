/*
 * Shows a list of GaoduanLiveListBean entries as rows inflated from item_buylist_layout, each with
 * a goods name, a rights description and a rounded logo. RecyclerView calls onCreateViewHolder to
 * inflate a row and look up its views once, then onBindViewHolder to fill that row from the list
 * entry at the same position. A caller can register an OnitemClick through setOnitemClickLintener
 * to learn which position was tapped.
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

public class TopBuyStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GaoduanLiveListBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keeps the caller's list object itself, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    public TopBuyStatusListAdapter(List<GaoduanLiveListBean> dataList1, LayoutInflater inflater,Context context){
        this.dataList = dataList1;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // Appending "" turns the value into a String, so the CharSequence form of setText is used
        // whatever the getter returns, and a null value shows as the text null.
        activityViewHolder.titleText.setText(dataList.get(position).getGoodsName() + "");
        activityViewHolder.priceText.setText(dataList.get(position).getLiveRightDesc() + "");
        activityViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));

        // The placeholder and the error image are both top1, so the logo slot is filled while
        // loading and also when the URL fails; every loaded image goes through
        // GlideRoundTransform.
        Glide.with(context).load(dataList.get(position).getAppLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context))).into(activityViewHolder.logoImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets taps, and
                // while it is null taps are ignored.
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
     * The view lookups happen once per inflated row, so rebinding a recycled row only sets values.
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
