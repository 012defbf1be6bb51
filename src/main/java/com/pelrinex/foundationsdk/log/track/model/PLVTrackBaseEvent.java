/*
 * Base for Track log events. It holds an event type and id fixed at construction, plus common
 * session fields set through setters. getComm_attrs turns the common fields into a map, and
 * getSpec_attrs asks the subclass to fill its own fields through putSpec_attrs. Both maps are
 * passed to PLVSignCreator.removeNullValue before being returned, so callers should set fields
 * before reading either map.
 */
package com.pelrinex.foundationsdk.log.track.model;

import com.pelrinex.foundationsdk.sign.PLVSignCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * Track日志-基础字段
 */
public abstract class PLVTrackBaseEvent {

    // <editor-fold defaultstate="collapsed" desc="变量">
    private String viewerId;
    private String nickName;
    /**
     * event_type and event_id have no setters, so the constructor arguments are final for the
     * object's life.
     */
    private String event_type;
    private String event_id;
    /**
     * common
     */
    private String channelId;
    private String sessionId;
    private String userType;
    private String vid;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    public PLVTrackBaseEvent(String event_type, String event_id) {
        this.event_type = event_type;
        this.event_id = event_id;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public方法">

    public Map<String, String> getComm_attrs() {
        Map<String, String> attrMap = new HashMap<>();
        attrMap.put("channelId", getChannelId());
        attrMap.put("sessionId", getSessionId());
        // userType is published under the key "role", not "userType".
        attrMap.put("role", getUserType());
        attrMap.put("vid", getVid());
        PLVSignCreator.removeNullValue(attrMap);

        return attrMap;
    }

    /**
     * Each call builds a fresh map, so later field changes show up on the next call and earlier
     * maps are left as they were.
     */
    public Map<String, String> getSpec_attrs() {
        HashMap<String, String> attrMap = new HashMap<>();
        this.putSpec_attrs(attrMap);
        PLVSignCreator.removeNullValue(attrMap);
        return attrMap;
    }

    /**
     * Subclasses put their own fields here and may put null values; they should not depend on keys
     * added by getComm_attrs.
     */
    public abstract void putSpec_attrs(Map<String, String> attrMap);

    public String getChannelId() {
        return channelId;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVid() {
        return vid;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    @Override
    public String toString() {
        return "PLVTrackBaseEvent{" +
                "viewerId='" + viewerId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", event_type='" + event_type + '\'' +
                ", event_id='" + event_id + '\'' +
                ", channelId='" + channelId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userType='" + userType + '\'' +
                ", vid='" + vid + '\'' +
                '}';
    }
    // </editor-fold>

}
