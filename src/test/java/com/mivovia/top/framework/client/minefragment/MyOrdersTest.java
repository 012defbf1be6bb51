/*
 * Opens the orders screen against the test server to check the listed orders and the detail an
 * order opens, then feeds it answers it cannot use. answerOrders routes getMyOrdersxin requests to
 * a body chosen by the current query parameter and leaves all other requests to the backend. The
 * two failure tests collect whatever reaches the thread's uncaught exception handler in a list, so
 * a crash fails an assertion with its text. Both tests put back the handler and the dispatcher in
 * finally.
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My orders (toppps://myOrder) list the paid orders; an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void ordersListOpensTheOrderDetail() throws Exception {
        OrderRun.ready();
        MyOrderActivity orders = AppRun.start(MyOrderActivity.class, new Intent());
        waitFor(() -> shown(orders).contains("订单编号："));
        assertTrue(shown(orders).contains("订单编号：7002001"));
        assertTrue(shown(orders).contains("订单编号：7001877"));
        // find returns the view showing the order number, and a positive height shows that it is
        // laid out.
        assertTrue(ProductScreens.find(orders.getWindow().getDecorView(), "订单编号：7002001").getHeight() > 0);
        // only an unpaid order can be cancelled: the first one is paid
        assertEquals(View.GONE, orders.findViewById(R.id.tv_cancle_order).getVisibility());

        // findViewById returns the first matching view, which is the first order's details button.
        orders.findViewById(R.id.tv_checkup_details).performClick();
        Activity detail = AppRun.follow(orders, 100);
        assertTrue(detail instanceof MyOrderDetailActivity);
        TextView status = detail.findViewById(R.id.tv_stutas);
        // The status fills in only after the detail screen's own request is answered.
        waitFor(() -> status.length() > 0);
        assertEquals("已支付", status.getText().toString());
        assertEquals("财务分析实战精讲", ((TextView) detail.findViewById(R.id.tv_coursename)).getText().toString());
    }

    /** Answers the orders request with the body given for the page it asks for; the rest as the stand-in does. */
    private static MockWebServer answerOrders(Function<String, String> byPage) throws Exception {
        // byPage receives the current query value, or null when the request omits it. The
        // dispatcher stays installed until a caller resets it.
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getMyOrdersxin")) {
                    // The JSON content type is set whatever the body, so an HTML page arrives
                    // labelled as JSON.
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(byPage.apply(request.getRequestUrl().queryParameter("current")));
                }
                return BackendApplication.backend.dispatch(request);
            }
        });
        return server;
    }

    @Test
    public void anUnreadableAnswerShowsTheNoNetworkPanel() throws Exception {
        // what reaches the main thread's uncaught handler ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        // The saved handler is restored in finally; the new one records each throwable instead of
        // passing it on.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // a gateway answers with its own error page instead of the server's JSON
        MockWebServer server = answerOrders(page -> "<html><body>502 Bad Gateway</body></html>");
        try {
            MyOrderActivity orders = AppRun.start(MyOrderActivity.class, new Intent());
            View panel = orders.findViewById(R.id.ll_nowifi);
            // Waiting for either the panel or a crash ends the wait as soon as the outcome is
            // known, instead of running to the timeout.
            waitFor(() -> panel.isShown() || !crashes.isEmpty());
            // The list's text becomes the failure message, which shows any exception that was
            // caught.
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertTrue(panel.isShown());
        } finally {
            server.setDispatcher(BackendApplication.backend);
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aNextPageWithoutOrdersEndsTheList() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // the first page is full (ten orders); the next one comes back without an order list
        StringBuilder full = new StringBuilder("{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"orderList\":[");
        // Builds ten orders numbered 7003001 to 7003010, a full first page.
        for (int i = 0; i < 10; i++) {
            full.append(i == 0 ? "" : ",").append("{\"orderId\":").append(7003001 + i).append(",\"productName\":\"财务分析实战精讲\","
                    + "\"createTime\":\"2024-06-10 10:12:00\",\"totalAmount\":19900,\"status\":2,\"statusName\":\"已支付\"}");
        }
        full.append("]}}");
        // Page "1" gets the full list; any other page, or a missing page value, gets data without
        // an orderList.
        MockWebServer server = answerOrders(page -> "1".equals(page) ? full.toString() : "{\"code\":200,\"msg\":\"操作成功\",\"data\":{}}");
        try {
            MyOrderActivity orders = AppRun.start(MyOrderActivity.class, new Intent());
            waitFor(() -> shown(orders).contains("订单编号：7003001"));
            // the user scrolls to the end of the list, which asks for the next page
            RecyclerView list = orders.findViewById(R.id.recyclerview);
            // Scrolls to the last adapter position, so the idle report below comes from the end of
            // the list.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.settle(100);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            waitFor(() -> shown(orders).contains("没有更多数据了") || !crashes.isEmpty());
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertTrue(shown(orders).contains("没有更多数据了"));
            // The last order of the first page, 7003001 plus 9, stays listed beside the end
            // message.
            assertTrue(shown(orders).contains("订单编号：7003010"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}
