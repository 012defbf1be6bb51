/*
 * Application subclass that turns on debug logging in the shared log utility at startup.
 */
package net.torlevo.android.player.demo;

import android.app.Application;

import com.pelrinex.foundationsdk.log.PLVCommonLog;

public class PLVMediaPlayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PLVCommonLog.setDebug(true);
    }
}
