/*
 * Walks the offline-class booking flow against the backend: the class details, the booking form
 * dialog, the order confirmation, and the hand-off to payment, along with its failure cases. Setup
 * signs the user in with an empty real name and a zero CurrentOrderId, so a later nonzero id can
 * only come from an order placed in the test. Two tests replace the backend's dispatcher with one
 * canned answer and restore the shared dispatcher in finally, because later tests in the run use
 * it. Another test points RxHttpUtils at an address where nothing answers.
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

/** Booking a place at an offline class: details, the booking form, the order and its payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void signedIn() {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.realName, "");
        SPUtils.put(Constant.userName, "13800001111");
        // Zero means no current order; the payment test waits for this to become nonzero.
        SPUtils.put(Constant.CurrentOrderId, 0L);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the details for goods 5021, waits until the booking button has its loaded label, taps
     * it, and returns the latest dialog. If the tap showed no dialog, an earlier one, or null,
     * comes back instead.
     */
    private static Dialog bookingForm() throws Exception {
        CanXunBookDetailActivity detail = AppRun.start(CanXunBookDetailActivity.class, new Intent().putExtra("goodsId", 5021));
        OrderRun.waitFor(() -> text(detail, R.id.tv_canxun).equals("参训预约"));
        assertEquals("面授地点：上海市静安区南京西路1266号恒隆广场", text(detail, R.id.tv_location));
        OrderRun.ready();
        detail.findViewById(R.id.tv_canxun).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSelfArrangedBookingIsOrderedAndSentToPayment() throws Exception {
        Dialog form = bookingForm();
        assertEquals("本次参训预约金：500.00元", ((TextView) form.findViewById(R.id.tv_yuyuejin)).getText().toString());
        ((RadioButton) form.findViewById(R.id.rb_zili)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_name)).setText("李华");
        form.findViewById(R.id.tv_next).performClick();

        // The form is a dialog, so the started activity is read from the application's record
        // rather than from the details screen.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("李华", next.getStringExtra("realName"));
        // The self-arranged choice sends bookingType 1.
        assertEquals(1, next.getIntExtra("bookingType", 0));
        QueRenDingDanActivity order = AppRun.start(QueRenDingDanActivity.class, next);
        OrderRun.waitFor(() -> text(order, R.id.tv_title).equals("TOP行知会第十二期线下面授"));
        // The payable total comes from the confirmed order, not from the 500.00 deposit shown in
        // the form.
        assertEquals("应付:1860.00元", text(order, R.id.tv_totalamount));

        OrderRun.ready();
        order.findViewById(R.id.tv_commit).performClick();
        // The commit shows a dialog whose liji button continues to payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.liji).performClick();
        OrderRun.waitFor(() -> (long) SPUtils.get(Constant.CurrentOrderId, 0L) != 0);
        // The new order id, and the screen that placed it, are stored for the payment step.
        assertEquals(240719001L, (long) SPUtils.get(Constant.CurrentOrderId, 0L));
        assertEquals("QueRenDingDanActivity", SPUtils.get(Constant.CurrentLastActicity, ""));
    }

    @Test
    public void aSelfArrangedBookingNeedsAName() throws Exception {
        Dialog form = bookingForm();
        ((RadioButton) form.findViewById(R.id.rb_zili)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_name)).setText("  ");
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请完成信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeTheDetailsHaveLoadedDoNothing() throws Exception {
        // no network: nothing answers on port 1 of this machine, so the details never load
        RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:1/");
        CanXunBookDetailActivity detail = AppRun.start(CanXunBookDetailActivity.class, new Intent().putExtra("goodsId", 5021));
        // Gives the failed details load time to settle before the taps.
        AppRun.settle(1000);
        OrderRun.ready();
        AppRun.tap(detail.findViewById(R.id.tv_canxun));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog appears, or the latest dialog is not the booking form, which is
        // recognised by its deposit label.
        assertTrue(latest == null || latest.findViewById(R.id.tv_yuyuejin) == null);
        OrderRun.ready();
        AppRun.tap(detail.findViewById(R.id.iv_genda));
        // The iv_genda tap must not start anything while the details are missing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aHotelWithoutPhoneNumbersStillListsItsRooms() throws Exception {
        // the hotel's tips give no phone number to call
        String hotels = "{\"code\":200,\"msg\":\"success\",\"data\":{"
                + "\"hotelList\":[{\"hotelId\":12,\"hotelName\":\"上海锦江饭店\"}],"
                + "\"roomList\":[{\"roomId\":301,\"roomName\":\"高级大床房\",\"roomDesc\":\"含双早 | 25㎡\",\"priceDesc\":\"680.00\",\"stock\":6,\"type\":1,\"img1\":\"\"}],"
                + "\"tips\":\"协议酒店可入住日期为${hotelDate}，如有疑问请致电会务组${phonesList}。\","
                + "\"tipsInfo\":{\"hotelDate\":\"7月19日-7月21日\",\"phonesList\":[]}}}";
        MockWebServer server = BackendApplication.server();
        // Requests whose path contains booking/hotelList receive the hotels body above.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("booking/hotelList"), hotels));
        try {
            HotelListActivity list = AppRun.start(HotelListActivity.class, new Intent().putExtra("goodsId", 5021));
            OrderRun.waitFor(() -> OrderRun.shows(list.findViewById(R.id.recyclerview), "高级大床房"));
            assertTrue(OrderRun.shows(list.findViewById(R.id.recyclerview), "高级大床房"));
            // The date placeholder is filled in, and the empty phone list leaves nothing before
            // the full stop.
            assertEquals("协议酒店可入住日期为7月19日-7月21日，如有疑问请致电会务组。", text(list, R.id.tv_tips));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void committingAnOrderThatFailedToLoadKeepsTheScreen() throws Exception {
        // the server turns the order down: there is no order, and so no rules, to commit
        MockWebServer server = BackendApplication.server();
        // The order request is refused with code 500, and its msg is expected as a toast.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("confirmBookingOrder"), "{\"code\":500,\"msg\":\"预约名额已满\"}"));
        try {
            QueRenDingDanActivity order = AppRun.start(QueRenDingDanActivity.class,
                    new Intent().putExtra("goodsId", 5021).putExtra("bookingType", 1).putExtra("realName", "李华").putExtra("userMark", ""));
            OrderRun.waitFor(() -> "预约名额已满".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("预约名额已满", ShadowToast.getTextOfLatestToast());
            OrderRun.ready();
            order.findViewById(R.id.tv_commit).performClick();
            // With no order loaded, the commit tap shows no dialog and leaves the screen open.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(order.isFinishing());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
