/*
 * Routes audio to the built-in earpiece by switching off speakerphone and wired-headset routing
 * and any active Bluetooth SCO link, and reports a fixed device name.
 */
package com.bytedance.bae.router.device.impl;

import android.media.AudioManager;

import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.IAudioRouteDevice;

public class BuiltInEarpieceDevice extends IAudioRouteDevice {

    @Override
    public void activeDevice() {
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        // SCO is stopped and its routing flag cleared only when it is on, so no Bluetooth calls
        // are made when no SCO link exists.
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }

    public BuiltInEarpieceDevice(IAudioRouterCallback callback) {
        super(callback);
    }

    @Override
    public String getDeviceName() {
        return "built-in earpiece";
    }

}
