/*
 * Checks the checkout screens a buy button or an order link opens against the local backend. They
 * are the course checkout, the live one and the live room one. Each test starts signed in, waits
 * for the confirm answer to fill in the total, then picks a payment method and taps pay. The
 * Alipay outcome comes from the static PayTask.resultStatus, which the @After puts back, and the
 * WeChat outcome comes from feeding a result to WeChat's callback screen. Orders are spotted
 * through the order id stored in SPUtils, and some tests swap the MockWebServer dispatcher for one
 * request and set it back in a finally block.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.utils.SPUtils;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.ZBLivePayOrderActivity;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.toplivepackage.LivePayOrderActivity;
import com.mivovia.top.framework.client.toplivepackage.TopLivePayStatusActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** The checkout every buy button opens, its payment answers and the status page after it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Reads a TextView's text as a String; a ClassCastException means the id names some other kind
     * of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) throws ReflectiveOperationException {
        OrderRun.ready();
        press(screen, id);
    }

    /**
     * An order counts as created once a nonzero CurrentOrderId is stored; 0 is the default, so a
     * test that clears it to 0L can wait for the next order.
     */
    private static boolean ordered() {
        return SPUtils.get(Constant.CurrentOrderId, 0L) != 0L;
    }

    /** A click, then the looper runs so the next click is not taken for a double tap. */
    private static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click posted; without it the following click would land inside the
        // double-tap guard and be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As a course page's buy button opens it. */
    private static PayOrderActivity checkout(int orderType) {
        // goodsIds keeps its trailing comma, as a course page sends it; orderType 1 is a normal
        // purchase and 4 the gift checkout used below.
        Intent intent = new Intent().putExtra("productId", 3201).putExtra("priceId", 0)
                .putExtra("orderType", orderType).putExtra("goodsIds", "5101,5102,");
        PayOrderActivity pay = AppRun.start(PayOrderActivity.class, intent);
        // The total is empty until the confirm answer arrives, so a non-empty total means the
        // prices are filled in.
        waitFor(() -> ((TextView) pay.findViewById(R.id.tv_payamount)).length() > 0);
        return pay;
    }

    @Before
    public void signedIn() throws Exception {
        OrderRun.ready();
        // Every test runs as a signed-in user.
        SPUtils.put(Constant.IsAlreadyLogin, true);
    }

    @After
    public void alipayAnswersNotPaidAgain() {
        // Puts back the result the not-paid tests expect, after paidOrderIsFollowedOnItsStatusPage
        // sets its own.
        PayTask.resultStatus = "6001";
    }

    @Test
    public void alipayNotPaidCancelsTheOrderAndStaysOnCheckout() throws Exception {
        PayOrderActivity pay = checkout(1);
        // 199 less the 50 balance and the 20 coupon is left to pay outside
        assertEquals("账号：13800000000", text(pay, R.id.tv_zhanghao));
        assertEquals("合计:129元", text(pay, R.id.tv_payamount));
        assertEquals("-50元", text(pay, R.id.tv_de_balance));
        assertEquals("抵扣20元", text(pay, R.id.tv_couponPrice));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_alipay).getVisibility());
        assertEquals("立即支付", text(pay, R.id.tv_zhifu));

        // Selecting Alipay uses a plain click, because the pay button is the tap that needs the
        // ready step.
        pay.findViewById(R.id.cb_zhifubao).performClick();
        tap(pay, R.id.tv_zhifu);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // The order was still created and its id stored before the payment was declined.
        assertEquals(7002001L, (long) SPUtils.get(Constant.CurrentOrderId, 0L));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void liveCheckoutFromTheConfirmOrderLinkIsNotPaidEither() throws Exception {
        // The link goes through the app's own link handler, which starts the live checkout from
        // the application context, so the intent is read from the application's shadow.
        AppLinksUtil.getlinkport("toppps://confirmOrder?productId=3201&goodsIds=5101,5102&priceId=0&orderType=1", RuntimeEnvironment.getApplication());
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LivePayOrderActivity live = AppRun.start(LivePayOrderActivity.class, link);
        waitFor(() -> text(live, R.id.tv_payamount).length() > 0);
        assertEquals("合计:129元", text(live, R.id.tv_payamount));
        live.findViewById(R.id.cb_zhifubao).performClick();
        tap(live, R.id.tv_zhifu);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveRoomCheckoutWithoutACombinedDiscountShowsTheTotal() {
        // as a live room's buy button opens it; the order has no combined discount
        ZBLivePayOrderActivity live = AppRun.start(ZBLivePayOrderActivity.class, new Intent().putExtra("productId", 3201)
                .putExtra("priceId", 0).putExtra("orderType", 1).putExtra("goodsIds", "5101,5102,"));
        waitFor(() -> text(live, R.id.tv_payamount).length() > 0);
        assertFalse(live.isFinishing());
        assertEquals("合计:129元", text(live, R.id.tv_payamount));
        // Without a combined discount there is nothing to expand, so the expand arrow stays
        // hidden.
        assertEquals(View.GONE, live.findViewById(R.id.iv_zhankai).getVisibility());
    }

    @Test
    public void theFenOfPriceAndBalanceAreShownAndSentOnEveryCheckout() throws Exception {
        // 199.90 less the 50.50 balance and the 20 coupon leaves 129.40 to pay outside
        String answer = new String(Files.readAllBytes(Paths.get("stubs/server/v1/toppps/orders/confirmOrder.json")), StandardCharsets.UTF_8)
                .replace("\"unitAmount\":19900,\"totalAmount\":19900,\"balance\":5000", "\"unitAmount\":19990,\"totalAmount\":19990,\"balance\":5050");
        MockWebServer server = BackendApplication.server();
        // Only the confirm request gets the changed answer; the rest go to the usual backend.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("/confirmOrder"), answer));
        Intent order = new Intent().putExtra("productId", 3201).putExtra("priceId", 0).putExtra("orderType", 1).putExtra("goodsIds", "5101,5102,");
        try {
            // The same order runs through all three checkout screens one after another, and each
            // must show and send the same amounts.
            for (Class<? extends Activity> screen : Arrays.asList(PayOrderActivity.class, LivePayOrderActivity.class, ZBLivePayOrderActivity.class)) {
                Activity pay = AppRun.start(screen, order);
                waitFor(() -> text(pay, R.id.tv_payamount).length() > 0);
                assertEquals(screen.getSimpleName(), "合计:129.4元", text(pay, R.id.tv_payamount));
                assertEquals("-50.5元", text(pay, R.id.tv_de_balance));

                // Cleared so that ordered() waits for this screen's order, not the last one's.
                SPUtils.put(Constant.CurrentOrderId, 0L);
                // Drains the requests made so far, so the first createOrder taken afterwards is
                // this screen's.
                BackendApplication.taken("/createOrder");
                pay.findViewById(R.id.cb_zhifubao).performClick();
                tap(pay, R.id.tv_zhifu);
                waitFor(CheckoutTest::ordered);
                HttpUrl sent = BackendApplication.taken("/createOrder").get(0).getRequestUrl();
                // Amounts are sent in fen: payAmount 12940 is the 129.4 shown.
                assertEquals("12940", sent.queryParameter("payAmount"));
                assertEquals("19990", sent.queryParameter("totalAmount"));
                assertEquals("5050", sent.queryParameter("accountAmount"));
            }
        } finally {
            // Restored even if an assertion fails, so later tests get the usual answers.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void paidOrderIsFollowedOnItsStatusPage() throws Exception {
        // This result makes the Alipay payment come back as paid.
        PayTask.resultStatus = "9000";
        PayOrderActivity pay = checkout(1);
        pay.findViewById(R.id.cb_zhifubao).performClick();
        tap(pay, R.id.tv_zhifu);
        // peek leaves the intent queued, so follow can take it and open the next screen.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);

        // follow opens the screens the checkout starts, settling 100 ms before each, until one
        // stops starting others.
        Activity status = AppRun.follow(pay, 100);
        assertTrue(status instanceof PayStatusActivity);
        // The status page fills its texts from the backend, so the test waits for the button
        // label.
        waitFor(() -> text(status, R.id.tv_gotoplayactivity).length() > 0);
        assertEquals("《财务分析实战精讲》学习有效期至2025-06-10", text(status, R.id.tv_timelimit));
        assertEquals("返回课程播放页", text(status, R.id.tv_gotoplayactivity));
    }

    @Test
    public void weChatPayResultMovesTheCheckoutToTheStatusPage() throws Exception {
        PayOrderActivity pay = checkout(1);
        pay.findViewById(R.id.cb_weixin).performClick();
        tap(pay, R.id.tv_zhifu);
        waitFor(CheckoutTest::ordered);
        // no WeChat app here: nothing answers until WeChat's callback screen gets a result
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Started on its own, as WeChat would start it after a payment.
        WXPayEntryActivity callback = AppRun.start(WXPayEntryActivity.class, new Intent());
        // errCode 0 is WeChat's success code.
        callback.onResp(payResult(0));
        AppRun.settle(500);
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.isFinishing());
        // The result reaches the checkout that is still open, which then moves on to the status
        // page and closes.
        assertEquals(PayStatusActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatCancelledCallbackFinishesWithoutPaying() {
        WXPayEntryActivity callback = AppRun.start(WXPayEntryActivity.class, new Intent());
        // errCode -2 is WeChat's user-cancelled code.
        callback.onResp(payResult(-2));
        AppRun.settle(500);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.isFinishing());
    }

    @Test
    public void payingWithoutChoosingHowCreatesNoOrder() throws Exception {
        PayOrderActivity pay = checkout(1);
        // No payment method was picked, so the tap stops at a toast.
        tap(pay, R.id.tv_zhifu);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(ordered());
    }

    @Test
    public void giftCopiesStayBetweenOneAndTenAndTheTotalFollows() {
        PayOrderActivity pay = checkout(4);
        assertEquals("送课程给好友", text(pay, R.id.tv_page_title));
        assertEquals("-", text(pay, R.id.bt_jian));
        assertEquals("+", text(pay, R.id.bt_jia));
        // The count starts at 1; pressing minus there leaves it at 1.
        press(pay, R.id.bt_jian);
        assertEquals("1", text(pay, R.id.tv_numb));
        press(pay, R.id.bt_jia);
        press(pay, R.id.bt_jia);
        // gifts use no coupon: 3 x 199 less the 50 balance
        assertEquals("3份X199元", text(pay, R.id.tv_unit_and_numb));
        // Three copies of 199 come to 597, less the 50 balance, so 547.
        assertEquals("合计:547元", text(pay, R.id.tv_payamount));
        // Eight more presses would reach 11; the count stops at 10 and a toast says so.
        for (int i = 0; i < 8; i++) {
            press(pay, R.id.bt_jia);
        }
        assertEquals("10", text(pay, R.id.tv_numb));
        assertEquals("最多只能买赠十份", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topLiveOrderPaidOnRefreshOffersTheCalendarReminder() throws Exception {
        MockWebServer server = BackendApplication.server();
        // the first sync finds the third-party payment still pending
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/syncOrder"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"order\":{\"status\":1,\"productType\":13}}}"));
        TopLivePayStatusActivity status;
        try {
            status = AppRun.start(TopLivePayStatusActivity.class, new Intent());
            waitFor(() -> text(status, R.id.tv_timelimit).startsWith("正在等待第三方支付结果"));
            assertEquals(View.GONE, status.findViewById(R.id.tv_rili).getVisibility());
        } finally {
            // Set back before the refresh, so the refresh gets the usual sync answer, in which the
            // order is paid.
            server.setDispatcher(BackendApplication.backend);
        }
        // the payment has come through when the user taps refresh
        tap(status, R.id.tv_refresh);
        // The refresh button hides once the order comes back paid.
        waitFor(() -> status.findViewById(R.id.tv_refresh).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_rili).getVisibility());
    }

    /**
     * BaseResp needs a subclass to give getType; this one reports WeChat's pay command type with
     * the given errCode, as WeChat's callback screen receives it.
     */
    private static BaseResp payResult(int errCode) {
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_PAY_BY_WX;
            }
        };
        resp.errCode = errCode;
        return resp;
    }
}
