// Stand-in for the blankj AndroidUtilCode (repackaged): the foreground activity, and starting activities from anywhere.
package com.pelrinex.thirdpart.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    /** The activity resumed last that is still alive, or null. */
    public static Activity getTopActivity() {
        Utils.getApp();
        return Utils.ACTIVITIES.isEmpty() ? null : Utils.ACTIVITIES.getLast();
    }

    /** Starts intent from the top activity, or as a new task from the application. */
    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }
}
