/*
 * Groups six int query values: tabId, categoryId, filterId, size, current and liveStatus. The
 * constructor sets them together, and setters change them one by one.
 */
package com.mivovia.top.framework.client.bean;

public class Luyouquanbukc {
    private int tabId;
    private int categoryId;
    private int filterId;
    private int size;
    private int current;
    private int liveStatus;

    /**
     * All six parameters are ints, so passing them in the wrong order still compiles; swapping
     * size 20 and current 1 gives size 1 and current 20. No value is checked, so zero or negative
     * numbers are kept as given.
     */
    public Luyouquanbukc(int tabId, int categoryId, int filterId, int size, int current, int liveStatus) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.filterId = filterId;
        this.size = size;
        this.current = current;
        this.liveStatus = liveStatus;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCurrent() {
        return current;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getSize() {
        return size;
    }

    public int getTabId() {
        return tabId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
