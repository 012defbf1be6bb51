/*
 * Base class for a routing device. It stores the callback shared with its owner and declares
 * activation and naming for subclasses. Its static helpers fetch the application Context and
 * AudioManager on each call, turn an audio mode into text, and find a connected device by type.
 * When the Context or AudioManager is unavailable, the helpers log the reason and return null
 * instead of throwing.
 */
package com.bytedance.bae.router.device;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.base.ContextUtils;
import com.bytedance.bae.router.IAudioRouterCallback;

import java.lang.ref.WeakReference;

public abstract class IAudioRouteDevice {
    /**
     * Each value is a distinct power of two, so each takes one bit. The manager treats them as
     * single choices, not combinations.
     */
    public @interface RoutingDeviceType {
        int BUILT_IN_EARPIECE = 1;
        int BUILT_IN_SPEAKER = 2;
        int HEADSET = 4;
        int BLUETOOTH_HEADSET = 8;
        int USB_HEADSET = 16;
    }

    protected IAudioRouterCallback mCallback;
    private static final String TAG = "IAudioRouterDevice";

    public IAudioRouteDevice(IAudioRouterCallback callback) {
        mCallback = callback;
    }

    public static Context getContext() {
        // The reference is created anew on each call and read at once. The result is therefore the
        // application context from ContextUtils, or null if none is available.
        WeakReference<Context> context = new WeakReference<>(ContextUtils.getApplicationContext());
        if (context.get() != null) {
            return context.get();
        }
        BaeLogging.e(TAG, "getContext failed. return null.");
        return null;
    }

    public static AudioManager getAudioManager() {
        Context context = getContext();
        if (null != context) {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                return audioManager;
            }
            BaeLogging.e(TAG, "getAudioManager failed. return null.");
        } else {
            BaeLogging.e(TAG, "getAudioManager failed. reason: Context is null obj. return null");
        }

        return null;
    }

    /**
     * Example: AudioManager.MODE_IN_COMMUNICATION yields "MODE_IN_COMMUNICATION", while any other
     * value, such as -1, yields "MODE_INVALID".
     */
    public static String modeToString(int mode) {
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                return "MODE_INVALID";
        }
    }

    protected abstract void activeDevice();

    public abstract String getDeviceName();

    /**
     * Returns the first device whose AudioDeviceInfo type equals deviceType. It returns null when
     * none matches, when no AudioManager is available, or below API 23, where getDevices does not
     * exist.
     */
    public AudioDeviceInfo searchConnectedDevice(int deviceType) {
        AudioDeviceInfo deviceInfo = null;
        AudioManager audioManager = getAudioManager();
        if (audioManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo audioDeviceInfo : deviceInfos) {
                if (deviceType == audioDeviceInfo.getType()) {
                    deviceInfo = audioDeviceInfo;
                    break;
                }
            }
        }
        return deviceInfo;
    }

    /**
     * Drops the callback reference, so this device stops reporting through it.
     */
    protected void release() {
        if (null != mCallback) {
            mCallback = null;
        }
    }
}
