/*
 * Walks one member-video redemption from start to finish. ExchangeVideoActivity loads the product
 * named by its extras, takes a quantity and a pay tap, and waits for the dialog to be confirmed.
 * The test then follows the started activity to DuiHuanSuccessActivity and checks the count it
 * reports.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Member short videos are redeemed from the gift quota and the success page says how many. */
@RunWith(RobolectricTestRunner.class)
public class RedeemVideoTest {

    @Test
    public void redeemingTwoVideosShowsTheSuccessPage() throws Exception {
        OrderRun.ready();
        ExchangeVideoActivity exchange = AppRun.start(ExchangeVideoActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("goodsId", 5201));
        TextView title = exchange.findViewById(R.id.tv_title);
        // The title is filled from the server answer, so a non-empty title means the product has
        // loaded.
        OrderRun.waitFor(() -> title.length() > 0);
        assertEquals("会员短视频：三分钟读懂利润表", title.getText().toString());

        // A single tap on plus must leave the quantity at 2, the count the success page reports.
        exchange.findViewById(R.id.bt_jia).performClick();
        AppRun.settle(100);
        exchange.findViewById(R.id.tv_zhifu).performClick();
        AppRun.settle(100);
        // Called again because the dialog tap comes within a second of the pay tap, and
        // AppUtils.isFastClick would reject it.
        OrderRun.ready();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        // peek leaves the intent in the queue so that AppRun.follow can take it and start the next
        // screen.
        OrderRun.waitFor(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        Activity done = AppRun.follow(exchange, 100);
        assertTrue(done instanceof DuiHuanSuccessActivity);
        assertEquals("本次共兑换2个视频", ((TextView) done.findViewById(R.id.tv_numb)).getText().toString());
    }
}
