/*
 * Tests ChooseDownActivity, opened by choose() with the same course ids that storeLessons writes
 * into the Realm store. The screen lists those lessons in its ShiPinFragment tab, which also holds
 * the download-all button and the empty panel. Results are read back from two places: each
 * lesson's downloaded flag in Realm, and the entries of the TorlevoDownloadSQLiteHelper singleton.
 * @Before/@After clear that singleton so each test starts with an empty download list.
 */
package com.mivovia.top.framework.client.down;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Choosing lessons to download, as the course page's download button opens it with the
 * course's ids; the lessons are those the course page stored in the local course store.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLessonsTest {

    /**
     * The app keeps one download list for the process, opened in the first test's files; each
     * test here starts and leaves with none, so it gets a list of its own.
     */
    @Before
    @After
    public void forgetDownloadList() throws ReflectiveOperationException {
        // Setting the static field to null makes the next getInstance build a new helper for the
        // current test's files.
        Field instance = TorlevoDownloadSQLiteHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Stores the course's lessons as the course page does when it opens. */
    static MyRealmHelper storeLessons(int userId, int goodsId, String... videoUrls) {
        // A new helper is made on every call, so the returned one can query what was just stored.
        MyRealmHelper realm = new MyRealmHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < videoUrls.length; i++) {
            ItemModel item = new ItemModel();
            // The key is itemId and userId joined as text: goodsId 4911, i 0, user 4901 gives
            // "49110" + "4901" = "491104901".
            item.realmSet$itemIduserId((goodsId * 10 + i) + "" + userId);
            item.realmSet$productId(101);
            item.realmSet$goodsId(goodsId);
            item.realmSet$userId(userId);
            item.realmSet$stageId(11);
            item.realmSet$categoryId(21);
            // Lesson i of goods g gets itemId g*10+i, so the lessons of 4914 are 49140 to 49143.
            item.realmSet$itemId(goodsId * 10 + i);
            item.realmSet$itemName("第" + (i + 1) + "讲");
            // An empty string stands for a lesson that has no video.
            item.realmSet$videoUrl(videoUrls[i]);
            item.realmSet$vedioSize(2048);
            item.realmSet$runningTime(15);
            realm.addItemModel(item);
        }
        return realm;
    }

    /**
     * The ids match what storeLessons and the course record use: product 101, category 21, stage
     * 11, type 1.
     */
    private static Intent choose(int goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), ChooseDownActivity.class).putExtra("goodsId", goodsId)
                .putExtra("productId", 101).putExtra("productType", 1).putExtra("categoryId", 21).putExtra("stageId", 11);
    }

    /**
     * Returns the view of the first ShiPinFragment found; requireView throws if the tab has no
     * view yet, and a missing tab fails with the AssertionError below.
     */
    private static View videoTab(ChooseDownActivity page) {
        for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShiPinFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no video tab");
    }

    @Test
    public void downloadAllFetchesEveryLessonAndMarksItDownloaded() {
        // The login flag and user id select the user whose stored lessons the page lists and
        // marks.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        SPUtils.put(Constant.userid, 4901);
        MyRealmHelper realm = storeLessons(4901, 4911, "vid_j49_a", "vid_j49_b");
        // the course itself, as the course page stores it: nothing of it downloaded yet
        GoodsModel goods = new GoodsModel();
        // The course key is productId, goodsId and userId joined as text: "101" + "4911" + "4901".
        goods.realmSet$goodsIduserId("10149114901");
        goods.realmSet$productId(101);
        goods.realmSet$goodsId(4911);
        goods.realmSet$userId(4901);
        goods.realmSet$stageId(11);
        goods.realmSet$categoryId(21);
        goods.realmSet$productType(1);
        goods.realmSet$goodsName("利率两讲");
        realm.addGoodsModel(goods);

        ChooseDownActivity page = AppRun.start(ChooseDownActivity.class, choose(4911));
        AppRun.settle(200);
        // shown dumps the view tree, so finding 第2讲 means both stored lessons are listed.
        assertTrue(shown(page).contains("text=\"第2讲\""));
        TextView all = videoTab(page).findViewById(R.id.tv_downloadallvedio);
        all.performClick();
        // Download-all is disabled as soon as it is tapped.
        assertFalse(all.isEnabled());

        // waitFor gives up after about 30 s without failing; the loop below names any lesson still
        // not downloaded.
        waitFor(() -> realm.queryItemModelBygoodsId(101, 4911, 11, 21, 4901).stream().allMatch(ItemModel::realmGet$vedioHasDownload));
        for (ItemModel item : realm.queryItemModelBygoodsId(101, 4911, 11, 21, 4901)) {
            assertTrue(item.realmGet$itemName(), item.realmGet$vedioHasDownload());
        }
        int kept = 0;
        for (TorlevoDownloadInfo info : TorlevoDownloadSQLiteHelper.getInstance(page).getAll()) {
            // Only entries with this test's vid prefix are counted, and there must be exactly two,
            // both filed under goods 4911.
            if (info.getVid().startsWith("vid_j49_")) {
                kept++;
                assertEquals(4911, info.getGoodsId());
            }
        }
        assertEquals(2, kept);
        // the finished course is listed where the downloaded courses are (study tab, downloaded library)
        List<GoodsModel> listed = realm.queryDKJPGoodsModel(4901);
        assertEquals(1, listed.size());
        assertEquals(2, listed.get(0).realmGet$downloadItemCount());
    }

    @Test
    public void courseWithoutVideoShowsTheEmptyPanel() {
        SPUtils.put(Constant.userid, 4902);
        // One lesson with an empty video URL: the tab shows its empty panel and download-all stays
        // disabled.
        storeLessons(4902, 4912, "");

        ChooseDownActivity page = AppRun.start(ChooseDownActivity.class, choose(4912));
        AppRun.settle(200);
        View videoTab = videoTab(page);
        assertEquals(View.VISIBLE, videoTab.findViewById(R.id.ll_nothing1).getVisibility());
        assertFalse(videoTab.findViewById(R.id.tv_downloadallvedio).isEnabled());
    }

    @Test
    public void lessonsAfterOneWithoutVideoAreListed() {
        SPUtils.put(Constant.userid, 4903);
        // The first lesson has no video and the second does; the list must still show the second
        // and keep download-all enabled.
        storeLessons(4903, 4913, "", "vid_j49_c");

        ChooseDownActivity page = AppRun.start(ChooseDownActivity.class, choose(4913));
        AppRun.settle(200);
        View videoTab = videoTab(page);
        assertEquals(View.GONE, videoTab.findViewById(R.id.ll_nothing1).getVisibility());
        assertTrue(videoTab.findViewById(R.id.tv_downloadallvedio).isEnabled());
        assertTrue(shown(page).contains("text=\"第2讲\""));
    }

    /** The course page's download of one lesson opens this screen with its itemId; that lesson's video is fetched. */
    @Test
    public void chosenLessonAfterOneWithoutVideoIsTheOneFetched() {
        SPUtils.put(Constant.userid, 4904);
        storeLessons(4904, 4914, "vid_j49_d", "", "vid_j49_e", "vid_j49_f");

        // itemId 49142 is 4914*10+2, the third stored lesson, vid_j49_e; the empty second lesson
        // must not shift which video is picked.
        ChooseDownActivity page = AppRun.start(ChooseDownActivity.class, choose(4914).putExtra("itemId", 49142));
        // 2 s of looper time lets the single download be queued into the list.
        AppRun.settle(2000);
        List<String> fetched = new ArrayList<>();
        for (TorlevoDownloadInfo info : TorlevoDownloadSQLiteHelper.getInstance(page).getAll()) {
            fetched.add(info.getVid());
        }
        // Exactly one entry must exist, and it is the chosen lesson's video, not its neighbours'.
        assertEquals(Collections.singletonList("vid_j49_e"), fetched);
    }
}
