/*
 * Binds a list of used-coupon records to RecyclerView rows, each showing the receiving username,
 * the receive time, the product name, a type tag, an optional learning-duration line and a rounded
 * logo loaded by Glide. Every row is inflated from one layout into an ActivityViewHolder.
 * onBindViewHolder fills only holders of that type, and onCreateViewHolder creates no other. Taps
 * on a row go to a listener set through setOnitemClickLintener, which receives the row's bound
 * position.
 */
package com.mivovia.top.framework.client.adapter;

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
import com.mivovia.top.framework.client.bean.PresentUsedBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class PresentRecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    /**
     * Kept as the caller's list reference and never copied here. getItemCount returns its size,
     * and binding indexes it by position, so it must not be null.
     */
    private List<PresentUsedBean.DataBean.CouponListBean> coupons;
    private final int firstType=0;
    private final int secondType=1;

    private Context context;
    /**
     * Stays null until setOnitemClickLintener is called, and taps are ignored while it is null.
     */
    private OnitemClick itemClickListener;



    public PresentRecordingAdapter(List<PresentUsedBean.DataBean.CouponListBean> coupons, LayoutInflater inflater,  Context context) {
        this.coupons = coupons;
        this.context = context;
        this.inflater = inflater;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof guard skips any other holder type, but every holder this adapter creates
        // passes it.
        if (holder instanceof ActivityViewHolder) {
            int price = coupons.get(position).getProductType();
            // Only types 1, 2 and 3 set a tag. For other values the tag is cleared so a recycled
            // view does not keep the one it last showed.
            ((ActivityViewHolder) holder).tagImage.setBackgroundResource(0);
            if (price == 1) {
                ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.danketu);
            }
            if (price == 2) {
                ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.jingpintu);
            }
            if (price == 3) {
                ((ActivityViewHolder) holder).tagImage.setBackgroundResource(R.mipmap.xitongbao);
            }
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            // The username goes into the field named expireText, which is the view found under
            // tv_guoqitime, with a fixed label before it.
            holder1.expireText.setText("领取手机：" + coupons.get(position).getReceiveUsername());

            // If the receive time is null, concatenation shows the text "null" after the label.
            holder1.receiveTimeText.setText("领取时间：" + coupons.get(position).getReceiveTime());
            // A null or empty description hides the row's learning text, and both
            // branches set visibility so a recycled view never keeps the old state.
            if (coupons.get(position).getLearningDurationDesc() != null && coupons.get(position).getLearningDurationDesc().length()>0){

            holder1.learningText.setVisibility(View.VISIBLE);
            // Appending an empty string only converts the value to text. This branch is reached
            // only for a non-empty value.
            holder1.learningText.setText(coupons.get(position).getLearningDurationDesc() + "");
            }else {
                holder1.learningText.setVisibility(View.GONE);

            }
            holder1.titleText.setText(coupons.get(position).getProductName());
            // Glide shows top1 while loading and again if loading fails, and rounds the image it
            // loads with GlideRoundTransform.
            Glide.with(context)
                    .load(coupons.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1)    // 加载图片占位
                            .error(R.mipmap.top1)     // 加载失败
                            .transform(new GlideRoundTransform(context))) // 绑定glide圆角转换
                    .into(holder1.logoImage);

            // The listener is read when the row is tapped, so one set after binding still gets
            // taps. The index passed is the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent only
            // provides layout params.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_present_record, parent, false));

    }

    /**
     * Looks up the row's views once per inflation. iv_logo is cast to RoundedCornersImageView, so
     * the layout must declare that view type or the constructor throws ClassCastException.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView expireText;
        TextView receiveTimeText;
        TextView titleText;
        TextView learningText;
        RoundedCornersImageView logoImage;
        ImageView tagImage;

        public ActivityViewHolder(View view) {
            super(view);
            expireText = (TextView) view.findViewById(R.id.tv_guoqitime);
            receiveTimeText = (TextView) view.findViewById(R.id.tv_lingqutime);
            logoImage = (RoundedCornersImageView) view.findViewById(R.id.iv_logo);
            tagImage = (ImageView) view.findViewById(R.id.iv_tag);
            titleText = (TextView) view.findViewById(R.id.contenttitle);
            learningText = (TextView) view.findViewById(R.id.tv_leiji_time);

        }
    }


    public interface OnitemClick {
        public void onItemClick(int position);
    }


    /**
     * Replaces any earlier listener, and null turns tap forwarding off.
     */
    public void setOnitemClickLintener(OnitemClick itemLintener) {
        this.itemClickListener = itemLintener;
    }


}
