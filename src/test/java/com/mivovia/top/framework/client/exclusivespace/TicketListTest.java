/*
 * Starts the ticket list for product 4401 under Robolectric and lets its loading settle with
 * ProductScreens.quiet. It then checks the title and the four status tabs with their counts.
 * Finally it clicks the expired tab, settles again and lays the list out by hand so a row exists,
 * then reads that row's name and status.
 */
package com.mivovia.top.framework.client.exclusivespace;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: the exclusive space's ticket list, split into tabs by ticket status. */
@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    /**
     * Reads the title of tab i, where each tab is a child of the strip that holds tv_tab_title
     * views.
     */
    private static String tab(ViewGroup tabs, int i) {
        return ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getText().toString();
    }

    /** Four tickets (two not attended, one attended, one expired, none transferred) give four counted tabs. */
    @Test
    public void ticketsAreCountedIntoStatusTabs() {
        ZSBXianXiaListActivity list = AppRun.start(ZSBXianXiaListActivity.class, new Intent().putExtra("productId", 4401));
        ProductScreens.quiet();
        assertEquals("TOP行知会门票", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The strip is reached by going two parents up from the first tv_tab_title found, so a
        // change in the tab layout's nesting would break this lookup.
        ViewGroup tabs = (ViewGroup) list.findViewById(R.id.tv_tab_title).getParent().getParent();
        assertEquals(4, tabs.getChildCount());
        assertEquals("全部(4)", tab(tabs, 0));
        assertEquals("未参会(2)", tab(tabs, 1));
        assertEquals("已参会(1)", tab(tabs, 2));
        assertEquals("已过期(1)", tab(tabs, 3));

        tabs.getChildAt(3).performClick();
        ProductScreens.quiet();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // A RecyclerView binds no rows until it is measured and laid out; a 1080 by 1920 area
        // leaves room for the first row, so findViewById can then reach it.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("TOP行知会·深圳站", ((TextView) rows.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已过期", ((TextView) rows.findViewById(R.id.tv_status)).getText().toString());
    }
}
