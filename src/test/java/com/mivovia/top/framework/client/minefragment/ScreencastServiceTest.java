/*
 * Covers buying the screencast service from a course and listing the service records. The buy test
 * starts GouMaiTouPingActivity with product and goods ids and checks the price cards. It shows
 * that buying without the ticked agreement only toasts, then starts PayOrderActivity with the
 * captured intent to check the order request and total. The records tests open
 * MyRecordServiceActivity twice. One run checks its rows and banner; the other holds the
 * record-list answers on a latch until the screen is destroyed and catches anything that reaches
 * the uncaught exception handler.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.activity.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Buying the screencast service for a course needs the agreement, then opens the checkout; the service records list it. */
@RunWith(RobolectricTestRunner.class)
public class ScreencastServiceTest {

    @Test
    public void buyingTheServiceOpensCheckoutOnceTheAgreementIsTicked() throws Exception {
        OrderRun.ready();
        GouMaiTouPingActivity buy = AppRun.start(GouMaiTouPingActivity.class, new Intent().putExtra("productId", 3201)
                .putExtra("goodsId", 5101).putExtra("type", 1).putExtra("fromClass", "MainPlayerActivity"));
        TextView name = buy.findViewById(R.id.tv_productname);
        // The course name fills in once the product answer is applied, so its text length signals
        // that loading is done.
        waitFor(() -> name.length() > 0);
        assertEquals("财务分析实战精讲", name.getText().toString());
        // the prices of the course's service stand as cards above the buy button
        View prices = buy.findViewById(R.id.recyclerviewMain);
        // Both prices appear inside the cards and the list has a positive height, so the cards are
        // laid out.
        assertTrue(OrderRun.shows(prices, "9") && OrderRun.shows(prices, "68") && prices.getHeight() > 0);
        assertEquals("立即购买", ((TextView) buy.findViewById(R.id.tv_login)).getText().toString());

        buy.findViewById(R.id.tv_login).performClick();
        AppRun.settle(100);
        assertEquals("请勾选同意投屏隐私协议", ShadowToast.getTextOfLatestToast());
        // Null means the click without the agreement started no screen.
        assertNull(shadowOf(buy).getNextStartedActivity());

        // The click ticks the agreement checkbox before the same buy button is pressed again.
        buy.findViewById(R.id.cb).performClick();
        buy.findViewById(R.id.tv_login).performClick();
        AppRun.settle(100);
        Intent checkout = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so these checks fail if the extras are
        // absent.
        assertEquals(17, checkout.getIntExtra("orderType", 0));
        assertTrue(checkout.getIntExtra("priceId", 0) > 0);

        // the checkout asks for the order of this one course: 199 less the 50 balance (no coupon but on course orders)
        PayOrderActivity pay = AppRun.start(PayOrderActivity.class, checkout);
        TextView amount = pay.findViewById(R.id.tv_payamount);
        waitFor(() -> amount.length() > 0);
        // The goodsId 5101 passed to the buy screen must reach the confirmOrder request as
        // goodsIds.
        assertTrue(ProductScreens.requested("confirmOrder").contains("goodsIds=5101"));
        assertEquals("合计:149元", amount.getText().toString());
        assertEquals("确认订单", ((TextView) pay.findViewById(R.id.tv_page_title)).getText().toString());
    }

    @Test
    public void serviceRecordsListTheCoursesThatCanBeCast() throws Exception {
        OrderRun.ready();
        MyRecordServiceActivity records = AppRun.start(MyRecordServiceActivity.class, new Intent());
        View screen = records.getWindow().getDecorView();
        waitFor(() -> OrderRun.shows(screen, "财务分析实战精讲"));
        View row = ProductScreens.find(screen, "财务分析实战精讲");
        assertTrue(row.getHeight() > 0);
        assertTrue(OrderRun.shows(screen, "管理会计系统课"));
        TextView banner = records.findViewById(R.id.tv_global);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("投屏服务到期后可在课程页续费", banner.getText().toString());
    }

    @Test
    public void leavingTheServiceRecordsBeforeTheyLoadEndsQuietly() throws Exception {
        // both lists are answered only after the user has left the screen
        CountDownLatch left = new CountDownLatch(1);
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("myRecordServiceList")) {
                    // The request is held on the server's thread, not the main one, for at most 5
                    // seconds, so the test cannot hang if the release below is never reached.
                    // After that the usual answer is sent.
                    left.await(5, TimeUnit.SECONDS);
                }
                return BackendApplication.backend.dispatch(request);
            }
        });
        // what reaches the main thread's uncaught handler ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            OrderRun.ready();
            ActivityController<MyRecordServiceActivity> page = Robolectric.buildActivity(MyRecordServiceActivity.class, new Intent()).setup();
            // the expired tab asks for its list once it is shown
            ((ViewPager) page.get().findViewById(R.id.rank_pager)).setCurrentItem(1);
            // Idling the main looper runs the page change, so the expired tab's request is sent
            // before the screen is left.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is paused, stopped and destroyed while both answers are still held.
            page.pause().stop().destroy();
            // Released only after destroy, so the answers arrive for a screen that is gone.
            left.countDown();
            ProductScreens.quiet();
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Counting down again does nothing once the count is zero. It frees the server thread
            // if a step above threw first.
            left.countDown();
            Thread.currentThread().setUncaughtExceptionHandler(before);
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
