/*
 * Owns one device object per routing type, all sharing the same callback, and turns a requested
 * routing value into activating the matching device. setAudioRouting checks that an application
 * Context and AudioManager are available, activates the device, and records the routing only on
 * success. getCaptureDeviceName and getRenderDeviceName read that recorded routing back.
 * getSessionInfo builds a one-line text snapshot of AudioManager state for logging. release drops
 * every device and the callback, leaving the device fields null.
 */
package com.bytedance.bae.router.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.impl.BluetoothHeadsetScoDevice;
import com.bytedance.bae.router.device.impl.BuiltInEarpieceDevice;
import com.bytedance.bae.router.device.impl.BuiltInSpeakerDevice;
import com.bytedance.bae.router.device.impl.UsbHeadsetDevice;
import com.bytedance.bae.router.device.impl.WiredHeadsetDevice;

public class AudioRouteDeviceManager {
    private static final String TAG = "AudioRouteDeviceManager";

    private BluetoothHeadsetScoDevice mBluetoothHeadsetScoDevice;
    private BuiltInSpeakerDevice mBuiltInSpeakerDevice;
    private BuiltInEarpieceDevice mBuiltInEarpieceDevice;
    private WiredHeadsetDevice mWiredHeadsetDevice;
    private UsbHeadsetDevice mUsbHeadsetDevice;

    /**
     * Last routing accepted by setAudioRouting. It starts at 0, which matches no
     * RoutingDeviceType, so device names read as empty until a routing succeeds.
     */
    private @IAudioRouteDevice.RoutingDeviceType
    int mCurrentRouting;
    private IAudioRouterCallback mCallback;

    public AudioRouteDeviceManager(IAudioRouterCallback callback) {
        mCallback = callback;
        // Every device gets the same callback, so device events reach whoever created this
        // manager.
        mBluetoothHeadsetScoDevice = new BluetoothHeadsetScoDevice(callback);
        mBuiltInEarpieceDevice = new BuiltInEarpieceDevice(callback);
        mBuiltInSpeakerDevice = new BuiltInSpeakerDevice(callback);
        mWiredHeadsetDevice = new WiredHeadsetDevice(callback);
        mUsbHeadsetDevice = new UsbHeadsetDevice(callback);
    }

