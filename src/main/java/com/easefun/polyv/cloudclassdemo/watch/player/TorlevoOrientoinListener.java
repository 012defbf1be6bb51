/*
 * Turns device tilt readings into screen orientation requests for the activity of a video player.
 * Each constructor stores the activity and wraps the given helper's changeToPortrait() in a
 * Runnable, so onOrientationChanged works the same for live and playback players. Readings arrive
 * only between enable() and disable(), which the owning code has to call. Landscape is set
 * directly on the activity, while a return to portrait goes through the helper.
 */
package com.easefun.polyv.cloudclassdemo.watch.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.easefun.polyv.cloudclassdemo.watch.player.live.PolyvCloudClassVideoHelper;
import com.easefun.polyv.cloudclassdemo.watch.player.playback.PolyvPlaybackVideoHelper;

/**
 * Follows the device while auto-rotate is on: turned on its side the screen goes landscape
 * that way round; held upright again, the player goes back to portrait.
 */
public class TorlevoOrientoinListener extends OrientationEventListener {
    private final Activity activity;
    /**
     * Set by whichever constructor ran, and the only link back to the helper.
     */
    private final Runnable toPortrait;

    public TorlevoOrientoinListener(Activity activity, PolyvPlaybackVideoHelper helper) {
        super(activity);
        this.activity = activity;
        toPortrait = () -> helper.changeToPortrait();
    }

    public TorlevoOrientoinListener(Activity activity, PolyvCloudClassVideoHelper helper) {
        super(activity);
        this.activity = activity;
        toPortrait = () -> helper.changeToPortrait();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN (-1) is reported when the device lies flat; returning early keeps
        // whatever orientation the screen already has.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // A reading near 90 degrees, for example 90, asks for reverse landscape.
        if (orientation > 60 && orientation < 120) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation > 240 && orientation < 300) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ((orientation < 30 || orientation > 330)
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Upright readings (0 to 29 or 331 to 359) switch back only while the screen is
            // landscape, so repeated upright readings in portrait make no call; readings such as
            // 45 or 180 match no branch and change nothing.
            toPortrait.run();
        }
    }
}
