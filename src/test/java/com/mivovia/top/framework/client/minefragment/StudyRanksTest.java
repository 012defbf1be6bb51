package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J48: the study ranking as the study tab opens it, and the learning report (toppps://myReportIndex). */
@RunWith(RobolectricTestRunner.class)
public class StudyRanksTest {

    @Test
    public void weekBoardShowsTheUserFirstThenTheRanks() {
        TopStudyRanksActivity ranks = AppRun.start(TopStudyRanksActivity.class, new Intent());
        waitFor(() -> shown(ranks).contains("陈思远") && shown(ranks).contains("12.07-12.13"));

        assertEquals("学习排行榜", ((TextView) ranks.findViewById(R.id.tv_ranktitle)).getText().toString());
        assertEquals("周榜", ((TextView) ranks.findViewById(R.id.tv_zhou)).getText().toString());
        assertEquals("月榜", ((TextView) ranks.findViewById(R.id.tv_yue)).getText().toString());
        String screen = shown(ranks);
        // the user's own row leads with its place as text; the others show their number
        assertTrue(screen, screen.indexOf("text=\"第14名\"") < screen.indexOf("text=\"陈思远\""));
        assertTrue(screen.contains("text=\"学习642分钟\""));
        // a user without a real name is shown by the user name
        assertTrue(screen.contains("text=\"lin_hua\""));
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
    }
}
