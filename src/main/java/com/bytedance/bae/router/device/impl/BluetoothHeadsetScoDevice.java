/*
 * Follows a Bluetooth headset through the HEADSET profile proxy and system broadcasts, and routes
 * audio to it by starting Bluetooth SCO when activeDevice is called. The superclass constructor
 * registers the nested receiver, and this constructor then creates a handler and requests the
 * profile proxy, reporting a headset that is already connected as online. The receiver turns
 * headset connection, SCO audio state and adapter on/off broadcasts into onDeviceOnline,
 * onDeviceOffline, onScoConnected and onScoDisconnected, which update state and notify the
 * callback. After each SCO start, a delayed check on the handler confirms the connection and
 * retries or reports a timeout, sharing mBluetoothScoConnected and the retry counter with the
 * broadcast handlers.
 */
package com.bytedance.bae.router.device.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.IAudioRouteDevice;
import com.bytedance.bae.router.device.IAudioRoutePlugDevice;

/**
 * start bluetooth sco when Bluetooth Headset is plugged.
 *
 */
public class BluetoothHeadsetScoDevice extends IAudioRoutePlugDevice {
    private static final String TAG = "BluetoothHeadsetDevice";
    /**
     * Delay in milliseconds between starting SCO and checking whether it connected.
     */
    private static final int BLUETOOTH_SCO_CONNECT_CHECK_TIME_GAP = 4000; //ms
    private static final int BLUETOOTH_SCO_CONNECT_CHECK_MAX_RETRY_TIMES = 3;

    private BluetoothProfile.ServiceListener mBluetoothServiceListener;
    private BluetoothHeadset mBluetoothHeadset;
    private BluetoothAdapter mBluetoothAdapter;
    private Handler mHandler;
    private int mBluetoothScoConnectCheckTimes;
    /**
     * True until the profile service connects and again after it disconnects; while true, an SCO
     * disconnect also unregisters the receiver.
     */
    private boolean mPhoneBluetoothClosed;
    private boolean mBluetoothScoConnected;
    /**
     * A single runnable instance, so that removeCallbacks can cancel whichever check is pending.
     */
    private final Runnable mBluetoothSCOConnectionCheckerRunnable = () -> bluetoothSCOConnectionCheck();

    public BluetoothHeadsetScoDevice(IAudioRouterCallback callback) {
        super(callback);
        mPhoneBluetoothClosed = true;
        initHandler();
        initBluetoothHeadset();
    }

    @SuppressLint("WrongConstant")
    private void bluetoothSCOConnectionCheck() {
        BaeLogging.w(TAG, "bluetoothSCOConnectionCheck: " + mBluetoothScoConnectCheckTimes);
        if (mBluetoothScoConnected) {
            mHandler.removeCallbacks(mBluetoothSCOConnectionCheckerRunnable);
            mBluetoothScoConnectCheckTimes = 0;
            return;
        }
        if (mBluetoothScoConnectCheckTimes >= BLUETOOTH_SCO_CONNECT_CHECK_MAX_RETRY_TIMES) {
            mCallback.onError(-3, "time out for check sco while startBluetoothSco.");
            mBluetoothScoConnectCheckTimes = 0;
        } else {
            mBluetoothScoConnectCheckTimes++;
            retryStartBluetoothSco();
        }
    }

