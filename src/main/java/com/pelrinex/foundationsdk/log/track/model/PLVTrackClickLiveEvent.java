/*
 * Track event for a user liking the live stream, sent with type "click" and id "user_click_live".
 * Its click time and click count are kept as strings and become the specific attributes.
 */
package com.pelrinex.foundationsdk.log.track.model;

import java.util.Map;

/**
 * Track日志-用户点赞事件
 */
public class PLVTrackClickLiveEvent extends PLVTrackBaseEvent {

    // <editor-fold defaultstate="collapsed" desc="变量">
    private String clickTime;
    private String clickNumber;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    public PLVTrackClickLiveEvent() {
        // Fixes the event type and id passed to the base; only clickTime and clickNumber are set
        // later through setters.
        super("click", "user_click_live");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写">
    @Override
    public void putSpec_attrs(Map<String, String> attrMap) {
        // Either value may still be null if its setter was never called; getSpec_attrs passes the
        // map on after this returns.
        attrMap.put("clickTime", clickTime);
        attrMap.put("clickNumber", clickNumber);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public方法">
    public String getClickNumber() {
        return clickNumber;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickNumber(String clickNumber) {
        this.clickNumber = clickNumber;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    @Override
    public String toString() {
        return "PLVTrackClickLiveEvent{" +
                "clickTime='" + clickTime + '\'' +
                ", clickNumber='" + clickNumber + '\'' +
                '}';
    }
    // </editor-fold>

}
