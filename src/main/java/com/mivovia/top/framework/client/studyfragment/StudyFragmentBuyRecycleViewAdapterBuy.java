/*
 * Binds one purchased online product per row of a pull-to-refresh list. The base adapter supplies
 * each holder and mContext, and convert fills the row from the bean: tip row, type badge, title,
 * rounded logo, remaining-time text and purchase time.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RecentBoughtBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class StudyFragmentBuyRecycleViewAdapterBuy extends BaseRecyclerViewAdapter<RecentBoughtBean.DataBean.OnLineProductListBean> {
    /**
     * Package items show the tip row with two counts, the first from getCourseCount and the second
     * from getCourseCountOOP. Other items hide the row with GONE, so it takes no space.
     */
    @Override
    protected void convert(BaseViewHolder holder, RecentBoughtBean.DataBean.OnLineProductListBean onLineProductListBean) {
        if (onLineProductListBean.isPackageX()){
            holder.getView(R.id.ll_tishi).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_left,onLineProductListBean.getCourseCount()+"门系统课程");
            holder.setText(R.id.tv_right,onLineProductListBean.getCourseCountOOP()+"门单课");
        }else {
            holder.getView(R.id.ll_tishi).setVisibility(View.GONE);
        }
        // Product type picks the badge image: 1, 2 and 3 each map to their own mipmap, and any
        // other value, including 0, falls back to kongjiantu.
        if (onLineProductListBean.getProductType()==1){
            holder.setImageResource(R.id.iv2,R.mipmap.danketu);
        }else if (onLineProductListBean.getProductType()==2){
            holder.setImageResource(R.id.iv2,R.mipmap.jingpintu);
        }else if (onLineProductListBean.getProductType()==3){
            holder.setImageResource(R.id.iv2,R.mipmap.xitongbao);
        }else {
            holder.setImageResource(R.id.iv2,R.mipmap.kongjiantu);
        }
        holder.setText(R.id.contenttitle,onLineProductListBean.getProductName()+"");
        // Glide loads the logo asynchronously with GlideRoundTransform applied and puts it into
        // the ImageView found by R.id.iv.
        Glide.with(mContext).load(onLineProductListBean.getLogoUrl()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(mContext))).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv_duration1,onLineProductListBean.getRemainedTimeDesc()+"");
        // substring(0,10) keeps the first ten characters of the effective time, such as a date
        // followed by a time. A null or shorter string throws; the exception is reported to the
        // crash reporter and printed, and the bought-time view keeps whatever it showed before.
        try {
            holder.setText(R.id.tv_boughttime,"购买时间："+onLineProductListBean.getEffTime().substring(0,10));
        }catch (Exception e){
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }

    /**
     * The layout id, data list and refresh view are all handed to the base adapter.
     */
    public StudyFragmentBuyRecycleViewAdapterBuy(Context context, int layoutId, List<RecentBoughtBean.DataBean.OnLineProductListBean> datas, PullToRefreshRecyclerView pullToRefreshView) {
        super(context, layoutId, datas, pullToRefreshView);
    }
}
