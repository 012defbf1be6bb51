/*
 * Follows analog wired headsets through the HEADSET_PLUG broadcast and switches AudioManager to
 * the wired route on request. The receiver reads the state extra, passes 1 to onDeviceOnline and 0
 * to onDeviceOffline, and logs any other value. Plugs whose port name marks them as USB are
 * dropped, which leaves them to the USB device path. Going online stores the fixed name
 * "wired-headset" via setCurrentDevice before notifying the callback.
 */
package com.bytedance.bae.router.device.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.IAudioRoutePlugDevice;

public class WiredHeadsetDevice extends IAudioRoutePlugDevice {
    private static final String TAG = "WiredHeadsetDevice";
    private static final String HEADSET_PLUG = "android.intent.action.HEADSET_PLUG";

    private static class WiredHeadsetBroadcastReceiver extends PlugDeviceBroadcastReceiver {
        WiredHeadsetBroadcastReceiver(WiredHeadsetDevice device) {
            super(device);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (HEADSET_PLUG.equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    String address = intent.getStringExtra("address");
                    String portName = intent.getStringExtra("portName");
                    // The USB check applies only when portName is non-null and neither extra is
                    // the empty string. A null address still passes: address null with portName
                    // "usb-audio" is dropped, while a null portName goes on to state handling.
                    if (!"".equals(address) && !"".equals(portName) && null != portName) {
                        if (portName.startsWith("USB") || portName.startsWith("usb")) {
                            BaeLogging.w(TAG, "this device is a non analog headset. will be drop it, perhaps will be in usb device logged.");
                            return;
                        }
                    }
                    // A missing state reads as -1 and falls through to the unknown-event warning.
                    int state = intent.getIntExtra("state", -1);
                    if (audioRoutePlugDevice == null) {
                        return;
                    }

                    if (state == 1) {
                        boolean hasMic;
                        int haveMicFlag = intent.getIntExtra("microphone", -1);
                        hasMic = (haveMicFlag == 1);
                        ((WiredHeadsetDevice)audioRoutePlugDevice).onDeviceOnline(hasMic);
                    } else if (state == 0) {
                        BaeLogging.d(TAG, "Headset wired disconnected");
                        ((WiredHeadsetDevice)audioRoutePlugDevice).onDeviceOffline();
                    } else {
                        BaeLogging.w(TAG, "Headset unknown event detected, state=" + state);
                    }
                }
            }
        }
    }

    /**
     * Every wired headset is recorded under the same fixed name, whatever the microphone flag
     * says.
     */
    private void onDeviceOnline(boolean hasMic) {
        setCurrentDevice("wired-headset");
        onDeviceOnline();
    }

    @Override
    protected void onDeviceOnline() {
        mCallback.onWiredHeadsetOnline();
    }

    @Override
    protected void onDeviceOffline() {
        // Notifies offline only while devicePlugged() is true, and clears the current device
        // before calling onWiredHeadsetOffline.
        if (devicePlugged()) {
            setCurrentDevice(null);
            mCallback.onWiredHeadsetOffline();
        }
    }

    @Override
    public void release() {
        setCurrentDevice(null);
        super.release();
        BaeLogging.d(TAG, "release finished.");
    }

    public WiredHeadsetDevice(IAudioRouterCallback callback) {
        super(callback);
        BaeLogging.d(TAG, "WiredHeadsetDevice ctor");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void activeDevice() {
        if (!devicePlugged()) {
            // Activation without a plugged headset reports error -4 and leaves AudioManager
            // untouched.
            mCallback.onError(-4, null);
            return;
        }

        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }

        // Speakerphone and any SCO link are turned off before the wired-headset flag is set, in
        // the same order as the USB path.
        audioManager.setSpeakerphoneOn(false);
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setWiredHeadsetOn(true);
    }

    @Override
    protected void prepareForBroadcastReceiver() {
        setBroadcastReceiver(new WiredHeadsetBroadcastReceiver(this));
        setIntentFilter();
    }

    @Override
    protected IntentFilter getIntentFilter() {
        // Registers only HEADSET_PLUG, the single action the receiver checks.
        return new IntentFilter(HEADSET_PLUG);
    }
}
