// Stand-in for the Polyv cloud-class SDK's PolyvVClassGlobalConfig: the vclass (participant) settings.
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static boolean IS_VCLASS = false;
    public static String userId;
    public static String username;
    public static String viewerId;
}
