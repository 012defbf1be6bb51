/*
 * Checks the premium-video index and the my-videos screen for product 3301. It covers which stage
 * page opens first, the counts and rows each page lists, reloading after a purchase, and the intro
 * dialog shown once. Stage pages are fragments told apart by their parentStageId argument, so the
 * tests scan the fragment manager for the one they want and read its views. The onScreen helper
 * counts a text as visible only when a laid-out row within the screen shows it.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.bean.RefreshEvent;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The premium-video index shows the product's stages and loads the list of the stage it was opened on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumVideosTest {

    /**
     * Opens the index with productId 3301 and stageId 11, then waits for the loads to finish; the
     * intro-dialog test calls it twice in a row.
     */
    private PremiumVideoIndexActivity open() {
        PremiumVideoIndexActivity index = AppRun.start(PremiumVideoIndexActivity.class,
                new Intent().putExtra("productId", 3301).putExtra("stageId", 11));
        ProductScreens.quiet();
        return index;
    }

    @Test
    public void indexOpensOnTheStageItWasGivenAndListsItsVideos() {
        PremiumVideoIndexActivity index = open();
        assertEquals("优质课", ((TextView) index.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals(4, ((TabLayout) index.findViewById(R.id.tabLayout)).getTabCount());
        ViewPager pager = index.findViewById(R.id.viewpager);
        // Stage 11 is the second of the four tabs, so the pager sits on item 1 rather than its
        // default 0.
        assertEquals(1, pager.getCurrentItem());
        MIVideoFragment shown = null;
        // Bundle.getInt returns 0 for a missing key, so fragments without a parentStageId never
        // match 11. If several match, the last one listed wins; if none does, shown stays null and
        // the next line fails.
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("parentStageId") == 11) {
                shown = (MIVideoFragment) fragment;
            }
        }
        assertEquals("共3个视频", ((TextView) shown.getView().findViewById(R.id.tv_totalamount)).getText().toString());
        assertEquals(View.GONE, shown.getView().findViewById(R.id.ll_nothing).getVisibility());
        assertTrue(onScreen(shown.getView().findViewById(R.id.recyclerview), "三分钟读懂利润表"));
    }

    /** Whether a row of the list that shows the text is laid out within the screen. */
    static boolean onScreen(RecyclerView list, String text) {
        // Only rows the RecyclerView has currently laid out are its children, so a matching row
        // outside the laid-out range is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts when it shows the text, has a nonzero height, and getGlobalVisibleRect
            // reports some part of it within the visible screen area.
            if (OrderRun.shows(row, text) && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    /** Opened on no stage (as the start command does), the page shown first loads its videos. */
    @Test
    public void indexOpenedOnNoStageListsTheVideosOfTheFirstPage() {
        PremiumVideoIndexActivity index = AppRun.start(PremiumVideoIndexActivity.class, new Intent());
        ProductScreens.quiet();
        // With no stageId extra the pager stays on its first page, whose fragment carries
        // parentStageId 1.
        assertEquals(0, ((ViewPager) index.findViewById(R.id.viewpager)).getCurrentItem());
        View first = null;
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("parentStageId") == 1) {
                first = fragment.getView();
            }
        }
        assertTrue(onScreen(first.findViewById(R.id.recyclerview), "三分钟读懂利润表"));
    }

    /** Opens my videos for product 3301 and returns the page of its first stage (parentStageId 11). */
    private static MyMiVideoFragment myVideosFirstStage() {
        MyMiVideoActivity mine = ProductScreens.open(MyMiVideoActivity.class, new Intent().putExtra("productId", 3301));
        MyMiVideoFragment shown = null;
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("parentStageId") == 11) {
                shown = (MyMiVideoFragment) fragment;
            }
        }
        return shown;
    }

    @Test
    public void myVideosListTheVideosOfTheFirstStage() {
        MyMiVideoFragment shown = myVideosFirstStage();
        assertEquals("已购3个视频", ((TextView) shown.getView().findViewById(R.id.tv_totalamount)).getText().toString());
        assertTrue(onScreen(shown.getView().findViewById(R.id.recyclerview), "现金流管理的五个关键"));
    }

    /** After the user has paged on, a purchase made on another screen reloads my videos from the first page. */
    @Test
    public void myVideosReloadFromTheFirstPageAfterAPurchase() {
        MyMiVideoFragment shown = myVideosFirstStage();
        RecyclerView list = shown.getView().findViewById(R.id.recyclerview);
        int firstPage = list.getAdapter().getItemCount();
        // the user scrolls to the end of the list, which loads the next page
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ProductScreens.quiet();
        // The adapter must have grown, which shows a second page was added before the purchase
        // event is posted.
        assertTrue(list.getAdapter().getItemCount() > firstPage);
        // the order screen reports the purchase
        EventBus.getDefault().post(new RefreshEvent(13));
        ProductScreens.quiet();
        // The count is back to the first page's size, so the reload replaced the accumulated rows
        // instead of appending to them.
        assertEquals(firstPage, list.getAdapter().getItemCount());
        assertTrue(onScreen(list, "三分钟读懂利润表"));
    }

    @Test
    public void introDialogIsShownOnTheFirstVisitOnly() {
        open();
        // Dialogs shown after the first visit; there must be at least one, the intro.
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(shown > 0);
        // The second open() runs here, before the flag is read. The flag stored by the first visit
        // is then read through the second activity.
        assertTrue(open().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE).getBoolean("HasenterJPSP", false));
        // An unchanged dialog count means the second visit showed no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
