/*
 * Shows browsed courses grouped by date. Each outer row holds a vertical inner list built by
 * SearchBrowsCourseInnerAdapter. Every bind creates a fresh inner adapter from the group's items
 * and the current editing flag, so setIsStartEdit, setIsSelectAll and updateData all take effect
 * by rebinding every row. Selection events from an inner list recount their DateGroup and become
 * all-selected, none-selected and count callbacks, judged against per-group maps that remember the
 * last all/none state. updateData merges new groups into the held list by date string and re-sorts
 * it newest first.
 */
package com.mivovia.top.framework.client.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DateGroup;
import com.mivovia.top.framework.client.bean.FootPrintListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBrowsCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the host; the all and none callbacks fire only when a group moves into that
     * state, while onSelectionChanged fires after every selection event.
     */
    public interface OnGroupSelectListener {
        void onGroupAllSelected(int groupPosition); // 分组全选时回调
        void onGroupNoneSelected(int groupPosition); // 分组全不选时回调
        void onSelectionChanged(int groupPosition, int selectedCount); // 选中数量变化时回调
    }

    /**
     * Held by reference, not copied; updateData adds to and sorts this list in place, so it must
     * be a mutable list.
     */
    List<DateGroup>groups;
    private boolean editing;
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to each inner adapter; onCreateViewHolder's own viewType parameter shadows
     * it, and one row layout is used for every row.
     */
    private int viewType;
    private OnitemClick itemClickListener;
    private final OnGroupSelectListener groupSelectListener;
    /**
     * Last all/none state per group, keyed through DateGroup's equals and hashCode; a group with
     * no entry counts as not all selected and as none selected.
     */
    private final Map<DateGroup, Boolean> lastAllSelectedByGroup = new HashMap<>();
    private final Map<DateGroup, Boolean> lastNoneSelectedByGroup = new HashMap<>();

    public SearchBrowsCourseAdapter(List<DateGroup>groups, int viewType, LayoutInflater inflater,
                             Context context, Activity activity,
                             OnGroupSelectListener groupSelectListener) {
        this.viewType = viewType;
        this.groups = groups;
        this.groupSelectListener = groupSelectListener;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Caches the views of one date row from item_course_brows_search so binding does not look them
     * up again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView footerText;
        RecyclerView innerList;
        LinearLayout emptyLayout;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_groupdate);
            footerText = view.findViewById(R.id.tv_footer);
            innerList = view.findViewById(R.id.activity_inner);


            emptyLayout = view.findViewById(R.id.ll_nothing1);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchBrowsCourseAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_course_brows_search, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView")int position) {
        if (groups.size()>0){
            ActivityViewHolder holder= (ActivityViewHolder) viewHolder;
            holder.innerList.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            // A new list, but it holds the same item objects as the group, so selection set on an
            // item is seen by the group's recount.
            List<FootPrintListBean.DataBean.FootprintListBean> list = new ArrayList<FootPrintListBean.DataBean.FootprintListBean>();
            list.addAll(groups.get(position).getItems());
            holder.dateText.setText(groups.get(position).getDate());

            // Each bind makes a new layout manager because one manager cannot be attached to two
            // RecyclerViews at once.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.innerList.setLayoutManager(layoutManager);

            // The editing flag is read only here, when the inner adapter is built, which is why
            // changing it needs a full rebind.
            SearchBrowsCourseInnerAdapter adapter = new SearchBrowsCourseInnerAdapter(list, "",viewType, inflater, context,editing,new SearchBrowsCourseInnerAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int innerPosition) {
                    // Recount first so isAllSelected, isNoneSelected and getSelectedCount reflect
                    // this tap. For a group of 3 starting empty: ticking one flips none from true
                    // to false, which is only recorded; ticking the third flips all from false to
                    // true and calls onGroupAllSelected; unticking all three flips none back to
                    // true and calls onGroupNoneSelected.
                    groups.get(position).updateSelectedCount();
                    DateGroup currentGroup = groups.get(position);
                    Boolean prevAll = lastAllSelectedByGroup.get(currentGroup);
                    Boolean prevNone = lastNoneSelectedByGroup.get(currentGroup);
                    boolean lastAllSelected = prevAll != null && prevAll;
                    boolean lastNoneSelected = prevNone == null || prevNone; // 初始状态：全不选
                    boolean currentAllSelected = groups.get(position).isAllSelected();
                    final boolean currentNoneSelected = groups.get(position).isNoneSelected();
                    // 仅当状态发生变化且变为全选时，触发全选回调
                    if (currentAllSelected != lastAllSelected) {
                        lastAllSelected = currentAllSelected; // 更新记录

                        if (currentAllSelected && groupSelectListener != null) {
                            // 触发全选回调
                            groupSelectListener.onGroupAllSelected(position);
                        }
                    }
                    if (currentNoneSelected != lastNoneSelected) {
                        lastNoneSelected = currentNoneSelected; // 更新记录

                        if (currentNoneSelected && groupSelectListener != null) {
                            // 触发全不选回调
                            groupSelectListener.onGroupNoneSelected(position);
                        }
                    }
                    // Both states are written back on every event, so the next event compares
                    // against this one.
                    lastAllSelectedByGroup.put(currentGroup, lastAllSelected);
                    lastNoneSelectedByGroup.put(currentGroup, lastNoneSelected);
                    // Sent on every event, even when neither the all nor the none state changed.
                    if (groupSelectListener != null) {
                        groupSelectListener.onSelectionChanged(position, groups.get(position).getSelectedCount());
                    }


                }
            });
            holder.innerList.setLayoutManager(layoutManager);
            holder.innerList.setAdapter(adapter);
            adapter.setOnitemClickLintener(new SearchBrowsCourseInnerAdapter.OnitemClick() {
                @Override
                public void onItemClick(int innerpositon) {
                    // Navigation happens only when isFastClick returns true; the route URL comes
                    // from the copied list at the tapped inner position.
                    if (AppUtils.isFastClick()) {
                        //内层adapter点击
                        AppLinksUtil.getlinkport(list.get(innerpositon).getRouteUrl(),context);
                    }
                }
            });

        }else {
            // Hides the list and the date and shows the empty placeholder instead.
            ActivityViewHolder holder= (ActivityViewHolder) viewHolder;
            holder.innerList.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
        }


    }
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(SearchBrowsCourseAdapter.OnitemClick onItemClickLintener) {
        this.itemClickListener = onItemClickLintener;
    }
    public int getSelectSize() {
        return 0;
    }

    /**
     * Writes the selection straight onto the item objects and recounts each group; the
     * per-group last all/none states are not updated here.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        for (DateGroup group : groups) {
            // 修改分组内所有子项的状态
            for (FootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
                item.setSelected(isSelectAll);
            }
            // Recounting after the items change keeps the group's selected count in step before
            // the rows are rebound.
            group.updateSelectedCount();
        }
        // 刷新所有内层列表UI
        refreshAllInnerLists();
    }
    public void refreshAllInnerLists() {
        // Rebinds every row, which builds new inner adapters from the current item objects.
        notifyDataSetChanged();

    }
    public void setIsStartEdit(boolean edit) {
        this.editing = edit;
        // Rebind so each row's inner adapter is rebuilt with the new flag.
        notifyDataSetChanged();
    }
    public void deleteSelectedItems() {
    }

    public void updateData(List<DateGroup> newGroups) {
        // With no list yet, the new list itself is adopted as is, with no merge and no sort.
        if (groups == null) {
            groups = newGroups;
            notifyDataSetChanged();
            return;
        }
        // 按日期建立已有分组的映射，方便快速查找
        Map<String, DateGroup> oldGroupMap = new HashMap<>();
        for (DateGroup group : groups) {
            // If two held groups share a date string, the later one wins the map and receives any
            // merged items.
            oldGroupMap.put(group.getDate(), group);
        }
        // 遍历新数据组
        for (DateGroup newGroup : newGroups) {
            // Example: held dates A and B, new dates B and C; B's new items are appended to the
            // held B group and C is added as a new group. A date appearing twice in newGroups but
            // not held is added twice, since added groups are not put in the map.
            DateGroup existingGroup = oldGroupMap.get(newGroup.getDate());
            if (existingGroup != null) {
                // 如果日期已存在，添加新项到现有组
                existingGroup.addItems(newGroup.getItems());

            } else {
                // 如果日期不存在，添加新组
                groups.add(newGroup);
            }
        }
        // 对整个组列表按日期排序，最新的在前
        Collections.sort(groups, new Comparator<DateGroup>() {
            @Override
            public int compare(DateGroup o1, DateGroup o2) {
                // Compares o2 with o1 so larger creation dates sort first; Collections.sort is
                // stable, so groups with equal dates keep their order.
                return o2.getCreatredate().compareTo(o1.getCreatredate());
            }
        });
        notifyDataSetChanged();
    }


}
