/*
 * Robolectric tests of the face-to-face flow against the test backend: the space list in
 * OffLineProductActivity, then a bought space's courses in OffLineCouseActivity, then
 * FaceToFacePlayerActivity. The tap helper waits for a list row, checks that it is visible and
 * clicks it, and AppRun.follow picks up the screen that opened. The player tests start the player
 * for ProductId 401, GoodsId 501 and productType 4 and wait for its two tabs. They check the
 * quality row, the course named in the play record, the play tag kept after leaving, and that a
 * space not bought sends the user to payment.
 */
package com.mivovia.top.framework.client.facetoface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.PosEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Face-to-face space list, its course list, and the course player with intro and handout. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceFlowTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Rows are added after the list is filled, so this waits until a child exists at position,
     * checks that the user could see it and clicks it with id 0.
     */
    private static void tap(Activity screen, int listId, int position) throws ReflectiveOperationException {
        // the lists take no second tap within a second of the last one (AppUtils.isFastClick)
        OrderRun.ready();
        ListView list = screen.findViewById(listId);
        OrderRun.waitFor(() -> list.getChildCount() > position);
        // the row a user taps: laid out in the list with room of its own
        View row = list.getChildAt(position);
        assertTrue(seen(row));
        list.performItemClick(row, position, 0);
    }

    @Test
    public void boughtSpaceOpensItsCoursesAndACourseOpensThePlayer() throws Exception {
        Activity products = AppRun.start(OffLineProductActivity.class, new Intent());
        tap(products, R.id.listview, 0);
        // The instanceof check below confirms that follow returned the course list started by the
        // tap.
        Activity courses = AppRun.follow(products, 500);
        assertTrue(courses instanceof OffLineCouseActivity);
        OrderRun.waitFor(() -> ((TextView) courses.findViewById(R.id.tv_notice)).getText().length() > 0);
        assertEquals("上海面授课程空间", ((TextView) courses.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("课程回放仅供学员复习使用", ((TextView) courses.findViewById(R.id.tv_notice)).getText().toString());

        tap(courses, R.id.listview, 0);
        Activity screen = AppRun.follow(courses, 500);
        assertTrue(screen instanceof FaceToFacePlayerActivity);
        FaceToFacePlayerActivity player = (FaceToFacePlayerActivity) screen;
        TabLayout tabs = player.findViewById(R.id.tabLayout);
        // Waiting for stageId as well as the tabs makes sure the player has loaded course 501's
        // details, stage 41.
        OrderRun.waitFor(() -> tabs.getTabCount() == 2 && player.stageId != 0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
        assertEquals(501, player.goodsId);
        assertEquals(41, player.stageId);
        // on mobile data (Robolectric's network) the player asks before it streams
        assertEquals(View.VISIBLE, player.findViewById(R.id.flow_play_layout).getVisibility());
        assertFalse(player.videoView.isPlaying());
        player.findViewById(R.id.flow_play_button).performClick();
        OrderRun.waitFor(() -> player.videoView.isPlaying());
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void spaceNotBoughtGoesToPayment() throws Exception {
        Activity products = AppRun.start(OffLineProductActivity.class, new Intent());
        // Row 1 is a space not bought: the tap sends productId 402 and orderType 3 to
        // PayOrderActivity instead of opening its courses.
        tap(products, R.id.listview, 1);
        Intent next = shadowOf(products).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(402, next.getIntExtra("productId", 0));
        assertEquals(3, next.getIntExtra("orderType", 0));
    }

    @Test
    public void tappingTheQualityRowKeepsThePlayerOpen() throws Exception {
        Intent intent = new Intent().putExtra("ProductId", 401).putExtra("GoodsId", 501).putExtra("productType", 4);
        FaceToFacePlayerActivity player = AppRun.start(FaceToFacePlayerActivity.class, intent);
        TabLayout tabs = player.findViewById(R.id.tabLayout);
        OrderRun.waitFor(() -> tabs.getTabCount() == 2);
        View quality = null;
        // The quality row lives in the intro fragment; if no FaceToFaceSummaryFragment is
        // attached, quality stays null and seen fails the test with an exception.
        for (Fragment page : player.getSupportFragmentManager().getFragments()) {
            if (page instanceof FaceToFaceSummaryFragment) {
                quality = page.getView().findViewById(R.id.ll_selbit);
            }
        }
        assertTrue(seen(quality));
        AppRun.tap(quality);
        assertFalse(player.isFinishing());
    }

    @Test
    public void theCourseChosenInTheListIsTheOneThePlayRecordNames() throws Exception {
        Intent intent = new Intent().putExtra("ProductId", 401).putExtra("GoodsId", 501).putExtra("productType", 4);
        // Built through an ActivityController so the test can drive pause, stop and destroy
        // itself.
        ActivityController<FaceToFacePlayerActivity> screen = Robolectric.buildActivity(FaceToFacePlayerActivity.class, intent).setup();
        FaceToFacePlayerActivity player = screen.get();
        TabLayout tabs = player.findViewById(R.id.tabLayout);
        OrderRun.waitFor(() -> tabs.getTabCount() == 2 && player.stageId != 0);

        // the intro's course list sends the second course, 宏观框架（下） (item 5102), to the player
        EventBus.getDefault().post(new PosEvent(1));
        ProductScreens.quiet();
        BackendApplication.answered("playRecord");
        // leaving the player reports where the user was
        screen.pause().stop().destroy();
        // The play record sent on leaving must name item 5102, the course chosen, not the one the
        // player opened with.
        String record = ProductScreens.requested("playRecord");
        assertTrue(record, record.contains("itemId=5102"));
    }

    @Test
    public void leavingThePlayerWhileItPlaysKeepsTheAppPlaying() throws Exception {
        Intent intent = new Intent().putExtra("ProductId", 401).putExtra("GoodsId", 501).putExtra("productType", 4);
        ActivityController<FaceToFacePlayerActivity> screen = Robolectric.buildActivity(FaceToFacePlayerActivity.class, intent).setup();
        FaceToFacePlayerActivity player = screen.get();
        View play = player.findViewById(R.id.flow_play_button);
        OrderRun.waitFor(() -> play.isShown());
        play.performClick();
        OrderRun.waitFor(() -> player.videoView.isPlaying());
        assertTrue(player.videoView.isPlaying());

        // Leaving while the video plays must leave the application's play tag set.
        screen.pause().stop().destroy();
        assertTrue(MyApplication.getInstance().isPlayTag());
    }
}
