/*
 * Opens the gift-video screens with product, goods and stage extras and checks the texts they
 * render from the backend's answers. The screens covered are a product's gift list, a video
 * ranking, the gift index with its stage pages, the list of all gift videos, and an index answer
 * without its invite buttons. Each test calls ProductScreens.quiet after starting a screen and
 * before reading views, and checks list contents through PremiumVideosTest.onScreen. The last test
 * swaps the shared MockWebServer's dispatcher and restores BackendApplication.backend in a finally
 * block.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

/** A product's gift videos are listed and a video ranking shows the period it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class GiftVideosTest {

    /**
     * Reads the text of the view with this id, which must be a TextView or the cast fails.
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
        assertEquals("赠送中 12人已领取", text(list, R.id.tv_subtitle));
    }

    @Test
    public void rankingShowsItsTitleAndPeriod() {
        // The ranking is chosen by rankDetailsId alone.
        VideoRankActivity rank = AppRun.start(VideoRankActivity.class, new Intent().putExtra("rankDetailsId", 301));
        ProductScreens.quiet();
        assertEquals("众赏视频播放榜", text(rank, R.id.ranktitlename));
        assertEquals("2026.12.07-2026.12.13", text(rank, R.id.tv_time));
        assertTrue(PremiumVideosTest.onScreen(rank.findViewById(R.id.rank_recycler), "销售团队打造"));
    }

    /** The gift index opens on the stage it was given: that page lists its videos, and 查看全部 opens a video's gift list. */
    @Test
    public void giftIndexListsTheVideosOfTheStageOpened() {
        ZSVideoActivity index = AppRun.start(ZSVideoActivity.class, new Intent().putExtra("productId", 3301).putExtra("stageId", 22));
        ProductScreens.quiet();
        View page = null;
        // Among the index's fragments, the page is the one whose arguments carry parentStageId 22,
        // the stageId the index was opened with. Fragments without arguments are skipped.
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("parentStageId") == 22) {
                page = fragment.getView();
            }
        }
        assertEquals("已赠送3个视频", ((TextView) page.findViewById(R.id.tv_totalamount)).getText().toString());
        assertTrue(PremiumVideosTest.onScreen(page.findViewById(R.id.reTab), "第一阶段"));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertTrue(PremiumVideosTest.onScreen(list, "财务思维第一课"));
        // the row shows its state and its count
        assertEquals("赠送中 12人已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());

        // checktimes in the first row is the see-all action that opens that video's gift list.
        TextView all = list.getChildAt(0).findViewById(R.id.checktimes);
        assertEquals("查看全部", all.getText().toString());
        all.performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(ZsAllVideoListActivity.class.getName(), next.getComponent().getClassName());
        // The index was opened without a goodsId, so 101 comes from the row's data. productId 3301
        // is carried over from the index's extras.
        assertEquals(101, next.getIntExtra("goodsId", 0));
        assertEquals(3301, next.getIntExtra("productId", 0));
    }

    @Test
    public void allGiftVideosAreListed() {
        AllZSVideoActivity all = AppRun.start(AllZSVideoActivity.class, new Intent());
        ProductScreens.quiet();
        assertEquals("共3个众赏视频", text(all, R.id.tv_totalamount));
        assertTrue(PremiumVideosTest.onScreen(all.findViewById(R.id.recyclerview), "如何搭建高效团队"));
    }

    @Test
    public void giftIndexWithoutInviteButtonsIgnoresTheirTaps() throws Exception {
        // the gift index comes without its invite-button block
        String index = "{\"code\":200,\"msg\":\"success\",\"data\":{\"title\":\"众赏视频\",\"mark\":\"共0个众赏视频\","
                + "\"inviteStageFilterList\":[{\"goodsName\":\"第1季众赏\",\"shortName\":\"第1季\",\"stageId\":21,\"type\":1,\"selected\":true}],"
                + "\"myPremiumVideoList\":[]}}";
        MockWebServer server = BackendApplication.server();
        // Only requests whose path ends with the gift index endpoint get this body.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/v316/getInstituteGiftIndex"), index));
        try {
            ZSVideoActivity page = ProductScreens.open(ZSVideoActivity.class, new Intent().putExtra("productId", 3301).putExtra("stageId", 21));
            assertEquals("众赏视频", text(page, R.id.tvTitle1));
            // With no button data, taps on either side must neither start a screen nor close the
            // page. The settle call gives any click handling time to run before the checks.
            page.findViewById(R.id.ll_left).performClick();
            page.findViewById(R.id.ll_right).performClick();
            AppRun.settle(100);
            assertNull(shadowOf(page).getNextStartedActivity());
            assertFalse(page.isFinishing());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
