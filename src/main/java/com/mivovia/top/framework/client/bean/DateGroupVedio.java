/*
 * Groups footprint entries under one date label, merging batches without repeating a footprint id
 * and keeping them ordered by creation time. Selection lives on each entry. The check methods read
 * it directly, but selectedCount changes only when updateSelectedCount runs, so call that after
 * toggling entries and before reading getSelectedCount.
 */
package com.mivovia.top.framework.client.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DateGroupVedio {
    private List<VideoFootPrintListBean.DataBean.FootprintListBean> items = new ArrayList<>();
    private String date;
    private String createDate;
    /**
     * Cached count of selected entries; stale until updateSelectedCount is called.
     */
    private int selectedCount;

    public DateGroupVedio(String date, String createDate) {
        this.date = date;
        this.createDate = createDate;
    }

    /**
     * Each incoming entry is checked against items, including entries added earlier in the same
     * batch, so with items holding id 5, a batch of ids 5, 7, 7 adds one entry for 7. The whole
     * list is re-sorted on every call.
     */
    public void addItems(List<VideoFootPrintListBean.DataBean.FootprintListBean> logList) {
        for (VideoFootPrintListBean.DataBean.FootprintListBean log : logList) {
            boolean exists = false;
            for (VideoFootPrintListBean.DataBean.FootprintListBean item : items) {
                if (item.getFootprintId() == log.getFootprintId()) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                items.add(log);
            }
        }
        // Newest first
        Collections.sort(items, new Comparator<VideoFootPrintListBean.DataBean.FootprintListBean>() {
            @Override
            public int compare(VideoFootPrintListBean.DataBean.FootprintListBean o1, VideoFootPrintListBean.DataBean.FootprintListBean o2) {
                return o2.getCreateTime().compareTo(o1.getCreateTime());
            }
        });

    }

    public boolean isAllSelected() {
        // An empty group is not all-selected, while isNoneSelected returns true for it.
        if (items.isEmpty()) {
            return false;
        }
        for (VideoFootPrintListBean.DataBean.FootprintListBean item : items) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public boolean isNoneSelected() {
        for (VideoFootPrintListBean.DataBean.FootprintListBean item : items) {
            if (item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public void updateSelectedCount() {
        selectedCount = 0;
        for (VideoFootPrintListBean.DataBean.FootprintListBean item : items) {
            if (item.isSelected()) {
                selectedCount++;
            }
        }
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the internal list itself, so direct additions skip the id check and the sort.
     */
    public List<VideoFootPrintListBean.DataBean.FootprintListBean> getItems() {
        return items;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
