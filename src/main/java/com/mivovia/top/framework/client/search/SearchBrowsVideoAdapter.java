/*
 * Shows browsed videos grouped by date. Each outer row holds a two-column grid built by
 * SearchBrowsVideoInnerAdapter. Every bind creates a new inner adapter from the group's items and
 * the current editing flag, so edit mode, select-all and updateData take effect by rebinding every
 * row. Inner selection events recount their DateGroupVedio and become all-selected, none-selected
 * and count callbacks, compared against a per-group last state that falls back to two instance
 * defaults. updateData merges groups by date string and re-sorts them newest first.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DateGroupVedio;
import com.mivovia.top.framework.client.bean.VideoFootPrintListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBrowsVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Implemented by the host; the all and none callbacks fire only when a group enters that
     * state, and onSelectionChanged fires after every selection event.
     */
    public interface OnGroupSelectListener {
        void onGroupAllSelected(int groupPosition); // 分组全选时回调
        void onGroupNoneSelected(int groupPosition); // 分组全不选时回调
        void onSelectionChanged(int groupPosition, int selectedCount); // 选中数量变化时回调
    }

    /**
     * Held by reference; updateData adds to and sorts this list in place, so it must be mutable.
     */
    List<DateGroupVedio>groups;
    private boolean editing;
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private int viewType;
    private OnitemClick itemClickListener;
    private final OnGroupSelectListener groupSelectListener;
    /**
     * Initial all/none values for a group; each group's last state is kept in the maps below.
     */
    private boolean lastAllSelected = false;
    private boolean lastNoneSelected = true; // 初始状态：全不选
    /**
     * A group gets an entry here only once its state differs from the recorded or default value;
     * the maps are keyed through DateGroupVedio's equals and hashCode.
     */
    private final Map<DateGroupVedio, Boolean> lastAllSelectedByGroup = new HashMap<>();
    private final Map<DateGroupVedio, Boolean> lastNoneSelectedByGroup = new HashMap<>();

    public SearchBrowsVideoAdapter(List<DateGroupVedio>groups, int viewType, LayoutInflater inflater,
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
     * Caches the views of one date row; this adapter inflates the same item_course_brows_search
     * layout as the course list.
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
        return new ActivityViewHolder(inflater.inflate(R.layout.item_course_brows_search, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView")int position) {
        if (groups.size()>0){
            ActivityViewHolder holder= (ActivityViewHolder) viewHolder;
            holder.innerList.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.emptyLayout.setVisibility(View.GONE);
            // A new list holding the same item objects as the group, so selection set on an item
            // is seen by the group's recount.
            List<VideoFootPrintListBean.DataBean.FootprintListBean> list = new ArrayList<VideoFootPrintListBean.DataBean.FootprintListBean>();
            list.addAll(groups.get(position).getItems());
            holder.dateText.setText(groups.get(position).getDate());

            // Two columns scrolling vertically; a new manager is made on each bind because a
            // manager belongs to a single RecyclerView.
            GridLayoutManager layoutManager = new GridLayoutManager(context,2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.innerList.setLayoutManager(layoutManager);

            // The editing flag is read only here, so changing it takes effect only after a rebind.
            SearchBrowsVideoInnerAdapter adapter = new SearchBrowsVideoInnerAdapter(list, "",viewType, inflater, context,editing,new SearchBrowsVideoInnerAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int innerPosition) {
                    // Recount first so the all, none and count values reflect this tap. For a
                    // group of 4 starting empty: the first tick flips none from true to false and
                    // stores false with no callback; the fourth tick flips all from false to true,
                    // stores it and calls onGroupAllSelected.
                    groups.get(position).updateSelectedCount();
                    boolean currentAllSelected = groups.get(position).isAllSelected();
                    final boolean currentNoneSelected = groups.get(position).isNoneSelected();
                    DateGroupVedio group = groups.get(position);
                    // A group with no entry falls back to lastAllSelected (false) and
                    // lastNoneSelected (true).
                    boolean prevAllSelected = lastAllSelectedByGroup.containsKey(group) ? lastAllSelectedByGroup.get(group) : lastAllSelected;
                    boolean prevNoneSelected = lastNoneSelectedByGroup.containsKey(group) ? lastNoneSelectedByGroup.get(group) : lastNoneSelected;
                    // 仅当状态发生变化且变为全选时，触发全选回调
                    if (currentAllSelected != prevAllSelected) {
                        // The map is written only on a change; when nothing changed, the stored or
                        // default value already equals the current one.
                        lastAllSelectedByGroup.put(group, currentAllSelected); // 更新记录

                        if (currentAllSelected && groupSelectListener != null) {
                            // 触发全选回调
                            groupSelectListener.onGroupAllSelected(position);
                        }
                    }
                    if (currentNoneSelected != prevNoneSelected) {
                        lastNoneSelectedByGroup.put(group, currentNoneSelected); // 更新记录

                        if (currentNoneSelected && groupSelectListener != null) {
                            // 触发全不选回调
                            groupSelectListener.onGroupNoneSelected(position);
                        }
                    }
                    // Sent on every event, even when neither the all nor the none state changed.
                    if (groupSelectListener != null) {
                        groupSelectListener.onSelectionChanged(position, groups.get(position).getSelectedCount());
                    }


                }
            });
            holder.innerList.setLayoutManager(layoutManager);
            holder.innerList.setAdapter(adapter);
            adapter.setOnitemClickLintener(new SearchBrowsVideoInnerAdapter.OnitemClick() {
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
            // Hides the grid and the date and shows the empty placeholder instead.
            ActivityViewHolder holder= (ActivityViewHolder) viewHolder;
            holder.innerList.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
            holder.emptyLayout.setVisibility(View.VISIBLE);
        }


    }
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(SearchBrowsVideoAdapter.OnitemClick onItemClickLintener) {
        this.itemClickListener = onItemClickLintener;
    }
    public int getSelectSize() {
        return 0;
    }

    /**
     * Writes the selection directly onto every item of every group; the per-group last all/none
     * maps are left as they are.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        for (DateGroupVedio group : groups) {
            // 修改分组内所有子项的状态
            for (VideoFootPrintListBean.DataBean.FootprintListBean item : group.getItems()) {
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

    public void updateData(List<DateGroupVedio> newGroups) {
        // With no list yet, the new list itself is adopted as is, with no merge and no sort.
        if (groups == null) {
            groups = newGroups;
            notifyDataSetChanged();
            return;
        }
        // 按日期建立已有分组的映射，方便快速查找
        Map<String, DateGroupVedio> oldGroupMap = new HashMap<>();
        for (DateGroupVedio group : groups) {
            // If two held groups share a date string, the later one wins the map and receives any
            // merged items.
            oldGroupMap.put(group.getDate(), group);
        }
        // 遍历新数据组
        for (DateGroupVedio newGroup : newGroups) {
            // Example: held dates A and B, new dates B and C; B's new items are appended to the
            // held B group and C is added as a new group. A date repeated in newGroups but not
            // held is added once per occurrence.
            DateGroupVedio existingGroup = oldGroupMap.get(newGroup.getDate());
            if (existingGroup != null) {
                // 如果日期已存在，添加新视频项到现有组
                existingGroup.addItems(newGroup.getItems());

            } else {
                // 如果日期不存在，添加新组
                groups.add(newGroup);
            }
        }
        // 对整个组列表按日期排序，最新的在前
        Collections.sort(groups, new Comparator<DateGroupVedio>() {
            @Override
            public int compare(DateGroupVedio o1, DateGroupVedio o2) {
                // Compares o2 with o1 so larger creation dates sort first; Collections.sort is
                // stable, so groups with equal dates keep their order.
                return o2.getCreateDate().compareTo(o1.getCreateDate());
            }
        });
        notifyDataSetChanged();
    }


}
