/*
 * Groups a goods list with an int liveStatus, a URL and a colour, all set once by the constructor.
 * The list reference is stored as passed, so later changes to the caller's list also show here.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class XTGoodsList {
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;
    private int liveStatus;
    private String url;
    private String color;

    /**
     * The argument order (liveStatus, goodsList, url, color) differs from the field order, so
     * check positions when calling.
     */
    public XTGoodsList(int liveStatus, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList, String url, String color) {
        this.liveStatus = liveStatus;
        this.goodsList = goodsList;
        this.url = url;
        this.color = color;
    }

    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> getGoodsList() {
        return goodsList;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getUrl() {
        return url;
    }
}
