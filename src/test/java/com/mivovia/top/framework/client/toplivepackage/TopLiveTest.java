/*
 * Drives the TOP live topic list and its stage page in Robolectric. The list is opened by a toppps
 * link, and a stage page is opened either from the Intent the list would start or from an explicit
 * Intent. The next started activity is read through Robolectric's shadow rather than launched.
 * Tests needing other replies give the mock server a dispatcher from BackendApplication.answering,
 * built from an edited stub JSON or a literal body, and restore BackendApplication.backend in
 * finally. List reloads are triggered by posting RefreshEvent(13) on the default EventBus.
 */
package com.mivovia.top.framework.client.toplivepackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The TOP live list the topLivePackage link opens, and the stage page one of its topics opens. */
@RunWith(RobolectricTestRunner.class)
public class TopLiveTest {

    @Test
    public void topLiveListOpensAStageWithItsReplays() throws Exception {
        // This link names the product as currentProductId, not productId as in the package link.
        Activity list = ProductScreens.route("toppps://topLivePackage?currentProductId=701&tabId=0");
        View screen = list.getWindow().getDecorView();

        assertTrue(list instanceof TopLiveListActivity1);
        assertTrue(ProductScreens.texts(screen).containsAll(Arrays.asList("全部专题(3)", "我的专题(1)", "三月专题：利率与汇率",
                "四月专题：策略会", "¥3999 购买全年")));
        ProductScreens.tap(screen, "三月专题：利率与汇率");
        // Robolectric records the Intent the tap would start instead of opening it, so the test
        // checks its target and extras and then opens the page itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TopLivePackageActivity.class.getName(), next.getComponent().getClassName());
        // stageId travels as the String "71" here, and the explicit Intents further down also put
        // it as a String.
        assertEquals("71", next.getStringExtra("stageId"));

        TopLivePackageActivity stage = ProductScreens.open(TopLivePackageActivity.class, next);
        assertTrue(ProductScreens.texts(stage.getWindow().getDecorView()).containsAll(Arrays.asList("3场直播 · 3200人看过",
                "已看1/3场", "直播回放", "利率的逻辑", "汇率怎么看")));
    }

    @Test
    public void aTopicNotYetOnSaleOnlySaysSo() throws Exception {
        Activity list = ProductScreens.route("toppps://topLivePackage?currentProductId=701&tabId=0");

        // The fifth topic is not on sale, so tapping it must only show the toast; the null next
        // activity confirms no page was started.
        ProductScreens.tap(list.getWindow().getDecorView(), "五月专题：消费复苏");
        assertEquals("本专题尚未上架，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aRefreshThatBringsNoDataKeepsBothTopicTabs() throws Exception {
        Activity list = ProductScreens.route("toppps://topLivePackage?currentProductId=701&tabId=0");
        MockWebServer server = BackendApplication.server();
        // The reply keeps code 200 but has no data field, so the reload succeeds yet brings
        // nothing to show.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/getTopLiveIndex"), "{\"code\":200,\"msg\":\"success\"}"));
        try {
            // a purchase elsewhere asks the list to reload; this time the server sends no data
            EventBus.getDefault().post(new RefreshEvent(13));
            ProductScreens.quiet();
            // the user swipes to the second tab
            ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
            ProductScreens.quiet();

            assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("全部专题(3)", "我的专题(1)")));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void theAllTabShowsTheTopicsAgainAfterAnEmptyTab() throws Exception {
        FragmentActivity list = (FragmentActivity) ProductScreens.route("toppps://topLivePackage?currentProductId=701&tabId=0");
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        ProductScreens.quiet();
        View mine = null;
        // The pager may keep more than one TopLiveFragment1 attached, so the loop picks the one
        // whose view is shown; if several were shown, the last one would win.
        for (Fragment tab : list.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TopLiveFragment1 && tab.getView() != null && tab.getView().isShown()) {
                mine = tab.getView();
            }
        }
        assertNotNull(mine);
        // "我的专题" holds one topic already on sale, so its not-yet-on-sale tab is empty
        mine.findViewById(R.id.tv_weishangjia).performClick();
        // The empty state is checked straight after the click, with no quiet call before it.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_nothing).getVisibility());
        mine.findViewById(R.id.tv_all).performClick();
        ProductScreens.quiet();

        // Going back to tv_all must both bring the recyclerview back and hide ll_nothing; checking
        // only one would miss a screen showing both or neither.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_nothing).getVisibility());
    }

    @Test
    public void tappingGiftOnATopicWithoutAGiftRouteLeavesThePageOpen() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // a bought topic that may be given; its bottom info names no gift route
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/v1/toppps/live/queryOneTopLive.json")), StandardCharsets.UTF_8)
                .replace("\"giftAble\": false", "\"giftAble\": true");
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/queryOneTopLive"), detail));
        try {
            TopLivePackageActivity stage = ProductScreens.open(TopLivePackageActivity.class,
                    new Intent().putExtra("stageId", "71").putExtra("productId", "701"));
            ProductScreens.tap(stage.getWindow().getDecorView(), "赠送");

            // After the gift tap the stage must neither be finishing nor have started another
            // activity.
            assertFalse(stage.isFinishing());
            assertNull(shadowOf(stage).getNextStartedActivity());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aNoticeIsShownAgainAfterARefreshWithoutOne() throws Exception {
        Activity list = ProductScreens.route("toppps://topLivePackage?currentProductId=701&tabId=0");
        String index = new String(Files.readAllBytes(Paths.get("stubs/server/v1/toppps/live/getTopLiveIndex.json")), StandardCharsets.UTF_8)
                .replace("五月专题将于5月20日开播", "");
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/getTopLiveIndex"), index));
        try {
            // one reload finds no notice
            EventBus.getDefault().post(new RefreshEvent(13));
            ProductScreens.quiet();
        } finally {
            // The dispatcher is put back before the second reload, so that reload is answered by
            // the normal backend, whose index carries the notice.
            server.setDispatcher(BackendApplication.backend);
        }
        // the next brings it back
        EventBus.getDefault().post(new RefreshEvent(13));
        ProductScreens.quiet();

        assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).contains("五月专题将于5月20日开播"));
    }

    /** A share the stage page turns down for its link asks for no share points. */
    @Test
    public void aShareTurnedDownForItsLinkAsksForNoPoints() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        TopLivePackageActivity stage = ProductScreens.open(TopLivePackageActivity.class,
                new Intent().putExtra("stageId", "71").putExtra("productId", "701"));
        stage.findViewById(R.id.iv_share).performClick();
        ProductScreens.quiet();
        // The share sheet is a PopupWindow, so it is found through the application shadow instead
        // of ShadowDialog.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // This first call's result is not used; the final check expects the same call to report 0
        // after the share click.
        BackendApplication.answered("earnPointsByShare");

        sheet.getContentView().findViewById(R.id.tv_wx).performClick();
        ProductScreens.quiet();
        // The share is refused because of its link, and the stage page shows this toast as the
        // refusal.
        assertEquals("分享的链接需要以http开头", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendApplication.answered("earnPointsByShare"));
    }
}
