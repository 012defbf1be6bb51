/*
 * Opens the notes screen against the test server and checks several things: its tab labels with
 * counts, the pending-lessons list, the replies screen, the reply list after a pause and resume,
 * recovery from a failed first load, and paging after a rejected next page. pending finds the
 * pending-lessons fragment's view among the activity's fragments. Tests that change the server's
 * dispatcher put BackendApplication.backend back in finally. Each screen is checked by polling its
 * shown text with waitFor.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.function.Predicate;

/** My notes name their pages from the server, list the lessons awaiting a note, and open my replies. */
@RunWith(RobolectricTestRunner.class)
public class MyNotesTest {

    /** The view of the pending-lessons page. */
    private static View pending(MyLiuyanActivity notes) {
        // Returns the view of the first MyDaiLiuYanFragment the support manager holds, or null
        // before that fragment is added. This is why the wait further down checks for null first.
        for (Fragment fragment : notes.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyDaiLiuYanFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void notesListPendingLessonsAndOpenReplies() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MyLiuyanActivity notes = AppRun.start(MyLiuyanActivity.class, new Intent());
        waitFor(() -> shown(notes).contains("第3讲 现金流量表精读"));
        // The three tab labels carry the server's counts in parentheses.
        assertEquals("待留言(2)", ((TextView) notes.findViewById(R.id.tv_presenting)).getText().toString());
        assertEquals("已留言(3)", ((TextView) notes.findViewById(R.id.tv_already_get)).getText().toString());
        assertEquals("我的回复(5)", ((TextView) notes.findViewById(R.id.tv_myreply)).getText().toString());
        assertTrue(shown(notes).contains("第4讲 预算管理实务"));

        OrderRun.ready();
        AppRun.tap(notes.findViewById(R.id.tv_myreply));
        Activity replies = AppRun.follow(notes, 100);
        // The tap on the replies tab must start MyReplyActivity.
        assertTrue(replies instanceof MyReplyActivity);
        waitFor(() -> shown(replies).contains("同意，经营性现金流才是关键。"));
        assertTrue(shown(replies).contains("这个案例讲得很透。"));
        // the empty-list words stay in their hidden panel beside a full list
        assertFalse(replies.findViewById(R.id.tv_info).isShown());
    }

    @Test
    public void repliesAreListedOnceAfterTheUserComesBack() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // Built through the controller so that the test can drive the lifecycle below.
        ActivityController<MyReplyActivity> page = Robolectric.buildActivity(MyReplyActivity.class, new Intent()).setup();
        MyReplyActivity replies = page.get();
        waitFor(() -> shown(replies).contains("同意，经营性现金流才是关键。"));
        // the user opens another screen and comes back
        page.pause().stop().restart().resume();
        ProductScreens.quiet();
        String shown = shown(replies);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences even when the text ends with the reply. One occurrence gives two pieces,
        // which counts as 1; a second load that appended the rows again would count 2.
        assertEquals(1, shown.split("同意，经营性现金流才是关键。", -1).length - 1);
        assertEquals(1, shown.split("这个案例讲得很透。", -1).length - 1);
    }

    @Test
    public void reloadAfterAFailedLoadListsThePendingLessons() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // the first load of the pending lessons fails
        MockWebServer server = BackendApplication.server();
        // Only the pendingList path fails with HTTP 500; every other request gets the usual answer
        // from backend.dispatch.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/reviews/pendingList")) {
                    return new MockResponse().setResponseCode(500);
                }
                return BackendApplication.backend.dispatch(request);
            }
        });
        MyLiuyanActivity notes;
        try {
            notes = AppRun.start(MyLiuyanActivity.class, new Intent());
            // notes is assigned inside try, so the lambda needs this effectively final copy.
            MyLiuyanActivity started = notes;
            waitFor(() -> pending(started) != null && pending(started).findViewById(R.id.ll_nowifi).isShown());
        } finally {
            // Restored before the reload tap, so the retry gets the normal pending list.
            server.setDispatcher(BackendApplication.backend);
        }
        View pending = pending(notes);
        assertTrue(pending.findViewById(R.id.ll_nowifi).isShown());
        // the server is back, and the user taps reload
        AppRun.tap(pending.findViewById(R.id.tv_reload));
        waitFor(() -> shown(notes).contains("第3讲 现金流量表精读"));
        assertTrue(shown(notes).contains("第3讲 现金流量表精读"));
        // The no-network panel hides once the retry succeeds.
        assertFalse(pending.findViewById(R.id.ll_nowifi).isShown());
    }

    /** After the server turns down the next page of pending lessons, reaching the end again asks for it and shows it. */
    @Test
    public void pendingLessonsLoadTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MyLiuyanActivity notes = AppRun.start(MyLiuyanActivity.class, new Intent());
        waitFor(() -> shown(notes).contains("第3讲 现金流量表精读"));
        RecyclerView list = pending(notes).findViewById(R.id.recyclerview);
        MockWebServer server = BackendApplication.server();
        // Matches only the request for the second page of pending lessons, by its current query
        // parameter.
        Predicate<RecordedRequest> next = request -> request.getPath().contains("pendingList") && "2".equals(request.getRequestUrl().queryParameter("current"));
        // First the server rejects that page with code 500 in the JSON body.
        server.setDispatcher(BackendApplication.answering(next, "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        try {
            // Reports the list as idle at its end. This is the first attempt at page two, and it
            // gets the rejection.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
            // Then the same page answers with one new lesson, and reaching the end again must ask
            // for page two once more.
            server.setDispatcher(BackendApplication.answering(next, "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"routeUrl\":\"\",\"pendingList\":[{\"goodsName\":\"第5讲 成本控制\","
                    + "\"intro\":\"学完本讲，写下你的#收获#\",\"mark\":\"已学#90%#\",\"logoUrl\":\"\",\"routeUrl\":\"\",\"packageRouteUrl\":\"\"}]}}"));
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
        assertTrue(shown(notes).contains("第5讲 成本控制"));
    }
}
