/*
 * Mutable holder of two int ids, an int type and a nextRouteUrl String, each with a plain getter
 * and setter; unset ints read 0 and nextRouteUrl reads null.
 */
package com.mivovia.top.framework.client.bean;

public class RecordInfoBeanTouPing {
    private int productId;
    /**
     * type has no constants here, and 0 is also its unset value.
     */
    private int type;
    private String nextRouteUrl;
    private int goodsId;

    public int getGoodsId() {
        return goodsId;
    }

    public String getNextRouteUrl() {
        return nextRouteUrl;
    }

    public int getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setNextRouteUrl(String nextRouteUrl) {
        this.nextRouteUrl = nextRouteUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
