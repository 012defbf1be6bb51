/*
 * Binds category entries as selectable tab rows, each with a title, an indicator image and an
 * optional badge. The row at position selectPos gets larger bold text, a white background and a
 * visible indicator, while every other row gets smaller normal text and a different background
 * color. setSelectPos moves the highlight and redraws every row so the old selection loses its
 * style.
 */
package com.mivovia.top.framework.client.allcourse;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

/**
 * 描述：全课程Tab
 */
public class AllCourseCetaAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean, BaseViewHolder> {
    public AllCourseCetaAdapter() {
        super(R.layout.item_allcourse_cate_layout);
    }

    /**
     * Defaults to 0, so the first category is highlighted until a caller changes it.
     */
    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean o) {
        holder.setText(R.id.tv_tabtitle, o.getTabName() + "");
        boolean isSelect = selectPos == holder.getPosition();
        holder.setTextColor(R.id.tv_tabtitle, Color.parseColor(isSelect ? "#1B6FDB" : "#666666"));
        // Example: with selectPos 1, row 1 is drawn at size 16 and rows 0 and 2 at size 14.
        holder.setTextSize(R.id.tv_tabtitle, isSelect ? 16 : 14);
        holder.setVisible(R.id.iv_indicator, isSelect);
        if (isSelect) {
            holder.setBackgroundColor(R.id.ll, Color.parseColor("#FFFFFF"));
            holder.setTextBold(R.id.tv_tabtitle);
        } else {
            holder.setBackgroundColor(R.id.ll, Color.parseColor("#F5F5F5"));
            holder.setTextNormal(R.id.tv_tabtitle);
        }
        // 角标文本
        if (o.getBadgeContent() != null && !TextUtils.isEmpty(o.getBadgeContent())) {
            holder.setVisible(R.id.tv_tag, true);
            holder.setText(R.id.tv_tag, o.getBadgeContent() + "");
        } else {
            holder.setVisible(R.id.tv_tag, false);
        }
    }
}
