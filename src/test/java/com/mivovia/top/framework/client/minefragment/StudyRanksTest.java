package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The study ranking as the study tab opens it, and the learning report (toppps://myReportIndex). */
@RunWith(RobolectricTestRunner.class)
public class StudyRanksTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Scrolls the list to each row in turn, as a user does, until the row showing the text is laid out. */
    private static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRun.settle(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (seen(row) && OrderRun.shows(row, text)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void weekBoardShowsTheUserFirstThenTheRanks() {
        TopStudyRanksActivity ranks = AppRun.start(TopStudyRanksActivity.class, new Intent());
        RecyclerView week = ranks.findViewById(R.id.rank_recycler);
        waitFor(() -> shown(ranks).contains("12.07-12.13") && week.getAdapter() != null && week.getAdapter().getItemCount() > 3);

        assertEquals("学习排行榜", ((TextView) ranks.findViewById(R.id.tv_ranktitle)).getText().toString());
        assertEquals("周榜", ((TextView) ranks.findViewById(R.id.tv_zhou)).getText().toString());
        assertEquals("月榜", ((TextView) ranks.findViewById(R.id.tv_yue)).getText().toString());
        // the user's own row leads with its place as text; the others show their number
        View own = row(week, "第14名");
        View first = row(week, "陈思远");
        assertTrue(week.getChildAdapterPosition(own) < week.getChildAdapterPosition(first));
        assertTrue(OrderRun.shows(first, "学习642分钟"));
        // a user without a real name is shown by the user name
        row(week, "lin_hua");
    }

    @Test
    public void learningReportShowsTheFiguresWithoutTheirMarkers() throws Exception {
        Activity report = ProductScreens.route("toppps://myReportIndex");
        assertTrue(report instanceof MyStudyDataActivity);
        waitFor(() -> shown(report).contains("累计学习时长"));
        String screen = shown(report);
        // "#3#小时#10#分" from the server shows as 3小时10分
        assertTrue(screen, screen.contains("text=\"3小时10分\""));
        assertTrue(screen.contains("text=\"86小时40分\""));
        assertTrue(screen.contains("text=\"学而不思则罔，思而不学则殆。\""));

        // the report's detail entry opens the learning details
        View details = report.findViewById(R.id.rl_baogao);
        assertTrue(seen(details));
        OrderRun.ready();
        AppRun.tap(details);
        assertEquals(StudyDataDetailActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingTheCoursePickerBeforeItsListArrivesAsksForACourse() throws Exception {
        StudyDataDetailActivity details = AppRun.start(StudyDataDetailActivity.class, new Intent());
        OrderRun.ready();
        details.findViewById(R.id.tv_entername).performClick();
        // the course list has not come in yet when the user confirms
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rankInfoTappedBeforeTheIndexCameDoesNothing() {
        TopStudyRanksActivity1 ranks = Robolectric.buildActivity(TopStudyRanksActivity1.class, new Intent()).create().get();
        ranks.findViewById(R.id.iv_info).performClick();
        org.junit.Assert.assertNull(shadowOf(ranks).getNextStartedActivity());
    }

    @Test
    public void rankShareAfterASwipeAsksForTheRankShown() throws Exception {
        MockWebServer server = BackendApplication.server();
        // the two boards of the stand-in, shareable
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("learningRankIndex"),
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"rankIndex\":0,\"rankTitle\":\"学习排行榜\",\"tipRouteUrl\":\"\",\"shareable\":true,"
                        + "\"rankList\":[{\"rankDetailsId\":9012,\"rankId\":1,\"rankName\":\"周榜\",\"rankType\":1,\"subTitle\":\"本周学习时长\"},"
                        + "{\"rankDetailsId\":9105,\"rankId\":2,\"rankName\":\"月榜\",\"rankType\":2,\"subTitle\":\"本月学习时长\"}]}}"));
        try {
            TopStudyRanksActivity1 ranks = ProductScreens.open(TopStudyRanksActivity1.class, new Intent());
            ((ViewPager) ranks.findViewById(R.id.viewpager)).setCurrentItem(1);
            AppRun.settle(500);
            SPUtils.put(Constant.IsAlreadyLogin, true);
            ranks.findViewById(R.id.iv_share).performClick();
            String request = ProductScreens.requested("queryRankShare");
            assertTrue(request, request.contains("rankId=2"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The learning details open on this week, and their first page is this week's, as the pages that follow. */
    @Test
    public void learningDetailsFirstPageIsTheWeekShown() throws Exception {
        BackendApplication.taken("learningDetails");
        StudyDataDetailActivity details = ProductScreens.open(StudyDataDetailActivity.class, new Intent());
        RecordedRequest first = BackendApplication.taken("learningDetails").get(0);
        assertEquals("1", first.getRequestUrl().queryParameter("current"));
        assertEquals(((TextView) details.findViewById(R.id.tv_starttime)).getText().toString(), first.getRequestUrl().queryParameter("startDate"));
        assertEquals(((TextView) details.findViewById(R.id.tv_endtime)).getText().toString(), first.getRequestUrl().queryParameter("endDate"));
    }

    /** The learning details show the history under the title the server sends as text. */
    @Test
    public void learningDetailsShowTheHistoryUnderItsTitle() throws Exception {
        StudyDataDetailActivity details = ProductScreens.open(StudyDataDetailActivity.class, new Intent());
        String screen = shown(details);
        assertTrue(screen, screen.contains("text=\"历史学习\"") && screen.contains("财报里的商业逻辑"));
    }

    /** After the server turns down the next page of learning details, reaching the end again asks for it and shows it. */
    @Test
    public void learningDetailsLoadTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        StudyDataDetailActivity details = ProductScreens.open(StudyDataDetailActivity.class, new Intent());
        RecyclerView list = details.findViewById(R.id.recyclerView);
        MockWebServer server = BackendApplication.server();
        java.util.function.Predicate<RecordedRequest> next = request -> request.getPath().contains("learningDetails")
                && "2".equals(request.getRequestUrl().queryParameter("current"));
        server.setDispatcher(BackendApplication.answering(next, "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        try {
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
            server.setDispatcher(BackendApplication.answering(next, "{\"code\":200,\"msg\":\"success\",\"data\":{\"todayProductLearningList\":[],"
                    + "\"historyProductLearningList\":[{\"productName\":\"货币政策十讲\",\"learningDesc\":\"累计 40 分钟\",\"routeUrl\":\"\"}]}}"));
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
        assertTrue(shown(details).contains("货币政策十讲"));
    }

    /** Dates reset in the filter but not confirmed leave the next pages on the dates of the first. */
    @Test
    public void learningDetailsNextPageKeepsTheDatesOfTheFirstUntilNewOnesAreConfirmed() throws Exception {
        StudyDataDetailActivity details = ProductScreens.open(StudyDataDetailActivity.class, new Intent());
        String week = ((TextView) details.findViewById(R.id.tv_starttime)).getText().toString();
        OrderRun.ready();
        AppRun.tap(details.findViewById(R.id.tv_shaixuan));
        OrderRun.ready();
        AppRun.tap(details.findViewById(R.id.tv_quxiao));
        BackendApplication.taken("learningDetails");
        ((RecyclerView) details.findViewById(R.id.recyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ProductScreens.quiet();
        RecordedRequest next = BackendApplication.taken("learningDetails").get(0);
        assertEquals("2", next.getRequestUrl().queryParameter("current"));
        assertEquals(week, next.getRequestUrl().queryParameter("startDate"));
    }
}
