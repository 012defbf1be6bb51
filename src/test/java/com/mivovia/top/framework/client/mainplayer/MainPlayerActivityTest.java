package com.mivovia.top.framework.client.mainplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J41: the course player as the course lists open it, with ProductId and GoodsId. */
@RunWith(RobolectricTestRunner.class)
public class MainPlayerActivityTest {

    private static MainPlayerActivity open(int productId, int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPlayerActivity.class)
                .putExtra("ProductId", productId).putExtra("GoodsId", goodsId);
        MainPlayerActivity player = AppRun.start(MainPlayerActivity.class, intent);
        AppRun.settle(3000);
        return player;
    }

    @Test
    public void showsTheCourseTabsMarqueeAndPlaysWhereTheServerSays() {
        MainPlayerActivity player = open(101, 201);

        TabLayout tabs = player.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
        assertEquals("课件（PDF）", tabs.getTabAt(1).getText().toString());
        assertEquals("留言(2)", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_marquee).getVisibility());
        assertEquals("本周直播：利率与汇率", player.portraitMarquee.getText().toString());
        // currentPlayItemIndex 1 is the first item
        assertEquals(0, player.itemIndex);
        assertEquals(3001, player.currentItemid);
        assertTrue(player.videoView.isPlaying());

        EventBus.getDefault().post(new PosEvent(2));
        AppRun.settle(500);
        assertEquals(3003, player.currentItemid);
        assertTrue(player.videoView.isPlaying());

        // the summary's comment button goes to the notes tab, which loads the user's notes on the course
        EventBus.getDefault().post(new ToLiuYanBean());
        AppRun.settle(2000);
        StringBuilder shown = new StringBuilder();
        AppRun.dump(player.getWindow().getDecorView(), 0, shown);
        assertTrue(shown.toString().contains("第一讲的笔记：利率是资金的价格。"));
    }

    @Test
    public void lockedCourseShowsTheCoverAndAsksToBuy() {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainPlayerActivity player = open(101, 202);

        assertEquals(View.VISIBLE, player.firstStartView.getVisibility());
        assertFalse(player.videoView.isPlaying());
        player.firstStartView.mStartBtn.performClick();
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertFalse(player.videoView.isPlaying());
    }

    @Test
    public void removedCourseClosesWithTheServerMessage() {
        MainPlayerActivity player = open(101, 299);

        assertTrue(player.isFinishing());
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
    }
}
