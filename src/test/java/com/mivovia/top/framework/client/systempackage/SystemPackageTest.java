/*
 * Drives the package screens through Robolectric, opening them either by a toppps link via
 * ProductScreens.route or by an Intent via ProductScreens.open, then reading the texts or view
 * states they show. Replies come from the mock backend in BackendApplication. Tests that need
 * other replies swap the server's dispatcher, either for choosingStages or for
 * BackendApplication.answering with an edited copy of the stored package index. They put
 * BackendApplication.backend back in a finally block so the altered replies end with the test. The
 * purchase tests store IsAlreadyLogin as true through SPUtils before opening the page.
 */
package com.mivovia.top.framework.client.systempackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.backend.LocalBackend;
import com.mivovia.top.framework.client.realm.MyRealmHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The package index the systemPackage link opens, its stage filter and a stage's detail. */
@RunWith(RobolectricTestRunner.class)
public class SystemPackageTest {

    @Test
    public void packageLinkListsAllStagesAndTheOnesBought() throws Exception {
        // The link carries productId 311 and tabId 0, so the stored index for package 311 supplies
        // the expected titles, tab counts and button price.
        Activity index = ProductScreens.route("toppps://systemPackage?productId=311&tabId=0");
        List<String> shown = ProductScreens.texts(index.getWindow().getDecorView());

        assertTrue(index instanceof SystemPackageListActivity);
        assertTrue(shown.containsAll(Arrays.asList("战略管理系统套餐", "全部(3)", "我的(1)", "第一期 战略分析工具",
                "第二期 战略落地", "第三期 组织与人才", "第一讲：好战略的标准", "¥2999 购买全套")));
    }

    @Test
    public void notYetListedTabKeepsOnlyStagesStillToCome() throws Exception {
        SystemPackageListActivity index = (SystemPackageListActivity) ProductScreens.route("toppps://systemPackage?productId=311&tabId=0");
        // The first attached fragment's view is where the test clicks, and the same view is read
        // again after the click, so the filtered list comes from it.
        View all = index.getSupportFragmentManager().getFragments().get(0).getView();

        // After tv_weishangjia is clicked, the third stage title must still be there and the first
        // must be gone.
        all.findViewById(R.id.tv_weishangjia).performClick();
        ProductScreens.quiet();
        List<String> shown = ProductScreens.texts(all);
        assertTrue(shown.contains("第三期 组织与人才"));
        assertFalse(shown.contains("第一期 战略分析工具"));
    }

