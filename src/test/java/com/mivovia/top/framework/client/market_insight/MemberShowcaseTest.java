/*
 * Drives the member showcase screens under Robolectric against the app's backend and checks what
 * reaches the screen. It covers the member list, the home page a member opens, sharing the poster,
 * the type tabs, and recovery after a failed load. Each test starts an activity and waits with
 * ProductScreens.quiet or OrderRun.waitFor for the asynchronous answers to arrive. It then reads
 * views by id or by their exact text. The find helper locates a view by its visible text, and the
 * tests climb from that view to the row or page they need.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.api.UrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The showcase lists members by type and a member opens their home page. */
@RunWith(RobolectricTestRunner.class)
public class MemberShowcaseTest {

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * string exactly, or null when nothing in the tree matches; callers dereference the result, so
     * a missing text ends the test with a NullPointerException.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void memberOpensTheirHomePage() throws Exception {
        MemberShowIndexActivity index = AppRun.start(MemberShowIndexActivity.class, null);
        ProductScreens.quiet();
        assertEquals("顾问团", ((TextView) index.findViewById(R.id.tv_title_left)).getText().toString());
        View name = find(index.getWindow().getDecorView(), "陈立新");
        // Climbs from the name label to the RecyclerView's direct child, the whole row, so the
        // click below lands on the item view rather than the nested label.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        name.performClick();
        Activity home = AppRun.follow(index, 100);
        ProductScreens.quiet();
        assertTrue(home instanceof FulishiZhuyeActivity);
        // getIntExtra falls back to 0, so a home page started without the studentId extra fails
        // here.
        assertEquals(5001, home.getIntent().getIntExtra("studentId", 0));
        assertEquals("让数字说话", ((TextView) home.findViewById(R.id.tv_zym)).getText().toString());
    }

    /** A refresh posted after the members loaded (as after a login) shows the first page again rather than adding the next. */
    @Test
    public void refreshShowsTheFirstPageAgain() {
        MemberShowIndexActivity index = ProductScreens.open(MemberShowIndexActivity.class, null);
        View row = find(index.getWindow().getDecorView(), "陈立新");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The row's parent is the list itself; its adapter count is compared before and after the
        // refresh.
        RecyclerView list = (RecyclerView) row.getParent();
        int firstPage = list.getAdapter().getItemCount();
        // Posted once the first page has loaded. If the refresh appended the next page, the count
        // would grow past firstPage, so an equal count shows the list was replaced.
        EventBus.getDefault().post(new RefreshEvent(0));
        ProductScreens.quiet();
        assertEquals(firstPage, list.getAdapter().getItemCount());
    }

    /** The first tap on "share to WeChat" shares the poster shown; the stand-in answers that WeChat is missing. */
    @Test
    public void firstShareTapSharesThePoster() throws Exception {
        OrderRun.ready();
        MemberSharePictureActivity poster = ProductScreens.open(MemberSharePictureActivity.class, new Intent().putExtra("studentId", 5001));
        AppRun.tap(poster.findViewById(R.id.tv_share_wx));
        OrderRun.waitFor(() -> "失败WEIXIN app not installed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("失败WEIXIN app not installed", ShadowToast.getTextOfLatestToast());
    }

    /** A page shows one type tab per member type the server gives: three on the left page, one on the right. */
    @Test
    public void typeTabsFollowTheMemberTypes() {
        MemberShowIndexActivity index = AppRun.start(MemberShowIndexActivity.class, null);
        ProductScreens.quiet();
        // isShown requires the view and each of its ancestors to be visible, so this checks that
        // the tab appears on screen and is not merely present in the tree.
        assertTrue(find(index.getWindow().getDecorView(), "历届顾问").isShown());
        View only = find(index.getWindow().getDecorView(), "优秀会员");
        // Climbs from the single tab's label until an ancestor contains tv_gaoji, which reaches
        // the page holding that tab. View.findViewById also matches the view itself and its
        // descendants, so the loop stops at the closest such ancestor.
        View page = (View) only.getParent();
        while (page.findViewById(R.id.tv_gaoji) == null) {
            page = (View) page.getParent();
        }
        // On that page both other type tabs are hidden, leaving one.
        assertEquals(View.GONE, page.findViewById(R.id.tv_gaoji).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_lishi).getVisibility());
    }

    /** A first load that fails shows the no-network panel; a reload that is answered shows the member's page. */
    @Test
    public void aReloadAfterAFailedLoadShowsTheMemberPage() throws Exception {
        // the first load gets no usable answer, as without network
        RxHttpUtils.getInstance().config().setBaseUrl(BackendApplication.backend.url("/offline/"));
        FulishiZhuyeActivity home = ProductScreens.open(FulishiZhuyeActivity.class, new Intent().putExtra("studentId", 5001));
        // The load answered from the /offline/ path leaves the no-network panel showing.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_nowifi).getVisibility());

        // The base URL is restored before the reload tap; otherwise the reload would hit the same
        // unusable path and the panel would stay.
        RxHttpUtils.getInstance().config().setBaseUrl(UrlConfig.APPBaseUrl);
        OrderRun.ready();
        home.findViewById(R.id.tv_reload).performClick();
        ProductScreens.quiet();
        assertEquals(View.GONE, home.findViewById(R.id.ll_nowifi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.recyclerview).getVisibility());
        assertEquals("让数字说话", ((TextView) home.findViewById(R.id.tv_zym)).getText().toString());
    }
}
