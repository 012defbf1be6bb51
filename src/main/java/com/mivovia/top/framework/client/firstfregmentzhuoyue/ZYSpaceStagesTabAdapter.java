/*
 * Renders a row of stage tabs for a topic product, highlighting one selected position and showing
 * an optional coloured badge on each stage. The caller sets the highlighted index through
 * setSelectPos, which rebinds every row. convert then compares each row's adapter position with
 * that stored index to choose the text colour, weight and background.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ManagerClassInfo;

public class ZYSpaceStagesTabAdapter extends BaseQuickAdapter<ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first stage is selected before any
     * call.
     */
    private int selectPos = 0;

    public ZYSpaceStagesTabAdapter() {
        super(R.layout.item_stage);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean bean) {
        helper.setText(R.id.tv, bean.getStageName() + "");

        TextView tv_tag = (TextView) helper.getView(R.id.tv_tag);
        boolean isSelect = selectPos == helper.getPosition();
        helper.setTextColor(R.id.tv, Color.parseColor(isSelect ? "#1B6FDB" : "#666666"));
        if (isSelect) {
            helper.setBackgroundResource(R.id.tv, R.drawable.bacg60);
            helper.setTextBold(R.id.tv);
        } else {
            helper.setTextNormal(R.id.tv);
            helper.setBackgroundResource(R.id.tv, 0);
        }

        if (bean.getBadgeContent() != null && !TextUtils.isEmpty(bean.getBadgeContent())) {
            helper.setVisible(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, bean.getBadgeContent());

            if (!TextUtils.isEmpty(bean.getBadgeBgColor())) {
                // mutate gives this view its own drawable state, so tinting one badge does not
                // recolour other views that share the same background resource.
                GradientDrawable drawable = (GradientDrawable) tv_tag.getBackground().mutate();
                drawable.setColor(Color.parseColor(bean.getBadgeBgColor()));
                tv_tag.setBackground(drawable);
            }
            if (!TextUtils.isEmpty(bean.getBadgeColor())) {
                tv_tag.setTextColor(Color.parseColor(bean.getBadgeColor()));
            }

        } else {
            // Hides the badge as invisible, so it keeps its layout space.
            helper.setVisible(R.id.tv_tag, false);
        }


    }

}