    @Test
    public void withdrawnPackageShowsTheNothingHerePage() {
        SystemPackageListActivity index = ProductScreens.open(SystemPackageListActivity.class,
                new Intent().putExtra("productId", 312).putExtra("tabId", 0));

        // With productId 312 the page must land on its empty state: ll_nothing visible and
        // ll_nowifi gone, which separates a missing package from a failed network.
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_nothing).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.ll_nowifi).getVisibility());
    }

    /** The backend, but the package's buy button lets the user choose stages, and the stage list and price come as given. */
    private static Dispatcher choosingStages(String stages, String discount) throws Exception {
        // The stored index for package 311 is read from LocalBackend.DATA_DIR. Switching
        // btn1PurchaseType from 1 to 3 gives the buy button its choose-stages behaviour, and
        // {base} is swapped for the mock server's root URL so links inside the JSON lead back to
        // it.
        String index = new String(Files.readAllBytes(Paths.get(LocalBackend.DATA_DIR, "app-api/v3/blueMain/v317/packages/311/packageIndex.json")),
                StandardCharsets.UTF_8).replace("\"btn1PurchaseType\": 1", "\"btn1PurchaseType\": 3")
                .replace("{base}", BackendApplication.backend.url("/"));
        Dispatcher withIndex = BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/packages/311/packageIndex"), index);
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                // A path ending in /getPurchaseStageList gets stages, one ending in
                // /showDiscount2Buy gets discount, and any other path gets null. For example, when
                // discount is passed as null, a discount request also falls through to withIndex.
                String body = path.endsWith("/getPurchaseStageList") ? stages : path.endsWith("/showDiscount2Buy") ? discount : null;
                // Only non-null bodies are sent here as JSON, so the index and every other
                // endpoint are answered through withIndex.
                return body != null ? new MockResponse().setHeader("Content-Type", "application/json").setBody(body) : withIndex.dispatch(request);
            }
        };
    }

    @Test
    public void choosingStagesAfterTheLoginExpiredAsksToSignInAgain() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // The stage-list reply is a 401 with its message, so tapping the buy button must surface
        // that message in a dialog.
        server.setDispatcher(choosingStages("{\"code\":401,\"msg\":\"登录已过期，请重新登录\"}", null));
        try {
            SystemPackageListActivity packages = ProductScreens.open(SystemPackageListActivity.class,
                    new Intent().putExtra("productId", 311).putExtra("tabId", 0));
            ProductScreens.tap(packages.getWindow().getDecorView(), "¥2999 购买全套");

            // The latest dialog is taken as the notice; it must exist, be showing and contain the
            // same message the 401 reply carried.
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice != null && notice.isShowing());
            assertTrue(ProductScreens.texts(notice.getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void unchoosingTheLastStageTakesAwayTheStruckOutPrice() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // One selectable stage priced ¥999, and a discount reply of ¥899 against a source of ¥999
        // with useDiscount true, so choosing that stage must show tv_yuanyoujia.
        server.setDispatcher(choosingStages("{\"code\":200,\"data\":{\"stageList\":[{\"stageId\":31,\"stageName\":\"第一期 战略分析工具\","
                        + "\"priceDesc\":\"¥999\",\"selectable\":true,\"goodsList\":[]}]}}",
                "{\"code\":200,\"data\":{\"currentTotalPriceStr\":\"¥899\",\"sourceTotalPriceStr\":\"¥999\",\"useDiscount\":true}}"));
        try {
            SystemPackageListActivity packages = ProductScreens.open(SystemPackageListActivity.class,
                    new Intent().putExtra("productId", 311).putExtra("tabId", 0));
            ProductScreens.tap(packages.getWindow().getDecorView(), "¥2999 购买全套");
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

            // iv_xuanze toggles the single stage, so the first tap chooses it and the second
            // leaves nothing chosen.
            AppRun.tap(sheet.findViewById(R.id.iv_xuanze));
            ProductScreens.quiet();
            assertTrue(sheet.findViewById(R.id.tv_yuanyoujia).isShown());
            // the user changes their mind: nothing is chosen, so no price is struck out
            AppRun.tap(sheet.findViewById(R.id.iv_xuanze));
            ProductScreens.quiet();
            assertFalse(sheet.findViewById(R.id.tv_yuanyoujia).isShown());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aNoticeTheServerAddsLaterShowsOnceThePageReloads() throws Exception {
        // at first the package has no notice
        String index = new String(Files.readAllBytes(Paths.get(LocalBackend.DATA_DIR, "app-api/v3/blueMain/v317/packages/311/packageIndex.json")),
                StandardCharsets.UTF_8).replaceAll("\"alertText\": \"[^\"]*\"", "\"alertText\": \"\"")
                .replace("{base}", BackendApplication.backend.url("/"));
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/packages/311/packageIndex"), index));
        SystemPackageListActivity packages;
        try {
            packages = ProductScreens.open(SystemPackageListActivity.class, new Intent().putExtra("productId", 311).putExtra("tabId", 0));
        } finally {
            // The edited reply is served only while the page opens; the reload below goes to the
            // normal backend, whose index still carries the notice.
            server.setDispatcher(BackendApplication.backend);
        }

        // Posting a RefreshEvent with 0 on the default EventBus makes the open page fetch its
        // index again.
        EventBus.getDefault().post(new RefreshEvent(0));
        ProductScreens.quiet();
        assertTrue(ProductScreens.texts(packages.getWindow().getDecorView()).contains("第三期将于六月上架"));
    }

    @Test
    public void stageDetailShowsItsCourseGroupsAndProgress() {
        SystemPackageDetailActivity stage = ProductScreens.open(SystemPackageDetailActivity.class,
                new Intent().putExtra("productId", 311).putExtra("stageId", 31));

        assertTrue(ProductScreens.texts(stage.getWindow().getDecorView()).containsAll(Arrays.asList("第一期 战略分析工具",
                "已学3/6讲", "主旨报告", "第二讲：五力模型", "典范分享")));
        // a bought package's catalogue is kept on the device for its downloads
        assertEquals(1, new MyRealmHelper(stage).queryAllProductsModel(311, 0).size());
    }
}
