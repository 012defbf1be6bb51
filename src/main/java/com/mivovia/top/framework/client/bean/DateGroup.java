/*
 * Groups footprint items under one date label, keeping out repeated footprint ids and ordering
 * them by createTime, largest first. Selection lives on each item. The all-selected and
 * none-selected checks scan the items each time they are called. The selected count is a stored
 * value that callers must refresh with updateSelectedCount after items are toggled.
 */
package com.mivovia.top.framework.client.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DateGroup {
    private String date;
    /**
     * Second date string given alongside date; unlike date, it can be replaced through its setter.
     */
    private String creatredate;
    private List<FootPrintListBean.DataBean.FootprintListBean> items = new ArrayList<>();
    private int selectedCount;

    public DateGroup(String date,String creatredate) {
        this.date = date;
        this.creatredate = creatredate;
    }

    /**
     * Each incoming item is checked against every item already held, including those added earlier
     * in this same call, so an id repeated in the argument is kept once. The whole list is then
     * sorted again on every call.
     */
    public void addItems(List<FootPrintListBean.DataBean.FootprintListBean> items) {
        for (final FootPrintListBean.DataBean.FootprintListBean newItem : items) {
            boolean exists = false;
            for (FootPrintListBean.DataBean.FootprintListBean item : this.items) {
                if (item.getFootprintId() == newItem.getFootprintId()) {
                    exists = true;
                    break;
                }
            }
            if (!exists){
                this.items.add(newItem);
            }

        }
        //排序
        Collections.sort(this.items, new Comparator<FootPrintListBean.DataBean.FootprintListBean>() {
            @Override
            public int compare(final FootPrintListBean.DataBean.FootprintListBean object1, final FootPrintListBean.DataBean.FootprintListBean object2) {
                // Comparing object2 to object1 reverses natural order, so times 10 and 20 come out
                // as 20, 10; a null createTime on object2 would throw.
                return object2.getCreateTime().compareTo(object1.getCreateTime());
            }
        });
    }

    public String getCreatredate() {
        return creatredate;
    }

    public void setCreatredate(String creatredate) {
        this.creatredate = creatredate;
    }

    public String getDate() {
        return date;
    }

    public List<FootPrintListBean.DataBean.FootprintListBean> getItems() {
        return items;
    }


    public int getSelectedCount() {
        return selectedCount;
    }


    /**
     * An empty group reports false here, while isNoneSelected reports true for it.
     */
    public boolean isAllSelected() {
        boolean selected = true;
        if (this.items.isEmpty()) {
            selected = false;
        } else {
            for (FootPrintListBean.DataBean.FootprintListBean item : items) {
                if (!item.isSelected()) {
                    selected = false;
                    break;
                }
            }
        }
        return selected;
    }

    public boolean isNoneSelected() {
        boolean selected = false;
        for (FootPrintListBean.DataBean.FootprintListBean item : items) {
            if (item.isSelected()) {
                selected = true;
                break;
            }
        }
        return !selected;
    }

    /**
     * Must be rerun after any item's selection changes, since getSelectedCount only returns the
     * value stored here.
     */
    public void updateSelectedCount() {
        selectedCount = 0;
        for (FootPrintListBean.DataBean.FootprintListBean item : items) {
            if (item.isSelected()) {
                selectedCount++;
            }
        }
    }
}
