/*
 * Robolectric tests for the live list and the live details screen, run on a 4000dp-tall screen so
 * that the RecyclerView lays out the long lists whole and their row texts can be found. Some tests
 * point the shared MockWebServer's dispatcher at a 500 answer for one path and restore
 * BackendApplication.backend in finally. This covers a refresh the server turns down and a share
 * attempted without details.
 */
package com.mivovia.top.framework.client.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The live list and the details of a live picked from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class MoreLiveTest {

    @Test
    public void liveListOpensTheDetailsOfALive() throws Exception {
        MoreLiveActivity lives = ProductScreens.open(MoreLiveActivity.class, new Intent());
        View screen = lives.getWindow().getDecorView();
        assertTrue(ProductScreens.texts(screen).containsAll(Arrays.asList("资本市场春季展望", "家族企业传承", "出海的第一步")));

        // The tap only records the started intent; Robolectric does not launch it, so the test
        // opens LiveDetailsActivity itself with that same intent.
        ProductScreens.tap(screen, "资本市场春季展望");
        Intent next = shadowOf(lives).getNextStartedActivity();
        assertEquals(901, next.getIntExtra("ProductId", 0));
        LiveDetailsActivity details = ProductScreens.open(LiveDetailsActivity.class, next);
        assertTrue(ProductScreens.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("直播简介",
                "复盘一季度市场，展望二季度配置机会。", "第一场：一季度复盘", "第二场：二季度展望", "直播开始前十分钟开放入场")));
    }

    @Test
    public void aLiveWithoutRightsOffersToBuyIt() {
        // The default backend grants no rights for product 901 of type 2, which is why the buy
        // prompt is expected.
        LiveDetailsActivity details = ProductScreens.open(LiveDetailsActivity.class,
                new Intent().putExtra("ProductId", 901).putExtra("ProductType", 2));

        assertTrue(ProductScreens.texts(details.getWindow().getDecorView()).contains("未有权益，点击购买"));
    }

    @Test
    public void aRefreshTheServerTurnsDownLeavesNoRowOfTheOldList() throws Exception {
        MoreLiveActivity lives = ProductScreens.open(MoreLiveActivity.class, new Intent());
        // the third tab is made once it is picked
        OrderRun.ready();
        // Picking the third tab makes its fragment, so the loop below reaches all tabs; the first
        // quiet lets every tab load under the default backend, so each list holds rows before
        // refreshes start failing.
        lives.findViewById(R.id.tv_old).performClick();
        ProductScreens.quiet();
        MockWebServer server = BackendApplication.server();
        // Only paths ending in /liveList get the 500 answer; every other request keeps the
        // dispatcher's other behaviour.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/liveList"), "{\"code\":500,\"msg\":\"服务繁忙\"}"));
        try {
            List<String> stale = new ArrayList<>();
            for (Fragment tab : lives.getSupportFragmentManager().getFragments()) {
                // Only fragments that implement the refresh listener are list tabs; other attached
                // fragments are skipped.
                if (tab instanceof PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener) {
                    // the user pulls the tab's list down to refresh it
                    ((PullToRefreshRecyclerView) tab.getView().findViewById(R.id.recyclerview)).setAutoRefresh();
                    ProductScreens.quiet();
                    if (OrderRun.shows(tab.getView(), "资本市场春季展望")) {
                        // Collecting class names, not a boolean, makes a failure name every tab
                        // that still shows the old row.
                        stale.add(tab.getClass().getSimpleName());
                    }
                }
            }
            // Comparing the list's toString with "[]" prints the stale tab names in the failure
            // message.
            assertEquals("[]", stale.toString());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void sharingALiveWhoseDetailsDidNotComeSaysItCannotBeShared() throws Exception {
        // The login flag is set before the screen opens, so the share tap is handled as for a
        // logged-in user.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // Only the details request fails, so the screen opens with no details to share.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/liveDetails"), "{\"code\":500,\"msg\":\"服务繁忙\"}"));
        try {
            LiveDetailsActivity details = ProductScreens.open(LiveDetailsActivity.class,
                    new Intent().putExtra("ProductId", 901).putExtra("ProductType", 2));
            OrderRun.ready();
            details.findViewById(R.id.tv_share).performClick();
            ProductScreens.quiet();

            // The screen stays open and only shows a toast instead.
            assertFalse(details.isFinishing());
            assertEquals("该课程不可分享!", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
