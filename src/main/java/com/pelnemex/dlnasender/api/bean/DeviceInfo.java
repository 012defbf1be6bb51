/*
 * Holds one discovered renderer with its display name, a connection flag, a numeric state, and the
 * current and previous media IDs. All fields are plain get/set pairs with no checks.
 */
package com.pelnemex.dlnasender.api.bean;

import java.io.Serializable;

import org.fourthline.cling.model.meta.Device;

public class DeviceInfo implements Serializable {
    private Device device;
    private String name;
    /**
     * Set independently of mediaID; no method here moves the current ID into this field.
     */
    private String oldMediaID;
    private String mediaID;
    /**
     * Starts at -1 until setState is called; the no-arg constructor also leaves device and name
     * null.
     */
    private int state = -1;
    private boolean connected;

    public DeviceInfo(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public DeviceInfo() {

    }

    public Device getDevice() {
        return device;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getName() {
        return name;
    }

    public String getOldMediaID() {
        return oldMediaID;
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldMediaID(String oldMediaID) {
        this.oldMediaID = oldMediaID;
    }

    public void setState(int state) {
        this.state = state;
    }
}