    @SuppressLint("WrongConstant")
    private boolean checkPermission(Context context) {
        // Without BLUETOOTH permission, error -8 is reported with the permission name and headset
        // setup stops.
        if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            mCallback.onError(-8, Manifest.permission.BLUETOOTH);
            return false;
        }
        return true;
    }

    private void initBluetoothHeadset() {
        Context context = IAudioRouteDevice.getContext();
        if (context == null) {
            return;
        }
        if (!checkPermission(context)) {
            return;
        }
        if (mBluetoothServiceListener != null) {
            BaeLogging.d(TAG, "BluetoothServiceListener has already initialized.");
            return;
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            BaeLogging.e(TAG, "BluetoothAdapter get failed.");
            return;
        }
        mBluetoothServiceListener = createServiceListener();
        // The proxy arrives later through the listener's onServiceConnected; res only says whether
        // the request was accepted.
        boolean res = mBluetoothAdapter.getProfileProxy(context, mBluetoothServiceListener, BluetoothProfile.HEADSET);
        // The current profile state is read synchronously so a headset connected before startup is
        // reported. No device object is available here, so it is tracked under a generic name; a
        // later connect broadcast carrying the real name counts as a change and reports online
        // again.
        int state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        if (BluetoothProfile.STATE_CONNECTED == state) {
            onDeviceOnline("bluetooth-headset");
        }
        BaeLogging.d(TAG, "initBluetoothHeadset finished. res: " + res);
    }

    @SuppressLint("WrongConstant")
    private void initHandler() {
        Context context = IAudioRouteDevice.getContext();
        if (context == null) {
            return;
        }
        // Checks run on the constructing thread's looper if it has one, otherwise on the main
        // looper; error -5 is reported if neither exists.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
            if (looper == null) {
                mCallback.onError(-5, null);
                return;
            }
        }
        mHandler = new Handler(looper);
    }

    @SuppressLint("MissingPermission")
    private void onDeviceOnline(BluetoothDevice bluetoothDevice) {
        // Online is reported only when the tracked name actually changes, so repeated connect
        // events for the same headset are silent.
        if (bluetoothDevice != null && setCurrentDevice(bluetoothDevice.getName())) {
            onDeviceOnline();
        }
    }

    private void onScoConnected() {
        // An SCO connection is ignored unless a headset is tracked, which leaves
        // mBluetoothScoConnected false.
        if (!devicePlugged()) {
            return;
        }
        mCallback.onBluetoothScoConnected();
        mBluetoothScoConnected = true;
    }

    private void onScoDisconnected() {
        // Pending checks are cancelled on every SCO disconnect, even one that arrives before SCO
        // was marked connected.
        if (mHandler != null && mBluetoothSCOConnectionCheckerRunnable != null) {
            mHandler.removeCallbacks(mBluetoothSCOConnectionCheckerRunnable);
        }
        if (!mBluetoothScoConnected) {
            return;
        }
        mCallback.onBluetoothScoDisconnected();
        mBluetoothScoConnected = false;
        // With the profile service gone, the receiver stops listening; onServiceConnected
        // registers it again.
        if (mPhoneBluetoothClosed) {
            unregisterReceiver();
        }
    }

    private void startBluetoothSco() {
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            return;
        }
        // The SCO start is asynchronous; the result arrives as an SCO audio state broadcast, and
        // the delayed check covers the case where none arrives.
        audioManager.startBluetoothSco();
        if (mHandler != null) {
            mHandler.postDelayed(mBluetoothSCOConnectionCheckerRunnable, BLUETOOTH_SCO_CONNECT_CHECK_TIME_GAP);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void activeDevice() {
        // Error -4 is reported when no headset is tracked or SCO is already connected.
        if (!devicePlugged() || mBluetoothScoConnected) {
            mCallback.onError(-4, null);
            return;
        }
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            return;
        }
        // Speaker and wired routes are switched off so that they do not take the audio route
        // instead of SCO.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        // If SCO is already on at system level, nothing is started and no check is scheduled.
        if (audioManager.isBluetoothScoOn()) {
            return;
        }
        startBluetoothSco();
    }

    @Override
    protected void afterRegisterReceiver(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Only an SCO state that is already connected at registration is applied; this can run
        // during the superclass constructor, before the handler exists, and onScoConnected does
        // not use it.
        if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
            if (AudioManager.SCO_AUDIO_STATE_CONNECTED == scoState) {
                onScoConnected();
            } else {
                BaeLogging.i(TAG, "init BluetoothDevice sco not connected.");
            }
        }
    }

    @Override
    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    @Override
    protected void onDeviceOffline() {
        // Offline is reported once per tracked device; further disconnect events only log an
        // error.
        if (devicePlugged()) {
            mCallback.onBluetoothHeadsetOffline();
            setCurrentDevice(null);
        } else {
            BaeLogging.e(TAG, "device not plugged.");
        }
    }

    @Override
    protected void onDeviceOnline() {
        mCallback.onBluetoothHeadsetOnline();
    }

    @Override
    protected void prepareForBroadcastReceiver() {
        // Called from the superclass constructor, before this class's constructor body runs.
        setBroadcastReceiver(new BluetoothHeadsetBroadcastReceiver(this));
        setIntentFilter();
    }

    private static class BluetoothHeadsetBroadcastReceiver extends PlugDeviceBroadcastReceiver {

        /**
         * The first DISCONNECTED SCO update this receiver sees is skipped, such as the current
         * state delivered when it is registered, so startup does not trigger onScoDisconnected.
         */
        private boolean firstScoBroadcast = true;

        BluetoothHeadsetBroadcastReceiver(final BluetoothHeadsetScoDevice device) {
            super(device);
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The -99 default matches no case, and connecting or disconnecting states are also
                // ignored.
                int connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -99);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BaeLogging.d(TAG, action + ":" + connectionState);
                if (audioRoutePlugDevice == null) {
                    return;
                }
                switch (connectionState) {
                    case BluetoothProfile.STATE_CONNECTED: {
                        ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onDeviceOnline(device);
                        break;
                    }
                    case BluetoothProfile.STATE_DISCONNECTED: {
                        ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onDeviceOffline();
                        break;
                    }
                }
            } else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                int connectionState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -99);
                if (audioRoutePlugDevice == null) {
                    return;
                }
                switch (connectionState) {
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED: {
                        // An SCO connect is honoured only while the headset profile itself reports
                        // connected.
                        if (((BluetoothHeadsetScoDevice) audioRoutePlugDevice).mBluetoothAdapter == null) {
                            return;
                        }
                        int state = ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        if (BluetoothProfile.STATE_CONNECTED == state) {
                            ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onScoConnected();
                        }
                        break;
                    }
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED: {
                        if (audioRoutePlugDevice != null) {
                            if (!firstScoBroadcast) {
                                ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onScoDisconnected();
                            }
                            firstScoBroadcast = false;
                        }
                        break;
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -99);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BaeLogging.d(TAG, action + ":" + connectionState);
                if (audioRoutePlugDevice == null) {
                    return;
                }
                // Adapter off marks the headset offline; adapter on reports online only when the
                // intent carries a device with a new name.
                switch (connectionState) {
                    case BluetoothAdapter.STATE_ON: {
                        ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onDeviceOnline(device);
                        break;
                    }
                    case BluetoothAdapter.STATE_OFF: {
                        ((BluetoothHeadsetScoDevice) audioRoutePlugDevice).onDeviceOffline();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Overload used for the initial profile state, where only a fixed name is available.
     */
    private void onDeviceOnline(String deviceName) {
        if (deviceName != null && setCurrentDevice(deviceName)) {
            onDeviceOnline();
        }
    }

    private BluetoothProfile.ServiceListener createServiceListener() {
        return new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (mBluetoothServiceListener != this) {
                    // Released before the proxy connected, so the late proxy is closed here.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        adapter.closeProfileProxy(profile, proxy);
                    }
                    return;
                }
                // registerReceiver returns early if the receiver is still registered, so this only
                // matters after an SCO disconnect unregistered it.
                mPhoneBluetoothClosed = false;
                BaeLogging.d(TAG, "createServiceListener: onServiceConnected");
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = (BluetoothHeadset) proxy;
                    registerReceiver();
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                // Losing the profile service stops SCO if it is on and drops the proxy.
                mPhoneBluetoothClosed = true;
                BaeLogging.d(TAG, "createServiceListener: onServiceDisconnected");
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = null;
                    AudioManager audioManager = IAudioRouteDevice.getAudioManager();
                    if (audioManager != null) {
                        if (audioManager.isBluetoothScoOn()) {
                            audioManager.stopBluetoothSco();
                        }
                    }
                }
            }
        };
    }

    /**
     * Starting again also posts the next delayed check, which continues the retry cycle.
     */
    private void retryStartBluetoothSco() {
        startBluetoothSco();
    }

    @Override
    public void release() {
        // SCO is stopped and its route cleared only if it is currently on.
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager != null) {
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
            mBluetoothAdapter = null;
        }
        // Clearing the listener makes the identity check in onServiceConnected fail for a proxy
        // that arrives after release.
        if (mBluetoothServiceListener != null) {
            mBluetoothServiceListener = null;
        }
        if (mBluetoothHeadset != null) {
            mBluetoothHeadset = null;
        }
        // The pending check is cancelled before the handler is dropped, so it cannot fire after
        // release.
        if (mHandler != null) {
            mHandler.removeCallbacks(mBluetoothSCOConnectionCheckerRunnable);
            mHandler = null;
        }
        mBluetoothScoConnectCheckTimes = 0;
        mBluetoothScoConnected = false;
        // The superclass release runs last; it unregisters the receiver and clears the tracked
        // device and filter.
        super.release();
        BaeLogging.d(TAG, "release finished.");
    }
}
