/*
 * Exercises the live-centre screen, its ticket-details screen and the two ticket and video lists
 * under Robolectric, each test first marking the user signed in through SPUtils. Navigation is
 * checked by reading the next started intent from the activity's shadow, with its target class and
 * extras, after OrderRun.ready(). Robolectric does not launch the target, so follow-on screens are
 * started by hand from that intent. Several tests give the MockWebServer a dispatcher that answers
 * one path with a fixed body, then put BackendApplication.backend back in a finally block so later
 * tests get the usual answers.
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

/** The TOP live centre after a booking: the booking orders, its nearest ticket and that ticket's details, its menu. */
@RunWith(RobolectricTestRunner.class)
public class TopLiveCenterTest {

    /**
     * Returns an empty string for a missing view, so waitFor can poll before the view exists and
     * no null reaches the equals calls.
     */
    private static String text(android.app.Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void theCentreShowsTheNearestTicketAndOpensIt() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // The LastActivity extra "YuDingJGActivity" is what this test expects to make the centre
        // start the booking orders when it opens. The menu test opens the centre without this
        // extra.
        TopLiveCenterActivity centre = AppRun.start(TopLiveCenterActivity.class, new Intent().putExtra("LastActivity", "YuDingJGActivity"));
        // Coming from the booking result, the centre opens the booking orders over itself.
        Intent orders = shadowOf(centre).getNextStartedActivity();
        assertEquals(CanXunOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("topicId", 0));
        OrderRun.waitFor(() -> text(centre, R.id.tv_ms_msg).equals("最近一期面授"));
        assertEquals("地址：上海市静安区南京西路1266号恒隆广场", text(centre, R.id.tv_dizhi));
        assertEquals("距开课还有12天", text(centre, R.id.tv_ms_tip));

        OrderRun.ready();
        centre.findViewById(R.id.ll_left).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(88001, open.getIntExtra("ticketId", 0));
        // Robolectric only records the intent, so the ticket screen is started by hand from that
        // same intent to check that ticket id 88001 reaches it.
        TicketDetailsActivity ticket = AppRun.start(TicketDetailsActivity.class, open);
        // The ticket number arrives after creation, so the wait is on its "票号" prefix rather than
        // on the full value.
        OrderRun.waitFor(() -> text(ticket, R.id.tv_tic_numb).startsWith("票号"));
        assertEquals("票号：TOP2024120021", text(ticket, R.id.tv_tic_numb));
        assertEquals("TOP行知会第十二期线下面授", text(ticket, R.id.tv_name));
    }

