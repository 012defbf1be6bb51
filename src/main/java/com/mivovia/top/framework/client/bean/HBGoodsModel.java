/*
 * Holds a display name together with a list of GoodsModel entries; both start null until set, and
 * the list reference is stored and returned as is, without copying.
 */
package com.mivovia.top.framework.client.bean;

import com.mivovia.top.framework.client.realm1.GoodsModel;

import java.util.List;

public class HBGoodsModel {
    private String showName;
    private List<GoodsModel> goodsModels;

    public List<GoodsModel> getGoodsModels() {
        return goodsModels;
    }

    public String getShowName() {
        return showName;
    }

    public void setGoodsModels(List<GoodsModel> goodsModels) {
        this.goodsModels = goodsModels;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
