/*
 * Renders subject tabs from XueKeSubjectBean. The row whose position equals selectedPos gets the
 * selected color and shape_course_tab1, and every other row gets the gray color and
 * shape_course_tab2.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.XueKeSubjectBean;

public class CourseTabAdapter1 extends BaseQuickAdapter<XueKeSubjectBean.DataBean.SubjectListBean, BaseViewHolder> {
    private int selectedPos = 0;

    public CourseTabAdapter1() {
        super(R.layout.item_course_tab);
    }

    /**
     * notifyDataSetChanged rebinds all rows, which also clears the old selection's style. Position
     * 0 stays selected until this is called.
     */
    public void setSelectPos(int selectPos) {
        this.selectedPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XueKeSubjectBean.DataBean.SubjectListBean item) {
        holder.setText(R.id.tv_tab, item.getSubjectName());
        boolean selected = selectedPos == holder.getPosition();
        holder.setTextColor(R.id.tv_tab, Color.parseColor(selected ? "#1B6FDB" : "#888D98"));
        holder.setBackgroundResource(R.id.tv_tab, selected ? R.drawable.shape_course_tab1 : R.drawable.shape_course_tab2);
    }
}
