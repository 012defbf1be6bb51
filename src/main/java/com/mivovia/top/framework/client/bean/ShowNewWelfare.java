/*
 * Pairs a logoUrl string with an isShow flag in one mutable holder.
 */
package com.mivovia.top.framework.client.bean;

/**
 * 是否显示新的福利
 */
public class ShowNewWelfare {
    private String logoUrl;
    private boolean isShow;

    /**
     * This is the only constructor, so both values must be supplied at creation; the setters can
     * change them later.
     */
    public ShowNewWelfare(String logoUrl, boolean isShow) {
        this.logoUrl = logoUrl;
        this.isShow = isShow;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
