/*
 * Renders live categories as text chips inside a FlowAdapter. Each chip shows the category name,
 * blue when the item is selected and grey otherwise. A tap hands the chip's position to an
 * optional listener.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.yxlh.lib_search_history.FlowAdapter;

public class SearchHistoryAdapter extends FlowAdapter<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> {
    private  OnitemClick itemClickListener;
    @Override
    public View getView(ViewGroup parent, SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean item, int position) {
        // Each call inflates a new chip from item_search_history without a parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null);
    }

    @Override
    public void initView(View view, SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean item, int position) {
        AppCompatTextView tv = (AppCompatTextView) view.findViewById(R.id.item_tv);
        tv.setText(item.getCategoryName());

        // Color is set in both branches so the chip always shows the current selected state.
        if(item.isSelected()){
            tv.setTextColor( Color.parseColor("#1B6FDB"));
        }else {
            tv.setTextColor(Color.parseColor("#999999"));
        }

        // The click only reports the position. Changing the selection is left to the listener.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }
}
