/*
 * Starts the gift-video list and the video ranking screen with their ids as int extras and lets
 * ProductScreens.quiet settle them. It then reads fixed labels by view id and compares them with
 * what the screens show for those ids.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: a product's gift videos are listed and a video ranking shows the period it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class GiftVideosTest {

    /**
     * Reads a view's text. A view that is missing or is not a TextView fails the test with an
     * exception rather than an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void giftListShowsTheProductsGiftVideos() {
        ZsAllVideoListActivity list = AppRun.start(ZsAllVideoListActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("goodsId", 4501).putExtra("filterStatus", 0));
        ProductScreens.quiet();
        assertEquals("已赠送3个视频", text(list, R.id.tv_totalamount));
        assertEquals("财务思维第一课", text(list, R.id.contenttitle));
        assertEquals("12人已领取", text(list, R.id.tv_subtitle));
    }

    @Test
    public void rankingShowsItsTitleAndPeriod() {
        // rankDetailsId 301 selects the ranking whose title and period line are checked below.
        VideoRankActivity rank = AppRun.start(VideoRankActivity.class, new Intent().putExtra("rankDetailsId", 301));
        ProductScreens.quiet();
        assertEquals("众赏视频播放榜", text(rank, R.id.ranktitlename));
        assertEquals("2026.12.07-2026.12.13", text(rank, R.id.tv_time));
    }
}
