/*
 * Holds process-wide DLNA state in one lazily created instance: the application context taken from
 * the Android Application, the host name, address and local IP, two device items, and a Cling
 * AndroidUpnpService reference. applicationOnCreate must run before getContext returns anything
 * but null. initMainInfo or the setters fill in the network values, and callers read and write the
 * public fields directly.
 */
package com.pelnemex.dlnasdk.application;

import android.app.Application;
import android.content.Context;

import com.pelnemex.dlnasdk.dmp.DeviceItem;

import java.net.InetAddress;

import org.fourthline.cling.android.AndroidUpnpService;

public class DLNAApplication {

    private final String tag = "DLNAApplication";
    private Context context;
    private String hostName, hostAddress;
    private InetAddress localIpAddress;

    public DeviceItem deviceItem,dmrDeviceItem;
    private Application application;

    public AndroidUpnpService upnpService;

    /**
     * Starts as true until a caller changes it.
     */
    public boolean isLocalDmr = true;

    /**
     * Keeps the Application and caches its application context; until this is called, getContext
     * returns null.
     */
    public void applicationOnCreate(Application application){
        this.application = application;
        context = this.application.getApplicationContext();
    }


    public void initMainInfo(String hostName,String hostAddress,InetAddress localIpAddress){
        this.hostName = hostName;
        this.hostAddress = hostAddress;
        this.localIpAddress = localIpAddress;
    }

    private DLNAApplication(){

    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * instance is created lazily, once, under class-initialization locking.
     */
    private static class Instance {
        public final static DLNAApplication instance = new DLNAApplication();
    }

    public static DLNAApplication getInstance(){
        return Instance.instance;
    }

    public Context getContext() {
        return context;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public String getHostName() {
        return hostName;
    }

    public InetAddress getLocalIpAddress() {
        return localIpAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLocalIpAddress(InetAddress localIpAddress) {
        this.localIpAddress = localIpAddress;
    }
}
