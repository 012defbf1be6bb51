/*
 * Checks the premium-video feed against what the server gives: the first page's title, author,
 * like count, trial line and price, then the trial timeline. open() starts the feed with a product
 * and goods id, waits through ProductScreens.quiet() and keeps the first fragment's view in page,
 * which text() reads, so open() has to run before any text() call. AppRun.settle moves time
 * forward in milliseconds for the trial timeline.
 */
package net.torlevo.android.player.demo.scene.feed.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;

import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.demo.PLVMediaPlayerFeedVideoActivity;
import net.torlevo.android.player.sdk.PLVVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the premium-video feed plays its first video with the rights, counts and buy button the server gives. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoTest {

    /**
     * Set by open(); null until then.
     */
    private View page;

    private PLVMediaPlayerFeedVideoActivity open() {
        PLVMediaPlayerFeedVideoActivity feed = AppRun.start(PLVMediaPlayerFeedVideoActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("goodsId", 102));
        ProductScreens.quiet();
        // The first fragment is the page of the first video.
        page = ((PLVMediaPlayerFeedVideoItemFragment) feed.getSupportFragmentManager().getFragments().get(0)).getView();
        return feed;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsTheVideoWithItsTrialAndBuyButton() {
        PLVMediaPlayerFeedVideoActivity feed = open();
        // The server's list holds three videos.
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
        // 12 s passes the 10 s pop-up time, so the product card shows while the trial still runs.
        AppRun.settle(12000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_roundrect_p).getVisibility());
        assertEquals("卓越管理系统课", text(R.id.feed_name_tv_p));
        // The trial-end panel stays gone before 30 s.
        assertEquals(View.GONE, page.findViewById(R.id.rl_shikan).getVisibility());

        // 20 s more brings playback to about 32 s, past the 30 s trial end.
        AppRun.settle(20000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_shikan).getVisibility());
        PLVVideoView video = (PLVVideoView) ((ViewGroup) page.findViewById(R.id.plv_media_player_video_container)).getChildAt(0);
        long stoppedAt = video.getCurrentPosition();
        // Playback reached at least 30000 ms before it stopped.
        assertTrue(stoppedAt >= 30000);
        AppRun.settle(3000);
        // Three more seconds leave the position unchanged, so playback stayed stopped.
        assertEquals(stoppedAt, video.getCurrentPosition());
    }
}
