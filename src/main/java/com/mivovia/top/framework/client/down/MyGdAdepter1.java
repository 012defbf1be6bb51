/*
 * ListView adapter over grouped courses. Each row shows the group's name and, below it, every
 * course row produced by a MyGdAdepter built over that group's list, added into a LinearLayout.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HBGoodsModel;

import java.util.List;

/**
 * 已下载课程按分类分组：每组一个分类名，下面是该分类的课程行（和 MyGdAdepter 的行一样，点开课程的已下载课时）。
 */
public class MyGdAdepter1 extends BaseAdapter {
    private final List<HBGoodsModel> groups;
    private final LayoutInflater inflater;
    private final Context context;

    public MyGdAdepter1(List<HBGoodsModel> groups, LayoutInflater inflater, Context context) {
        this.groups = groups;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id; rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated each time, so child rows added below
        // never pile up on a reused view.
        View view = inflater.inflate(R.layout.item_gd_group_layout, parent, false);
        ((TextView) view.findViewById(R.id.tv_showname)).setText(groups.get(position).getShowName());
        LinearLayout goodsLayout = view.findViewById(R.id.ll_goods);
        MyGdAdepter goodsAdapter = new MyGdAdepter(groups.get(position).getGoodsModels(), inflater, context);
        // All child rows of a group are built at once with no recycling, so cost grows with the
        // group's course count.
        for (int i = 0; i < goodsAdapter.getCount(); i++) {
            goodsLayout.addView(goodsAdapter.getView(i, null, goodsLayout));
        }
        return view;
    }
}
