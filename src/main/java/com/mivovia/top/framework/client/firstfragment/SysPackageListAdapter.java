/*
 * Binds each goods entry of a package to an item_syspackage_list row: product name, intro and mark
 * as text, and the logo URL handed with the row's ImageView to AppUtils.LoadInterImage.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SysPackageChildBean;
import com.mivovia.top.framework.client.utils.AppUtils;

/**
 * Goods of a system package: logo, name, intro and mark.
 */
public class SysPackageListAdapter extends BaseQuickAdapter<SysPackageChildBean.Data.GoodsList, BaseViewHolder> {

    /**
     * No list is given here, so the adapter starts empty until data is set on it.
     */
    public SysPackageListAdapter() {
        super(R.layout.item_syspackage_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SysPackageChildBean.Data.GoodsList goods) {
        holder.setText(R.id.tv_title, goods.getProductName());
        holder.setText(R.id.tv_intro, goods.getIntro());
        holder.setText(R.id.tv_mark, goods.getMark());
        AppUtils.LoadInterImage(getContext(), goods.getLogoUrl(), (ImageView) holder.getView(R.id.iv));
    }
}
