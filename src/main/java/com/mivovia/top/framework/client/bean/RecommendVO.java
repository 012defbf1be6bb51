/*
 * Describes one recommended item: author, title, mark and logo strings, a route string, and goods,
 * product, stage and type ids. RecommendListVO.DataBean holds a list of these, and every field is
 * stored as given with no checks.
 */
package com.mivovia.top.framework.client.bean;

public class RecommendVO {

    private String author;
    private int goodsId;
    private String logoUrl;
    private String mark;
    private int productId;
    private int productType;
    private String routeUrl;
    private int stageId;
    private String title;

    public String getAuthor() {
        return author;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMark() {
        return mark;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getStageId() {
        return stageId;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Takes an Integer but stores it in an int, so a null argument throws NullPointerException on
     * unboxing. getProductType returns the primitive int.
     */
    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
