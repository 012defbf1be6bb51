/*
 * Track event for a user viewing a red packet, sent with type "show" and id "user_read_redpack".
 * It reports the red packet type, exposure time and red packet id as specific attributes. The type
 * starts at a fixed default.
 */
package com.pelrinex.foundationsdk.log.track.model;

import java.util.Map;

/**
 * Track日志-用户查看红包事件
 */
public class PLVTrackReadRedpackEvent extends PLVTrackBaseEvent {

    // <editor-fold defaultstate="collapsed" desc="常量">
    public static final String REPACK_TYPE_ALIPAY_PASSWORD_OFFICIAL_NORMAL = "alipay_password_official_normal";
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="变量">
    private String repackType;
    private String exposureTime;
    private String redpackId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    public PLVTrackReadRedpackEvent() {
        super("show", "user_read_redpack");
        // Sets the default before any setter runs; setRepackType can replace it later.
        this.repackType = REPACK_TYPE_ALIPAY_PASSWORD_OFFICIAL_NORMAL;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写">
    @Override
    public void putSpec_attrs(Map<String, String> attrMap) {
        // The key "repackType" matches the field name as written. exposureTime and redpackId stay
        // null unless their setters were called before the attributes are read.
        attrMap.put("repackType", repackType);
        attrMap.put("exposureTime", exposureTime);
        attrMap.put("redpackId", redpackId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public方法">

    public String getExposureTime() {
        return exposureTime;
    }

    public String getRedpackId() {
        return redpackId;
    }

    public String getRepackType() {
        return repackType;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public void setRedpackId(String redpackId) {
        this.redpackId = redpackId;
    }

    public void setRepackType(String repackType) {
        this.repackType = repackType;
    }

    @Override
    public String toString() {
        return "PLVTrackReadRedpackEvent{" +
                "repackType='" + repackType + '\'' +
                ", exposureTime='" + exposureTime + '\'' +
                ", redpackId='" + redpackId + '\'' +
                '}';
    }
    // </editor-fold>

}
