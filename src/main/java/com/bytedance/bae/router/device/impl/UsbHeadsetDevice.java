/*
 * Tracks USB audio devices as a plug-in route and switches AudioManager to them on request. The
 * constructor scans devices that are already attached, and a broadcast receiver handles later
 * attach and detach intents. Both paths filter by isUsbHeadsetDevice and then report through the
 * router callback. Going online passes the device name to setCurrentDevice before notifying. Going
 * offline notifies only while devicePlugged() holds.
 */
package com.bytedance.bae.router.device.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.IAudioRoutePlugDevice;

import java.util.Map;

public class UsbHeadsetDevice extends IAudioRoutePlugDevice {
    private static final String TAG = "UsbHeadsetDevice";
    private static final String USB_DEVICE_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    private static final String USB_DEVICE_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";

    /**
     * Forwards attach and detach intents to the device held in audioRoutePlugDevice, ignoring them
     * whenever that holder is null.
     */
    private static class UsbHeadsetBroadcastReceiver extends PlugDeviceBroadcastReceiver {

        UsbHeadsetBroadcastReceiver(UsbHeadsetDevice device) {
            super(device);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (audioRoutePlugDevice == null) {
                    return;
                }

                // Only a device with an audio-class interface goes online. Any other attached
                // device just logs a warning.
                if (((UsbHeadsetDevice)audioRoutePlugDevice).isUsbHeadsetDevice(device)) {
                    BaeLogging.d(TAG, "Headset usb connected");
                    ((UsbHeadsetDevice)audioRoutePlugDevice).onDeviceOnline(device);
                } else {
                    BaeLogging.w(TAG, "Headset unknown usb device detected attached");
                }
            } else if (USB_DEVICE_DETACHED.equals(intent.getAction())) {
                UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (audioRoutePlugDevice == null) {
                    return;
                }

                // Detach is filtered the same way, so unplugging a non-audio device does not take
                // the headset route offline.
                if (((UsbHeadsetDevice)audioRoutePlugDevice).isUsbHeadsetDevice(device)) {
                    BaeLogging.d(TAG, "Headset usb disconnected");
                    ((UsbHeadsetDevice)audioRoutePlugDevice).onDeviceOffline();
                } else {
                    BaeLogging.w(TAG, "Headset unknown usb device detected datached");
                }
            }
        }
    }

    /**
     * Returns true when any interface of any configuration reports USB_CLASS_AUDIO. For example, a
     * single configuration with one HID interface and one audio interface yields true. A null
     * context or null device yields false.
     */
    private boolean isUsbHeadsetDevice(UsbDevice device) {
        Context context = getContext();
        if (context == null) {
            return false;
        }

        if (device == null) {
            return false;
        }

        boolean isHeadset = false;
        int configCount = device.getConfigurationCount();
        for (int i = 0; i < configCount; ++i) {
            UsbConfiguration uc = device.getConfiguration(i);
            int intfCount = uc.getInterfaceCount();
            for (int j = 0; j < intfCount; ++j) {
                UsbInterface ui = uc.getInterface(j);
                if (ui.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                    isHeadset = true;
                }
            }
        }
        return isHeadset;
    }

    /**
     * Picks up devices attached before the receiver exists. Each audio-class entry in the
     * UsbManager device list is passed to onDeviceOnline in the map's iteration order.
     */
    private void initUsbHeadset() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);

        Map<String, UsbDevice> devices = usbManager.getDeviceList();
        for (String key : devices.keySet()) {
            UsbDevice device = devices.get(key);
            if (isUsbHeadsetDevice(device)) {
                onDeviceOnline(device);
            }
        }

        BaeLogging.d(TAG, "initUsbHeadset finished.");
    }

    /**
     * Ignores a null device. Otherwise the device's system name goes to setCurrentDevice before
     * the online callback fires.
     */
    private void onDeviceOnline(UsbDevice device) {
        if (device != null) {
            setCurrentDevice(device.getDeviceName());
            onDeviceOnline();
        }
    }

    private void onDeviceOnline(String deviceName) {
        if (deviceName != null) {
            setCurrentDevice(deviceName);
            onDeviceOnline();
        }
    }

    @Override
    protected void onDeviceOnline() {
        mCallback.onUsbHeadsetOnline();
    }

    @Override
    protected void onDeviceOffline() {
        // The offline callback fires only while devicePlugged() is true, and the current device is
        // cleared before it.
        if (devicePlugged()) {
            setCurrentDevice(null);
            mCallback.onUsbHeadsetOffline();
        }
    }

    @Override
    public void release() {
        // Clears the current device before the base release runs.
        setCurrentDevice(null);
        super.release();
        BaeLogging.d(TAG, "release finished.");
    }

    public UsbHeadsetDevice(IAudioRouterCallback callback) {
        super(callback);
        // Because the scan runs in the constructor, headsets that are already connected are
        // reported to the callback during construction.
        initUsbHeadset();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void activeDevice() {
        if (!devicePlugged()) {
            // Activation requested with nothing plugged sends error code -4 with a null second
            // argument and leaves AudioManager untouched.
            mCallback.onError(-4, null);
            return;
        }

        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }

        // Speakerphone and any Bluetooth SCO link are shut off first, so neither competes with the
        // wired-headset flag set last.
        audioManager.setSpeakerphoneOn(false);
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setWiredHeadsetOn(true);
    }

    @Override
    protected void prepareForBroadcastReceiver() {
        // Creates the receiver and then sets up the filter; getIntentFilter supplies both USB
        // actions.
        setBroadcastReceiver(new UsbHeadsetBroadcastReceiver(this));

        setIntentFilter();
    }

    @Override
    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(USB_DEVICE_ATTACHED);
        filter.addAction(USB_DEVICE_DETACHED);
        return filter;
    }
}
