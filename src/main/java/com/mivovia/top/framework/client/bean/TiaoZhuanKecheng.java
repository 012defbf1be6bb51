/*
 * Holds six int values (tabId, categoryId, filterId, size, current, liveStatus), set only by its
 * single constructor. The class has no setters.
 */
package com.mivovia.top.framework.client.bean;

public class TiaoZhuanKecheng {
    private int tabId;
    private int categoryId;
    private int filterId;
    private int size;
    private int current;
    private int liveStatus;

    public TiaoZhuanKecheng(int tabId, int categoryId, int filterId, int size, int current, int liveStatus) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.filterId = filterId;
        this.size = size;
        this.current = current;
        this.liveStatus = liveStatus;
    }
}
