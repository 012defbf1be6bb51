/*
 * Tests the gift-course page and its records. The page lists giftable courses with the recipient
 * and opens PresentRecordActivity with its two tabs. Fed a chosen server answer through givingTab,
 * the giving tab shows an empty panel for a missing list, and for an expired session a login row
 * whose tap starts QuickLoginActivity. Bringing the list to idle asks for page 2. An answer for
 * given gifts without couponList must show the empty tab with no uncaught exception. Tests that
 * swap the server's dispatcher restore BackendApplication.backend in finally.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.login.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import androidx.recyclerview.widget.RecyclerView;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import java.util.ArrayList;
import java.util.List;

/** The gift-course page (Mine → 赠送课) lists what can be given and opens the gift records. */
@RunWith(RobolectricTestRunner.class)
public class GiftCourseTest {

    @Test
    public void giftCoursesAndTheirRecords() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        PresentCourseActivity present = AppRun.start(PresentCourseActivity.class, new Intent());
        waitFor(() -> shown(present).contains("去赠送"));
        assertTrue(shown(present).contains("领取账号：王芳"));
        // The button must have a laid-out height, not just appear in the text dump, so it is
        // really visible.
        assertTrue(ProductScreens.find(present.getWindow().getDecorView(), "去赠送").getHeight() > 0);

        TextView record = present.findViewById(R.id.tv_record);
        assertEquals("赠送记录", record.getText().toString());
        record.performClick();
        // follow starts what the tap launched. The records screen must show its two tab titles.
        Activity records = AppRun.follow(present, 100);
        assertTrue(records instanceof PresentRecordActivity);
        waitFor(() -> shown(records).contains("管理会计系统课"));
        assertEquals("待赠送", ((TextView) records.findViewById(R.id.tv_presenting)).getText().toString());
        assertEquals("已赠送", ((TextView) records.findViewById(R.id.tv_already_get)).getText().toString());
    }

    /** The gift records with the server's answer for the gifts being given (couponStatus 1) replaced by this one. */
    private static View givingTab(String answer) throws Exception {
        MockWebServer server = BackendApplication.server();
        // couponStatus is read from the parsed URL, so its position in the query does not matter.
        // Only myCouponGift requests with status 1 get this answer.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("myCouponGift") && "1".equals(request.getRequestUrl().queryParameter("couponStatus")), answer));
        try {
            OrderRun.ready();
            PresentRecordActivity records = AppRun.start(PresentRecordActivity.class, new Intent());
            // The tab title fills once the page is set up, and the settle gives the tabs' own
            // requests time to be answered.
            waitFor(() -> ((TextView) records.findViewById(R.id.tv_presenting)).length() > 0);
            AppRun.settle(1000);
            // Returns the view of the attached MyDaiZengSFragment, or null if no such fragment is
            // attached.
            for (Fragment tab : records.getSupportFragmentManager().getFragments()) {
                if (tab instanceof MyDaiZengSFragment) {
                    return tab.getView();
                }
            }
            return null;
        } finally {
            // The dispatcher is restored before the caller asserts, after the tab has already
            // rendered the answer.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void noGiftsToGiveShowsTheEmptyPanel() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // the server leaves the list out when there is nothing to give
        View giving = givingTab("{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"routeUrl\":\"\"}}");
        assertEquals(View.VISIBLE, giving.findViewById(R.id.ll_nothing).getVisibility());
        assertEquals(View.GONE, giving.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void anExpiredSignInOffersTheLoginThatOpens() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // A 401 answer must switch the tab to its ll_login row.
        View giving = givingTab("{\"code\":401,\"msg\":\"登录已过期\"}");
        View login = giving.findViewById(R.id.tv_login);
        assertEquals(View.VISIBLE, giving.findViewById(R.id.ll_login).getVisibility());
        OrderRun.ready();
        AppRun.tap(login);
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The pages (the current parameter) of the gift-list requests the backend stand-in answered since the last call. */
    private static List<String> askedPages() throws Exception {
        // Each recorded request adds its current value. Since taken empties the record, each call
        // sees only the requests made after the previous call.
        List<String> pages = new ArrayList<>();
        for (RecordedRequest request : BackendApplication.taken("couponGiftList")) {
            pages.add(request.getRequestUrl().queryParameter("current"));
        }
        return pages;
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        PresentCourseActivity present = AppRun.start(PresentCourseActivity.class, new Intent());
        waitFor(() -> shown(present).contains("去赠送"));
        // The result is discarded: this call drains the first page's requests so that only the
        // request caused by the scroll is counted.
        askedPages();

        // the user scrolls to the end of the first page and stops there
        PullToRefreshRecyclerView list = present.findViewById(R.id.recyclerview);
        // Reporting the idle scroll state directly plays the user stopping at the end, which must
        // start the next page's load.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> !list.isLoading());
        // Exactly one request, for page 2, is expected. List.of compares with the ArrayList by
        // content.
        assertEquals(List.of("2"), askedPages());
    }

    @Test
    public void givenGiftsWithoutAListShowTheEmptyTab() throws Exception {
        // the server answers the given gifts (couponStatus 11) without a couponList
        String none = "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":{\"routeUrl\":\"\"}}";
        MockWebServer server = BackendApplication.server();
        // This match is made on the raw path, so couponStatus=11 must appear literally in the
        // query.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("myCouponGift") && request.getPath().contains("couponStatus=11"), none));
        // what reaches the main thread's uncaught handler ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept so that finally can put it back on this thread.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            OrderRun.ready();
            SPUtils.put(Constant.IsAlreadyLogin, true);
            PresentRecordActivity records = AppRun.start(PresentRecordActivity.class, new Intent());
            // Both waits also end on a crash, so a failure reports the thrown exceptions instead
            // of waiting out the timeout.
            waitFor(() -> shown(records).contains("管理会计系统课") || !crashes.isEmpty());
            View given = null;
            for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyYiZengSFragment) {
                    given = fragment.getView();
                }
            }
            View empty = given.findViewById(R.id.ll_nothing);
            waitFor(() -> empty.getVisibility() == View.VISIBLE || !crashes.isEmpty());
            // The crash list is the assertion message, so a failing run shows what was thrown.
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertEquals(View.VISIBLE, empty.getVisibility());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