    /** Taps the live centre's menu entry with the given title, as a user taps its tile. */
    private static void tapMenu(TopLiveCenterActivity centre, String title) throws Exception {
        // All tiles laid out at once, as on a screen tall enough to show the whole menu.
        android.view.View list = centre.findViewById(R.id.recyclerView);
        // An exact 1080 by 20000 pixel measure and layout gives the list room to bind every tile.
        // At a normal height, only the tiles in view would be child views, and findViewsWithText
        // could miss the one wanted.
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), spec);
        list.layout(0, 0, 1080, 20000);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects text views whose text contains the title, ignoring case.
        // The last match in traversal order is the one tapped.
        list.findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View tile = found.get(found.size() - 1);
        // The label itself may have no click listener, so the loop climbs to the nearest ancestor
        // that has one. If no ancestor up to the root has one, the cast or the null parent throws.
        while (!tile.hasOnClickListeners()) {
            tile = (android.view.View) tile.getParent();
        }
        OrderRun.ready();
        tile.performClick();
    }

    @Test
    public void theMenuOpensTheTicketsAndTheSignedAgreementCopy() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        TopLiveCenterActivity centre = AppRun.start(TopLiveCenterActivity.class, new Intent());
        OrderRun.waitFor(() -> text(centre, R.id.tv_ms_msg).equals("最近一期面授"));
        tapMenu(centre, "我的门票");
        assertEquals(XianXiaListActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        tapMenu(centre, "学员协议");
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(AgreementPdfActivity.class.getName(), open.getComponent().getClassName());
        // The defaults of -1 and 0 differ from the expected values, so each extra must actually be
        // present for the assertions to pass.
        assertEquals(0, open.getIntExtra("isSignIDCard", -1));
        assertEquals(10, open.getIntExtra("signStatus", 0));
        org.junit.Assert.assertTrue(centre.isFinishing());
        AgreementPdfActivity pdf = AppRun.start(AgreementPdfActivity.class, open);
        // Started by hand with the same intent, the agreement screen hides its sign button for
        // these extras.
        assertEquals(android.view.View.GONE, pdf.findViewById(R.id.tv_sign).getVisibility());
    }

    @Test
    public void aTicketWhoseDetailsFailedStillOpensItsCheckHistory() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // The ticket-details request is answered with code 500 and a message, which the screen is
        // expected to show as a toast.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryTicketDetails"), "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        try {
            TicketDetailsActivity ticket = AppRun.start(TicketDetailsActivity.class,
                    new Intent().putExtra("ticketId", 88001).putExtra("goodsId", 5021).putExtra("productId", 301));
            OrderRun.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
            OrderRun.ready();
            // The check-history entry must still open after the failed load, and it must carry the
            // ticket id from the intent as a long.
            ticket.findViewById(R.id.tv_checl_numb).performClick();
            Intent history = shadowOf(ticket).getNextStartedActivity();
            assertEquals(CheckHistoryActivity.class.getName(), history.getComponent().getClassName());
            assertEquals(88001L, history.getLongExtra("ticketId", 0));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void anotherTicketsReminderLeavesThisOneUnreminded() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // a reminder set for productId 301, goodsId 5021 (key "3015021"); this ticket's key is "301502"
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putString(Constant.HASTIXING, "3015021;").commit();
        TicketDetailsActivity ticket = AppRun.start(TicketDetailsActivity.class,
                new Intent().putExtra("ticketId", 88001).putExtra("goodsId", 502).putExtra("productId", 301));
        // The stored entry begins with this ticket's key. This assertion therefore fails if
        // entries are matched by prefix or substring rather than as a whole.
        assertEquals("提醒", text(ticket, R.id.tv_tixing));
    }

    /** Taps every row the list still shows, as a user taps what is on the screen. */
    private static void tapRows(RecyclerView rows) {
        // Only rows that are currently laid out are children, so this taps exactly what the screen
        // shows. On an empty tab there is nothing to tap, and any stale row left behind gets
        // tapped and must not throw.
        for (int i = 0; i < rows.getChildCount(); i++) {
            AppRun.tap(rows.getChildAt(i));
        }
    }

    @Test
    public void theOnlineListsEmptyTabShowsNoRows() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        XianShangListActivity list = ProductScreens.open(XianShangListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        OrderRun.waitFor(() -> OrderRun.shows(rows, "市场洞察视频第1讲"));
        // none of the three goods is on shelf yet
        ViewGroup tabs = list.findViewById(R.id.top_select_layout);
        // The third tab, at index 2, is "已上架". The wait above ensures rows had loaded before the
        // switch, so the empty state comes from the tab's filter and not from a list that never
        // loaded.
        assertEquals("已上架", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab_title)).getText().toString());
        AppRun.tap(tabs.getChildAt(2));
        AppRun.settle(100);
        assertEquals("暂无已上架视频", text(list, R.id.tv_nothing));
        org.junit.Assert.assertFalse(OrderRun.shows(rows, "市场洞察视频第1讲"));
        OrderRun.ready();
        tapRows(rows);
    }

    @Test
    public void theTicketListsEmptyTabShowsNoRows() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // two tickets not yet attended, none of the other states
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("getTicketList"),
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"ticketList\":["
                        + "{\"ticketId\":88021,\"goodsId\":5021,\"productId\":834,\"goodsName\":\"TOP行知会第十二期线下面授\",\"ticketSts\":1,\"ticketStsDesc\":\"未参会\"},"
                        + "{\"ticketId\":88022,\"goodsId\":5022,\"productId\":834,\"goodsName\":\"TOP行知会第十三期线下面授\",\"ticketSts\":1,\"ticketStsDesc\":\"未参会\"}]}}"));
        try {
            XianXiaListActivity list = ProductScreens.open(XianXiaListActivity.class, new Intent());
            RecyclerView rows = list.findViewById(R.id.recyclerview);
            OrderRun.waitFor(() -> OrderRun.shows(rows, "TOP行知会第十二期线下面授"));
            ViewGroup tabs = list.findViewById(R.id.top_select_layout);
            // Both tickets have ticketSts 1, so the third tab must filter them all out and show
            // its own empty text, "暂无数据".
            assertEquals("已参会", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab_title)).getText().toString());
            AppRun.tap(tabs.getChildAt(2));
            AppRun.settle(100);
            assertEquals("暂无数据", text(list, R.id.tv_nothing));
            org.junit.Assert.assertFalse(OrderRun.shows(rows, "TOP行知会第十二期线下面授"));
            OrderRun.ready();
            tapRows(rows);
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
