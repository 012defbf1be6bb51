/*
 * Starts the screencast purchase screen with the product and goods ids, then waits until the
 * product name has loaded. The first click on buy is refused with a toast, and no activity is
 * started. After the agreement box is ticked, the same click starts the checkout. The test checks
 * the checkout intent's order type and that it carries a positive price id.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.activity.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J37: buying the screencast service for a course needs the agreement, then opens the checkout. */
@RunWith(RobolectricTestRunner.class)
public class ScreencastServiceTest {

    @Test
    public void buyingTheServiceOpensCheckoutOnceTheAgreementIsTicked() throws Exception {
        OrderRun.ready();
        // These extras take the place of what the player passes when it opens the purchase screen;
        // fromClass names that player.
        GouMaiTouPingActivity buy = AppRun.start(GouMaiTouPingActivity.class, new Intent().putExtra("productId", 3201)
                .putExtra("goodsId", 5101).putExtra("type", 1).putExtra("fromClass", "MainPlayerActivity"));
        TextView name = buy.findViewById(R.id.tv_productname);
        // The name is filled once the product request has returned, so the wait is on its length.
        waitFor(() -> name.length() > 0);
        assertEquals("财务分析实战精讲", name.getText().toString());

        buy.findViewById(R.id.tv_login).performClick();
        AppRun.settle(100);
        assertEquals("请勾选同意投屏隐私协议", ShadowToast.getTextOfLatestToast());
        // A null here means the refused click did not start anything.
        assertNull(shadowOf(buy).getNextStartedActivity());

        // Clicking the box with performClick ticks it the way a tap would.
        buy.findViewById(R.id.cb).performClick();
        buy.findViewById(R.id.tv_login).performClick();
        AppRun.settle(100);
        Intent checkout = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The order type must be 17 and the price id only positive; the exact price id is not
        // compared.
        assertEquals(17, checkout.getIntExtra("orderType", 0));
        assertTrue(checkout.getIntExtra("priceId", 0) > 0);
    }
}
