/*
 * Shows intro entries in a RecyclerView through BaseRecyclerViewAdapter. The constructor passes
 * item_daodu_layout and the data list to the base class. For each row, convert fills the title
 * text and loads the picture through Glide using the base class's mContext.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;

import java.util.List;

public class DBLiveIntroListAdapter extends BaseRecyclerViewAdapter<TopLiveGoodsBean.DataBean.IntroListBean>{
    @Override
    protected void convert(BaseViewHolder holder, TopLiveGoodsBean.DataBean.IntroListBean item) {
        holder.setText(R.id.tv_title,item.getProductIntroTrialTitle());
        Glide.with(mContext).load(item.getProductIntroTrialVidPPic()).into((ImageView) holder.getView(R.id.iv));
    }

    public DBLiveIntroListAdapter(Context context, List<TopLiveGoodsBean.DataBean.IntroListBean> data) {
        super(context,R.layout.item_daodu_layout ,data);
    }
}
