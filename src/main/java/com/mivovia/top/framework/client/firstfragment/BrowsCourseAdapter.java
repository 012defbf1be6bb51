/*
 * Shows footprint items grouped by date. Each outer row holds a date header and a nested vertical
 * RecyclerView backed by a fresh BrowsCourseInnerAdapter. The groups list is the shared state:
 * updateData merges pages into it by date and re-sorts, while setIsSelectAll and setIsStartEdit
 * change item or edit state and then rebind everything. Selection changes from inner rows flow
 * back through a per-row callback. That callback recounts the group and reports to
 * OnGroupSelectListener, using two identity-keyed caches so that all-selected and none-selected
 * are announced only on transitions.
 */
package com.mivovia.top.framework.client.firstfragment;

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
import com.mivovia.top.framework.client.bean.DateGroup;
import com.mivovia.top.framework.client.bean.FootPrintListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BrowsCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to the constructor or to the first updateData call by reference;
     * updateData later appends to it, so it must be mutable.
     */
    List<DateGroup> groups;
    private OnitemClick itemClickListener;
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private boolean editMode;
    private final OnGroupSelectListener groupSelectListener;
    private int type;

    public int getSelectSize() {
        return 0;
    }


    // 上一次的全选/未选中状态缓存
    private final Map<DateGroup, Boolean> groupAllSelected = new IdentityHashMap<>();
    /**
     * Keyed by object identity, not equals, so a group merged by updateData keeps its cached
     * state, while a different group object starts with no entry.
     */
    private final Map<DateGroup, Boolean> groupNoneSelected = new IdentityHashMap<>();

    /**
     * 全选/取消全选所有项目
     *
     * @param mIsSelectAll
     */

    public void setIsSelectAll(boolean mIsSelectAll) {
        // Writes the flag straight into every item and recounts each group. The rebind that
        // follows sets checkboxes with their listeners detached, so no OnGroupSelectListener
        // callbacks fire and both transition caches keep their old values.
        for (DateGroup group : groups) {
            for (FootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
                item.setSelected(mIsSelectAll);
            }
            group.updateSelectedCount();
        }
        refreshAllInnerLists();

    }

    /**
     * 设置编辑模式(控制CheckBox的显示)
     *
     * @param isStart true显示， false隐藏
     */
    public void setIsStartEdit(boolean isStart) {
        editMode = isStart;
        // editMode is handed to each new inner adapter as its selectable flag, so a full rebind is
        // needed for checkboxes to appear or hide.
        notifyDataSetChanged();
    }

    public void updateData(List<DateGroup> newGroups) {
        // First load adopts the given list itself rather than copying it.
        if (groups == null) {
            groups = newGroups;
            notifyDataSetChanged();
            return;
        }

        // 合并逻辑：
        // 1. 遍历新分组
        // 2. 在旧分组中查找对应日期的分组
        // 3. 如果找到，则追加新项目
        // 4. 如果没找到，则添加整个新分组
        Map<String, DateGroup> groupMap = new HashMap<>();
        // If two existing groups share a date, the later one takes the map slot and receives any
        // appended items.
        for (DateGroup group : groups) {
            groupMap.put(group.getDate(), group);
        }

        // groupMap is not updated inside this loop, so two incoming groups with the same
        // previously unseen date are both appended as separate groups.
        for (DateGroup newGroup : newGroups) {
            DateGroup existingGroup = groupMap.get(newGroup.getDate());
            if (existingGroup != null) {
                // 追加项目到已存在的分组
                existingGroup.addItems(newGroup.getItems());
            } else {
                // 添加新的分组
                groups.add(newGroup);
            }
        }


        // 按创建时间降序排序（新的日期在上面）
        Collections.sort(groups, new Comparator<DateGroup>() {
            @Override
            public int compare(DateGroup g1, DateGroup g2) {
                // 按创建时间降序排列（新的日期在上面）
                return g2.getCreatredate().compareTo(g1.getCreatredate());
            }
        });

        // 通知适配器数据已更新
        notifyDataSetChanged();
    }

    public void refreshAllInnerLists() {
        notifyDataSetChanged();
    }

    public void setOnitemClickLintener(OnitemClick mitemClickListener) {
        this.itemClickListener = mitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_course_brows, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Copies the item references into a new list for the inner adapter. The item objects are
        // the same ones getItems returned, so checkbox changes in the inner list change those
        // objects.
        final List<FootPrintListBean.DataBean.FootprintListBean> items = new ArrayList<>();
        items.addAll(groups.get(position).getItems());
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.dateView.setText(groups.get(position).getDate());

        // 内部RecyclerView设置
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityViewHolder.innerList.setLayoutManager(mLayoutManager);

        // 内部适配器（带选择监听）
        BrowsCourseInnerAdapter innerAdapter = new BrowsCourseInnerAdapter(items,
                "", type, inflater, context, editMode, new BrowsCourseInnerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int itemPosition) {
                // 选择状态变化时更新统计并刷新分组
                StringBuilder sb = new StringBuilder();
                sb.append("onItemSelected：position:").append(position)
                        .append("position1:").append(itemPosition);
                // position is the outer row captured at bind time. Each change to groups in this
                // class ends with notifyDataSetChanged, which rebinds rows with fresh positions.
                groups.get(position).updateSelectedCount();

                // 获取最新的全选/未选中状态
                boolean currentAllSelected = groups.get(position).isAllSelected();
                boolean currentNoneSelected = groups.get(position).isNoneSelected();
                DateGroup currentGroup = groups.get(position);
                Boolean lastAll = groupAllSelected.get(currentGroup);
                Boolean lastNone = groupNoneSelected.get(currentGroup);
                // Missing cache entries default to not all selected and none selected, matching a
                // group that starts with nothing checked. Example with two items: checking one
                // gives all=false and none=false. none differs from the default true, so false is
                // cached and no callback fires. Checking the second gives all=true, which differs
                // from false, so true is cached and onGroupAllSelected fires. Unchecking both
                // later flips none back to true and fires onGroupNoneSelected.
                boolean prevAllSelected = lastAll != null && lastAll;
                boolean prevNoneSelected = lastNone == null || lastNone;

                // 当状态从未全选变为全选时
                if (currentAllSelected != prevAllSelected) {
                    groupAllSelected.put(currentGroup, currentAllSelected);
                    if (currentAllSelected && groupSelectListener != null) {
                        groupSelectListener.onGroupAllSelected(position);
                    }
                }

                // 当状态变为全部未选中时
                if (currentNoneSelected != prevNoneSelected) {
                    groupNoneSelected.put(currentGroup, currentNoneSelected);
                    if (currentNoneSelected && groupSelectListener != null) {
                        groupSelectListener.onGroupNoneSelected(position);
                    }
                }

                sb = new StringBuilder();
                sb.append("onItemSelected：position:").append(position)
                        .append("currentAllSelected:").append(currentAllSelected)
                        .append("currentNoneSelected:").append(currentNoneSelected);


                // Fires on every item toggle, after any all or none callback, with the group's
                // recounted selection size.
                if (groupSelectListener != null) {
                    groupSelectListener.onSelectionChanged(position,
                            groups.get(position).getSelectedCount());
                }
            }
        });

        activityViewHolder.innerList.setLayoutManager(mLayoutManager);
        activityViewHolder.innerList.setAdapter(innerAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per date group, so groups must be non-null before the RecyclerView asks for the
        // count.
        return groups.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView dateView, footerView;

        LinearLayout emptyLayout;
        RecyclerView innerList;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_groupdate);
            footerView = (TextView) itemView.findViewById(R.id.tv_footer);
            innerList = (RecyclerView) itemView.findViewById(R.id.activity_inner);
            emptyLayout = (LinearLayout) itemView.findViewById(R.id.ll_nothing1);
        }
    }

    // 分组选择监听器接口
    public interface OnGroupSelectListener {
        /**
         * 某个分组内的选择项变化时回调
         *
         * @param groupPosition 分组位置
         * @param selectedCount 当前分组已选中的项目数
         */
        void onSelectionChanged(int groupPosition, int selectedCount);

        /**
         * 某个分组内的项目全部被选中时回调
         *
         * @param groupPosition 分组位置
         */
        void onGroupAllSelected(int groupPosition);

        void onGroupNoneSelected(int groupPosition);
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * groupSelectListener may be null; each callback site in this class checks it before use.
     */
    public BrowsCourseAdapter(List<DateGroup> groups, int type, LayoutInflater inflater, Context context, Activity activity, OnGroupSelectListener groupSelectListener_pdf) {
        this.type = type;
        this.groups = groups;
        this.groupSelectListener = groupSelectListener_pdf;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }
}
