/*
 * Opens the live list under Robolectric, taps one live and follows the started intent into its
 * details screen. A second test opens the details of the same live with ProductType 2 and checks
 * the purchase prompt shown to a user without rights. The tall display qualifier keeps every row
 * laid out for the text lookups.
 */
package com.mivovia.top.framework.client.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mivovia.top.framework.client.ProductScreens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J25: the live list and the details of a live picked from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class MoreLiveTest {

    @Test
    public void liveListOpensTheDetailsOfALive() throws Exception {
        MoreLiveActivity lives = ProductScreens.open(MoreLiveActivity.class, new Intent());
        View screen = lives.getWindow().getDecorView();
        assertTrue(ProductScreens.texts(screen).containsAll(Arrays.asList("资本市场春季展望", "家族企业传承", "出海的第一步")));

        ProductScreens.tap(screen, "资本市场春季展望");
        // Robolectric only records the started activity. The details screen is then started by
        // hand from that same intent, so it gets exactly the extras the list passed.
        Intent next = shadowOf(lives).getNextStartedActivity();
        // 901 is the id of the tapped live. The default of 0 makes a missing extra fail here
        // instead of later.
        assertEquals(901, next.getIntExtra("ProductId", 0));
        LiveDetailsActivity details = ProductScreens.open(LiveDetailsActivity.class, next);
        // Covers the summary, both session titles and the entry note, so the details request must
        // have filled every section.
        assertTrue(ProductScreens.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("直播简介",
                "复盘一季度市场，展望二季度配置机会。", "第一场：一季度复盘", "第二场：二季度展望", "直播开始前十分钟开放入场")));
    }

    @Test
    public void aLiveWithoutRightsOffersToBuyIt() {
        // Same live as above, with ProductType 2 added. Without purchase rights the action area
        // offers to buy instead of to watch.
        LiveDetailsActivity details = ProductScreens.open(LiveDetailsActivity.class,
                new Intent().putExtra("ProductId", 901).putExtra("ProductType", 2));

        assertTrue(ProductScreens.texts(details.getWindow().getDecorView()).contains("未有权益，点击购买"));
    }
}
