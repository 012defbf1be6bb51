/*
 * Holds one record of a date String, goodsId, productId and a float runningTime, set and read
 * through plain accessors.
 */
package com.mivovia.top.framework.client.bean;

public class downRunningTime {
    private String date;
    private int goodsId;
    private int productId;
    /**
     * A float keeps only about seven significant digits: setRunningTime(1234567.89f) stores
     * 1234567.875.
     */
    private float runningTime;

    public String getDate() {
        return date;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public float getRunningTime() {
        return runningTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRunningTime(float runningTime) {
        this.runningTime = runningTime;
    }
}
