/*
 * Routes audio to the built-in speaker through AudioManager. It turns off the wired-headset flag
 * and any Bluetooth SCO link before it enables speakerphone.
 */
package com.bytedance.bae.router.device.impl;

import android.media.AudioManager;

import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.IAudioRouteDevice;

public class BuiltInSpeakerDevice extends IAudioRouteDevice {

    public BuiltInSpeakerDevice(IAudioRouterCallback callback) {
        super(callback);
    }

    @Override
    public String getDeviceName() {
        return "built-in speaker";
    }

    @Override
    public void activeDevice() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }

        // When speakerphone is already on, the method returns before touching the wired or SCO
        // flags, so those are left as they are.
        if (audioManager.isSpeakerphoneOn()) {
            return;
        }

        audioManager.setWiredHeadsetOn(false);

        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(true);
    }

}
