/*
 * Tests the playback watch screen by starting it through startActivitySpaceForPlayBack from a bare
 * host activity. AppRun.follow gets the screen that was started, and OrderRun.waitFor polls until
 * expected texts appear in the OrderRun.shown text dump, after which the dump is checked. The
 * rooms differ in their three int ids (701/801/601 against 711/811/611) and in the final argument.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.easefun.polyv.cloudclassdemo.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The space watch screen in playback mode, started the way its room link starts it. */
@RunWith(RobolectricTestRunner.class)
public class SpacePlayBackTest {

    @Test
    public void playbackOfALiveGoodsShowsItsTabs() throws Exception {
        // A fully set-up Activity is needed as the host that starts the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TorlevoCloudClassHomePlayBackActivity.startActivitySpaceForPlayBack(host, "", "2588001", "polyvUser", true, "学员",
                new ArrayList<>(), "9", "9", 701, 801, 601, "appId", 3, 0);
        Activity screen = AppRun.follow(host, 100);

        // A different activity here would mean the start went elsewhere.
        assertTrue(screen instanceof TorlevoCloudClassHomePlayBackActivity);
        // The wait requires both the viewer count and the last tab, so the checks below see a
        // screen with both loaded.
        OrderRun.waitFor(() -> OrderRun.shown(screen).contains("3200人看过") && OrderRun.shown(screen).contains("text=\"留言\""));
        String shown = OrderRun.shown(screen);
        // the tabs come from the goods' titleList, the header from the goods details
        for (String text : new String[]{"text=\"课程\"", "text=\"讲义\"", "text=\"留言\"", "四月策略会回放", "3200人看过"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void spaceRoomShowsItsHeaderAndTabs() throws Exception {
        // what reaches the main thread's uncaught handler ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach this thread's handler are collected instead of ending the run, so
        // the test can assert that none occurred.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            TorlevoCloudClassHomePlayBackActivity.startActivitySpaceForPlayBack(host, "", "2588001", "polyvUser", true, "学员",
                    new ArrayList<>(), "9", "9", 711, 811, 611, "appId", 3, 1);
            Activity screen = AppRun.follow(host, 100);

            assertTrue(screen instanceof TorlevoCloudClassHomePlayBackActivity);
            OrderRun.waitFor(() -> OrderRun.shown(screen).contains("5600人看过") && OrderRun.shown(screen).contains("text=\"留言\""));
            String shown = OrderRun.shown(screen);
            // The collected throwables are the failure message, so a failure shows what was
            // thrown.
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertFalse(screen.isFinishing());
            // the header from the space details, the tabs from its pdfList and systemReviews
            for (String text : new String[]{"宏观空间·五月", "5600人看过", "text=\"课件\"", "text=\"留言\""}) {
                assertTrue(text, shown.contains(text));
            }
            // the space has no title3: no subject title reads "null"
            assertFalse(shown, shown.contains("text=\"null\""));
        } finally {
            // The previous handler is restored even on failure, so later tests do not inherit the
            // collecting one.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void anotherCoursesReminderLeavesThisOnesOff() throws Exception {
        // a reminder set for productId 130, goodsId 2 (key "1302"); this goods is productId 701, goodsId 601
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putString(Constant.HASTIXING, "1302;").commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TorlevoCloudClassHomePlayBackActivity.startActivitySpaceForPlayBack(host, "", "2588001", "polyvUser", true, "学员",
                new ArrayList<>(), "9", "9", 701, 801, 601, "appId", 3, 0);
        Activity screen = AppRun.follow(host, 100);

        OrderRun.waitFor(() -> OrderRun.shown(screen).contains("3200人看过") && OrderRun.shown(screen).contains("text=\"留言\""));
        String shown = OrderRun.shown(screen);
        // The off label must show, because the saved key belongs to another goods.
        assertTrue(shown, shown.contains("text=\"开播提醒未开启\""));
    }
}
