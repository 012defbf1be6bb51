/*
 * Shows live categories as a tab strip in which the item at selectedPosition is highlighted.
 * setSelectPos stores the new index and rebinds every item, and convert compares each holder's
 * position to that index to choose colour, size and background.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;

public class FlowAdapter1 extends BaseQuickAdapter<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean, BaseViewHolder> {

    public FlowAdapter1() {
        super(R.layout.item_rank_tab);
    }

     /**
      * Starts at 0, so the first tab is highlighted until setSelectPos is called.
      */
     private int selectedPosition = 0;

    /**
     * 设置当前选中的位置
     */
    public void setSelectPos(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the old and the new highlighted item must redraw.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean item) {
        // After setSelectPos(2), item 2 becomes blue #1B6FDB at 18sp on demo_bacg5, and every
        // other item is grey #666666 at 15sp on bacg55.
        boolean selected = selectedPosition == helper.getPosition();

        helper.setText(R.id.tv, item.getCategoryName());
        helper.setTextColor(R.id.tv, Color.parseColor(selected ? "#1B6FDB" : "#666666"));
        TextView textView = helper.getView(R.id.tv);

        textView.setTextSize(selected ? 18 : 15); // 选中字体18sp，未选中15sp
        helper.setBackgroundResource(R.id.tv_bg, selected ? R.drawable.demo_bacg5 : R.drawable.bacg55);
    }
}
