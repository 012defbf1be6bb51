/*
 * Pair of int ids, product and goods, fixed at construction but replaceable through setters.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class FreshEvent {
    private  int productId;
    private  int goodsId;
    /**
     * The argument order is product id, then goods id; both are int, so swapping them still
     * compiles.
     */
    public FreshEvent(int productId, int goodsId) {
        this.productId = productId;
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
