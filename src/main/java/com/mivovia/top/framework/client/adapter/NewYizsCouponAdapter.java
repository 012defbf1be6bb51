/*
 * Binds a list of gift coupon entries into RecyclerView rows, each built from one inflated item
 * layout whose views are cached in ActivityViewHolder. onBindViewHolder picks one of two displays
 * for each entry from its total count: a grouped display with tag images, count text and a record
 * label, or a single-entry display with a received icon, receive time and receive account. It also
 * shows an optional learning-duration line, the product name and a rounded logo loaded through
 * Glide. Taps on a row's content layout are passed, with the row position, to the listener set
 * through setOnitemClickLintener, if one is set.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class NewYizsCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Entries shown, one row per element; the adapter keeps the caller's list, so the caller must
     * call a notify method after changing it.
     */
    private List<NewConponGiftGroup.DataBean.GiftListBean> couponList;
    private LayoutInflater inflater;
    private final int normalViewType = 0;
    private final int footViewType = 1;
    private OnitemClick onItemClickListener;

    public NewYizsCouponAdapter(List<NewConponGiftGroup.DataBean.GiftListBean> couponList, LayoutInflater inflater, Context context) {
        this.couponList = couponList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size with no extra header or footer row, so an empty list
        // shows no rows.
        return couponList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row arrives here with the default type 0 and
        // takes this branch.
        if (viewType == normalViewType) {
            return new NewYizsCouponAdapter.ActivityViewHolder(inflater.inflate(R.layout.newitem_yizs_coupon, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewYizsCouponAdapter.ActivityViewHolder) {
            // Entries with a count above one, such as 3, get the grouped display and their count
            // description; a count of 1 or 0 gets the single-entry display. Both branches set the
            // visibility of the same seven views, so a recycled holder never keeps the other
            // display's views.
            if (couponList.get(position).getTotalCount()>1){
                ((ActivityViewHolder) holder).tagImage.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).doubleImage.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).presentView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).receivedIcon.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).totalCountView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).presentView.setText("查看记录");
                ((ActivityViewHolder) holder).receiveUsernameView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).receiveTimeView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).totalCountView.setText(couponList.get(position).getTotalCountDesc());
            }else {
                ((ActivityViewHolder) holder).tagImage.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).doubleImage.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).receivedIcon.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).totalCountView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).presentView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).receiveUsernameView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).receiveTimeView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).receiveTimeView.setText("领取时间："+couponList.get(position).getReceiveTime());
                ((ActivityViewHolder) holder).receiveUsernameView.setText("领取账号："+couponList.get(position).getReceiveUsername());
            }

            // The line is shown only for a non-empty description and hidden otherwise, so a
            // recycled row does not keep a previous entry's text.
            if (couponList.get(position).getLearningDurationDesc()!=null&&!TextUtils.isEmpty(couponList.get(position).getLearningDurationDesc())){
                ((ActivityViewHolder) holder).learningDesc.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).learningDesc.setText(couponList.get(position).getLearningDurationDesc());
            }else {
                ((ActivityViewHolder) holder).learningDesc.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).productNameView.setText(couponList.get(position).getProductName());
            // The same image serves as placeholder while loading and as fallback on failure, and
            // GlideRoundTransform is applied to the loaded image.
            Glide.with(context)
                    .load(couponList.get(position).getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.top1)
                            .error(R.mipmap.top1)
                            .transform(new GlideRoundTransform(context)))
                    .into(((ActivityViewHolder) holder).logoImage);

            ((ActivityViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored; the position passed is the one
                    // captured when this row was last bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnitemClick {
        void onItemClick(int postion);
    }

    /**
     * Can be called before or after rows are bound, because each click reads the field at click
     * time; passing null disables click reporting.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up each child view by id once when a row is inflated, so binding only sets text,
     * visibility and images.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView receiveTimeView, totalCountView,receiveUsernameView,learningDesc,presentView;
        RoundedCornersImageView logoImage;
        TextView productNameView;
        ImageView receivedIcon,tagImage,doubleImage;
        LinearLayout contentLayout;

        public ActivityViewHolder(final View itemView) {
            super(itemView);
            receivedIcon = itemView.findViewById(R.id.iv_ylq);
            learningDesc = itemView.findViewById(R.id.tv_learningdesc);
            receiveTimeView = itemView.findViewById(R.id.tv_gettime);
            receiveUsernameView = itemView.findViewById(R.id.tv_getnum);
            totalCountView = itemView.findViewById(R.id.tv_sum);
            logoImage = itemView.findViewById(R.id.iv_logo);
            tagImage = itemView.findViewById(R.id.iv_tag);
            productNameView = itemView.findViewById(R.id.contenttitle);
            presentView = itemView.findViewById(R.id.tv_present);
            doubleImage = itemView.findViewById(R.id.ll_double);
            contentLayout = itemView.findViewById(R.id.ll1);
        }
    }
}
