/*
 * Tests RanksActivity, opened with the rankId and rankType extras. open() starts the activity and
 * waits until a known product title appears in one of its RankFragment pages. goodsShown gathers
 * those titles by walking each created page's view tree with texts. The tests check which pager
 * page is selected for a known and an unknown rank, that an intro ending in the mark still shows,
 * that a tap on info before the tabs arrive starts nothing, and which rank the share request names
 * after a swipe.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rankings: the rank the route names opens on its own page with its goods. */
@RunWith(RobolectricTestRunner.class)
public class RanksTest {

    /**
     * Adds the text of every TextView to out in depth-first order, parent before children, and
     * returns the same list so callers can pass a fresh one inline.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Pages the pager has not created yet have no view and are skipped, so only goods on built
     * pages count.
     */
    private static List<String> goodsShown(RanksActivity ranks) {
        List<String> shown = new ArrayList<>();
        for (Fragment page : ranks.getSupportFragmentManager().getFragments()) {
            if (page instanceof RankFragment && page.getView() != null) {
                texts(page.getView(), shown);
            }
        }
        return shown;
    }

    private static RanksActivity open(int rankId) {
        RanksActivity ranks = AppRun.start(RanksActivity.class, new Intent().putExtra("rankId", rankId).putExtra("rankType", 1));
        // waitFor does not fail on timeout; if the goods never arrive, the test's own asserts
        // report it.
        OrderRun.waitFor(() -> goodsShown(ranks).contains("读懂利润表"));
        return ranks;
    }

    @Test
    public void theRequestedRankOpensOnItsPageWithItsGoods() {
        RanksActivity ranks = open(2);
        ViewPager pager = ranks.findViewById(R.id.rank_pager);
        // Two ranks arrive and rankId 2 is the second, so the pager sits at index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(goodsShown(ranks).toString(), goodsShown(ranks).contains("读懂利润表"));
    }

    @Test
    public void anUnknownRankFallsBackToTheFirstPage() {
        // No rank has id 99, so the pager keeps its default index 0.
        RanksActivity ranks = open(99);
        assertEquals(0, ((ViewPager) ranks.findViewById(R.id.rank_pager)).getCurrentItem());
    }

    @Test
    public void anIntroEndingInTheMarkStillShowsTheGoods() {
        // the intro of 读懂利润表 is "王老师#": nothing after the mark is highlighted
        RanksActivity ranks = open(2);
        assertTrue(goodsShown(ranks).toString(), goodsShown(ranks).contains("王老师"));
    }

    @Test
    public void infoTappedBeforeTheTabsCameDoesNothing() {
        // Only create() runs, so the activity is neither started nor resumed and the tab data has
        // not come in when info is tapped.
        RanksActivity ranks = Robolectric.buildActivity(RanksActivity.class, new Intent().putExtra("rankId", 2).putExtra("rankType", 1)).create().get();
        ranks.findViewById(R.id.iv_info).performClick();
        assertNull(shadowOf(ranks).getNextStartedActivity());
    }

    @Test
    public void shareAfterASwipeAsksForTheRankShown() throws Exception {
        RanksActivity ranks = open(2);
        ((ViewPager) ranks.findViewById(R.id.rank_pager)).setCurrentItem(0);
        // 500 ms lets the page change be handled before share reads the current rank.
        AppRun.settle(500);
        // The logged-in flag is set just before the tap, because the test expects the share tap to
        // send the queryRankShare request.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        ranks.findViewById(R.id.iv_share).performClick();
        String request = ProductScreens.requested("queryRankShare");
        // Page 0 holds rank 1, so after the swipe the request must carry rankId=1, not the rankId
        // 2 the activity opened with.
        assertTrue(request, request.contains("rankId=1"));
    }
}
