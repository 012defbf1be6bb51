package com.mivovia.top.framework.client.firstfragment;

/**
 * Top-bar colour a home subject page last chose, and whether that page may change it.
 */
public class HomeTabColor {
    private boolean isBoolean;
    private int bgColor;

    public boolean isBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean isBoolean) {
        this.isBoolean = isBoolean;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
