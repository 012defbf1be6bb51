/*
 * Robolectric tests that seed the Realm store through MyRealmHelper, and sometimes the download
 * table, for a user id written to SPUtils. They then open the download screens with AppRun and
 * check what those screens list, what a delete does to both stores, and which stages a catalogue
 * sync stores. Each test puts Constant.userid before seeding, so the screens read that user's
 * rows, and each test uses its own user and goods ids. Screen text is checked in the dump that
 * shown builds, searching it for text="..." entries. The catalogue tests swap the MockWebServer
 * dispatcher and put BackendApplication.backend back in a finally block.
 */
package com.mivovia.top.framework.client.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A downloaded course as the downloaded lists open it: only its downloaded lessons, which can be
 * deleted; a downloaded product's library by stage.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedLibraryTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        // getGlobalVisibleRect is false when no part of the view is visible on screen; the rect it
        // fills is thrown away.
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Runs both before and after every test, delegating to DownloadLessonsTest, so no test starts
     * or ends with a remembered download list whatever ran before it.
     */
    @Before
    @After
    public void forgetDownloadList() throws ReflectiveOperationException {
        new DownloadLessonsTest().forgetDownloadList();
    }

    @Test
    public void downloadedLessonsAreListedAndDeleted() {
        // Set before seeding so the details screen reads user 5001's rows.
        SPUtils.put(Constant.userid, 5001);
        // Stores three lessons of goods 5011 for user 5001, one per vid, and returns the helper
        // used for every later write and query.
        MyRealmHelper realm = DownloadLessonsTest.storeLessons(5001, 5011, "vid_j50_a", "vid_j50_b", "vid_j50_c");
        GoodsModel goods = new GoodsModel();
        // The key is goodsId followed by userId as text: "5011" + "5001" gives "50115001".
        goods.realmSet$goodsIduserId("50115001");
        goods.realmSet$productId(101);
        goods.realmSet$goodsId(5011);
        goods.realmSet$userId(5001);
        goods.realmSet$stageId(11);
        goods.realmSet$categoryId(21);
        goods.realmSet$productType(1);
        goods.realmSet$goodsName("利率三讲");
        goods.realmSet$hasRights(true);
        realm.addGoodsModel(goods);
        // Only the first two vids are marked downloaded; vid_j50_c keeps its stored state, so the
        // screen should show 第1讲 and 第2讲 but not 第3讲.
        realm.updateVedioItemModel(101, 5011, 11, 21, "vid_j50_a", true, 2048, 2048, 5001);
        realm.updateVedioItemModel(101, 5011, 11, 21, "vid_j50_b", true, 2048, 2048, 5001);

        // The extras repeat the goods row's productId, productType, stageId, categoryId and
        // goodsId, so the screen can find that row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadedDetailsActivity.class).putExtra("productId", 101)
                .putExtra("productType", 1).putExtra("stageId", 11).putExtra("categoryId", 21).putExtra("goodsId", 5011);
        DownLoadedDetailsActivity details = AppRun.start(DownLoadedDetailsActivity.class, intent);
        // Lets the screen's posted work run before its views are read.
        AppRun.settle(200);
        assertEquals("利率三讲", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        String screen = shown(details.getWindow().getDecorView());
        // The whole dump is the failure message, so a failing run shows what was on screen.
        assertTrue(screen, screen.contains("text=\"第1讲\"") && screen.contains("text=\"第2讲\""));
        // a lesson not yet downloaded is not in the library
        assertFalse(screen.contains("text=\"第3讲\""));

        // The edit flow: tv_edit shows ll_edit, cb_all selects every listed lesson, which is two
        // here, and tv_delete removes them.
        AppRun.tap(details.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_edit).getVisibility());
        AppRun.tap(details.findViewById(R.id.cb_all));
        assertEquals("已选择2条", ((TextView) details.findViewById(R.id.tv_select_count)).getText().toString());
        AppRun.tap(details.findViewById(R.id.tv_delete));
        assertFalse(shown(details.getWindow().getDecorView()).contains("text=\"第1讲\""));
        // Every item of goods 5011 for user 5001 must now have vedioHasDownload false, the two
        // deleted lessons and the one never marked alike; the item name is the failure message.
        for (ItemModel item : realm.queryItemModelByPGUId(101, 5011, 5001)) {
            assertFalse(item.realmGet$itemName(), item.realmGet$vedioHasDownload());
        }
    }

    /**
     * Stores a stage of product 401 for user 5002, keyed "401" + "5002" + stageId, so stage 41
     * gets "401500241".
     */
    private static void stage(MyRealmHelper realm, int stageId, String name) {
        StageModel stage = new StageModel();
        stage.realmSet$PIdUIdStaId("401" + 5002 + stageId);
        stage.realmSet$productId(401);
        stage.realmSet$userId(5002);
        stage.realmSet$stageId(stageId);
        stage.realmSet$stageName(name);
        realm.addStageModel1(stage);
    }

    /**
     * Renders the view tree through AppRun.dump, starting at depth 0, into one string that the
     * assertions search.
     */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        AppRun.dump(view, 0, out);
        return out.toString();
    }

    @Test
    public void productLibraryListsOnlyStagesWithDownloadsAndOpensACourse() {
        SPUtils.put(Constant.userid, 5002);
        MyRealmHelper realm = new MyRealmHelper(RuntimeEnvironment.getApplication());
        // The key is productId followed by userId: "401" + "5002" gives "4015002".
        ProductsModel product = new ProductsModel();
        product.realmSet$ProductIduserId("4015002");
        product.realmSet$productId(401);
        product.realmSet$userId(5002);
        product.realmSet$ProductName("宏观研究专属空间");
        realm.addProductsModel2(product);
        // Both stages are stored, but the only goods row below belongs to stage 41, so the library
        // should list stage 41 alone.
        stage(realm, 41, "第一阶段");
        stage(realm, 42, "第二阶段");
        GoodsModel goods = new GoodsModel();
        goods.realmSet$goodsIduserId("50215002");
        goods.realmSet$productId(401);
        goods.realmSet$goodsId(5021);
        goods.realmSet$userId(5002);
        goods.realmSet$stageId(41);
        goods.realmSet$categoryId(0);
        goods.realmSet$productType(10);
        goods.realmSet$goodsName("利率专题");
        goods.realmSet$author("王老师");
        // The row's 已下载2节 comes from downloadItemCount 2, not from itemCount 3.
        goods.realmSet$itemCount(3);
        goods.realmSet$downloadItemCount(2);
        realm.addGoodsModel(goods);

        // This screen takes the product as "ProductId" with a capital P; extra keys are
        // case-sensitive, so "productId" would not reach it.
        SpaceDownLoadedActivity library = AppRun.start(SpaceDownLoadedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpaceDownLoadedActivity.class).putExtra("ProductId", 401));
        AppRun.settle(200);
        assertEquals("宏观研究专属空间", ((TextView) library.findViewById(R.id.tv_title)).getText().toString());
        // the second stage has nothing downloaded and is left out
        ListView stages = library.findViewById(R.id.listview1);
        assertEquals(1, stages.getAdapter().getCount());
        assertTrue(seen(stages.getChildAt(0)) && shown(stages.getChildAt(0)).contains("text=\"第一阶段\""));
        ListView courses = library.findViewById(R.id.listview);
        // The first course row, for goods 5021, the only goods stored for product 401.
        View row = courses.getChildAt(0);
        assertTrue(seen(row));
        assertTrue(shown(row), shown(row).contains("text=\"已下载2节\"") && shown(row).contains("text=\"讲师：王老师\""));

        // Robolectric records the intent of a started activity instead of launching it, so
        // getNextStartedActivity reads what the row click sent.
        courses.performItemClick(row, 0, 0);
        Intent next = shadowOf(library).getNextStartedActivity();
        assertEquals(DownLoadedDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5021, next.getIntExtra("goodsId", 0));
        assertEquals(41, next.getIntExtra("stageId", 0));
    }

    @Test
    public void aDownloadedCourseWithoutAudioIsDeletedFromTheStudyTab() throws Exception {
        // The signed-in flag is set along with the user id before MainActivity opens.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.userid, 5003);
        // a video-only course of two lessons, both downloaded: the lessons have no audio url
        MyRealmHelper realm = DownloadLessonsTest.storeLessons(5003, 5031, "vid_j50_x", "vid_j50_y");
        GoodsModel goods = new GoodsModel();
        goods.realmSet$goodsIduserId("50315003");
        goods.realmSet$productId(101);
        goods.realmSet$goodsId(5031);
        goods.realmSet$userId(5003);
        goods.realmSet$stageId(11);
        goods.realmSet$categoryId(21);
        goods.realmSet$productType(1);
        goods.realmSet$goodsName("汇率两讲");
        goods.realmSet$itemCount(2);
        goods.realmSet$downloadItemCount(2);
        realm.addGoodsModel(goods);
        // The download table helper is a singleton; every lesson gets a Realm flag and a row here,
        // so the delete must clear both.
        TorlevoDownloadSQLiteHelper downloads = TorlevoDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        for (String vid : new String[]{"vid_j50_x", "vid_j50_y"}) {
            realm.updateVedioItemModel(101, 5031, 11, 21, vid, true, 2048, 2048, 5003);
            TorlevoDownloadInfo info = new TorlevoDownloadInfo(vid, "15:00", 2048, 1, "汇率两讲", 0, 101, 5031, 11, 21);
            // Percent and total are both 2048, which the next test leaves unset.
            info.setPercent(2048);
            info.setTotal(2048);
            downloads.insert(info);
        }

        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // The study tab fills in after it opens, so waitFor polls until the 下载 label exists before
        // it is tapped.
        main.findViewById(R.id.rb_learncourse).performClick();
        OrderRun.waitFor(() -> ProductScreens.find(main.getWindow().getDecorView(), "下载") != null);
        AppRun.tap(ProductScreens.find(main.getWindow().getDecorView(), "下载"));
        OrderRun.waitFor(() -> ProductScreens.find(main.getWindow().getDecorView(), "汇率两讲") != null);
        // The title's parent is the row that also holds that course's tv_clear button.
        View row = (View) ProductScreens.find(main.getWindow().getDecorView(), "汇率两讲").getParent();
        AppRun.tap(row.findViewById(R.id.tv_clear));
        // Called before the confirm tap that follows closely on the clear tap, as before other
        // taps in these tests.
        OrderRun.ready();
        // getLatestDialog returns the dialog shown most recently, the confirm dialog opened by
        // tv_clear; tv_yes confirms.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        AppRun.settle(200);

        assertFalse(OrderRun.shown(main).contains("text=\"汇率两讲\""));
        // The vid_j50_ prefix matches both inserted vids, so no row of this course may remain in
        // the table.
        for (TorlevoDownloadInfo info : downloads.getAll()) {
            assertFalse(info.getVid(), info.getVid().startsWith("vid_j50_"));
        }
        for (ItemModel item : realm.queryItemModelByPGUId(101, 5031, 5003)) {
            assertFalse(item.realmGet$itemName(), item.realmGet$vedioHasDownload());
        }
    }

    /** The download page's downloading tab shows the downloads not finished yet. */
    @Test
    public void theDownloadingTabListsTheUnfinishedDownloads() {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // Inserted without setPercent or setTotal, unlike the finished rows of the test above, so
        // the downloading tab should show it.
        TorlevoDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication())
                .insert(new TorlevoDownloadInfo("vid_j50_z", "15:00", 2048, 1, "汇率第三讲", 0, 101, 5032, 11, 21));
        // A bare FragmentActivity hosts the fragment; commitNow adds it at once, so tv_downloading
        // exists when it is tapped.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DownLoadCourseFragment()).commitNow();
        AppRun.tap(host.findViewById(R.id.tv_downloading));
        AppRun.settle(500);
        TextView title = ProductScreens.find(host.getWindow().getDecorView(), "汇率第三讲");
        // title is tested before seen, and && skips seen when title is null.
        assertTrue(title != null && seen(title));
    }

    @Test
    public void columnLibraryOfAProductNotStoredOpensEmpty() {
        SPUtils.put(Constant.userid, 5004);
        // No product 9999 is stored for user 5004, so the screen opens with nothing to show.
        DownLoadZLActivity library = AppRun.start(DownLoadZLActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadZLActivity.class).putExtra("ProductId", 9999));
        AppRun.settle(200);
        // The screen must stay open rather than finish, with zero items in its list.
        assertFalse(library.isFinishing());
        assertEquals(0, ((RecyclerView) library.findViewById(R.id.rcycleview)).getAdapter().getItemCount());
    }

    private static MyRealmHelper product(int productId, int userId) {
        MyRealmHelper realm = new MyRealmHelper(RuntimeEnvironment.getApplication());
        ProductsModel product = new ProductsModel();
        // The leading "" makes + join text instead of adding ints: 4501 and 5005 give "45015005",
        // not 9506.
        product.realmSet$ProductIduserId("" + productId + userId);
        product.realmSet$productId(productId);
        product.realmSet$userId(userId);
        // Stores a lastUpdateTime earlier than the updateTime the catalogue below sends.
        product.realmSet$lastUpdateTime("2026-01-01 10:00:00");
        realm.addProductsModel2(product);
        return realm;
    }

    private static String catalogue(int productId, String stages) {
        // A success body with code 200 and productType 2; the caller's stage objects are spliced
        // into stageList.
        return "{\"code\":200,\"msg\":\"success\",\"data\":{\"productId\":" + productId + ",\"productType\":2,"
                + "\"updateTime\":\"2026-02-01 10:00:00\",\"expireDate\":\"2027-01-01 00:00:00\",\"stageList\":[" + stages + "]}}";
    }

    @Test
    public void catalogueSyncKeepsTheCategoryOfEachStage() throws Exception {
        SPUtils.put(Constant.userid, 5005);
        // Stage 1 with category 23 and stage 12 with category 3 both read "123" when stageId and
        // categoryId are written one after the other.
        MyRealmHelper realm = product(4501, 5005);
        // stage 1 with category 23 and stage 12 with category 3
        String stages = "{\"stageId\":1,\"stageName\":\"第一阶段\",\"categoryList\":[{\"categoryId\":23,\"categoryName\":\"宏观\"}]},"
                + "{\"stageId\":12,\"stageName\":\"第二阶段\",\"categoryList\":[{\"categoryId\":3,\"categoryName\":\"利率\"}]}";
        MockWebServer server = BackendApplication.server();
        // Only the stageList request for product 4501 gets this catalogue.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().endsWith("/4501/stageList"), catalogue(4501, stages)));
        try {
            AppRun.start(GDDownLoadedActivity.class, new Intent().putExtra("ProductId", 4501));
            AppRun.settle(200);
        } finally {
            // Restored even when opening the screen throws, so later tests get the usual backend
            // answers.
            server.setDispatcher(BackendApplication.backend);
        }
        // Each stage must come back as its own row.
        assertEquals(1, realm.queryAllStageModel(4501, 5005, 1).size());
        assertEquals(1, realm.queryAllStageModel(4501, 5005, 12).size());
    }

    @Test
    public void catalogueSyncKeepsTheStagesOfEachUser() throws Exception {
        // users 51 and 516 on one device, each with stages 1 and 61 of product 4601
        String stages = "{\"stageId\":1,\"stageName\":\"第一阶段\",\"categoryList\":[]},"
                + "{\"stageId\":61,\"stageName\":\"第二阶段\",\"categoryList\":[]}";
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().endsWith("/4601/stageList"), catalogue(4601, stages)));
        try {
            // Users 51 and 516 with stages 61 and 1 both give "46015161" when productId, userId
            // and stageId are written one after the other; each user syncs in turn.
            for (int user : new int[]{51, 516}) {
                SPUtils.put(Constant.userid, user);
                product(4601, user);
                // This screen takes a lowercase "productId" extra, unlike GDDownLoadedActivity
                // above.
                AppRun.start(KZDownLoadedActivity.class, new Intent().putExtra("productId", 4601));
                AppRun.settle(200);
            }
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
        // After user 516's sync, user 51 must still have both of its stages.
        assertEquals(2, new MyRealmHelper(RuntimeEnvironment.getApplication()).queryAllStageModel(4601, 51).size());
    }
}
