/*
 * Shows coupons as rows in one of two states chosen by sts. When sts equals 1, the row shows a
 * "去赠送" button, the intro text and a count description. Any other sts hides the button and count
 * and shows a received marker, the receive time and the receiving account. A learning-duration
 * line appears only when that text is non-empty. Tapping the give button passes the row position
 * to the registered OnShareClick listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.bean.NewConponListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class NewPresentCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // RecyclerView的数据来源--列表
    private List<NewConponListBean.DataBean.CouponListBean> mCoupons;
    /**
     * Used for the Glide load and for building GlideRoundTransform.
     */
    private Context context;
    private Activity activity;
    /**
     * Inflates item_present_coupon_course for every row.
     */
    private LayoutInflater inflater;

    /**
     * 构造方法
     */
    public NewPresentCouponListAdapter(List<NewConponListBean.DataBean.CouponListBean> mCoupons, LayoutInflater inflater, Context context, Activity activity) {
        this.mCoupons = mCoupons;
        this.activity = activity;
        this.context=context;
        this.inflater=inflater;
    }

    /**
     * Stays null until setOnShareLintener is called; button taps are ignored while it is null.
     */
    private NewPresentCouponListAdapter.OnShareClick shareClickListener;
    /*
     * 处理列表各个条目中的内容
     * */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        /**
         * getTimeText shows the intro in one state and the receive time in the other. numText and
         * getNumText switch visibility between the two states.
         */
        TextView numText;
        RoundedCornersImageView logoImage;
        ImageView tagImage;
        ImageView receivedImage;
        TextView titleText;
        TextView presentText;
        TextView getTimeText;
        TextView getNumText;
        TextView learningDescText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            numText=itemView.findViewById(R.id.tv_num);
            presentText=itemView.findViewById(R.id.tv_present);
            logoImage=itemView.findViewById(R.id.iv_logo);
            tagImage=itemView.findViewById(R.id.iv_tag);
            receivedImage=itemView.findViewById(R.id.iv_ylq);
            titleText=itemView.findViewById(R.id.contenttitle);
            getTimeText=itemView.findViewById(R.id.tv_gettime);
            getNumText=itemView.findViewById(R.id.tv_getnum);
            learningDescText=itemView.findViewById(R.id.tv_learningdesc);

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
        // onCreateViewHolder only returns ActivityViewHolder, so every bound row enters this
        // branch.
        if (holder instanceof NewPresentCouponListAdapter.ActivityViewHolder) {

            // sts equal to 1 picks the give state. Every other value, 0 included, picks the
            // received state.
            if (mCoupons.get(position).getSts()==1)
            {
                NewPresentCouponListAdapter.ActivityViewHolder zhViewHolder = (NewPresentCouponListAdapter.ActivityViewHolder) holder;
                zhViewHolder.presentText.setVisibility(View.VISIBLE);
                zhViewHolder.presentText.setText("去赠送");
                zhViewHolder.getTimeText.setVisibility(View.VISIBLE);
                zhViewHolder.getTimeText.setText(mCoupons.get(position).getIntro());
                //次数
                zhViewHolder.getNumText.setVisibility(View.GONE);
                zhViewHolder.numText.setVisibility(View.VISIBLE);
                // Concatenating with an empty string passes the value to setText as a String,
                // whatever its type.
                zhViewHolder.numText.setText(""+mCoupons.get(position).getTotalCountDesc());
                //已赠送
                zhViewHolder.receivedImage.setVisibility(View.GONE);
            }
            else {
                // Every view the give branch changes is set here too, so a recycled holder never
                // keeps the other state's visibility.
                NewPresentCouponListAdapter.ActivityViewHolder zhViewHolder = (NewPresentCouponListAdapter.ActivityViewHolder) holder;
                //赠送按钮
                zhViewHolder.presentText.setVisibility(View.GONE);
                //已赠送
                zhViewHolder.receivedImage.setVisibility(View.VISIBLE);
                //次数
                zhViewHolder.numText.setVisibility(View.GONE);
                //领取账号
                zhViewHolder.getNumText.setVisibility(View.VISIBLE);
                //领取时间
                zhViewHolder.getTimeText.setVisibility(View.VISIBLE);
                // The same view showed the intro in the give state. Here it is prefixed "领取时间：".
                zhViewHolder.getTimeText.setText("领取时间：" + mCoupons.get(position).getReceiveTime());
                zhViewHolder.getNumText.setText("领取账号：" + mCoupons.get(position).getReceiveUsername());
            }
            // Hidden whenever the text is null or empty, so a recycled row never keeps an earlier
            // row's description.
            if(mCoupons.get(position).getLearningDurationDesc()!=null&&!TextUtils.isEmpty(mCoupons.get(position).getLearningDurationDesc()))
            {
                NewPresentCouponListAdapter.ActivityViewHolder zhViewHolder = (NewPresentCouponListAdapter.ActivityViewHolder) holder;
                zhViewHolder.learningDescText.setVisibility(View.VISIBLE);
                zhViewHolder.learningDescText.setText(mCoupons.get(position).getLearningDurationDesc());
            }
            else
            {
                NewPresentCouponListAdapter.ActivityViewHolder zhViewHolder = (NewPresentCouponListAdapter.ActivityViewHolder) holder;
                zhViewHolder.learningDescText.setVisibility(View.GONE);
            }

            // Title and logo are set the same way in both states.
            NewPresentCouponListAdapter.ActivityViewHolder zhViewHolder = (NewPresentCouponListAdapter.ActivityViewHolder) holder;
            //产品名称
            zhViewHolder.titleText.setText(mCoupons.get(position).getProductName());
            //产品图片
            Glide.with(context)
                    .load(mCoupons.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                    .into(zhViewHolder.logoImage);


            // The listener is set in both states, but the button is GONE in the received state, so
            // only give-state rows can fire it. The position comes from this bind.
            zhViewHolder.presentText.setOnClickListener(new View.OnClickListener() {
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
        // Row count equals list size; no footer row is added.
        return mCoupons.size() ;
    }

    /**
     * Replaces any listener set before. Passing null turns button taps off.
     */
    public void setOnShareLintener(NewPresentCouponListAdapter.OnShareClick listener) {
        this.shareClickListener = listener;
    }
    //建立监听接口
    public interface OnShareClick{
        public void onShareClick(int positon);
    }
    //创建 viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and the row is not attached because RecyclerView adds it itself.
        return new NewPresentCouponListAdapter.ActivityViewHolder(inflater.inflate
                (R.layout.item_present_coupon_course,parent, false));

    }
}
