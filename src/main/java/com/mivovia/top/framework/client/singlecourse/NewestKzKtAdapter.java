/*
 * Shows course goods grouped by date as a vertical list of rows, with one extra footer row at the
 * end. Each row shows its group's date and fills a nested RecyclerView with a
 * NewestKzKtInnerAdapter built from a copy of that group's items. updateData merges incoming
 * groups into the held list by matching date strings, sorts the groups by date in descending
 * string order, and then redraws everything. The footer always takes the position equal to the
 * number of groups, and getItemViewType and onBindViewHolder both rely on that.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DateGroupNewKzKt;
import com.mivovia.top.framework.client.bean.LatestKzKtListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewestKzKtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Changed in place by updateData, which appends groups to it and items to its groups, so the
     * list passed to the constructor is modified too; getItemCount needs it to be non-null.
     */
    List<DateGroupNewKzKt> dateGroups = null;
    private Context context;
    private LayoutInflater inflater;
    private Activity activity;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public NewestKzKtAdapter(List<DateGroupNewKzKt> dateGroups, LayoutInflater inflater, Context context, Activity activity) {
        this.dateGroups = dateGroups;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer sits at index dateGroups.size(), so it has no group to read, and calling
        // get() for it would be out of range.
        if (holder instanceof FooterViewHolder) return;

        // The inner adapter gets its own list, so it only sees items added to this group later
        // when the row is bound again.
        List<LatestKzKtListBean.DataBean.GoodsListBean> nowDateDatas = new ArrayList<>();
        nowDateDatas.addAll(dateGroups.get(position).getItems());
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.groupDateText.setText(dateGroups.get(position).getDate());
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the items of the group it showed before.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列
        activityViewHolder.innerRecyclerView.setLayoutManager(mLayoutManager);//给内部的RecyclerView添加管理者
        NewestKzKtInnerAdapter adapter=new NewestKzKtInnerAdapter(nowDateDatas,inflater,context);
        activityViewHolder.innerRecyclerView.setLayoutManager(mLayoutManager);//给内部的RecyclerView添加管理者

        activityViewHolder.innerRecyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_FOOTER comes only from getItemViewType for the last position; every other position
        // inflates a date-group row.
        if (viewType == TYPE_FOOTER) return new NewestKzKtAdapter.FooterViewHolder(inflater.inflate(R.layout.item_end_tip,parent,false));
        return new NewestKzKtAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_course_brows, parent, false));
    }

    //组时间
    public void updateData(List<DateGroupNewKzKt> newGroupDates) {
        // With no list yet, the incoming list is adopted as it is, without merging or sorting.
        if (dateGroups == null) {
            dateGroups = newGroupDates;
            notifyDataSetChanged();
            return;
        }

        // 合并相同日期的数据
        Map<String, DateGroupNewKzKt> groupMap = new HashMap<>();
        // Index of existing groups by date string; if two existing groups share a date, the later
        // one wins and gets any merged items.
        for (DateGroupNewKzKt group : dateGroups) {
            groupMap.put(group.getDate(), group);
        }

        // Example: existing groups "b" and "a", incoming "b" and "c": the items of incoming "b"
        // are appended to the existing "b", "c" is appended as a new group, and the sort below
        // gives c, b, a. The map is not updated here, so two incoming groups with the same new
        // date become two separate groups.
        for (DateGroupNewKzKt newGroup : newGroupDates) {
            DateGroupNewKzKt existingGroup = groupMap.get(newGroup.getDate());
            if (existingGroup != null) {
                // 合并相同日期的数据
                existingGroup.addItems(newGroup.getItems());
            } else {
                // 添加新分组
                dateGroups.add(newGroup);
            }
        }

        // 按日期降序排序
        Collections.sort(dateGroups, new Comparator<DateGroupNewKzKt>() {
            @Override
            public int compare(DateGroupNewKzKt o1, DateGroupNewKzKt o2) {
                // Compares the date strings in reverse, so the order is descending by string, not
                // by parsed date.
                return o2.getDate().compareTo(o1.getDate());
            }
        });

        // A full refresh is used because groups may have grown in place and also changed position
        // after the sort.
        notifyDataSetChanged();

    }
    // 获取总项目数
    @Override
    public int getItemCount() {
        // With an empty list this returns 1, so only the footer row shows.
        return dateGroups.size() + 1; // 加1为了footer
    }
    @Override
    public int getItemViewType(int position) {
        // 尾部项显示特殊类型
        if (position == dateGroups.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public interface OnitemClick {
        //点击事件，本例只需要有一个监听，用来接收互动点击事件
        void onItemClick(int position);
    }

    private OnitemClick itemClickListener;


    /**
     * Rebinds every row, which rebuilds each inner adapter from its group's current items.
     */
    public void refreshAllInnerLists() {
        notifyDataSetChanged();
    }

    //item点击事件，通过setOnitemClickLintener注册
    public void setOnitemClickLintener(final OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    /**
     * Looks up the views of item_course_brows once per holder; innerRecyclerView gets a new
     * adapter on each bind.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView groupDateText;
        TextView footerText;
        RecyclerView innerRecyclerView;
        LinearLayout emptyLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            groupDateText =  itemView.findViewById(R.id.tv_groupdate);
            footerText=itemView.findViewById(R.id.tv_footer);
            innerRecyclerView=itemView.findViewById(R.id.activity_inner);
            emptyLayout=itemView.findViewById(R.id.ll_nothing1);
        }

    }

    /**
     * Holds no view references because the footer needs no binding.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
