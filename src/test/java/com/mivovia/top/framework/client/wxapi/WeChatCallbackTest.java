/*
 * Checks that the manifest declares an exported activity under the app's package plus
 * .wxapi.WXEntryActivity that resolves to WXEntryActivity, then launches it by that component
 * name.
 */
package com.mivovia.top.framework.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.mivovia.top.framework.client.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's callback screen under the fixed name WeChat calls. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @Test
    public void weChatReachesItsCallbackByTheFixedName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The name is built from the package name at run time, so the check follows whatever
        // application id the build uses.
        ComponentName name = new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        ActivityInfo info = app.getPackageManager().getActivityInfo(name, 0);
        // Another app's intent can reach the activity only if it is exported.
        assertTrue(info.exported);
        assertEquals(WXEntryActivity.class.getName(), info.name);
        // Launching by explicit component takes the same route an outside caller would.
        AppRun.start(WXEntryActivity.class, new Intent().setComponent(name));
    }
}
