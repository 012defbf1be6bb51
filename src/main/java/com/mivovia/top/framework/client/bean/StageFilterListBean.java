/*
 * Mutable holder for one stage filter entry (two text labels and two int keys), written and read
 * through plain accessors that do no checks.
 */
package com.mivovia.top.framework.client.bean;

public class StageFilterListBean {
    private String goodsName;
    private String shortName;
    /**
     * stageId and type are primitives, so a field never set reads as 0, the same as an explicit 0.
     */
    private int stageId;
    private int type;

    public String getGoodsName() {
        return goodsName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStageId() {
        return stageId;
    }

    public int getType() {
        return type;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
