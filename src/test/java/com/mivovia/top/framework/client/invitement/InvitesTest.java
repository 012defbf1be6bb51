/*
 * Drives the invite overview, the edit info screen, the invite details screen and the invite
 * ranking fragment against the test backend. The overview tests wait until the ninth stage title
 * is shown, and status finds a stage's button by climbing from its title text. Failure cases
 * either point the HTTP base URL at a closed local port or swap the MockWebServer dispatcher,
 * restoring BackendApplication.backend in finally. The ranking test mutates its answer array
 * between requests to turn a failed page into a served one.
 */
package com.mivovia.top.framework.client.invitement;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.minefragment.MyInviteRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The invite overview counts the user's invites and lists the stages by status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InvitesTest {

    /** The status button of the stage row titled so. */
    private static TextView status(View root, String stage) {
        // Collects every view whose text contains the stage title, then climbs from the first
        // match until an ancestor holds a checktimes view, the row's status button; the title must
        // be shown or get(0) throws.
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
        // Calls the idle scroll hook directly instead of dragging; with the base URL now on a
        // closed port the next-page request fails to connect and the screen shows its network
        // toast.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> "网络好像已经断开".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络好像已经断开", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isShown());
        // The earlier stages must stay in the list after the failed load, not be replaced by an
        // error view.
        assertTrue(ProductScreens.texts(list).contains("财务总监高级研修班（第8期）"));
    }

    /** After the order is turned, a further page keeps that order: the list stays every loaded stage reversed. */
    @Test
    public void turnedOrderHoldsForTheNextPage() throws Exception {
        OrderRun.ready();
        SPUtils.put(Constant.IsAlreadyLogin, true);
        InvitementActivity invites = AppRun.start(InvitementActivity.class, new Intent());
        waitFor(() -> shown(invites).contains("财务总监高级研修班（第9期）"));
        // Turns the order before the next page arrives, so the new rows must be merged into the
        // turned order.
        AppRun.tap(invites.findViewById(R.id.tv_paixu));
        MockWebServer server = BackendApplication.server();
        // Only the page-two request gets the tenth stage, with stageStatus 2 and no avatars.
        server.setDispatcher(BackendApplication.answering(r -> "2".equals(r.getRequestUrl().queryParameter("current")),
                "{\"code\":200,\"data\":{\"inviteStageList\":[{\"goodsName\":\"财务总监高级研修班（第10期）\",\"stageStatus\":2,\"avatarList\":[]}]}}"));
        try {
            RecyclerView list = invites.findViewById(R.id.recyclerview);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            waitFor(() -> shown(invites).contains("财务总监高级研修班（第10期）"));
            assertEquals("倒序", ((TextView) invites.findViewById(R.id.tv_paixu)).getText().toString());
            // Held as eighth, ninth, seventh, the first page gains the tenth from page two, and
            // reversing all four gives tenth, seventh, ninth, eighth; the filter drops every text
            // but stage titles.
            assertEquals(java.util.Arrays.asList("财务总监高级研修班（第10期）", "财务总监高级研修班（第7期）", "财务总监高级研修班（第9期）", "财务总监高级研修班（第8期）"),
                    ProductScreens.texts(list).stream().filter(t -> t.startsWith("财务总监")).collect(java.util.stream.Collectors.toList()));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The WeChat code the server keeps fills the edit screen once; after the user deletes it, reopening leaves it deleted. */
    @Test
    public void deletedQrCodeStaysDeleted() throws Exception {
        OrderRun.ready();
        MockWebServer server = BackendApplication.server();
        // The user information answer carries a QR image URL served by the same test backend, so
        // the edit screen can load the code.
        server.setDispatcher(BackendApplication.answering(r -> r.getPath().contains("getUserInformationV407"),
                "{\"code\":200,\"data\":{\"realName\":\"张明\",\"wxQrcodeUrl\":\"" + BackendApplication.backend.url("/qrcode.png") + "\"}}"));
        try {
            ReEditInfoActivity edit = ProductScreens.open(ReEditInfoActivity.class, new Intent());
            View delete = edit.findViewById(R.id.iv_delete);
            assertTrue(delete.isShown());
            AppRun.tap(delete);
            // Finishing and reopening makes the second screen read the saved state afresh.
            edit.finish();
            ReEditInfoActivity again = ProductScreens.open(ReEditInfoActivity.class, new Intent());
            assertEquals(View.GONE, again.findViewById(R.id.iv_delete).getVisibility());
            // The stored QR value must be an empty string; the default of ? would come back if the
            // key were missing, so this tells a stored empty value from an absent one.
            assertEquals("", SPUtils.get(Constant.wxerweima, "?"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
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

    /** The invite ranking: after the server turns down the next page, reaching the end again asks for it and shows it. */
    @Test
    public void inviteRankLoadsTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        // Builds a first ranking page of ten entries, indexes 1 to 10, with the user ranked 14th.
        StringBuilder first = new StringBuilder("{\"code\":200,\"data\":{\"me\":{\"index\":14,\"realName\":\"我\"},\"rankList\":[");
        for (int i = 1; i <= 10; i++) {
            first.append(i > 1 ? "," : "").append("{\"index\":").append(i).append(",\"realName\":\"学员").append(i).append("\"}");
        }
        // Index 0 answers page one and index 1 every later page, starting as a code 500 failure;
        // an array lets the element be replaced while the anonymous dispatcher keeps the same
        // captured reference.
        String[] answers = {first + "]}}", "{\"code\":500,\"msg\":\"系统繁忙\"}"};
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("inviteRankList")) {
                    return BackendApplication.backend.dispatch(request);
                }
                // The answer is picked at dispatch time, so replacing answers[1] changes what the
                // next request gets.
                return new MockResponse().setBody(answers["1".equals(request.getRequestUrl().queryParameter("current")) ? 0 : 1]);
            }
        });
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MyInviteRankFragment ranks = new MyInviteRankFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("rankId", 1);
            ranks.setArguments(arguments);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();
            ProductScreens.quiet();
            RecyclerView list = host.findViewById(R.id.rank_recycler);
            // Scrolling to the last row and then sending the idle hook asks for page two, which
            // fails with code 500.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.settle(100);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
            answers[1] = "{\"code\":200,\"data\":{\"rankList\":[{\"index\":11,\"realName\":\"林晓\"}]}}";
            // The idle hook is sent again without another scroll; the list is still at its end, so
            // this retries page two.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ProductScreens.quiet();
            // Scrolls to the new last row so the added entry is laid out and its text can be
            // found.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.settle(100);
            assertTrue(ProductScreens.texts(list).contains("林晓"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
