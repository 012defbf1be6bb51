/*
 * Shows a list of coupons. Each row has the product name, an intro text, a rounded logo and a
 * present button, and button taps are passed to a listener by row index. The caller supplies the
 * coupon list, inflater and context, and the list is kept by reference, so getItemCount and
 * binding read it live. onCreateViewHolder inflates one row layout and onBindViewHolder fills it
 * from the coupon at that position. setOnShareLintener registers the callback that the present
 * button calls.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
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
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.PresentCouponBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class PresentCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    private List<PresentCouponBean.DataBean.CouponListBean> coupons;

    private Context context;
    private Activity activity;
    /**
     * Optional callback; while it is null, taps on the present button do nothing.
     */
    private OnShareClick shareClickListener;


    /**
     * Stores the arguments as given; the list is not copied, so a caller that changes it must
     * notify the adapter itself.
     */
    public PresentCouponAdapter(List<PresentCouponBean.DataBean.CouponListBean> coupons, LayoutInflater inflater,  Context context,Activity activity) {
        this.coupons = coupons;
        this.activity=activity;
        this.context = context;
        this.inflater = inflater;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ActivityViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder instanceof ActivityViewHolder) {
            int producttype=coupons.get(position).getProductType();
            String priceType=producttype+"";
            int price2=coupons.get(position).getUnitAmount();
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.titleText.setText(coupons.get(position).getProductName());
            holder1.timeText.setText(coupons.get(position).getIntro());

            // Loads the logo from its URL into the rounded image view; the same top1 image is
            // shown while loading and when the load fails.
            Glide.with(context)
                    .load(coupons.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1)    // 加载图片占位
                            .error(R.mipmap.top1)     // 加载失败
                            .transform(new GlideRoundTransform(context))) // 绑定glide圆角转换
                  .into(holder1.logoImage);
            // A new listener is set on every bind and replaces the one from the holder's previous
            // row, so a recycled row reports the position it now shows.
            holder1.presentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps.
                    if (shareClickListener != null) {
                        shareClickListener.onShareClick(position);
                    }
                }
            });
            }


        }



    @Override
    public int getItemCount() {
        // One row per coupon; an empty list shows no rows.
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_present_coupon_course, parent, false));

    }


    /**
     * Looks up the row's child views once, so binding does not repeat findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView titleText;
        TextView presentText;
        RoundedCornersImageView logoImage;
        ImageView tagImage;

        public ActivityViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            presentText = (TextView) view.findViewById(R.id.tv_present);
            logoImage = (RoundedCornersImageView) view.findViewById(R.id.iv_logo);
            tagImage=(ImageView)view.findViewById(R.id.iv_tag);

            titleText = (TextView) view.findViewById(R.id.contenttitle);

        }
    }



    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View view) {
            super(view);
            footerText = (TextView) view.findViewById(R.id.tv_footer);
        }
    }


    /**
     * 赠送
     */
    public interface OnShareClick {
        public void onShareClick(int position);
    }


    /**
     * Replaces any earlier listener; passing null turns present taps off.
     */
    public void setOnShareLintener(OnShareClick shareClickListener) {
        this.shareClickListener = shareClickListener;
    }


}
