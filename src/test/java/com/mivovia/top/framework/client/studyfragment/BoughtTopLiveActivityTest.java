/*
 * Checks the bought live products screen for product 701. One test waits until the text from
 * OrderRun.shown holds both titles. The other keeps an ActivityController, swaps the
 * myOnLineProductsDetails answer for an empty buyTopLiveList, and runs the same instance back
 * through its lifecycle.
 */
package com.mivovia.top.framework.client.studyfragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The bought live products of one product, as its route opens them with ProductId. */
@RunWith(RobolectricTestRunner.class)
public class BoughtTopLiveActivityTest {

    @Test
    public void listsTheBoughtLiveProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoughtTopLiveActivity.class).putExtra("ProductId", 701);
        BoughtTopLiveActivity screen = AppRun.start(BoughtTopLiveActivity.class, intent);
        OrderRun.waitFor(() -> OrderRun.shown(screen).contains("五月策略会"));

        String shown = OrderRun.shown(screen);
        assertTrue(shown.contains("四月策略会"));
        assertTrue(shown.contains("五月策略会"));
    }

    /** Coming back to the screen after the purchases were emptied: the old rows go, the empty panel shows. */
    @Test
    public void aReturnWithNoPurchasesLeftClearsTheRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoughtTopLiveActivity.class).putExtra("ProductId", 701);
        // Built through a controller rather than AppRun.start, so the test can later pause, stop
        // and restart this same instance.
        ActivityController<BoughtTopLiveActivity> controller = Robolectric.buildActivity(BoughtTopLiveActivity.class, intent).setup();
        BoughtTopLiveActivity screen = controller.get();
        OrderRun.waitFor(() -> OrderRun.shown(screen).contains("五月策略会"));
        AppRun.settle(500);

        BackendApplication.server().setDispatcher(BackendApplication.answering(
                r -> r.getPath().contains("myOnLineProductsDetails"), "{\"code\": 200, \"msg\": \"success\", \"data\": {\"buyTopLiveList\": []}}"));
        try {
            // Leaving and returning is what makes the screen load its list again, now empty. The
            // wait holds until ll_nothing is shown.
            controller.pause().stop().restart().start().resume();
            OrderRun.waitFor(() -> screen.findViewById(R.id.ll_nothing).isShown());
            AppRun.settle(500);
        } finally {
            // The default dispatcher comes back before the asserts, so a failing assert cannot
            // leave the empty answer in place for later tests.
            BackendApplication.server().setDispatcher(BackendApplication.backend);
        }
        assertTrue(screen.findViewById(R.id.ll_nothing).isShown());
        assertFalse(OrderRun.shown(screen).contains("五月策略会"));
    }
}
