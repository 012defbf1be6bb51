/*
 * Robolectric tests that open the live-space screens through ProductScreens, with the app talking
 * to the MockWebServer that BackendApplication serves, and then check the texts each screen
 * renders, the requests it sends and the intents or results it leaves behind. Most tests use the
 * server's default answers. The category test swaps in a dispatcher that answers one request
 * differently and puts BackendApplication.backend back in its finally block. The server is shared,
 * so a dispatcher left in place would change the answers every later test sees.
 */
package com.mivovia.top.framework.client.kongzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.homefragment.LiveSpaceListActivity;
import com.mivovia.top.framework.client.homefragment.MoreliveSpaceActivity;

import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live spaces, a space's course list with its filter, the TOP rooms and the exclusive live picker. */
@RunWith(RobolectricTestRunner.class)
public class LiveSpaceTest {

    @Test
    public void spaceListsItsCoursesAndFiltersThemByCategory() throws Exception {
        MoreliveSpaceActivity spaces = ProductScreens.open(MoreliveSpaceActivity.class,
                new Intent().putExtra("type", "kzkt").putExtra("showAll", "1"));
        assertTrue(ProductScreens.texts(spaces.getWindow().getDecorView()).containsAll(Arrays.asList("最近直播", "现金流管理", "渠道怎么建")));

        // ProductId 801 is the space the texts below belong to; goodsId 0 passes no preselected
        // course.
        SpaceLivePackagActivity space = ProductScreens.open(SpaceLivePackagActivity.class,
                new Intent().putExtra("ProductId", 801).putExtra("goodsId", 0));
        View screen = space.getWindow().getDecorView();
        // The tab labels carry counts in parentheses, so changing how many courses the backend
        // fixture lists for this space breaks this assertion.
        assertTrue(ProductScreens.texts(screen).containsAll(Arrays.asList("空中课堂·经营者", "全部(3)", "我的(2)", "主题", "财务", "营销",
                "现金流管理", "定价的逻辑", "渠道怎么建")));
        // Tapping a category sends a fresh list request; requested finds the recorded request
        // containing the given query fragment, and the prefix check pins it to the V2 goods-list
        // path with the tapped category's id, 12.
        ProductScreens.tap(screen, "营销");
        assertTrue(ProductScreens.requested("categoryIds=12").startsWith("/v1/toppps/live/getLiveSpaceGoodsListV2?"));
    }

    @Test
    public void goodsPageShowsSpacesAndTopRooms() {
        SpaceGoodsListActiviy goods = ProductScreens.open(SpaceGoodsListActiviy.class,
                new Intent().putExtra("type", "kzkt").putExtra("showAll", "1"));

        assertTrue(ProductScreens.texts(goods.getWindow().getDecorView()).containsAll(Arrays.asList("空中课堂·经营者", "空中课堂·管理者",
                "三月专题", "四月专题", "四月专题：策略会")));
    }

    @Test
    public void pickingAnExclusiveLiveReturnsIt() throws Exception {
        // Here the list works as a picker: tapping a row finishes the screen with RESULT_OK and
        // the chosen goodsId instead of opening anything.
        LiveSpaceListActivity list = ProductScreens.open(LiveSpaceListActivity.class, new Intent().putExtra("ProductId", 801));
        assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("经营者专属直播", "专属直播仅限会员观看", "定价的逻辑")));

        ProductScreens.tap(list.getWindow().getDecorView(), "定价的逻辑");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // 8012 is the goodsId the backend gives the tapped live; 0 is only the default when the
        // extra is missing.
        assertEquals(8012, shadowOf(list).getResultIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void aCategoryWithCoursesShowsThemAfterATabWithNone() throws Exception {
        // the tab 管理 has no courses; its category 营销 has one
        String none = "{\"code\":200,\"msg\":\"success\",\"data\":{\"hasTabList\":true,"
                + "\"tabList\":[{\"tabId\":1,\"tabName\":\"经营\",\"selected\":false},{\"tabId\":2,\"tabName\":\"管理\",\"selected\":true}],"
                + "\"categoryList\":[{\"liveCategory\":[{\"categoryId\":11,\"categoryName\":\"财务\",\"selected\":false},"
                + "{\"categoryId\":12,\"categoryName\":\"营销\",\"selected\":false}]}],\"liveProductsList\":[]}}";
        MockWebServer server = BackendApplication.server();
        // Only getLiveProducts requests whose categoryIds parameter is present and empty get the
        // fixture with no courses; queryParameter yields null when the parameter is absent, and
        // "".equals(null) is false, so those requests are not matched.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("getLiveProducts") && "".equals(request.getRequestUrl().queryParameter("categoryIds")), none));
        try {
            SpaceGoodsListActiviy goods = ProductScreens.open(SpaceGoodsListActiviy.class,
                    new Intent().putExtra("type", "kzkt").putExtra("showAll", "0"));
            View screen = goods.getWindow().getDecorView();
            assertTrue(ProductScreens.texts(screen).contains("空中课堂·经营者"));

            // Switching tabs sends the empty-categoryIds request, so the list empties and the
            // course title from the first answer must be gone.
            ProductScreens.tap(screen, "管理");
            assertFalse(ProductScreens.texts(screen).contains("空中课堂·经营者"));
            // Picking the category sends categoryIds=12, which the predicate does not match, so a
            // course appears again after the empty tab.
            ProductScreens.tap(screen, "营销");
            assertTrue(ProductScreens.texts(screen).contains("空中课堂·营销增长"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aLiveSpaceWithoutARouteOpensItsPackageWithItsProductType() throws Exception {
        MoreliveSpaceActivity spaces = ProductScreens.open(MoreliveSpaceActivity.class,
                new Intent().putExtra("type", "kzkt").putExtra("showAll", "1"));
        // the first space, product 801 of type 5, has no route value
        Thread.sleep(1100);
        // The image is looked up inside the parent of the first title view, so the tap lands on
        // that row's image and not on the first iv anywhere in the window; the sleep before it
        // leaves more than a second of wall time, as CodeLoginTest.tap does.
        AppRun.tap(((View) spaces.findViewById(R.id.tv_title_live).getParent()).findViewById(R.id.iv));

        Intent next = shadowOf(spaces).getNextStartedActivity();
        assertEquals(SpaceLivePackagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(801, next.getIntExtra("ProductId", 0));
        // The product type of the tapped space travels in the intent; with no route value the
        // screen opens the package screen rather than anything else.
        assertEquals(5, next.getIntExtra("ProductType", 0));
    }
}
