/*
 * Base class for plug-in audio devices that remembers which named device is currently connected
 * and owns a broadcast receiver registered on the shared context. The constructor calls the
 * subclass hook prepareForBroadcastReceiver, which is expected to supply the receiver and filter
 * through setBroadcastReceiver and setIntentFilter, and then registers at once. Because this runs
 * inside the superclass constructor, subclass field assignments have not happened yet when the
 * hook runs. After registering, the intent returned by registerReceiver goes to
 * afterRegisterReceiver. release unregisters, detaches the receiver from this device and clears
 * all state before the parent release.
 */
package com.bytedance.bae.router.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;

/**
 * 类似于有线耳机和蓝牙耳机这种插拔设备
 *
 */
public abstract class IAudioRoutePlugDevice extends IAudioRouteDevice {

    private static final String TAG = "IAudioRoutePlugDevice";
    private PlugDeviceBroadcastReceiver mBroadcastReceiver;
    private IntentFilter mIntentFilter;
    private PlugDeviceInfo mCurrentDevice;
    /**
     * Tracks whether the receiver is registered, so registerReceiver is not repeated and
     * unregister resets it.
     */
    private boolean registered = false;

    public IAudioRoutePlugDevice(IAudioRouterCallback callback) {
        super(callback);
        prepareForBroadcastReceiver();
        registerReceiver();
    }

    @Override
    public String getDeviceName() {
        // Reports a fixed placeholder name while no device is tracked.
        return mCurrentDevice != null ? mCurrentDevice.getName() : "None-disconnected";
    }

    protected void registerReceiver() {
        if (isRegistered()) {
            return;
        }
        Context context = IAudioRouteDevice.getContext();
        if (context == null) {
            return;
        }
        // Registration needs both the receiver and the filter; if the subclass hook left either
        // null, it is skipped with an error log.
        if (mBroadcastReceiver == null || mIntentFilter == null) {
            BaeLogging.e(TAG, "registerReceiver failed. mBroadcastReceiver: " + mBroadcastReceiver + ", mIntentFilter: " + mIntentFilter);
            return;
        }
        // The returned intent is the current sticky broadcast matching the filter, or null if
        // there is none; afterRegisterReceiver uses it to read the state already present at
        // registration.
        Intent intent = context.registerReceiver(mBroadcastReceiver, mIntentFilter);
        setRegistered(true);
        BaeLogging.d(TAG, "registerReceiver:" + getBroadcastReceiver());
        afterRegisterReceiver(intent);
    }

    /**
     * No-op hook; subclasses override it to act on that initial sticky intent.
     */
    protected void afterRegisterReceiver(final Intent intent){

    }

    @Override
    protected void release() {
        if(mBroadcastReceiver != null){
            unregisterReceiver();
            mBroadcastReceiver.release();
            mBroadcastReceiver = null;
        }
        if (mCurrentDevice != null) {
            mCurrentDevice = null;
        }
        if(mIntentFilter != null){
            mIntentFilter = null;
        }
        registered = false;
        super.release();
    }

    public boolean devicePlugged() {
        return mCurrentDevice != null;
    }

    /**
     * Returns whether the tracked device changed, for example current "A": passing "A" returns
     * false, passing "B" replaces it and returns true. Passing null clears the device and always
     * returns true.
     */
    public boolean setCurrentDevice(String deviceName){
        if(deviceName == null){
            mCurrentDevice = null;
            return true;
        }
        boolean changed = mCurrentDevice == null || !deviceName.equals(mCurrentDevice.getName());
        if(changed){
            mCurrentDevice = new PlugDeviceInfo(deviceName);
        }
        return changed;
    }

    protected abstract IntentFilter getIntentFilter();

    protected abstract void onDeviceOffline();

    protected abstract void onDeviceOnline();

    protected void unregisterReceiver(){
        // Any exception here, such as unregistering a receiver that is not registered, is logged
        // and swallowed, and the finally block still marks the receiver unregistered.
        try {
            Context context = IAudioRouteDevice.getContext();
            BaeLogging.d(TAG, "unregisterReceiver:" + mBroadcastReceiver);
            context.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver.clearAbortBroadcast();
        }catch (Exception e){
            BaeLogging.e(TAG, "unregisterReceiver crash." + e.getMessage());
        }finally {
            setRegistered(false);
        }

    }

    protected void setIntentFilter() {
        mIntentFilter = getIntentFilter();
    }

    protected abstract void prepareForBroadcastReceiver();

    protected BroadcastReceiver getBroadcastReceiver() {
        return mBroadcastReceiver;
    }

    protected boolean isRegistered() {
        return registered;
    }

    protected void setBroadcastReceiver(PlugDeviceBroadcastReceiver broadcastReceiver) {
        this.mBroadcastReceiver = broadcastReceiver;
    }

    protected void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * Holds a back-reference to its device; release clears it so broadcasts that arrive later see
     * null and do nothing.
     */
    public static abstract class PlugDeviceBroadcastReceiver extends BroadcastReceiver{

        protected IAudioRoutePlugDevice audioRoutePlugDevice;

        protected PlugDeviceBroadcastReceiver(final IAudioRoutePlugDevice device){
            this.audioRoutePlugDevice = device;
        }

        protected void release(){
            this.audioRoutePlugDevice = null;
        }
    }

    protected static class PlugDeviceInfo{
        private String name;
        public PlugDeviceInfo(final String deviceInfo){
            this.name = deviceInfo;
        }
        public String getName() {
            return name;
        }
    }
}
