/*
 * These tests drive the browsing history screen and the course tab of the search-and-browse screen
 * under Robolectric, with a mock backend behind them. The tests read the screens through the texts
 * of their visible TextViews, using HomeFeedTest's layOut and texts helpers. Each test waits until
 * the third lesson's title is listed before it taps or asserts. Two tests swap the server's
 * dispatcher for one that gives a fixed JSON answer to one path. They put
 * BackendApplication.backend back in a finally block, so later tests get the default answers
 * again.
 */
package com.mivovia.top.framework.client.firstfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.search.SearchBrowsActivity;
import com.mivovia.top.framework.client.search.SearchBrowsCourFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Browsing history: footprints by day, and bulk delete in the manage mode. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {

    /**
     * Lays the content frame out at 1080 by 8000 so that its rows are bound, then gathers the
     * texts of its visible TextViews depth-first, parents before children.
     */
    private static List<String> shown(BrowsingHistoryActivity history) {
        View list = history.findViewById(R.id.fl_content);
        HomeFeedTest.layOut(list);
        return HomeFeedTest.texts(list, new ArrayList<>());
    }

    @Test
    public void footprintsShowByDayAndTheChosenOnesAreDeleted() throws Exception {
        OrderRun.ready();
        BrowsingHistoryActivity history = AppRun.start(BrowsingHistoryActivity.class, new Intent());
        // The list loads asynchronously, so reading its texts before this title appears would see
        // an empty or partial list.
        OrderRun.waitFor(() -> shown(history).contains("第3讲 利润表的结构"));
        List<String> shown = shown(history);
        // The group date heads the day's footprints, in the same list as the titles.
        assertTrue(shown.toString(), shown.contains("2024-12-13"));
        assertTrue(shown.toString(), shown.contains("第1讲 现金从哪来"));

        // Entering the manage mode shows the bottom bar lin_opt and the cancel button, which the
        // next two assertions check.
        history.tv_manager_study.performClick();
        AppRun.settle(100);
        assertEquals(View.VISIBLE, history.findViewById(R.id.lin_opt).getVisibility());
        assertEquals(View.VISIBLE, history.tv_cancel.getVisibility());

        // Check-all selects every listed footprint, so the counter reads three, matching the three
        // ids the delete request must carry.
        history.findViewById(R.id.iv_checkall).performClick();
        assertEquals("已选择3条", ((TextView) history.findViewById(R.id.tv_select_size)).getText().toString());
        history.findViewById(R.id.tv_delete).performClick();
        // The delete button opens a confirmation dialog, and the latest dialog Robolectric
        // recorded is that one; tapping tv_yes confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();

        // The manage button coming back marks that the screen has left the manage mode, which
        // happens once the delete has been answered.
        OrderRun.waitFor(() -> history.tv_manager_study.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.lin_opt).getVisibility());
        assertEquals(View.VISIBLE, history.tv_manager_study.getVisibility());

        // the list only leaves the manage mode on the delete's answer, so the request is in
        RecordedRequest delete;
        // Earlier requests, such as the list query, come first in the record, so they are taken
        // and passed over until the delete's path turns up.
        do {
            delete = BackendApplication.backend.takeRequest();
        } while (!delete.getPath().contains("footprint/delete"));
        // The chosen ids are joined by commas and URL-encoded, so 9001, 9002 and 9003 travel as
        // 9001%2C9002%2C9003.
        assertTrue(delete.getPath(), delete.getPath().contains("ids=9001%2C9002%2C9003"));
    }

    /** A delete confirmed in the manage mode with nothing chosen deletes nothing and keeps the list. */
    @Test
    public void deleteWithNothingChosenKeepsTheList() throws Exception {
        OrderRun.ready();
        BrowsingHistoryActivity history = AppRun.start(BrowsingHistoryActivity.class, new Intent());
        OrderRun.waitFor(() -> shown(history).contains("第3讲 利润表的结构"));
        AppRun.tap(history.tv_manager_study);

        AppRun.tap(history.findViewById(R.id.tv_delete));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // No request goes out to wait for, so a fixed 200 ms settle lets any reaction run before
        // the checks.
        AppRun.settle(200);

        // The bar still being shown means the screen stayed in the manage mode rather than leaving
        // it as after a real delete.
        assertEquals(View.VISIBLE, history.findViewById(R.id.lin_opt).getVisibility());
        assertTrue(shown(history).toString(), shown(history).contains("第3讲 利润表的结构"));
    }

    /** A footprint whose intro colour comes in the short form "#999" is listed like the others. */
    @Test
    public void aFootprintWithAShortIntroColourIsListed() throws Exception {
        // Only the footprint query is given this one-item page; its introColor is the three-digit
        // form, and the test expects the item to be listed with its intro text.
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/queryFootprintList"),
                "{\"code\":200,\"data\":{\"current\":1,\"pages\":1,\"total\":1,\"footprintList\":[{\"footprintId\":9001,"
                        + "\"groupDate\":\"2024-12-13\",\"createTime\":\"2024-12-13 20:11\",\"goodsName\":\"第3讲 利润表的结构\","
                        + "\"intro\":\"王老师\",\"introColor\":\"#999\"}]}}"));
        try {
            OrderRun.ready();
            BrowsingHistoryActivity history = AppRun.start(BrowsingHistoryActivity.class, new Intent());
            OrderRun.waitFor(() -> shown(history).contains("第3讲 利润表的结构"));
            assertTrue(shown(history).toString(), shown(history).contains("王老师"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The calendar's back arrow leads month by month into the past year, where the forward arrow is offered too. */
    @Test
    public void calendarArrowsBrowseIntoThePastYearAndBack() throws Exception {
        OrderRun.ready();
        BrowsingHistoryActivity history = AppRun.start(BrowsingHistoryActivity.class, new Intent());
        OrderRun.waitFor(() -> shown(history).contains("第3讲 利润表的结构"));
        // Tapping the time label opens the calendar with its month arrows.
        AppRun.tap(history.findViewById(R.id.tv_time));

        View last = history.findViewById(R.id.iv_lastmonth);
        // Twelve taps back from month M of this year must end on month M of last year, and the
        // back arrow must be enabled before every tap.
        for (int months = 0; months < 12; months++) {
            assertTrue("back arrow after " + months + " months back", last.isEnabled());
            AppRun.tap(last);
        }
        Calendar today = Calendar.getInstance();
        assertEquals((today.get(Calendar.YEAR) - 1) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                ((TextView) history.findViewById(R.id.title)).getText().toString());
        // A month in the past year offers the forward arrow as well as the back one.
        assertTrue(history.findViewById(R.id.iv_nextmonth).isEnabled());
        assertTrue(last.isEnabled());
    }

    /** The day of this month whose text in the calendar is the day's number over its mark. */
    private static TextView day(View view, String text) {
        // The text and the Color.DKGRAY colour must both match, so cells drawn in another colour
        // are passed over even when their text is the same. The search is depth-first and returns
        // null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && ((TextView) view).getCurrentTextColor() == Color.DKGRAY) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = day(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tapping the chosen day's label again filters the course footprints by that day, in the padded form. */
    @Test
    public void theChosenDayAppliedAgainIsSentPadded() throws Exception {
        Calendar today = Calendar.getInstance();
        // Builds the first of this month in zero-padded form; for month 3 the month part is "03"
        // and the day part is "01".
        String first = String.format("%d-%02d-01", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        MockWebServer server = BackendApplication.server();
        // The calendar answer marks only the first of this month, with status 1.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/calendarList"),
                "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"footprintDates\":[{\"date\":\"" + first + "\",\"status\":1}]}}"));
        try {
            SearchBrowsActivity search = ProductScreens.open(SearchBrowsActivity.class, new Intent());
            View courses = null;
            // Looks for the course page among the search screen's fragments; if several match, the
            // last one wins.
            for (Fragment page : search.getSupportFragmentManager().getFragments()) {
                if (page instanceof SearchBrowsCourFragment) {
                    courses = page.getView();
                }
            }
            TextView time = courses.findViewById(R.id.tv_time);
            AppRun.tap(time);
            // The cell's text is the day's number, a line break and then its mark, which is how
            // day() finds the first of the month.
            AppRun.tap(day(courses.findViewById(R.id.calendar), "1\na"));
            ProductScreens.quiet();
            // Picking the day sends a footprint query; this call reads what was recorded so far,
            // ahead of the second tap.
            BackendApplication.answered("queryFootprintList");

            // A second tap on the label applies the chosen day again, and that query must carry
            // the padded date.
            AppRun.tap(time);
            ProductScreens.quiet();
            String last = null;
            // Keeps only the path of the last recorded query, which is the one sent by the second
            // tap.
            for (RecordedRequest request : BackendApplication.taken("queryFootprintList")) {
                last = request.getPath();
            }
            assertTrue(last, last.contains("date=" + first));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
