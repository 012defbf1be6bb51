/*
 * Checks two institute screens: the track page's conference summary and the learning-detail page's
 * date filter. Each screen is started with AppRun.start and read after ProductScreens.quiet.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.utils.TimeUtiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The institute track summary and the learning-detail date filter. */
@RunWith(RobolectricTestRunner.class)
public class InstituteRecordsTest {

    /**
     * Reads the text of the view with this id, which must be a TextView or the cast fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void trackShowsTheConferenceSummary() {
        // The track page is started with no intent, so its summary comes entirely from the
        // backend's answer.
        MyGuiJIActivity track = AppRun.start(MyGuiJIActivity.class, null);
        ProductScreens.quiet();
        assertEquals("3", text(track, R.id.tv_left_content));
        assertEquals("已参会(次)", text(track, R.id.tv_left));
        assertEquals("最近参会：陈立新、周晓", text(track, R.id.tvrenyuan));
    }

    /** "This month" fills the range from the first of the month to today; an emptied range is refused. */
    @Test
    public void monthPresetFillsTheRangeAndAnEmptyRangeIsRefused() throws Exception {
        MyVideoDetailActivity detail = AppRun.start(MyVideoDetailActivity.class, new Intent().putExtra("productId", 3301));
        ProductScreens.quiet();
        assertEquals("共学习3个视频，128分钟", text(detail, R.id.tv_allcount));

        detail.findViewById(R.id.tv_benyue).performClick();
        // The this-month preset sets the start to the current year and month with day 01, and the
        // end to TimeUtiles.getToday(). The expected start uses the same yyyy-MM pattern, so the
        // check holds in any month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01", text(detail, R.id.tv_starttime));
        assertEquals(TimeUtiles.getToday(), text(detail, R.id.tv_endtime));

        // Both buttons ignore a tap within a second of the last one (AppUtils.isFastClick).
        Thread.sleep(1000);
        AppRun.settle(100);
        // Cancel empties the range, so the confirm tap finds no start or end time and shows the
        // enter-time toast.
        detail.findViewById(R.id.tv_quxiao).performClick();
        Thread.sleep(1000);
        AppRun.settle(100);
        detail.findViewById(R.id.tv_choosequeren).performClick();
        assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());
    }
}
