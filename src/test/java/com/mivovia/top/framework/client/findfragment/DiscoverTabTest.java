/*
 * Robolectric tests that open MainActivity, tap the rb_find tab and poll the screen dump until the
 * day's sentence from the backend appears. The first test checks the page title and the split date
 * line; the second taps collect twice and waits for the label to follow each server answer.
 */
package com.mivovia.top.framework.client.findfragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The discover tab (rb_find) names its third page from the server and shows today's sentence. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @Test
    public void discoverTabShowsTodaysSentence() throws Exception {
        // Called before the first tap, as in the other tests.
        OrderRun.ready();
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.rb_find));
        waitFor(() -> shown(main).contains("财务报表是企业的语言"));
        String screen = shown(main);
        // The third page's title as the server sends it.
        assertTrue(screen.contains("text=\"练习\""));
        // dateInfo "12.14|星期一|每日晨语" is split into time, day and title
        assertEquals("星期一", ((TextView) main.findViewById(R.id.tv_title_day)).getText().toString());
        assertEquals("每日晨语", ((TextView) main.findViewById(R.id.tv_title_xq)).getText().toString());
        assertEquals("收藏", ((TextView) main.findViewById(R.id.tv_sc)).getText().toString());
    }

    @Test
    public void collectTogglesWithTheServer() throws Exception {
        OrderRun.ready();
        // Collect is tried with the signed-in flag set.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.rb_find));
        waitFor(() -> shown(main).contains("财务报表是企业的语言"));
        TextView collect = main.findViewById(R.id.tv_sc);
        // Called again before each collect tap, since each tap follows closely on the last.
        OrderRun.ready();
        AppRun.tap(collect);
        waitFor(() -> collect.getText().toString().equals("已收藏"));
        // The server's success shows as a toast while the label turns to 已收藏.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        OrderRun.ready();
        AppRun.tap(collect);
        // A second tap turns the label back to 收藏.
        waitFor(() -> collect.getText().toString().equals("收藏"));
        assertEquals("收藏", collect.getText().toString());
    }
}
