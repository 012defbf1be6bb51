/*
 * Opens the premium-video index for product 3301 at stage 11. It checks the title, the tabs, the
 * current page and the list loaded in that stage's fragment, and also the intro dialog that only
 * the first visit shows. Both tests start the index through open, which also calls
 * ProductScreens.quiet before returning.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J27: the premium-video index shows the product's stages and loads the list of the stage it was opened on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumVideosTest {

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
        // There are four stage tabs and stage 11 is the second, so the pager starts at index 1.
        assertEquals(4, ((TabLayout) index.findViewById(R.id.tabLayout)).getTabCount());
        ViewPager pager = index.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        MIVideoFragment shown = null;
        // The stage's fragment is chosen by its parentStageId argument, not by position; if
        // several fragments matched, the last one in the manager's list would be kept.
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("parentStageId") == 11) {
                shown = (MIVideoFragment) fragment;
            }
        }
        assertEquals("共3个视频", ((TextView) shown.getView().findViewById(R.id.tv_totalamount)).getText().toString());
        // The empty-list placeholder stays GONE because the stage has videos.
        assertEquals(View.GONE, shown.getView().findViewById(R.id.ll_nothing).getVisibility());
    }

    @Test
    public void introDialogIsShownOnTheFirstVisitOnly() {
        open();
        // These are the dialogs shown by the first visit; the second open must not add any.
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(shown > 0);
        // The second open finds the flag written by the first visit, and the shown-dialog count
        // does not change, so the intro is not shown twice.
        assertTrue(open().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE).getBoolean("HasenterJPSP", false));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
