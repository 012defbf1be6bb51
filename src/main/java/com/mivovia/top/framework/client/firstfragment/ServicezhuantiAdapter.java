/*
 * Binds one row per top-button bean: convert sets the row's title and subtitle, then calls
 * bindButton twice, once with the left button's views and fields and once with the right's.
 * bindButton hides a button whose text is empty, fills its text, subtext and icon, and makes a tap
 * open the button's route through AppLinksUtil.getlinkport with the stored activity.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

/**
 * 服务申请模块的按钮行：each row has a title and subtitle and up to two buttons (text, subtext, icon)
 * that open their route; a button without text is hidden.
 */
public class ServicezhuantiAdapter extends BaseQuickAdapter<InstituteMemberBean.DataBean.ModuleListBean.TopButtonBean, BaseViewHolder> {

    /**
     * Held for Glide loading and as the context the route links open in.
     */
    private Activity activity;

    public ServicezhuantiAdapter(List<InstituteMemberBean.DataBean.ModuleListBean.TopButtonBean> list, Activity activity) {
        super(R.layout.item_service_zhuanti, list);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean.TopButtonBean item) {
        // Appending an empty string turns the value into a String for setText.
        holder.setText(R.id.tv_title, item.getTitle() + "");
        holder.setText(R.id.tv_subtitle, item.getSubTitle() + "");
        bindButton(holder.getView(R.id.ll_left), holder.getView(R.id.tv_title_left), holder.getView(R.id.tv_conent_left), holder.getView(R.id.iv_left),
                item.getLeftButtonText(), item.getLeftButtonSubText(), item.getLeftButtonIcon(), item.getLeftButtonRouteUrl());
        bindButton(holder.getView(R.id.ll_right), holder.getView(R.id.tv_title_right), holder.getView(R.id.tv_conent_right), holder.getView(R.id.iv_right),
                item.getRightButtonText(), item.getRightButtonSubText(), item.getRightButtonIcon(), item.getRightButtonRouteUrl());
    }

    private void bindButton(View button, TextView title, TextView content, ImageView icon, String text, String subText, String iconUrl, String routeUrl) {
        // Rows are recycled, so visibility is set both ways on every bind; a button hidden for one
        // item shows again for the next item that has text.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        title.setText(text);
        content.setText(subText);
        Glide.with(activity).load(iconUrl).into(icon);
        // Setting the listener on each bind replaces the one left by the previous item, so a tap
        // opens this item's route.
        button.setOnClickListener(v -> AppLinksUtil.getlinkport(routeUrl, activity));
    }
}
