/*
 * Drives the five-page guide in Robolectric. On each page it checks the label of the bt_konw
 * button, taps it, and asserts that the page finishes and names the expected next activity in the
 * intent it started. That recorded intent then starts the following page, so each page opens the
 * way its predecessor asked. A second test starts the third page and taps bt_pass, which must
 * finish it and go straight to MainActivity.
 */
package com.mivovia.top.framework.client.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The supervision walkthrough goes page by page to the main shell; skip leaves at once. */
@RunWith(RobolectricTestRunner.class)
public class PerformGuideTest {

    @Test
    public void knowGoesThroughTheFivePagesToTheMainShell() throws Exception {
        Activity page = AppRun.start(PerformGuideActivity1.class, new Intent());
        // Targets in order: page 1 leads to page 2, and so on until page 5 leads to MainActivity.
        Class<?>[] next = {PerformGuideActivity2.class, PerformGuideActivity3.class, PerformGuideActivity4.class,
                PerformGuideActivity5.class, MainActivity.class};
        for (Class<?> expected : next) {
            OrderRun.ready();
            Button know = page.findViewById(R.id.bt_konw);
            assertEquals("我知道了", know.getText().toString());
            AppRun.tap(know);
            assertTrue(page.isFinishing());
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(expected.getName(), started.getComponent().getClassName());
            // MainActivity is the last target and is not started, so the loop ends on page 5 after
            // only checking where it points.
            if (expected != MainActivity.class) {
                page = AppRun.start((Class<? extends Activity>) expected, started);
            }
        }
    }

    @Test
    public void passLeavesForTheMainShell() throws Exception {
        Activity page = AppRun.start(PerformGuideActivity3.class, new Intent());
        OrderRun.ready();
        Button pass = page.findViewById(R.id.bt_pass);
        assertEquals("跳过", pass.getText().toString());
        AppRun.tap(pass);
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
