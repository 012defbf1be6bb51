/*
 * Binds module entries into item_space_content rows. Each row shows the module's name and, when
 * present, its intro, and tapping the name opens the module's show-more route. setSelectPos stores
 * a position and rebinds every row.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ManagerClassInfo;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

public class ZYSpaceStagesContentAdapter extends BaseQuickAdapter<ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean.ModuleListBean, BaseViewHolder> {

    private int selectPos = 0;

    public ZYSpaceStagesContentAdapter() {
        super(R.layout.item_space_content);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean.ModuleListBean bean) {
        // Appending an empty string turns the name into a String, so a null module name shows as
        // the text null instead of failing.
        helper.setText(R.id.tv, bean.getModuleName() + "");
        TextView tv_intro = (TextView) helper.getView(R.id.tv_intro);
        TextView tv = (TextView) helper.getView(R.id.tv);

        // TextUtils.isEmpty treats null and empty alike, so both collapse the intro with GONE.
        // Both branches set visibility because a recycled row may still carry the previous item's
        // state.
        if(!TextUtils.isEmpty(bean.getModuleIntro())){
            tv_intro.setVisibility(View.VISIBLE);
            tv_intro.setText(bean.getModuleIntro());
        }else{
            tv_intro.setVisibility(View.GONE);
        }

        // The listener goes on the name view only and is replaced on each bind, so a recycled row
        // opens the URL of the bean it now shows.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(bean.getShowMoreRouteUrl(), getContext());
            }
        });

    }

}
