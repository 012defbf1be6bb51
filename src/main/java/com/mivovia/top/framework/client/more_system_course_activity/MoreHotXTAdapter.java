/*
 * Fills each item_systemclass_layout1 row with a record's product name, formatted play count,
 * stage count text and logo. The row's tv_more view opens MoreSystemCourseActiviy.
 */
package com.mivovia.top.framework.client.more_system_course_activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MoreHotXTAdapter extends BaseRecyclerViewAdapter<MoreJpBean.DataBean.RecordsBean> {
    public MoreHotXTAdapter(Context context, List<MoreJpBean.DataBean.RecordsBean> data) {
        super(context, R.layout.item_systemclass_layout1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreJpBean.DataBean.RecordsBean recordsBean) {
        // Concatenating with an empty string turns the value into text, so a null name shows as
        // the word null.
        holder.setText(R.id.classname, ""+recordsBean.getProductName());
        holder.setText(R.id.checktimes, CountUtil.TransferCountplay(recordsBean.getPlayCount()));
        holder.setText(R.id.updatenubmber,""+recordsBean.getStageCountDesc());
        ImageView imageView = holder.getView(R.id.iv);
        AppUtils.LoadInterImage(mContext, recordsBean.getLogoUrl(), imageView);
        // The handler does not depend on the record. Every row's tv_more logs the
        // Xuanke_System_MoreCourse event through MobclickAgent and opens the same screen, and it
        // does so only when AppUtils.isFastClick() returns true.
        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    MobclickAgent.onEventObject(mContext, "Xuanke_System_MoreCourse", null);
                    Intent intent = new Intent(mContext, MoreSystemCourseActiviy.class);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
