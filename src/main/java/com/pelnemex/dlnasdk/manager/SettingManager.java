/*
 * Singleton holding the SDK's settings in memory: renderer and device names, on/off flags for the
 * renderer and the media server, the player and image display classes, and a render player
 * callback. DLNAServerManager reads the flags when the UPnP service connects, so they must be set
 * before starting it. Only the slide time is read from the default shared preferences instead of
 * this object.
 */
package com.pelnemex.dlnasdk.manager;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.pelnemex.dlnasdk.callback.RenderPlayerCallback;
import com.pelnemex.dlnasdk.dmp.GPlayer;
import com.pelnemex.dlnasdk.dmp.ImageDisplay;

public class SettingManager {
    private final String tag = SettingManager.class.getSimpleName();
    private RenderPlayerCallback renderPlayerCallback;
    String renderName;
    String deviceName;
    /**
     * The renderer is on and the media server off unless changed through the setters.
     */
    boolean renderOn = true;
    boolean dmsOn = false;
    /**
     * Player and display classes stay null until set.
     */
    Class<? extends GPlayer> audioClass;
    Class<? extends GPlayer> videoClass;
    Class<? extends ImageDisplay> imageClass;


    public int getSlideTime(Context context) {
        // Stored as a string under image_slide_time and falls back to "5" when absent;
        // Integer.valueOf throws NumberFormatException on a non-numeric value.
        return Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("image_slide_time", "5"));
    }

    public static SettingManager getInstance() {
        return SettingManager.Instance.instance;
    }

    private static class Instance {
        public static final SettingManager instance = new SettingManager();
    }

    public Class<? extends GPlayer> getAudioClass() {
        return audioClass;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getDmsOn() {
        return dmsOn;
    }

    public Class<? extends ImageDisplay> getImageClass() {
        return imageClass;
    }

    public String getRenderName() {
        return renderName;
    }

    public boolean getRenderOn() {
        return renderOn;
    }

    public RenderPlayerCallback getRenderPlayerCallback() {
        return renderPlayerCallback;
    }

    public Class<? extends GPlayer> getVideoClass() {
        return videoClass;
    }

    /**
     * Public, but a separately constructed instance is not the one getInstance returns or that
     * DLNAServerManager reads. Both names default to the device model wrapped as "Streamer[...]".
     */
    public SettingManager() {
        renderName = "Streamer[" + Build.MODEL + "]";
        deviceName = "Streamer[" + Build.MODEL + "]";
    }

    public void setAudioClass(Class<? extends GPlayer> audioClass) {
        this.audioClass = audioClass;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDmsOn(boolean dmsOn) {
        this.dmsOn = dmsOn;
    }

    public void setImageClass(Class<? extends ImageDisplay> imageClass) {
        this.imageClass = imageClass;
    }

    public void setRenderName(String renderName) {
        this.renderName = renderName;
    }

    public void setRenderOn(boolean renderOn) {
        this.renderOn = renderOn;
    }

    public void setRenderPlayerCallback(RenderPlayerCallback renderPlayerCallback) {
        this.renderPlayerCallback = renderPlayerCallback;
    }

    public void setVideoClass(Class<? extends GPlayer> videoClass) {
        this.videoClass = videoClass;
    }

}
