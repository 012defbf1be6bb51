/*
 * Drives MainPlayerActivity under Robolectric with ProductId and GoodsId extras and checks what
 * the course screen builds from the backend's answers: its tabs, marquee, lesson list, playback
 * and end-of-lesson mask. Each test opens the screen through open, which waits until the tab
 * layout has tabs or the activity is finishing, so later checks start from loaded details. Tests
 * that need a different answer replace the shared MockWebServer's dispatcher and put
 * BackendApplication.backend back in a finally block. Events posted on the default EventBus act as
 * input from other screens: a lesson choice, the comment button and a reload after login.
 */
package com.mivovia.top.framework.client.mainplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course player as the course lists open it, with ProductId and GoodsId. */
@RunWith(RobolectricTestRunner.class)
public class MainPlayerActivityTest {

    /**
     * Returns either a loaded player or one that has closed on an error. Callers that expect a
     * closed screen, such as goods 299, rely on the isFinishing branch, because a closed screen
     * never builds tabs and a tab-count check alone would not be satisfied.
     */
    private static MainPlayerActivity open(int productId, int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPlayerActivity.class)
                .putExtra("ProductId", productId).putExtra("GoodsId", goodsId);
        MainPlayerActivity player = AppRun.start(MainPlayerActivity.class, intent);
        // the course details are in once the tabs are built (or the screen closes on an error)
        OrderRun.waitFor(() -> player.isFinishing() || ((TabLayout) player.findViewById(R.id.tabLayout)).getTabCount() > 0);
        return player;
    }

    @Test
    public void showsTheCourseTabsMarqueeAndPlaysWhereTheServerSays() {
        MainPlayerActivity player = open(101, 201);
        // The marquee and playback come from different parts of the loaded details, so the test
        // waits for both before reading any field. The prefix check keeps the wait from passing
        // before the marquee text has been set.
        OrderRun.waitFor(() -> player.portraitMarquee.getText().toString().startsWith("本周") && player.videoView.isPlaying());

        TabLayout tabs = player.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
        assertEquals("课件（PDF）", tabs.getTabAt(1).getText().toString());
        // The notes tab carries the course's review count in brackets. The last test checks this
        // same label changing from 2 to 4.
        assertEquals("留言(2)", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_marquee).getVisibility());
        assertEquals("本周直播：利率与汇率", player.portraitMarquee.getText().toString());
        // currentPlayItemIndex 1 is the first item
        assertEquals(0, player.itemIndex);
        // Item id 3001 belongs to the item at index 0, so the index and the id both point to the
        // first lesson.
        assertEquals(3001, player.currentItemid);
        assertTrue(player.videoView.isPlaying());

        // PosEvent(2) selects the lesson at position 2. The wait needs both the new item id 3003
        // and a playing video, so a switch that only changes the id does not pass.
        EventBus.getDefault().post(new PosEvent(2));
        OrderRun.waitFor(() -> player.currentItemid == 3003 && player.videoView.isPlaying());
        assertEquals(3003, player.currentItemid);
        assertTrue(player.videoView.isPlaying());

        // the summary's comment button goes to the notes tab, which loads the user's notes on the course
        EventBus.getDefault().post(new ToLiuYanBean());
        // The text from OrderRun.shown contains the note only after the notes tab has loaded and
        // drawn the user's notes.
        OrderRun.waitFor(() -> OrderRun.shown(player).contains("第一讲的笔记：利率是资金的价格。"));
        assertTrue(OrderRun.shown(player).contains("第一讲的笔记：利率是资金的价格。"));
    }

    @Test
    public void theEndOfTheLessonShowsTheRecommendedCourses() {
        MainPlayerActivity player = open(101, 201);
        // Playback must have started before the clock is advanced, otherwise settling 60000 ms
        // would not reach the end of a lesson.
        OrderRun.waitFor(() -> player.videoView.isPlaying());
        // the stand-in plays each lesson as a 60 s clip
        AppRun.settle(60000);

        // At the end of lesson one, the recommend mask covers the player and names the next
        // lesson. A positive height on the replay button shows that the mask was laid out, not
        // just made visible.
        assertEquals(View.VISIBLE, player.recommendMaskView.getVisibility());
        assertTrue(OrderRun.shows(player.recommendMaskView, "第二讲：读懂汇率"));
        assertTrue(player.findViewById(R.id.tv_replay).getHeight() > 0);
    }

    @Test
    public void progressTextsEndingInTheMarkAreShownInTheCourseList() {
        // goods 207: the course's progress is "已学习#" and its first lesson's "已学#", nothing after the '#'
        MainPlayerActivity player = open(101, 207);
        ListView lessons = player.findViewById(R.id.lv_cur);
        // The adapter's count includes header views, so the list holds lessons only once its count
        // is greater than the header count.
        OrderRun.waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() > lessons.getHeaderViewsCount());
        // the user scrolls the summary down to the lessons
        lessons.setSelection(lessons.getHeaderViewsCount());
        OrderRun.waitFor(() -> OrderRun.shown(player).contains("1. 利率是什么"));

        assertFalse(player.isFinishing());
        String shown = OrderRun.shown(player);
        // Progress texts that end in '#' are shown with the mark dropped. "已学习#" becomes "已学习",
        // and the lesson's "已学#" ends its line as "共900分钟 | 已学". The screen also stays open while
        // doing this.
        assertTrue(shown, shown.contains("text=\"已学习\"") && shown.contains("text=\"共900分钟 | 已学\""));
    }

    @Test
    public void tappingTheQualityLabelOfTheSummaryKeepsThePlayerOpen() {
        MainPlayerActivity player = open(101, 201);
        // ll_selbit may only exist after the summary is built, so the test waits for it before
        // clicking it.
        OrderRun.waitFor(() -> player.findViewById(R.id.ll_selbit) != null);

        player.findViewById(R.id.ll_selbit).performClick();
        // Only the screen staying open is checked; no quality choice is asserted.
        assertFalse(player.isFinishing());
    }

    @Test
    public void lockedCourseShowsTheCoverAndAsksToBuy() {
        // The login flag is set before opening, so the locked course is judged for a logged-in
        // user.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainPlayerActivity player = open(101, 202);
        // Goods 202 is a course the user has not bought, so the cover view appears and no playback
        // starts.
        OrderRun.waitFor(() -> player.firstStartView.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, player.firstStartView.getVisibility());
        assertFalse(player.videoView.isPlaying());
        // Tapping the cover's start button shows the buy prompt as a toast and leaves the video
        // stopped.
        player.firstStartView.mStartBtn.performClick();
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertFalse(player.videoView.isPlaying());
    }

    @Test
    public void removedCourseClosesWithTheServerMessage() {
        // Goods 299 comes back as a removed course. The screen shows the server's message as a
        // toast and finishes, so waiting for any toast covers both checks.
        MainPlayerActivity player = open(101, 299);
        OrderRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(player.isFinishing());
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMarqueeWithoutATextColourStillBuildsTheCourseTabs() throws Exception {
        // the server leaves out the marquee's text colour
        MockWebServer server = BackendApplication.server();
        // This dispatcher wraps the normal backend and edits only the course-details answer. Every
        // other request keeps its usual body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = BackendApplication.backend.dispatch(request);
                if (request.getRequestUrl().encodedPath().endsWith("/products/101/goods/201")) {
                    // replaceFirst removes the textColor entry together with its trailing comma,
                    // which keeps the JSON valid. The \\s* accepts any spacing after the colon.
                    return answer.setBody(answer.getBody().readUtf8().replaceFirst("\"textColor\":\\s*\"#FFFFFF\",", ""));
                }
                return answer;
            }
        });
        try {
            MainPlayerActivity player = open(101, 201);
            OrderRun.waitFor(() -> player.videoView.isPlaying());

            assertEquals(3, ((TabLayout) player.findViewById(R.id.tabLayout)).getTabCount());
            assertEquals("本周直播：利率与汇率", player.portraitMarquee.getText().toString());
            assertTrue(player.videoView.isPlaying());
        } finally {
            // The shared server must get its default dispatcher back even when an assertion fails.
            // Otherwise later tests would still receive the edited answer.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void detailsReloadedAfterLoginShowOnTheIntroPage() throws Exception {
        MainPlayerActivity player = open(101, 201);
        View pages = player.findViewById(R.id.vp);
        OrderRun.waitFor(() -> OrderRun.shows(pages, "留言(2)"));
        assertTrue(OrderRun.shows(pages, "留言(2)"));

        // after the login the course's details come back with two more comments
        String details = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v1/toppps/products/101/goods/201.json")), StandardCharsets.UTF_8)
                .replace("{base}", BackendApplication.backend.url("/"))
                .replace("\"reviewsCount\": 2", "\"reviewsCount\": 4");
        MockWebServer server = BackendApplication.server();
        // Requests for the course details now get the edited body.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("/products/101/goods/201"), details));
        try {
            // RefreshEvent(0) makes the player reload its details, as after a login. The wait
            // needs both the last tab's label and the page content to show 4, since they are read
            // separately.
            EventBus.getDefault().post(new RefreshEvent(0));
            TabLayout tabs = player.findViewById(R.id.tabLayout);
            OrderRun.waitFor(() -> "留言(4)".equals(tabs.getTabAt(tabs.getTabCount() - 1).getText().toString()) && OrderRun.shows(pages, "留言(4)"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
        assertTrue(OrderRun.shows(pages, "留言(4)"));
        // The old count must be gone from the pages, not just joined by the new one.
        assertFalse(OrderRun.shows(pages, "留言(2)"));
    }
}