    /**
     * Returns 0 when both a Context and an AudioManager are available. Otherwise it reports -1 (no
     * Context) or -2 (no AudioManager) through the callback and returns the same code.
     */
    @SuppressLint("WrongConstant")
    private int check() {
        Context context = IAudioRouteDevice.getContext();
        if (context == null) {
            mCallback.onError(-1, null);
            return -1;
        }
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            mCallback.onError(-2, null);
            return -2;
        }
        return 0;
    }

    public String getCaptureDeviceName() {
        IAudioRouteDevice localDevice;
        // Example: after setAudioRouting(4, ...) succeeds, mCurrentRouting is 4 (HEADSET) and the
        // wired headset's name is returned. With 0 or any unlisted value the result is an empty
        // string.
        switch (mCurrentRouting) {
            case IAudioRouteDevice.RoutingDeviceType.BUILT_IN_EARPIECE:
                localDevice = mBuiltInEarpieceDevice;
                break;
            case IAudioRouteDevice.RoutingDeviceType.BUILT_IN_SPEAKER:
                localDevice = mBuiltInSpeakerDevice;
                break;
            case IAudioRouteDevice.RoutingDeviceType.HEADSET:
                localDevice = mWiredHeadsetDevice;
                break;
            case IAudioRouteDevice.RoutingDeviceType.USB_HEADSET:
                localDevice = mUsbHeadsetDevice;
                break;
            case IAudioRouteDevice.RoutingDeviceType.BLUETOOTH_HEADSET:
                localDevice = mBluetoothHeadsetScoDevice;
                break;
            default:
                return "";
        }
        return localDevice.getDeviceName();
    }

    public String getRenderDeviceName() {
        // Capture and render follow one shared route, so both names come from the current routing.
        return getCaptureDeviceName();
    }

    public String getSessionInfo() {
        // When the check fails, the error code has already gone to the callback, and the caller
        // only gets the fixed text.
        int err = check();
        if (err != 0) {
            return "get failed.";
        }
        AudioManager audioMgr = IAudioRouteDevice.getAudioManager();
        Context context = IAudioRouteDevice.getContext();
        boolean hasMic = context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_MICROPHONE);
        boolean hasPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // Produces text such as { Audio State: audio_mode:MODE_NORMAL, has_mic:true, ... }. Every
        // value is queried live from AudioManager or PackageManager, so each call shows the state
        // at that moment.
        return "{ Audio State: "
                + "audio_mode:" + IAudioRouteDevice.modeToString(audioMgr.getMode())
                + ", has_mic:" + hasMic
                + ", mic_muted:" + audioMgr.isMicrophoneMute()
                + ", music_active:" + audioMgr.isMusicActive()
                + ", speakerphone:" + audioMgr.isSpeakerphoneOn()
                + ", headset:" + audioMgr.isWiredHeadsetOn()
                + ", bt_sco:" + audioMgr.isBluetoothScoOn()
                + ", music_active:" + audioMgr.isMusicActive()
                + ", permission:" + hasPermission
                + " }";
    }

    /**
     * Releases each device once and nulls its field, so a second call skips them all and still
     * returns 0.
     */
    public int release() {
        if (null != mBluetoothHeadsetScoDevice) {
            mBluetoothHeadsetScoDevice.release();
            mBluetoothHeadsetScoDevice = null;
        }

        if (null != mUsbHeadsetDevice) {
            mUsbHeadsetDevice.release();
            mUsbHeadsetDevice = null;
        }

        if (null != mWiredHeadsetDevice) {
            mWiredHeadsetDevice.release();
            mWiredHeadsetDevice = null;
        }

        if (null != mBuiltInSpeakerDevice) {
            mBuiltInSpeakerDevice.release();
            mBuiltInSpeakerDevice = null;
        }

        if (null != mBuiltInEarpieceDevice) {
            mBuiltInEarpieceDevice.release();
            mBuiltInEarpieceDevice = null;
        }

        if (null != mCallback) {
            mCallback = null;
        }

        return 0;
    }

    /**
     * Returns 0 on success, the check() code (-1 or -2) when a prerequisite is missing, -1 if the
     * AudioManager lookup then fails, or -7, with a callback error, for an unknown routing.
     * Routing values are single flags (1, 2, 4, 8, 16), so a combined value such as 3 falls to the
     * default branch.
     */
    @SuppressLint({"SwitchIntDef", "WrongConstant"})
    public int setAudioRouting(@IAudioRouteDevice.RoutingDeviceType int routing,
                               boolean is_media_mode) {
        int err = check();
        if (err != 0) {
            return err;
        }

        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            BaeLogging.e(TAG, "setAudioRouting failed. AudioManager is null");
            return -1;
        }

        BaeLogging.w(TAG, "setAudioRouting, routing: " + routing + ", system mode: "
                + IAudioRouteDevice.modeToString(audioManager.getMode())
                + ", is_media_mode: " + is_media_mode);

        switch (routing) {
            case IAudioRouteDevice.RoutingDeviceType.BUILT_IN_EARPIECE:
                mBuiltInEarpieceDevice.activeDevice();
                break;
            case IAudioRouteDevice.RoutingDeviceType.BUILT_IN_SPEAKER:
                mBuiltInSpeakerDevice.activeDevice();
                break;
            case IAudioRouteDevice.RoutingDeviceType.HEADSET:
                mWiredHeadsetDevice.activeDevice();
                break;
            case IAudioRouteDevice.RoutingDeviceType.USB_HEADSET:
                mUsbHeadsetDevice.activeDevice();
                break;
            case IAudioRouteDevice.RoutingDeviceType.BLUETOOTH_HEADSET:
                // The SCO device is activated for the Bluetooth route only when not in media mode.
                // In media mode no device is activated.
                if (!is_media_mode) {
                    mBluetoothHeadsetScoDevice.activeDevice();
                } else {
                    // Media mode does not use SCO; turn it off if it is on.
                    if (audioManager.isBluetoothScoOn()) {
                        BaeLogging.w(TAG, "stopBluetoothSco because is_media_mode: true");
                        audioManager.stopBluetoothSco();
                        // stopBluetoothSco ends the SCO connection, and setBluetoothScoOn(false)
                        // also clears the SCO routing flag on AudioManager.
                        audioManager.setBluetoothScoOn(false);
                    }
                }
                break;
            default:
                mCallback.onError(-7,
                        "setAudioRouting: " + routing);
                return -7;
        }

        // Reached only for listed routings, including the media-mode Bluetooth case where no
        // device was activated. In that case, names are then read from the SCO device.
        mCurrentRouting = routing;
        BaeLogging.w(TAG, "setAudioRouting, success.");
        return 0;
    }
}
