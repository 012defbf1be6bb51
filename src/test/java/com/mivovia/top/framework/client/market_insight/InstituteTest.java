/*
 * Opens the institute list and stage screens with product and stage extras, and checks four
 * things: their texts, the purchase-dialog request sent by a type-6 buy button, the dialog built
 * from that request's answer, and the list after a refresh that returns no data. The stage answer
 * with a type-6 button is made from the stage-detail file by text replacement in
 * stageWithATypeSixButton. Tests that change answers replace the shared MockWebServer's dispatcher
 * and restore BackendApplication.backend in a finally block.
 */
package com.mivovia.top.framework.client.market_insight;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.allen.library.bean.RefreshEvent;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The institute's stage list and one stage's reports. */
@RunWith(RobolectricTestRunner.class)
public class InstituteTest {

    @Test
    public void instituteListsItsStagesAndAStageItsReports() {
        // productId goes in as an int here but as a string for MIPackageActivity below.
        MIListActivity list = ProductScreens.open(MIListActivity.class, new Intent().putExtra("productId", 601).putExtra("tabId", 0));
        // containsAll ignores any other texts on the screen: only these labels must be present, in
        // any order.
        assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("市场洞察研究院", "全部专题(2)",
                "我的专题(1)", "2024一季度行业洞察", "2024二季度行业洞察")));

        MIPackageActivity stage = ProductScreens.open(MIPackageActivity.class, new Intent().putExtra("productId", "601").putExtra("stageId", "61"));
        assertTrue(ProductScreens.texts(stage.getWindow().getDecorView()).containsAll(Arrays.asList("2024一季度行业洞察",
                "行业报告", "消费行业一季度洞察", "制造业一季度洞察")));
    }

    /** The stage page's answer with a buy button of purchase type 6, whose route holds an encoded "&" in a value. */
    private static String stageWithATypeSixButton() throws Exception {
        // Reads the stage-detail file and puts the server URL in place of {base}. It then replaces
        // the opening of bottomInfo, type 7, with a type-3 block whose first button has purchase
        // type 6 and a route whose title value holds %26, an encoded ampersand. The rest of the
        // original bottomInfo object follows the inserted fields. The replace only matches if the
        // file has exactly this spacing.
        return new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/v309/getInstituteProductStageDetail.json")), StandardCharsets.UTF_8)
                .replace("{base}", BackendApplication.backend.url("/"))
                .replace("\"bottomInfo\": {\"type\": 7,", "\"bottomInfo\": {\"type\": 3, \"btn1Text\": \"加入研究院\", \"btn1PurchaseType\": 6, "
                        + "\"btn1RouteUrl\": \"v3/blueMain/purchaseDialog?productId=601&title=%E8%B4%A2%E5%8A%A1%26%E7%A8%8E%E5%8A%A1\",");
    }

    /** A buy button of purchase type 6 asks for its dialog with each route value kept whole, "&" included. */
    @Test
    public void aTypeSixButtonAsksForItsDialogWithTheRouteValuesWhole() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("getInstituteProductStageDetail"), stageWithATypeSixButton()));
        try {
            MIPackageActivity screen = ProductScreens.open(MIPackageActivity.class, new Intent().putExtra("productId", "601").putExtra("stageId", "61"));
            ProductScreens.tap(screen.getWindow().getDecorView(), "加入研究院");
            // The recorded purchaseDialog request must keep %26 inside the title value, so the
            // route was not split at the ampersand when its values were passed on. productId 601
            // must be sent as well.
            String asked = ProductScreens.requested("purchaseDialog");
            assertTrue(asked, asked.contains("title=%E8%B4%A2%E5%8A%A1%26%E7%A8%8E%E5%8A%A1"));
            assertTrue(asked, asked.contains("productId=601"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The type-6 dialog shows every button of its answer, also one that comes without a background colour. */
    @Test
    public void theTypeSixDialogShowsAButtonThatHasNoBackgroundColour() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // The first button has no bgColor. The dialog must still show it, along with the title and
        // the second button.
        String dialog = "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":{\"title\":\"研究院会员\",\"content\":\"请选择加入方式\",\"closeOnMask\":true,"
                + "\"buttonList\":[{\"text\":\"再想想\",\"textColor\":\"#666666\",\"actionType\":0},{\"text\":\"去加入\",\"bgColor\":\"#1B6FDB\",\"textColor\":\"#FFFFFF\",\"actionType\":1}]}}";
        Dispatcher stage = BackendApplication.answering(request -> request.getPath().contains("getInstituteProductStageDetail"), stageWithATypeSixButton());
        MockWebServer server = BackendApplication.server();
        // purchaseDialog requests get the dialog body. Everything else goes to the stage
        // dispatcher built above.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("purchaseDialog")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(dialog);
                }
                return stage.dispatch(request);
            }
        });
        try {
            MIPackageActivity screen = ProductScreens.open(MIPackageActivity.class, new Intent().putExtra("productId", "601").putExtra("stageId", "61"));
            ProductScreens.tap(screen.getWindow().getDecorView(), "加入研究院");
            // getLatestDialog returns the last dialog created, which should be the one opened by
            // the tap and still showing.
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertTrue(ProductScreens.texts(shown.getWindow().getDecorView()).containsAll(Arrays.asList("研究院会员", "再想想", "去加入")));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void aRefreshThatBringsNoDataKeepsBothStageTabs() throws Exception {
        MIListActivity list = ProductScreens.open(MIListActivity.class, new Intent().putExtra("productId", 601).putExtra("tabId", 0));
        MockWebServer server = BackendApplication.server();
        // The stage index answer has code 200 but no data field.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/getInstituteProductStageIndex"), "{\"code\":200,\"msg\":\"success\"}"));
        try {
            // a purchase elsewhere asks the list to reload; this time the server sends no data
            EventBus.getDefault().post(new RefreshEvent(13));
            ProductScreens.quiet();
            // the user swipes to the second tab
            ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
            ProductScreens.quiet();

            // Both tab titles, with the counts from the first load, must survive both the empty
            // reload and the swipe to the second tab.
            assertTrue(ProductScreens.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("全部专题(2)", "我的专题(1)")));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
