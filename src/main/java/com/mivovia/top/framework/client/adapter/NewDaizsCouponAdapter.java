/*
 * Shows coupon gift groups as rows with product title, rounded logo, intro text and a "共N份" total
 * count. A total count above 1 sets the button text to "查看全部" and shows the tag and double images.
 * Otherwise the text is "去赠送" and both images are hidden. Tapping a row's container layout passes
 * its position to the registered OnShareClick listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.NewConponGiftGroup;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class NewDaizsCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // RecyclerView的数据来源--列表
    private List<NewConponGiftGroup.DataBean.GiftListBean> mCoupons;
    /**
     * Used for the Glide load and for building GlideRoundTransform.
     */
    private Context context;
    private Activity activity;
    /**
     * Inflates newitem_daizs_coupon for every row.
     */
    private LayoutInflater inflater;

    /**
     * 构造方法
     */
    public NewDaizsCouponAdapter(List<NewConponGiftGroup.DataBean.GiftListBean> mCoupons, LayoutInflater inflater, Context context, Activity activity) {
        this.mCoupons = mCoupons;
        this.activity = activity;
        this.context=context;
        this.inflater=inflater;
    }

    /**
     * Stays null until setOnShareLintener is called; taps are ignored while it is null.
     */
    private NewDaizsCouponAdapter.OnShareClick shareClickListener;
    /*
     * 处理列表各个条目中的内容
     * */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views found once per inflated row and reused across rebinds.
         */
        TextView priceText;
        RoundedCornersImageView logoImage;
        ImageView tagImage;
        LinearLayout containerLayout;
        TextView titleText;
        TextView presentText;
        ImageView doubleImage;
        TextView timeText;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            priceText=itemView.findViewById(R.id.tv_price);
            timeText=itemView.findViewById(R.id.tv_time);
            logoImage=itemView.findViewById(R.id.iv_logo);
            tagImage=itemView.findViewById(R.id.iv_tag);
            titleText=itemView.findViewById(R.id.contenttitle);
            presentText=itemView.findViewById(R.id.tv_present);
            doubleImage=itemView.findViewById(R.id.ll_double);
            containerLayout=itemView.findViewById(R.id.ll1);

        }
    }
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;
        public FootViewHolder(View itemView) {
            super(itemView);
            footerText=itemView.findViewById(R.id.tv_footer);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ActivityViewHolder, so this branch runs for every
        // bound row.
        if (holder instanceof NewDaizsCouponAdapter.ActivityViewHolder) {
            NewDaizsCouponAdapter.ActivityViewHolder zhViewHolder = (NewDaizsCouponAdapter.ActivityViewHolder) holder;
            // A total count of 3 shows "共3份".
            zhViewHolder.timeText.setText("共"+mCoupons.get(position).getTotalCount()+"份");
            zhViewHolder.priceText.setText(mCoupons.get(position).getIntro());
            // The threshold is strictly above 1: a count of 1 gives "去赠送", and a count of 2 gives
            // "查看全部".
            if(mCoupons.get(position).getTotalCount()>1)
            {
                zhViewHolder.presentText.setText("查看全部");
            }
            else {
                zhViewHolder.presentText.setText("去赠送");
            }
            // Same test as above. Both branches set both images because recycled holders keep the
            // old visibility.
            if(mCoupons.get(position).getTotalCount()>1)
            {
                zhViewHolder.tagImage.setVisibility(View.VISIBLE);
                zhViewHolder.doubleImage.setVisibility(View.VISIBLE);
            }
            else {
                zhViewHolder.tagImage.setVisibility(View.GONE);
                zhViewHolder.doubleImage.setVisibility(View.GONE);
            }
            // Placeholder and error image are both top1, so a missing or failing logo URL shows
            // the same image.
            zhViewHolder.titleText.setText(mCoupons.get(position).getProductName());
            // 加载图片
            Glide.with(context)
                    .load(mCoupons.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                    .into(zhViewHolder.logoImage);

            // Only the container layout takes taps, not the whole item view. The position comes
            // from this bind.
            zhViewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareClickListener!= null) {
                        shareClickListener.onShareClick(position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Row count equals list size; no extra row is added.
        return mCoupons.size() ;
    }


    /**
     * Replaces any listener set before.
     */
    public void setOnShareLintener(NewDaizsCouponAdapter.OnShareClick listener) {
        this.shareClickListener = listener;
    }
    //建立监听接口
    public interface OnShareClick{
        public void onShareClick(int positon);
    }
    //创建 viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder.
        return new NewDaizsCouponAdapter.ActivityViewHolder(inflater.inflate
                (R.layout.newitem_daizs_coupon,parent, false));

    }
}
