package com.mivovia.top.framework.client.invitement;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The invite overview counts the user's invites and lists the stages by status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InvitesTest {

    /** The status button of the stage row titled so. */
    private static TextView status(View root, String stage) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, stage, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (v.findViewById(R.id.checktimes) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.checktimes);
    }

    @Test
    public void inviteOverviewCountsAndListsStages() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        InvitementActivity invites = AppRun.start(InvitementActivity.class, new Intent());
        waitFor(() -> shown(invites).contains("财务总监高级研修班（第9期）"));
        assertEquals("12", ((TextView) invites.findViewById(R.id.tv_yaoqing_count)).getText().toString());
        assertEquals("有意向", ((TextView) invites.findViewById(R.id.tv_yixiang)).getText().toString());
        View root = invites.getWindow().getDecorView();
        assertEquals("可邀请", status(root, "财务总监高级研修班（第8期）").getText().toString());
        assertEquals("已结束", status(root, "财务总监高级研修班（第7期）").getText().toString());
        TextView notOpen = status(root, "财务总监高级研修班（第9期）");
        assertEquals("待开放", notOpen.getText().toString());
        // a stage without a detail link tells why instead
        AppRun.tap(notOpen);
        assertEquals("本期邀请尚未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadMoreKeepsTheStagesShown() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        InvitementActivity invites = AppRun.start(InvitementActivity.class, new Intent());
        waitFor(() -> shown(invites).contains("财务总监高级研修班（第9期）"));
        // the network drops; the user scrolls to the end of the list, which asks for the next page
        RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:1/");
        RecyclerView list = invites.findViewById(R.id.recyclerview);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> "网络好像已经断开".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络好像已经断开", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isShown());
        assertTrue(ProductScreens.texts(list).contains("财务总监高级研修班（第8期）"));
    }

    @Test
    public void inviteDetailsWithoutNetworkShowsItsPanel() throws Exception {
        OrderRun.ready();
        // no network: nothing answers on port 1 of this machine
        RxHttpUtils.getInstance().config().setBaseUrl("http://127.0.0.1:1/");
        InviteDetailsActivity details = AppRun.start(InviteDetailsActivity.class, new Intent().putExtra("stageId", 0));
        View panel = details.findViewById(R.id.ll_nowifi);
        waitFor(panel::isShown);
        assertTrue(panel.isShown());
        assertEquals(View.GONE, details.findViewById(R.id.recyclerviewMain).getVisibility());
    }
}
