package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.view.LayoutInflater;

import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.kongzhong.KongZhongSpaceCourseAdapter;

import java.util.List;

/**
 * The live products of the live-channel (空中频道) section, shown like the live space's course list.
 */
public class KongZhongPindaoAdapter extends KongZhongSpaceCourseAdapter {
    public KongZhongPindaoAdapter(List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList, LayoutInflater mInflater, Context mContext) {
        super(liveProductList, mInflater, mContext);
    }
}
