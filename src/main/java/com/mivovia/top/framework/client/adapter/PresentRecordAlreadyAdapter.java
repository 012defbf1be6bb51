/*
 * Binds a list of received-coupon records to RecyclerView rows, one row per coupon, all using one
 * layout and one holder type. Each row shows a receive-time label, the receiving username, the
 * product name, a type tag and a rounded logo loaded by Glide. The caller supplies the list,
 * inflater and context, and taps are passed to a listener that can be set at any time through
 * setOnitemClickLintener.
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
import com.mivovia.top.framework.client.bean.PresentCouponBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * There is a single view type, so onCreateViewHolder always returns an ActivityViewHolder, and the
 * casts in onBindViewHolder rely on that.
 */
public class PresentRecordAlreadyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    /**
     * Kept as the caller's list reference. getItemCount returns its size, and each bind reads the
     * element at the row's position, so it must not be null.
     */
    private List<PresentCouponBean.DataBean.CouponListBean> coupons;

    private Context context;
    /**
     * Stays null until setOnitemClickLintener is called, and taps are ignored while it is null.
     */
    private OnitemClick itemClickListener;



    public PresentRecordAlreadyAdapter(List<PresentCouponBean.DataBean.CouponListBean> coupons, LayoutInflater inflater,  Context context) {
        this.coupons = coupons;
        this.context = context;
        this.inflater = inflater;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Product types 1, 2 and 3 each map to their own tag background. Any other value leaves
        // the tag with no background.
        int price = coupons.get(position).getProductType();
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
        // Both text rows prefix a fixed label, and string concatenation turns a null field into
        // the text "null".
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.timeText.setText("领取时间：" + coupons.get(position).getReceiveTime());
        holder1.numText.setText("领取号码：" + coupons.get(position).getReceiveUsername());

            holder1.titleText.setText(coupons.get(position).getProductName());
            // Glide shows top1 while loading and again if loading fails, and applies
            // GlideRoundTransform to the image it loads.
            Glide.with(context)
                    .load(coupons.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1)    // 加载图片占位
                            .error(R.mipmap.top1)     // 加载失败
                            .transform(new GlideRoundTransform(context))) // 绑定glide圆角转换
                    .into(holder1.logoImage);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row itself. The parent only
            // supplies layout params.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_present_record1, parent, false));

    }


    /**
     * Runs the view lookups once per inflated row so rebinding a recycled row needs no
     * findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView numText;
        TextView titleText;
        ImageView logoImage;
        ImageView tagImage;

        public ActivityViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_gettime);
            numText = (TextView) view.findViewById(R.id.tv_getnum);
            logoImage = (ImageView) view.findViewById(R.id.iv_logo);
            tagImage=(ImageView)view.findViewById(R.id.iv_tag);

            titleText = (TextView) view.findViewById(R.id.contenttitle);

        }
    }




    public interface OnitemClick {
        public void onItemClick(int position);
    }


    /**
     * Replaces any earlier listener, and passing null turns tap forwarding off.
     */
    public void setOnitemClickLintener(OnitemClick itemLintener) {
        this.itemClickListener = itemLintener;
    }


}
