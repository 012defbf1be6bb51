package com.mivovia.top.framework.client.singlecourse;

import static com.mivovia.top.framework.client.activity.OrderRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.LabelListActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.RecordedRequest;

/** "More" single courses: the list behind the home page's 更多 link opens a course's player. */
@RunWith(RobolectricTestRunner.class)
public class MoreDanKeTest {

    @Test
    public void listsTheSingleCoursesAndOpensTheOneTapped() throws Exception {
        OrderRun.ready();
        MoreDanKeActivity more = AppRun.start(MoreDanKeActivity.class, new Intent());
        RecyclerView list = more.findViewById(R.id.recyclerviewMain);
        OrderRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        View second = scrollTo(list, "现金流量表精读");
        second.performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(MainPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("GoodsId", 0));
    }

    /** Scrolls the list as a user does until a row showing the text is on screen; returns that row. */
    private static View scrollTo(RecyclerView list, String text) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            AppRun.settle(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (shows(row, text) && row.getHeight() > 0 && row.getTop() < list.getHeight() && row.getBottom() > 0) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Tag list (LabelListActivity): the rows of a tag are laid out and a tapped row opens its course. */
    @Test
    public void aTagListShowsItsCoursesAndOpensTheOneTapped() throws Exception {
        OrderRun.ready();
        LabelListActivity labels = AppRun.start(LabelListActivity.class, new Intent().putExtra("tabId", 3));
        RecyclerView list = labels.findViewById(R.id.recycler_tab);
        OrderRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertEquals("财务入门", ((TextView) labels.findViewById(R.id.tv_title)).getText().toString());
        scrollTo(list, "现金流量表精读").performClick();
        Intent next = shadowOf(labels).getNextStartedActivity();
        assertEquals(MainPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("GoodsId", 0));
    }

    /** The tag list's request for its second page, and an answer to it. */
    private static final Predicate<RecordedRequest> TAG_PAGE_TWO = request -> request.getPath().contains("queryTabGoodsList")
            && "2".equals(request.getRequestUrl().queryParameter("current"));
    private static final String PAGE_TWO_ANSWER = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"title\":\"财务入门\",\"goodsList\":[{\"goodsId\":203,\"productId\":101,\"productName\":\"资产负债表入门\",\"intro\":\"王老师\",\"mark\":\"\",\"tabList\":[],\"routeUrl\":\"toppps://goods?productId=101&goodsId=203\"}]}}";

    /** Tag list: scrolling to the end loads the next page below the rows already shown. */
    @Test
    public void aTagListKeepsItsRowsWhenTheNextPageLoads() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(TAG_PAGE_TWO, PAGE_TWO_ANSWER));
        try {
            LabelListActivity labels = AppRun.start(LabelListActivity.class, new Intent().putExtra("tabId", 3));
            RecyclerView list = labels.findViewById(R.id.recycler_tab);
            OrderRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
            AppRun.drag(list, 600, -1);
            AppRun.settle(1000);
            scrollTo(list, "资产负债表入门");
            scrollTo(list, "读懂利润表");
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** Tag list: after the server turns down the next page, scrolling to the end again asks for it and shows it. */
    @Test
    public void aTagListLoadsTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(TAG_PAGE_TWO, "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        try {
            LabelListActivity labels = AppRun.start(LabelListActivity.class, new Intent().putExtra("tabId", 3));
            RecyclerView list = labels.findViewById(R.id.recycler_tab);
            OrderRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
            AppRun.drag(list, 600, -1);
            AppRun.settle(1000);
            server.setDispatcher(BackendApplication.answering(TAG_PAGE_TWO, PAGE_TWO_ANSWER));
            AppRun.drag(list, 600, -1);
            AppRun.settle(1000);
            scrollTo(list, "资产负债表入门");
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    private static void groupDates(View v, List<String> out) {
        if (v.getId() == R.id.tv_groupdate) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                groupDates(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The group dates the latest live classes list shows, laid out whole. */
    private static List<String> groupDates(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> dates = new ArrayList<>();
        groupDates(list, dates);
        return dates;
    }

    @Test
    public void latestLiveClassesAreGroupedByDateNewestFirst() {
        MoreNewKzKtActivity latest = AppRun.start(MoreNewKzKtActivity.class, new Intent());
        RecyclerView list = latest.findViewById(R.id.recyclerviewMain);
        OrderRun.waitFor(() -> groupDates(list).size() == 2);
        assertEquals(Arrays.asList("2024-12-20", "2024-12-18"), groupDates(list));
        assertTrue(shows(list, "税务筹划要点"));
    }

    /** Latest live classes: a class the server sends with no date is listed in a group of its own, after the dated ones. */
    @Test
    public void latestLiveClassesListAClassWithNoDateLast() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryLatestKzktList"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"title\":\"最新空中课堂\",\"goodsList\":[{\"goodsId\":305,\"productId\":401,\"productName\":\"预算编制实务\"},{\"goodsId\":304,\"productId\":401,\"productName\":\"成本控制入门\",\"title\":\"2024-12-21\"}]}}"));
        try {
            MoreNewKzKtActivity latest = AppRun.start(MoreNewKzKtActivity.class, new Intent());
            RecyclerView list = latest.findViewById(R.id.recyclerviewMain);
            OrderRun.waitFor(() -> groupDates(list).size() == 2);
            assertEquals(Arrays.asList("2024-12-21", ""), groupDates(list));
            assertTrue(shows(list, "预算编制实务"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** Latest live classes: when the first load failed, a pull lists them and a later pull still refreshes the list. */
    @Test
    public void latestLiveClassesRefreshAgainAfterAPullMendedAFailedFirstLoad() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryLatestKzktList"), "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        try {
            MoreNewKzKtActivity latest = AppRun.start(MoreNewKzKtActivity.class, new Intent());
            RecyclerView list = latest.findViewById(R.id.recyclerviewMain);
            OrderRun.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
            server.setDispatcher(BackendApplication.backend);
            pull(list);
            OrderRun.waitFor(() -> groupDates(list).size() == 2);
            server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("queryLatestKzktList"),
                    "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"title\":\"最新空中课堂\",\"goodsList\":[{\"goodsId\":304,\"productId\":401,\"productName\":\"成本控制入门\",\"title\":\"2024-12-21\"}]}}"));
            pull(list);
            OrderRun.waitFor(() -> groupDates(list).size() == 1);
            assertEquals(Arrays.asList("2024-12-21"), groupDates(list));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The package's single courses (MoreXTDanKeActivity): after a tag is picked in the grid, tapping the first tab again lists that tab's tag. */
    @Test
    public void aTabTappedAfterAGridPickListsItsTag() throws Exception {
        OrderRun.ready();
        MoreXTDanKeActivity more = AppRun.start(MoreXTDanKeActivity.class, new Intent().putExtra("packageProductId", 9));
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        OrderRun.waitFor(() -> tabs.getTabCount() > 2);
        AppRun.settle(500);
        AppRun.tap(more.findViewById(R.id.iv_zhankai));
        RecyclerView grid = more.findViewById(R.id.rcycleviewTab);
        OrderRun.waitFor(() -> grid.getChildCount() > 2);
        tagIdsAsked();
        AppRun.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        AppRun.settle(500);
        assertEquals(Arrays.asList("5"), tagIdsAsked());

        AppRun.tap(tabs.getTabAt(0).view);
        AppRun.settle(500);
        assertEquals(Arrays.asList("0"), tagIdsAsked());
    }

    /** The tagId of each product-list request the backend stand-in answered since the last call. */
    private static List<String> tagIdsAsked() throws Exception {
        List<String> tagIds = new ArrayList<>();
        for (RecordedRequest request : BackendApplication.taken("packageProductList")) {
            tagIds.add(request.getRequestUrl().queryParameter("tagId"));
        }
        return tagIds;
    }

    /** "More" single courses: after the selected tag is tapped again in the grid, a pull refreshes the list and a second pull does too. */
    @Test
    public void pullsRefreshAgainAfterTheSelectedTagIsTapped() throws Exception {
        OrderRun.ready();
        MoreDanKeActivity more = AppRun.start(MoreDanKeActivity.class, new Intent());
        RecyclerView list = more.findViewById(R.id.recyclerviewMain);
        OrderRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        AppRun.settle(500);
        AppRun.tap(more.findViewById(R.id.iv_zhankai));
        RecyclerView grid = more.findViewById(R.id.rcycleviewTab);
        OrderRun.waitFor(() -> grid.getChildCount() > 2);
        AppRun.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        AppRun.settle(500);
        firstPagesAsked();

        pull(list);
        AppRun.settle(1000);
        assertEquals(1, firstPagesAsked());
        pull(list);
        AppRun.settle(1000);
        assertEquals(1, firstPagesAsked());
    }

    /** How many first-page single-course list requests the backend stand-in answered since the last call. */
    private static int firstPagesAsked() throws Exception {
        int count = 0;
        for (RecordedRequest request : BackendApplication.taken("getDkList")) {
            if ("1".equals(request.getRequestUrl().queryParameter("current"))) {
                count++;
            }
        }
        return count;
    }

    /** Drags the list down from its top as a user pulls to refresh, then lets go. */
    private static void pull(View list) {
        AppRun.drag(list, 50, 1);
    }
}
