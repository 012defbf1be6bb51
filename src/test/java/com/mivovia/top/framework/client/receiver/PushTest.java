/*
 * Sends JPush-style broadcasts to the app's own package and reads which activity, if any, the
 * receiver starts. An opened notification must start MainActivity, and only a non-empty linkUrl is
 * passed on as the JPushInterface_EXTRA extra; MainActivity then opens the link's screen. Received
 * messages and notifications start nothing.
 */
package com.mivovia.top.framework.client.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.minefragment.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push the JPush stand-in delivers as its broadcast, and the screen its link opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The intent targets the app's package and carries it as a category, with the JSON under
     * cn.jpush.android.EXTRA; a null extra is put as null. After the broadcast, settle gives the
     * receiver time to run, then the next started activity, or null if none, is returned.
     */
    private static Intent push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        AppRun.settle(100);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOpensItsLinkThroughTheMainShell() throws Exception {
        Intent main = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkUrl\":\"toppps://helpCenter\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The bool extra must be true on the intent that opens the main shell.
        assertTrue(main.getBooleanExtra("bool", false));
        assertEquals("toppps://helpCenter", main.getStringExtra("JPushInterface_EXTRA"));

        MainActivity shell = AppRun.start(MainActivity.class, main);
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationWithoutLinkOnlyOpensTheMainShell() {
        // An empty linkUrl counts as no link: MainActivity still starts but without the link
        // extra.
        Intent main = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkUrl\":\"\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra("JPushInterface_EXTRA"));
    }

    @Test
    public void openedNotificationWithoutExtraDataOnlyOpensTheMainShell() {
        // No EXTRA at all behaves like an empty link.
        Intent main = push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra("JPushInterface_EXTRA"));
    }

    @Test
    public void receivedMessagesOpenNothing() {
        // getNextStartedActivity returns null for both actions, so neither starts any screen, even
        // with a link present.
        assertNull(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"linkUrl\":\"toppps://helpCenter\"}"));
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}"));
    }
}
