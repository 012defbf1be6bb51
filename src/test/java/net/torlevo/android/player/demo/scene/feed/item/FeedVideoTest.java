package net.torlevo.android.player.demo.scene.feed.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;

import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.demo.PLVMediaPlayerFeedVideoActivity;
import net.torlevo.android.player.sdk.PLVVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.List;

/** The premium-video feed plays its first video with the rights, counts and buy button the server gives. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoTest {

    private View page;

    private PLVMediaPlayerFeedVideoActivity open() {
        PLVMediaPlayerFeedVideoActivity feed = AppRun.start(PLVMediaPlayerFeedVideoActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("goodsId", 102));
        ProductScreens.quiet();
        page = ((PLVMediaPlayerFeedVideoItemFragment) feed.getSupportFragmentManager().getFragments().get(0)).getView();
        return feed;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsTheVideoWithItsTrialAndBuyButton() {
        PLVMediaPlayerFeedVideoActivity feed = open();
        assertEquals(3, feed.premiumVideoDetailList.size());
        assertEquals("三分钟读懂利润表", text(R.id.plv_media_player_title_tv));
        assertEquals("张明", text(R.id.tv_name));
        assertEquals("128", text(R.id.tv_dianzan));
        assertEquals("试看30秒，购买后观看完整视频", text(R.id.tv_shikan));
        assertEquals("¥19.9 购买本视频", text(R.id.tv_price));
    }

    /** Without rights the product card shows from tryPopUpTime (10 s) and playback stops at tryTime (30 s). */
    @Test
    public void trialShowsTheProductCardThenStopsAtTheTrialEnd() {
        open();
        AppRun.settle(12000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_roundrect_p).getVisibility());
        assertEquals("卓越管理系统课", text(R.id.feed_name_tv_p));
        assertEquals(View.GONE, page.findViewById(R.id.rl_shikan).getVisibility());

        AppRun.settle(20000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_shikan).getVisibility());
        PLVVideoView video = (PLVVideoView) ((ViewGroup) page.findViewById(R.id.plv_media_player_video_container)).getChildAt(0);
        long stoppedAt = video.getCurrentPosition();
        assertTrue(stoppedAt >= 30000);
        AppRun.settle(3000);
        assertEquals(stoppedAt, video.getCurrentPosition());
    }

    /** A logged-in viewer holding the phone sideways taps like while the video's details failed to load. */
    @Test
    @Config(qualifiers = "+land")
    public void likeInLandscapeWithoutTheDetailsDoesNothing() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getInstituteDynamicPremiumVideoDetail")) {
                    return new MockResponse().setResponseCode(502);
                }
                return BackendApplication.backend.dispatch(request);
            }
        });
        try {
            PLVMediaPlayerFeedVideoActivity feed = open();
            AppRun.tap(page.findViewById(R.id.ll_dianzan_land));
            assertFalse(feed.isFinishing());
            assertEquals(0, BackendApplication.answered("incrementVideo"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** After scrolling the comments and closing them, a swipe on the video moves to the next video. */
    @Test
    public void aSwipeAfterScrollingTheCommentsMovesToTheNextVideo() throws Exception {
        PLVMediaPlayerFeedVideoActivity feed = open();
        AppRun.tap(page.findViewById(R.id.ll_pinglun));
        ProductScreens.quiet();
        View list = page.findViewById(R.id.recyclerview);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        drag(feed, at[0] + 200, at[1] + 600, at[0] + 200, at[1] + 200); // the list, scrolling, asks its parents not to intercept
        assertTrue(list.canScrollVertically(-1));
        AppRun.tap(page.findViewById(R.id.iv_close_dia));

        // the swipe starts on the like button, which takes the touch, so only the pager's interception can page
        // (sideways, as the SDK stand-in's pager pages)
        page.findViewById(R.id.ll_dianzan).getLocationInWindow(at);
        drag(feed, at[0] + 20, at[1] + 20, at[0] - 300, at[1] + 20);
        assertEquals(1, feed.feedViewPager.getCurrentItem());
    }

    /** A finger put down, moved in ten steps and lifted, as the screen gets it. */
    private static void drag(PLVMediaPlayerFeedVideoActivity feed, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            feed.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, toX, toY, 0));
        AppRun.settle(500);
    }

    /** The user deletes their two replies, the second before the first delete is answered: another's reply stays. */
    @Test
    public void twoRepliesDeletedBeforeTheFirstAnswerAreBothGone() throws InterruptedException {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.userid, 104);
        open();
        AppRun.tap(page.findViewById(R.id.ll_pinglun));
        ProductScreens.quiet();
        // under the first review: two replies of the user (名称1), then one of 名称2
        RecyclerView replies = page.findViewById(R.id.recyclerinner);
        assertEquals(3, replies.getChildCount());
        for (int row = 0; row < 2; row++) {
            View delete = replies.getLayoutManager().findViewByPosition(row).findViewById(R.id.iv_delete);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            getLatestDialog().findViewById(R.id.tv_yes).performClick();
            // the answer comes in but waits on the main looper, which runs only after the second tap
            for (int i = 0; i < 500 && AppRun.openRequests() > 0; i++) {
                Thread.sleep(10);
            }
            Thread.sleep(100);
        }
        ProductScreens.quiet();
        List<String> shown = ProductScreens.texts(replies);
        assertEquals(shown.toString(), 1, replies.getChildCount());
        assertTrue(shown.toString(), shown.contains("名称2"));
    }
}
