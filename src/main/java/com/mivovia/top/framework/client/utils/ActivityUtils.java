/*
 * Checks whether an activity, given by its fully qualified class name, is the top or the base
 * activity of any running task, using ActivityManager.getRunningTasks.
 */
package com.mivovia.top.framework.client.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {
    /**
     * 判断Activity是否存在返回栈
     * @param context
     * @param activity
     */
    public static boolean isActivityInTask(Context context, String activity) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(am!=null){
            // From Android 5.0, getRunningTasks is deprecated and returns only the caller's own
            // tasks.
            List<ActivityManager.RunningTaskInfo> tasks= am.getRunningTasks(Integer.MAX_VALUE);
            for(ActivityManager.RunningTaskInfo task:tasks){
                // Only each task's top and base activities are compared, so an activity in the
                // middle of a stack is not found.
                if (task.topActivity.getClassName().equals(activity)|| task.baseActivity.getClassName().equals(activity)){
                    return true;
                }
            }
        }
        return false;
    }

}
