package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.view.LayoutInflater;

import com.mivovia.top.framework.client.bean.TopLivePackageBean;
import com.mivovia.top.framework.client.toplivepackage.GoodsInfoAdapter;

import java.util.List;

/**
 * The stage's goods groups on the institute package page, shown as on the TOP live package page.
 */
public class MIGoodsInfoAdapter extends GoodsInfoAdapter {

    public MIGoodsInfoAdapter(List<TopLivePackageBean.Data.GoodsInfo> goodsInfoList, LayoutInflater inflater, Context context) {
        super(goodsInfoList, inflater, context);
    }
}
