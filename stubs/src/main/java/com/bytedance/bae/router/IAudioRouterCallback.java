// Stand-in for the BAE audio router (ByteRTC): device events the router reports.
package com.bytedance.bae.router;

public interface IAudioRouterCallback {
    void onError(@RouteCallbackErrorCode int errorCode, String extMsg);

    void onWiredHeadsetOnline();

    void onWiredHeadsetOffline();

    void onUsbHeadsetOnline();

    void onUsbHeadsetOffline();

    void onBluetoothHeadsetOnline();

    void onBluetoothHeadsetOffline();

    void onBluetoothScoConnected();

    void onBluetoothScoDisconnected();
}
