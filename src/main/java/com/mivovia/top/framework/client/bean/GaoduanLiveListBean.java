/*
 * Holds one live item as a flat record. It carries names, logo URLs, a time label, rights text, a
 * sort value, and live and publish status codes, each with its own text, plus a stage id. It is
 * Serializable, and every field is a String or an int, so an instance can pass whole through Java
 * serialization, for example as an Android Intent or Bundle extra. It has accessors only and no
 * logic.
 */
package com.mivovia.top.framework.client.bean;

import java.io.Serializable;

public class GaoduanLiveListBean implements Serializable {
    private String appLogoUrl;
    private String blueLogoUrl;
    private String effTimeName;
    private String goodsName;
    private String liveRightDesc;
    /**
     * Stored as given. This class defines no comparator or Comparable, so any ordering by liveSort
     * is done by the caller.
     */
    private int liveSort;
    /**
     * liveSts and liveStsDesc are set separately, as are publishStatus and publishStatusDesc.
     * Nothing keeps a code and its text in step, so they can disagree.
     */
    private int liveSts;
    private String liveStsDesc;
    private int publishStatus;
    private String publishStatusDesc;
    private int stageId;

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public String getBlueLogoUrl() {
        return blueLogoUrl;
    }

    public String getEffTimeName() {
        return effTimeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLiveRightDesc() {
        return liveRightDesc;
    }

    public int getLiveSort() {
        return liveSort;
    }

    public int getLiveSts() {
        return liveSts;
    }

    public String getLiveStsDesc() {
        return liveStsDesc;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getPublishStatusDesc() {
        return publishStatusDesc;
    }

    public int getStageId() {
        return stageId;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public void setBlueLogoUrl(String blueLogoUrl) {
        this.blueLogoUrl = blueLogoUrl;
    }

    public void setEffTimeName(String effTimeName) {
        this.effTimeName = effTimeName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLiveRightDesc(String liveRightDesc) {
        this.liveRightDesc = liveRightDesc;
    }

    public void setLiveSort(int liveSort) {
        this.liveSort = liveSort;
    }

    public void setLiveSts(int liveSts) {
        this.liveSts = liveSts;
    }

    public void setLiveStsDesc(String liveStsDesc) {
        this.liveStsDesc = liveStsDesc;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishStatusDesc(String publishStatusDesc) {
        this.publishStatusDesc = publishStatusDesc;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
