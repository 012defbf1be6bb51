/*
 * Opens HFDBPlayerActivity directly with goodsId, productId and roomId extras and checks the
 * replay screen against the stub backend's answers. The first test waits for three tabs and
 * playback, then posts a PosEvent on the default EventBus to move to the second part, which the
 * preview cover must block for a user without rights. The second test reads the details stub from
 * disk, rewrites it as bought with five reviews, serves it through a temporary dispatcher and
 * posts a RefreshEvent, putting the backend dispatcher back in finally.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.allen.library.bean.RefreshEvent;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.player.TorlevoPlayerPreviewView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A TOP live room's on-demand replay, opened from the room list with its three ids. */
@RunWith(RobolectricTestRunner.class)
public class HFDBPlayerActivityTest {

    @Test
    public void replayShowsItsTabsPlaysTheFreePartAndCoversThePaidOne() {
        // The three ids go in as int extras, with the same values in both tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HFDBPlayerActivity.class)
                .putExtra("goodsId", 601).putExtra("productId", 701).putExtra("roomId", 801);
        HFDBPlayerActivity player = AppRun.start(HFDBPlayerActivity.class, intent);
        TabLayout tabs = player.findViewById(R.id.tabLayout);
        // Tabs and playback are waited for together; waiting on either alone could let the
        // assertions run before the other is ready.
        OrderRun.waitFor(() -> tabs.getTabCount() == 3 && player.videoView.isPlaying());

        assertEquals(3, tabs.getTabCount());
        assertEquals("课程", tabs.getTabAt(0).getText().toString());
        // The comment tab shows the review count in brackets, 3 from the stub's reviewCount.
        assertEquals("留言(3)", tabs.getTabAt(1).getText().toString());
        // Read straight from the activity's field rather than from a view.
        assertEquals("欢迎留言讨论", player.systemReviews);
        assertTrue(player.videoView.isPlaying());

        // the second part is paid (itemFree 2) and this user has not bought the room
        EventBus.getDefault().post(new PosEvent(1));
        // PosEvent(1) picks the part at index 1, the second; for it the cover must be visible with
        // its no-rights text and playback stopped.
        TorlevoPlayerPreviewView cover = player.findViewById(R.id.torlevo_player_first_start_view);
        OrderRun.waitFor(() -> cover.getVisibility() == View.VISIBLE && !player.videoView.isPlaying());
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.VISIBLE, cover.tv_norights_portrait.getVisibility());
        assertFalse(player.videoView.isPlaying());
    }

    @Test
    public void aRefreshAfterBuyingShowsTheNewDetailsOnTheCoursePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HFDBPlayerActivity.class)
                .putExtra("goodsId", 601).putExtra("productId", 701).putExtra("roomId", 801);
        HFDBPlayerActivity player = AppRun.start(HFDBPlayerActivity.class, intent);
        View pages = player.findViewById(R.id.vp);
        // The count is looked for inside the vp pager's views, the course page, not only in the
        // tab strip.
        OrderRun.waitFor(() -> OrderRun.shows(pages, "留言(3)"));
        assertTrue(OrderRun.shows(pages, "留言(3)"));

        // after the purchase the room's details come back bought, with two more comments
        String details = new String(Files.readAllBytes(Paths.get("stubs/server/v1/toppps/live/getTopLiveGoodsDetails.json")), StandardCharsets.UTF_8)
                .replace("{base}", BackendApplication.backend.url("/"))
                .replace("\"hasRights\": false", "\"hasRights\": true")
                .replace("\"reviewCount\": 3", "\"reviewCount\": 5");
        // The stub is read from the working directory with its {base} placeholder filled in; the
        // two replacements only take effect if the stub holds "hasRights": false and
        // "reviewCount": 3 with exactly that spacing.
        MockWebServer server = BackendApplication.server();
        // Only getTopLiveGoodsDetails gets the rewritten details.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("getTopLiveGoodsDetails"), details));
        try {
            // Posted while the rewritten details are being served, so the reload reads them.
            EventBus.getDefault().post(new RefreshEvent(4));
            TabLayout tabs = player.findViewById(R.id.tabLayout);
            // Both the tab title and the course page must show 5 before the dispatcher is
            // restored.
            OrderRun.waitFor(() -> "留言(5)".equals(tabs.getTabAt(1).getText().toString()) && OrderRun.shows(pages, "留言(5)"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
        assertTrue(OrderRun.shows(pages, "留言(5)"));
        // The old count must be gone from the page, not merely joined by the new one.
        assertFalse(OrderRun.shows(pages, "留言(3)"));
    }
}
