/*
 * Adapter for the intro-list entries of a TopLiveGoodsBean reply; its constructor passes context,
 * items and inflater straight to the shared adapter, which does the binding.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public class LiveIntroListAdapter extends com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.LiveIntroListAdapter {
    public LiveIntroListAdapter(Context mContext, List<TopLiveGoodsBean.DataBean.IntroListBean> mDatas, LayoutInflater mLayoutInflater) {
        super(mContext, mDatas, mLayoutInflater);
    }
}
