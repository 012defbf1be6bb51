/*
 * Binds one course-guide intro item per row: the base adapter is given item_daodu_layout and the
 * list, and for each row it calls convert. convert puts the item's trial title in tv_title and has
 * Glide load the item's trial picture into iv, showing top1 until that image arrives.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveGLBean;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;

import java.util.List;

public class LiveCourseGuideAdapter extends BaseRecyclerViewAdapter<TopLiveGLBean.DataBean.IntroListBean> {

    public LiveCourseGuideAdapter(Context mContext, List<TopLiveGLBean.DataBean.IntroListBean> mList) {
        super(mContext, R.layout.item_daodu_layout, mList);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopLiveGLBean.DataBean.IntroListBean mData) {
        // Any exception while binding a row is printed and dropped, so that row may stay partly
        // filled while the rest of the list keeps drawing.
        try {
            holder.setText(R.id.tv_title, mData.getProductIntroTrialTitle());
            Glide.with(mContext).load(mData.getProductIntroTrialVidPPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.top1))
                    .into((ImageView) holder.getView(R.id.iv));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
