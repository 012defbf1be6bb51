/*
 * Checks the account, coupon and points screens under Robolectric against the mock backend, with
 * every test starting after OrderRun.ready() and the signed-in flag. Tests start a screen and wait
 * through waitFor until shown(...) holds the expected text. They then compare labels, tag
 * background colours or the intent of the next started activity. The exchange tests choose a node
 * in the dialog found through ShadowDialog and confirm it. The late-answer test replaces the
 * server dispatcher with one that holds a reply on a CountDownLatch to fix the order in which two
 * replies arrive, and restores BackendApplication.backend afterwards.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.shadows.ShadowToast;

/** The account (toppps://myAccount) shows the balance and its records; coupons; points. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void signedIn() throws Exception {
        // Both calls run before every test, so each test starts with the signed-in flag set.
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
    }

    @Test
    public void accountShowsBalanceAndRecords() throws Exception {
        MyAccountActivity account = AppRun.start(MyAccountActivity.class, new Intent());
        // Waits until both a record and the gift-balance text have appeared, so the assertions
        // below read a filled screen.
        waitFor(() -> shown(account).contains("购买课程") && shown(account).contains("赠送余额"));
        assertEquals("账户余额(元)", ((TextView) account.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("赠送余额将于2027-06-30过期", ((TextView) account.findViewById(R.id.tv_tipmessage)).getText().toString());
        String screen = shown(account);
        // the records below the first screen show as the user scrolls down
        RecyclerView list = account.findViewById(R.id.recyclerview);
        // Scrolling to the last item binds the rows below the first screen. The texts are appended
        // to the earlier capture with += because rows scrolled out of view may no longer be shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(100);
        screen += shown(account);
        // spending (types 1 and 103) is shown with a minus, income without
        assertTrue(screen.contains("text=\"200.00元\""));
        assertTrue(screen.contains("text=\"-99.00元\""));
        assertTrue(screen.contains("text=\"-49.00元\""));
    }

    @Test
    public void couponsTitleCountsTheServersTotal() throws Exception {
        MyCouponActivity coupons = AppRun.start(MyCouponActivity.class, new Intent());
        waitFor(() -> shown(coupons).contains("财务课程满减券"));
        assertTrue(shown(coupons).contains("全场通用折扣券"));
        // three coupons came in, the title names the server's total
        assertEquals("可用优惠券(23)", coupons.tvPresenting.getText().toString());
    }

    @Test
    public void eachCouponTagKeepsItsOwnColour() {
        MyCouponActivity coupons = AppRun.start(MyCouponActivity.class, new Intent());
        waitFor(() -> shown(coupons).contains("年终财务训练营"));
        View screen = coupons.getWindow().getDecorView();
        // Colours are compared as ARGB ints, so the 0xFF alpha byte is part of each expected
        // value.
        assertEquals(0xFFFF8002, tagColour(screen, "财务分析实战精讲"));
        assertEquals(0xFF1B6FDB, tagColour(screen, "全部课程"));
        // no colour came for the third: the tag keeps the layout's own
        assertEquals(0xFFFF7A00, tagColour(screen, "年终财务训练营"));
    }

    private static int tagColour(View screen, String tag) {
        // Reads the tag view's background as a GradientDrawable and returns its default colour.
        // Any other background type fails with a ClassCastException.
        return ((GradientDrawable) ProductScreens.find(screen, tag).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void pointsShowTheBalanceAndWaysToEarn() throws Exception {
        MyPointActivity points = AppRun.start(MyPointActivity.class, new Intent());
        TextView balance = points.findViewById(R.id.tv_jifen);
        // Any text in the balance view ends the wait, and the exact figure is checked after it.
        waitFor(() -> balance.length() > 0);
        assertEquals("860", balance.getText().toString());
        // the #...# marks only pick out what is highlighted
        assertTrue(shown(points).contains("text=\"+100积分\""));
    }

    @Test
    public void pointsAreExchangedForAChosenNode() throws Exception {
        MyPointActivity points = AppRun.start(MyPointActivity.class, new Intent());
        TextView exchange = points.findViewById(R.id.tv_duihuan);
        assertEquals("积分兑换", exchange.getText().toString());
        // The id tv_duihuan names the screen's exchange entry here and the dialog's confirm button
        // below. The lookup on the dialog finds the one inside the dialog.
        AppRun.tap(exchange);
        // the loading dialog shows first; then the exchange dialog with its nodes
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView nodes = dialog.findViewById(R.id.recyclerview);
        // Settling lets the dialog's list lay out its rows, so getChildAt(1) is the second node.
        AppRun.settle(100);
        // the second node (280 of the user's 350 points) is picked by a tap on its words
        AppRun.tap(MineTabTest.entry(nodes.getChildAt(1), "兑换观看次数"));
        TextView confirm = dialog.findViewById(R.id.tv_duihuan);
        assertEquals("立即兑换", confirm.getText().toString());
        AppRun.tap(confirm);
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume what
        // getNextStartedActivity reads next.
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        Intent result = shadowOf(points).getNextStartedActivity();
        assertEquals(DuiHuanJGActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("已兑换1次观看，剩余250积分", result.getStringExtra("mark"));
    }

    @Test
    public void aLateAnswerForTheTabLeftDoesNotJoinTheTabChosen() throws Exception {
        // the points earned are slow to come; the user taps 获得 and then 消耗 before they arrive
        String earned = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"pointsDetailsResponses\":["
                + "{\"pointsDetailsId\":3001,\"configName\":\"邀请好友\",\"createTime\":\"2026-12-12 10:20\",\"pointsAmount\":100,\"type\":1}]}}";
        String spent = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"pointsDetailsResponses\":["
                + "{\"pointsDetailsId\":3002,\"configName\":\"兑换课程\",\"createTime\":\"2026-12-10 19:40\",\"pointsAmount\":300,\"type\":2}]}}";
        // Holds back the type 1 answer until the spent records have been seen on screen. This
        // forces the earned answer to arrive after the user has switched tabs.
        CountDownLatch spentShown = new CountDownLatch(1);
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("myPointsDetails")) {
                    String type = request.getRequestUrl().queryParameter("type");
                    if ("1".equals(type)) {
                        // The ten-second bound keeps the server thread from hanging if the test
                        // stops before counting down. Its result is ignored, so the answer is sent
                        // either way.
                        spentShown.await(10, TimeUnit.SECONDS);
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(earned);
                    }
                    if ("3".equals(type)) {
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(spent);
                    }
                }
                // Any other request, including other types of myPointsDetails, goes to the default
                // backend.
                return BackendApplication.backend.dispatch(request);
            }
        });
        try {
            MyPointActivity points = AppRun.start(MyPointActivity.class, new Intent());
            waitFor(() -> shown(points).contains("每日签到"));
            View records = null;
            // The records tab is found among the attached fragments. If no JiFenMXFragment is
            // there, records stays null and the next line throws.
            for (Fragment tab : points.getSupportFragmentManager().getFragments()) {
                if (tab instanceof JiFenMXFragment) {
                    records = tab.getView();
                }
            }
            View list = records.findViewById(R.id.recyclerview);
            // The two tab taps come in this order so that the request held at the latch is still
            // pending when the second tab asks for its own records.
            AppRun.tap(records.findViewById(R.id.tv_buy));
            OrderRun.ready();
            AppRun.tap(records.findViewById(R.id.tv_not_buy));
            // Runs up to 100 rounds, each running 100 ms of main-looper time and sleeping 20 ms of
            // real time so the network thread can deliver, until the spent row appears.
            for (int i = 0; i < 100 && !OrderRun.shows(list, "兑换课程"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(OrderRun.shows(list, "兑换课程"));
            // Only now is the earned answer released. The settle gives it a second to arrive, and
            // the list must still show only the spent row.
            spentShown.countDown();
            AppRun.settle(1000);
            assertTrue(OrderRun.shows(list, "兑换课程"));
            assertFalse(OrderRun.shows(list, "邀请好友"));
        } finally {
            // Counting down again is harmless once the count is zero, and it frees a still-waiting
            // server thread if an assertion failed earlier.
            spentShown.countDown();
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aSecondExchangeDialogStartsWithNoNodeChosen() throws Exception {
        MyPointActivity points = AppRun.start(MyPointActivity.class, new Intent());
        TextView exchange = points.findViewById(R.id.tv_duihuan);
        AppRun.tap(exchange);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        AppRun.settle(100);
        AppRun.tap(MineTabTest.entry(((RecyclerView) first.findViewById(R.id.recyclerview)).getChildAt(1), "兑换观看次数"));
        AppRun.tap(first.findViewById(R.id.tv_duihuan));
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        // Consuming the first result's intent leaves the final assertNull to see only what the
        // second attempt starts.
        shadowOf(points).getNextStartedActivity();

        // the user opens the dialog again and presses exchange without choosing a node
        OrderRun.ready();
        AppRun.tap(exchange);
        // Waits for a new dialog instance with its list, not the first one still recorded as
        // latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview) != null);
        Dialog second = ShadowDialog.getLatestDialog();
        AppRun.settle(100);
        AppRun.tap(second.findViewById(R.id.tv_duihuan));
        AppRun.settle(500);
        // With no node chosen, the confirm tap shows this toast and starts nothing.
        assertEquals("请选择兑换积分", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(points).getNextStartedActivity());
    }
}
