/*
 * Opens the member space screen with no intent. It checks the member card and a service table made
 * of a left list of service names and a right list whose items are column views, each with its own
 * cell list. Row counts are read before and after tapping checkallmore. The second test points the
 * HTTP base URL at a backend path whose service block has names but no columns.
 */
package com.mivovia.top.framework.client.huiyuanzhuanshu;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member space shows the member card and a service table cut to showServiceCount + 1 rows. */
@RunWith(RobolectricTestRunner.class)
public class MemberSpaceTest {

    @Test
    public void serviceTableShowsTheFirstRowsAndExpandsToAll() {
        HYZSKongjActivity space = AppRun.start(HYZSKongjActivity.class, null);
        ProductScreens.quiet();
        assertEquals("会员专属空间", ((TextView) space.findViewById(R.id.tv_ac_title)).getText().toString());
        assertEquals("张明  138****0001", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView names = space.findViewById(R.id.recyclerview_left);
        RecyclerView columns = space.findViewById(R.id.recyclerview_right);
        // Each entry of the right list is itself a RecyclerView; position 0 is the first column
        // and its adapter counts that column's rows.
        RecyclerView firstColumn = (RecyclerView) columns.getLayoutManager().findViewByPosition(0);
        assertEquals(3, names.getAdapter().getItemCount());
        assertEquals(2, columns.getAdapter().getItemCount());
        assertEquals(3, firstColumn.getAdapter().getItemCount());

        space.findViewById(R.id.checkallmore).performClick();
        ProductScreens.quiet();
        assertEquals("收起全部内容", ((TextView) space.findViewById(R.id.checkallmore)).getText().toString());
        assertEquals(4, names.getAdapter().getItemCount());
        // The column view is looked up again after the tap rather than reusing firstColumn, since
        // the right list may rebind its children.
        assertEquals(4, ((RecyclerView) columns.getLayoutManager().findViewByPosition(0)).getAdapter().getItemCount());
    }

    @Test
    public void serviceTableWithoutColumnsStillExpands() {
        // the member service block comes with its names but no desc columns
        RxHttpUtils.getInstance().config().setBaseUrl(BackendApplication.backend.url("/member-no-columns/"));
        HYZSKongjActivity space = AppRun.start(HYZSKongjActivity.class, null);
        ProductScreens.quiet();
        RecyclerView names = space.findViewById(R.id.recyclerview_left);
        assertEquals(2, names.getAdapter().getItemCount());

        space.findViewById(R.id.checkallmore).performClick();
        ProductScreens.quiet();
        assertEquals("收起全部内容", ((TextView) space.findViewById(R.id.checkallmore)).getText().toString());
        assertEquals(3, names.getAdapter().getItemCount());
        // With no columns the right list stays empty while the names still grow from two to three.
        assertEquals(0, ((RecyclerView) space.findViewById(R.id.recyclerview_right)).getAdapter().getItemCount());
    }
}
