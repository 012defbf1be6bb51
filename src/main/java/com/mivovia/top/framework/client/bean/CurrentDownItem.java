/*
 * Holds four int ids, for category, goods, product and stage, in a mutable holder; each starts at
 * 0 and is set on its own, with no setter checking or changing another.
 */
package com.mivovia.top.framework.client.bean;

public class CurrentDownItem {

    private int categoryId;
    private int goodsId;
    private int productId;
    private int stageId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
