/*
 * Follows the help centre's no-network panel to the network-state page and from there to the
 * system wireless settings. Each step reads the screen the previous one started from Robolectric's
 * recorded intents, then starts it with AppRun from that same intent. OrderRun.ready resets the
 * click guards first so the first tap is not dropped.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.minefragment.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J67: the no-network page, from the help centre's no-network panel to the system settings. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Test
    public void noNetworkPanelLeadsToTheWirelessSettings() throws Exception {
        OrderRun.ready();
        HelpCenterActivity help = AppRun.start(HelpCenterActivity.class, new Intent());
        AppRun.tap(help.findViewById(R.id.tv_jiejue));
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WifiStateActivity.class.getName(), next.getComponent().getClassName());

        WifiStateActivity page = AppRun.start(WifiStateActivity.class, next);
        AppRun.tap(page.findViewById(R.id.tv_shezhi));
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // The settings intent must carry the new-task flag, tested as a bit in the flags; a
        // cleared bit fails the assert.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the page stays under the settings until the user goes back
        AppRun.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
