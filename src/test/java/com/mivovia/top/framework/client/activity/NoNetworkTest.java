/*
 * Robolectric tests of the no-network flows, which follow one pattern: reset click state with
 * OrderRun.ready, start a screen with AppRun.start, tap a view, then read the intent that the
 * activity's shadow recorded. The first test follows the chain from the help centre to
 * WifiStateActivity and then to the settings intent. The other two point RxHttpUtils at an
 * unreachable address so the screen's request fails and its panel appears.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.findfragment.FindFragment;
import com.mivovia.top.framework.client.findfragment.LianXiFragment;
import com.mivovia.top.framework.client.minefragment.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The no-network panels (help centre, discover tab) and the no-network page, on to the system settings. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Test
    public void noNetworkPanelLeadsToTheWirelessSettings() throws Exception {
        // Must run before the first tap, or a click can be swallowed by debounce state that an
        // earlier test left behind.
        OrderRun.ready();
        HelpCenterActivity help = AppRun.start(HelpCenterActivity.class, new Intent());
        AppRun.tap(help.findViewById(R.id.tv_jiejue));
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so a second
        // call would not return it again.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WifiStateActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent itself starts the page, so the page gets exactly the extras the help
        // centre put in it.
        WifiStateActivity page = AppRun.start(WifiStateActivity.class, next);
        AppRun.tap(page.findViewById(R.id.tv_shezhi));
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // The flag test is a bit mask: any other flags set alongside FLAG_ACTIVITY_NEW_TASK do not
        // affect it.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the page stays under the settings until the user goes back
        AppRun.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void discoverTabWithoutNetworkShowsItsPanel() throws Exception {
        OrderRun.ready();
        // no network: nothing answers on port 1 of this machine
        RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:1/");
        // The base URL is set before MainActivity starts, so the discover tab's first request
        // already goes to the dead address.
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.rb_find));
        // If no FindFragment is attached, find stays null and the lookup below fails the test with
        // a NullPointerException.
        View find = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FindFragment) {
                find = tab.getView();
            }
        }
        View panel = find.findViewById(R.id.ll_nowifi);
        // waitFor runs the looper in 100 ms steps, at most 300 times (about 30 s), and returns
        // quietly on timeout, so a panel that never shows is caught by the asserts below.
        OrderRun.waitFor(panel::isShown);
        assertTrue(OrderRun.shows(panel, "网络连接不可用"));
        TextView reload = panel.findViewById(R.id.tv_reload);
        assertEquals("重新加载", reload.getText().toString());
        // A positive height shows that the retry button was actually laid out, not just given its
        // text.
        assertTrue(reload.getHeight() > 0);
        // While the panel is up, the tab's view pager must be gone.
        assertEquals(View.GONE, find.findViewById(R.id.vp).getVisibility());
        AppRun.tap(panel.findViewById(R.id.tv_jiejue));
        assertEquals(WifiStateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practicePageWithoutNetworkLeadsToTheNoNetworkPage() throws Exception {
        OrderRun.ready();
        RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:1/");
        // A bare FragmentActivity hosts the fragment alone, so no other tab of MainActivity takes
        // part.
        androidx.fragment.app.FragmentActivity host = Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class);
        LianXiFragment practice = new LianXiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, practice).commitNow();
        // The test relies on this visible hint to set off the request whose failure brings up the
        // panel.
        practice.setUserVisibleHint(true);
        View panel = practice.getView().findViewById(R.id.ll_nowifi);
        OrderRun.waitFor(panel::isShown);
        AppRun.tap(panel.findViewById(R.id.tv_jiejue));
        assertEquals(WifiStateActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
