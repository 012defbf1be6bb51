/*
 * Shows trial guide entries in item_daodu_layout rows through the shared base adapter, whose
 * convert callback fills each row's title and logo.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;

import java.util.List;

public class CourseGuideAdapter extends BaseRecyclerViewAdapter<TrialListBean> {
    public CourseGuideAdapter(Context context, List<TrialListBean> data) {
        super(context, R.layout.item_daodu_layout, data);
    }

    /**
     * The title comes straight from getTrialTitle, and Glide loads the logo, showing top1 until
     * the image arrives.
     */
    @Override
    protected void convert(BaseViewHolder holder, TrialListBean trialListBean) {
        holder.setText(R.id.tv_title,trialListBean.getTrialTitle());
        Glide.with(mContext).load(trialListBean.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into((ImageView) holder.getView(R.id.iv));
    }
}
