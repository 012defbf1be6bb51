/*
 * One Robolectric test starts the bought-live screen with ProductId 701 and waits until the text
 * dump shows a product title. It then checks that both expected products are listed.
 */
package com.mivovia.top.framework.client.studyfragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40: the bought live products of one product, as its route opens them with ProductId. */
@RunWith(RobolectricTestRunner.class)
public class BoughtTopLiveActivityTest {

    @Test
    public void listsTheBoughtLiveProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoughtTopLiveActivity.class).putExtra("ProductId", 701);
        BoughtTopLiveActivity screen = AppRun.start(BoughtTopLiveActivity.class, intent);
        // The second product is awaited so that both have been bound before they are checked.
        OrderRun.waitFor(() -> OrderRun.shown(screen).contains("五月策略会"));

        String shown = OrderRun.shown(screen);
        assertTrue(shown.contains("四月策略会"));
        assertTrue(shown.contains("五月策略会"));
    }
}
