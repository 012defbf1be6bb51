/*
 * Track exposure event for a pushed product, sent with type "show" and id
 * "product_push_item_view". It carries the product's name, id, two price strings, product type,
 * push id, exposure time and a link type. The link type starts as "mobile", and every field, that
 * one included, becomes a specific attribute.
 */
package com.pelrinex.foundationsdk.log.track.model;

import java.util.Map;

/**
 * Track日志-商品推送曝光事件
 */
public class PLVTrackReadProductPushEvent extends PLVTrackBaseEvent {
    /**
     * Default link type assigned in the constructor; it can be replaced through setLinkType.
     */
    private static final String LINK_YPTE_MOBILE = "mobile";

    // <editor-fold defaultstate="collapsed" desc="变量">
    private String exposureTime;
    private String name;
    private String productId;
    private String realPrice;
    private String price;
    private String productType;
    private String linkType;
    private String pushId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    public PLVTrackReadProductPushEvent() {
        super("show", "product_push_item_view");
        // Only linkType gets a starting value; every other field stays null until its setter is
        // called.
        linkType = LINK_YPTE_MOBILE;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写">
    @Override
    public void putSpec_attrs(Map<String, String> attrMap) {
        attrMap.put("exposureTime", exposureTime);
        attrMap.put("name", name);
        attrMap.put("productId", productId);
        attrMap.put("realPrice", realPrice);
        attrMap.put("price", price);
        attrMap.put("productType", productType);
        attrMap.put("linkType", linkType);
        attrMap.put("pushId", pushId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public方法">

    public String getExposureTime() {
        return exposureTime;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPushId() {
        return pushId;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    /**
     * Overrides the "mobile" default; passing null leaves linkType null in the map given to
     * removeNullValue.
     */
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    @Override
    public String toString() {
        return "PLVTrackReadProductPushEvent{" +
                "exposureTime='" + exposureTime + '\'' +
                ", name='" + name + '\'' +
                ", productId='" + productId + '\'' +
                ", realPrice='" + realPrice + '\'' +
                ", price='" + price + '\'' +
                ", productType='" + productType + '\'' +
                ", linkType='" + linkType + '\'' +
                ", pushId='" + pushId + '\'' +
                '}';
    }
    // </editor-fold>

}
