package com.easefun.polyv.livecloudclass.modules.data;

public class AppUtils extends com.mivovia.top.framework.client.utils.AppUtils {
    /**
     * Trial time left, in whole minutes from 60 seconds on: 125 gives "2分钟", 45 gives "45秒".
     */
    public static String secondToDate(int second) {
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }
}
