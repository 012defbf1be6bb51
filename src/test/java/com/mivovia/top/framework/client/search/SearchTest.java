/*
 * Exercises search from SearchHomeActivity to SearchResultActivity and the more-results lists,
 * against the stub backend. History is one string under Constant.HistorySearch in the
 * Toppps_Android preferences, newest entry first and each entry ending in a comma; several tests
 * seed it before the screen starts. Tests that need other server answers swap the MockWebServer
 * dispatcher and put BackendApplication.backend back in finally, so a failure does not leave its
 * replies for the next test. The more-list tests open each screen through ProductScreens, pull to
 * refresh and gather every list still refreshing, so one assertion names all failing screens.
 */
package com.mivovia.top.framework.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Search: from the home search bar's hint to the results page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchingTheHintOpensItsResultsAndKeepsItInTheHistory() throws Exception {
        OrderRun.ready();
        // The guideQueries extra becomes the search box's hint.
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent().putExtra("guideQueries", "财务报表分析").putExtra("subjectId", 1));
        AppRun.settle(300);
        assertEquals("财务报表分析", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());

        // With the box left empty, tapping tv_quxiao searches the hint itself.
        search.findViewById(R.id.tv_quxiao).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("财务报表分析", next.getStringExtra("searchcontent"));
        String history = RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .getString(Constant.HistorySearch, "");
        // The new term is stored first with its trailing comma, so the history starts with it
        // whatever was stored before.
        assertTrue(history, history.startsWith("财务报表分析,"));

        // the user tapped to get here: in touch mode, the window's first focus goes to the first
        // view that takes focus in touch mode, and the search field must not be that view
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SearchResultActivity results = AppRun.start(SearchResultActivity.class, next);
        results.getWindow().getDecorView().requestFocus();
        TextView tip = results.findViewById(R.id.tv_tiptext);
        OrderRun.waitFor(() -> tip.getText().toString().contains("为你找到"));
        // The tip carries the number of courses found, 2 in the stub's answer.
        assertEquals("为你找到 2 门相关课程", ((TextView) results.findViewById(R.id.tv_tiptext)).getText().toString());

        // the results stay open, their first group laid out on screen
        AppRun.settle(500);
        // Half a second after loading, the results activity must still not be finishing.
        assertFalse(results.isFinishing());
        RecyclerView list = results.findViewById(R.id.re_content);
        View group = list.getChildAt(0);
        // A positive height with its top above the list's bottom means the first group is laid out
        // and at least partly inside the list.
        assertTrue(group.getHeight() > 0 && group.getTop() < list.getHeight());
        assertTrue(OrderRun.shows(group, "系统课"));
        assertTrue(OrderRun.shows(group, "财务报表系统课"));
    }

    @Test
    public void nothingToSearchOnlyAsksForInput() throws Exception {
        OrderRun.ready();
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent());
        AppRun.settle(300);
        ((EditText) search.findViewById(R.id.et_search)).setHint("输入课程/讲师进行搜索");
        search.findViewById(R.id.tv_quxiao).performClick();
        // No screen starts, and a toast asks for input instead.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("请输入要搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheBoxBringsBackTheHotListInPlaceOfTheSuggestions() throws Exception {
        OrderRun.ready();
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent());
        AppRun.settle(300);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("财务");
        // Suggestions can appear after the text changes, so the test waits for their container
        // before checking the other two views.
        OrderRun.waitFor(() -> search.findViewById(R.id.ll_suggest_container).isShown());
        assertTrue(search.findViewById(R.id.iv_close).isShown());
        assertFalse(search.findViewById(R.id.recyclerview_hot).isShown());

        box.setText("");
        // Clearing the box must undo all three: suggestions and clear icon hidden, hot list back.
        AppRun.settle(300);
        assertFalse(search.findViewById(R.id.ll_suggest_container).isShown());
        assertFalse(search.findViewById(R.id.iv_close).isShown());
        assertTrue(search.findViewById(R.id.recyclerview_hot).isShown());
    }

    private static SharedPreferences prefs() {
        // The same preferences file the search screen keeps its history in; the tests seed it with
        // commit(), which writes before the screen starts.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    @Test
    public void aTermInsideAnEarlierOneStillEntersTheHistory() throws Exception {
        OrderRun.ready();
        // The seeded entry contains the new term as a substring; the term must still be added as
        // its own entry.
        prefs().edit().putString(Constant.HistorySearch, "财务报表分析,").commit();
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent());
        AppRun.settle(300);
        ((EditText) search.findViewById(R.id.et_search)).setText("财务");
        search.findViewById(R.id.tv_quxiao).performClick();
        assertEquals("财务", shadowOf(search).getNextStartedActivity().getStringExtra("searchcontent"));
        // 财务 goes in front of the seeded entry, giving 财务,财务报表分析, with each entry
        // comma-terminated.
        assertEquals("财务,财务报表分析,", prefs().getString(Constant.HistorySearch, ""));
    }

    @Test
    public void aHintInsideAnEarlierTermStillEntersTheHistory() throws Exception {
        OrderRun.ready();
        prefs().edit().putString(Constant.HistorySearch, "财务报表分析,").commit();
        // Same case, but the term arrives as the hint with an empty box.
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent().putExtra("guideQueries", "财务").putExtra("subjectId", 1));
        AppRun.settle(300);
        search.findViewById(R.id.tv_quxiao).performClick();
        assertEquals("财务", shadowOf(search).getNextStartedActivity().getStringExtra("searchcontent"));
        assertEquals("财务,财务报表分析,", prefs().getString(Constant.HistorySearch, ""));
    }

    @Test
    public void deletingOneHistoryEntryKeepsTheOthersInOrder() throws Exception {
        OrderRun.ready();
        prefs().edit().putString(Constant.HistorySearch, "税务,审计,财务,").commit();
        SearchHomeActivity search = AppRun.start(SearchHomeActivity.class, new Intent());
        AppRun.settle(300);
        // Tapping cleanIcon first is needed before each history entry's iv_close is used.
        search.cleanIcon.performClick();
        // Child 1 is the middle entry 审计; removing it leaves 税务,财务, with the other two in their
        // order.
        search.historyFlexbox.getChildAt(1).findViewById(R.id.iv_close).performClick();
        assertEquals("税务,财务,", prefs().getString(Constant.HistorySearch, ""));
    }

    @Test
    public void switchingToBoughtWhileTheFirstSearchIsUnderWayAsksForBought() throws Exception {
        OrderRun.ready();
        // the first search's answer is slow to come
        MockWebServer server = BackendApplication.server();
        // Every request goes to the normal backend, and only /v407/searchByText has its headers
        // held back by one second.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = BackendApplication.backend.dispatch(request);
                if (request.getRequestUrl().encodedPath().endsWith("/v407/searchByText")) {
                    answer.setHeadersDelay(1, TimeUnit.SECONDS);
                }
                return answer;
            }
        });
        try {
            SearchResultActivity results = AppRun.start(SearchResultActivity.class, new Intent().putExtra("searchcontent", "财务报表分析"));
            // Taken once the screen has started its first search, so the count checked below
            // covers requests after the switch.
            BackendApplication.answered("searchByText");
            // ll_yigou switches to the bought results while the first, delayed answer is still on
            // its way.
            results.findViewById(R.id.ll_yigou).performClick();
            // 2000 ms outlasts the one-second delay, so the slow answer has come back before the
            // check.
            AppRun.settle(2000);
            // Exactly one request to this path: the switch must send its own request, and the late
            // first answer must not cancel it or cause another.
            assertEquals(1, BackendApplication.answered("/v3/blueMain/searchByText"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /**
     * The four more-result screens run in one loop; the order only sets the order of names in a
     * failure.
     */
    private static final List<Class<? extends Activity>> MORE_LISTS = Arrays.asList(
            MoreSearchTLActivity.class, MoreSearchXTActivity.class, MoreSearchZBActivity.class, MoreSearchZLActivity.class);

    private static Intent more() {
        return new Intent().putExtra("searchcontent", "财务报表").putExtra("packageProductId", 101).putExtra("productType", 2);
    }

    @Test
    public void aMoreListThatFindsNoProductListStillEndsTheRefresh() throws Exception {
        MockWebServer server = BackendApplication.server();
        // A success reply whose data object holds no product list.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/searchMore"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{}}"));
        try {
            List<String> spinning = new ArrayList<>();
            for (Class<? extends Activity> screen : MORE_LISTS) {
                PullToRefreshRecyclerView list = ProductScreens.open(screen, more()).findViewById(R.id.rcycleview);
                // the user pulls the list down to refresh it
                list.setAutoRefresh();
                // quiet() lets the refresh request and its reply finish before the spinner is
                // checked.
                ProductScreens.quiet();
                if (list.isRefreshing()) {
                    spinning.add(screen.getSimpleName());
                }
            }
            // Comparing with "[]" makes a failure list every screen still refreshing.
            assertEquals("[]", spinning.toString());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aMoreListWhoseFirstLoadFailedEndsTheRefreshThatLoadsIt() throws Exception {
        MockWebServer server = BackendApplication.server();
        List<String> spinning = new ArrayList<>();
        for (Class<? extends Activity> screen : MORE_LISTS) {
            // The failing reply is set for each screen's first load only; the normal backend is
            // back before its pull-to-refresh.
            server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/searchMore"),
                    "{\"code\":500,\"msg\":\"服务繁忙\"}"));
            PullToRefreshRecyclerView list;
            try {
                list = ProductScreens.open(screen, more()).findViewById(R.id.rcycleview);
            } finally {
                server.setDispatcher(BackendApplication.backend);
            }
            // the server is back, and the user pulls the list down to refresh it
            list.setAutoRefresh();
            ProductScreens.quiet();
            if (list.isRefreshing()) {
                spinning.add(screen.getSimpleName());
            }
        }
        assertEquals("[]", spinning.toString());
    }

    private static Intent checkupMore() {
        return new Intent().putExtra("searchcontent", "财务报表分析").putExtra("tabId", 1).putExtra("origin", "system");
    }

    @Test
    public void aRefreshOfMoreResultsThatFindsNothingNoLongerShowsTheOldResults() throws Exception {
        CheckupMoreActivity more = ProductScreens.open(CheckupMoreActivity.class, checkupMore());
        PullToRefreshRecyclerView list = more.findViewById(R.id.rcycleview);
        // The list starts with the stub's results, so the empty refresh has old rows to replace.
        assertTrue(OrderRun.shows(list, "财务报表系统课"));

        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/searchByText"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"goodsInfo\":[]}}"));
        try {
            list.setAutoRefresh();
            ProductScreens.quiet();
            assertFalse(list.isRefreshing());
            // With no goods the list is hidden and ll_nothing shown instead, so the old rows
            // cannot stay on screen.
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, more.findViewById(R.id.ll_nothing).getVisibility());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aRefreshOfMoreResultsBeforeAnyCameEndsWhenItFindsNothing() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/searchByText"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"goodsInfo\":[]}}"));
        try {
            // Here the empty reply is already served for the first load, so the pull comes before
            // any result was shown.
            CheckupMoreActivity more = ProductScreens.open(CheckupMoreActivity.class, checkupMore());
            PullToRefreshRecyclerView list = more.findViewById(R.id.rcycleview);
            list.setAutoRefresh();
            ProductScreens.quiet();
            // The refresh must still end when it finds nothing.
            assertFalse(list.isRefreshing());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
