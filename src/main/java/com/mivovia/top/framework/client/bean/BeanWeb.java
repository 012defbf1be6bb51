/*
 * Holds three int identifiers read through getters; each reads as 0 when never set, since
 * primitives cannot be null.
 */
package com.mivovia.top.framework.client.bean;

public class BeanWeb {
    private int goodsId;
    private int productId;
    private int productType;

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }
}
