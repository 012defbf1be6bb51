/*
 * Connects audio-route device events to a native controller. It holds a native handle and creates
 * an AudioRouteDeviceManager with itself as the callback. Route queries and routing changes go to
 * that manager, and each headset or SCO event is passed to a matching native method while the
 * handle is nonzero. release() zeroes the handle before tearing down the manager, so events that
 * arrive afterwards are only logged and never reach native code. Errors reported through onError
 * are only logged.
 */
package com.bytedance.bae.router;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.device.AudioRouteDeviceManager;

public class AudioRouteController implements IAudioRouterCallback {
    /**
     * Handle of the native controller. Zero means released, and every event forwarder checks it
     * before calling a native method.
     */
    private long mNativeAudioRouteControllerPtr;
    private static final String TAG = "AudioRouteController";

    private AudioRouteDeviceManager mAudioRouteDeviceManager;

    AudioRouteController(long nativeController) {
        mNativeAudioRouteControllerPtr = nativeController;
        // Passing this makes the controller the callback of the manager and, through the manager's
        // constructor, of each device object.
        mAudioRouteDeviceManager = new AudioRouteDeviceManager(this);
    }

    /**
     * Idempotent: the first call zeroes the handle, releases the manager and returns its result,
     * and later calls only log and return 0. Zeroing first stops event forwarding before the
     * devices are released.
     */
    private int release() {
        if (mNativeAudioRouteControllerPtr != 0) {
            mNativeAudioRouteControllerPtr = 0;
        } else {
            BaeLogging.d(TAG, "already released.");
            return 0;
        }
        BaeLogging.d(TAG, "release(Java)");
        int err = mAudioRouteDeviceManager.release();
        mAudioRouteDeviceManager = null;
        BaeLogging.d(TAG, "release(Java) finished");
        return err;
    }

    private String getCaptureDeviceName() {
        return mAudioRouteDeviceManager.getCaptureDeviceName();
    }

    private String getRenderDeviceName() {
        return mAudioRouteDeviceManager.getRenderDeviceName();
    }

    private String getSessionInfo() {
        return mAudioRouteDeviceManager.getSessionInfo();
    }

    /**
     * Returns the manager's status: 0 on success, or the negative code it reports (-1, -2 or -7).
     */
    private int setAudioRouting(int routing, boolean is_media_mode) {
        return mAudioRouteDeviceManager.setAudioRouting(routing, is_media_mode);
    }

    /**
     * Formats the code, and the message when one is given, into a single error log line. Nothing
     * is passed on to native code.
     */
    @Override
    public void onError(@RouteCallbackErrorCode int errorCode, String extMsg) {
        if (extMsg != null) {
            BaeLogging.e(TAG, String.format("code: %d, msg: %s", errorCode, extMsg));
        } else {
            BaeLogging.e(TAG, String.format("code: %d", errorCode));
        }
    }

    @Override
    public void onWiredHeadsetOnline() {
        BaeLogging.d(TAG, "onWiredHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        // Once release() has zeroed the handle, the native call is skipped and only the log line
        // remains. Every event forwarder below uses the same guard.
        if (mNativeAudioRouteControllerPtr != 0) {
            onWiredHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onWiredHeadsetOffline() {
        BaeLogging.d(TAG, "onWiredHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onWiredHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onUsbHeadsetOnline() {
        BaeLogging.d(TAG, "onUsbHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onUsbHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onUsbHeadsetOffline() {
        BaeLogging.d(TAG, "onUsbHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onUsbHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothHeadsetOnline() {
        BaeLogging.d(TAG, "onBluetoothHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothHeadsetOffline() {
        BaeLogging.d(TAG, "onBluetoothHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothScoConnected() {
        BaeLogging.d(TAG, "onBluetoothScoConnected, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothScoConnected(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothScoDisconnected() {
        BaeLogging.d(TAG, "onBluetoothScoDisconnected, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothScoDisconnected(mNativeAudioRouteControllerPtr);
        }
    }

    /**
     * Each native method takes the stored handle and is only called while that handle is nonzero.
     */
    private native void onWiredHeadsetOnline(long nativePtr);
    private native void onWiredHeadsetOffline(long nativePtr);
    private native void onUsbHeadsetOnline(long nativePtr);
    private native void onUsbHeadsetOffline(long nativePtr);
    private native void onBluetoothHeadsetOnline(long nativePtr);
    private native void onBluetoothHeadsetOffline(long nativePtr);
    private native void onBluetoothScoConnected(long nativePtr);
    private native void onBluetoothScoDisconnected(long nativePtr);
}
