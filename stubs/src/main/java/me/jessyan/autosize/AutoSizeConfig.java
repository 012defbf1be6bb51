// Stand-in for AndroidAutoSize: the switch that stops and restarts screen adaptation; the density rewriting itself is not done here.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean isStop;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
        isStop = true;
    }

    public void restart() {
        isStop = false;
    }

    public boolean isStop() {
        return isStop;
    }
}
