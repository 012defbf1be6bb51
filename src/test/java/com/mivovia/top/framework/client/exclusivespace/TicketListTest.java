package com.mivovia.top.framework.client.exclusivespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.minefragment.BindingActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exclusive space with its modules, and its ticket list split into tabs by ticket status. */
@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    private static String tab(ViewGroup tabs, int i) {
        return ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getText().toString();
    }

    /** A signed-in member sees the member card and the space's modules as rows; the card's button switches the account. */
    @Test
    public void spaceShowsTheMemberCardAndTheModules() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        ExclusiveSpaceActivity space = ProductScreens.open(ExclusiveSpaceActivity.class, new Intent());
        RecyclerView modules = space.findViewById(R.id.recyclerview);
        // the card, the four modules and the footer
        assertEquals(6, modules.getAdapter().getItemCount());
        TextView name = space.findViewById(R.id.tv_real_name);
        assertEquals("张明", name.getText().toString());
        assertTrue(seen(name));
        TextView offline = ProductScreens.find(modules, "线下课");
        assertTrue(seen(offline));

        OrderRun.ready();
        AppRun.tap(space.findViewById(R.id.tv_switch_account));
        assertEquals(BindingActivity.class.getName(), shadowOf(space).getNextStartedActivity().getComponent().getClassName());
    }

    /** Four tickets (two not attended, one attended, one expired, none transferred) give four counted tabs. */
    @Test
    public void ticketsAreCountedIntoStatusTabs() {
        ZSBXianXiaListActivity list = AppRun.start(ZSBXianXiaListActivity.class, new Intent().putExtra("productId", 4401));
        ProductScreens.quiet();
        assertEquals("TOP行知会门票", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = (ViewGroup) list.findViewById(R.id.tv_tab_title).getParent().getParent();
        assertEquals(4, tabs.getChildCount());
        assertEquals("全部(4)", tab(tabs, 0));
        assertEquals("未参会(2)", tab(tabs, 1));
        assertEquals("已参会(1)", tab(tabs, 2));
        assertEquals("已过期(1)", tab(tabs, 3));

        tabs.getChildAt(3).performClick();
        ProductScreens.quiet();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        TextView name = rows.findViewById(R.id.tv_name);
        assertTrue(seen(name));
        assertEquals("TOP行知会·深圳站", name.getText().toString());
        assertEquals("已过期", ((TextView) rows.findViewById(R.id.tv_status)).getText().toString());
    }

    /** A sign-in poll answered 401 while the code is shown signs the user out, as other 401 answers do. */
    @Test
    public void signInPollAnsweredUnauthorisedSignsOut() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        // the offline course's next session is booked and waits for its sign-in, so showing the code starts the poll
        String space = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/v403/xzhExclusiveSpace.json")), StandardCharsets.UTF_8)
                .replace("\"signStatus\":1,\"startBooking\":false},\"goodsId\":102,\"goodsName\":\"TOP行知会·上海站\",\"hasNext\":false",
                        "\"signStatus\":0,\"startBooking\":false},\"goodsId\":102,\"goodsName\":\"TOP行知会·上海站\",\"hasNext\":true");
        Dispatcher spaceAnswered = BackendApplication.answering(request -> request.getPath().contains("/xzhExclusiveSpace"), space);
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("/fetchScanResult")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":401,\"msg\":\"登录已过期\"}");
                }
                return spaceAnswered.dispatch(request);
            }
        });
        try {
            ExclusiveSpaceActivity screen = ProductScreens.open(ExclusiveSpaceActivity.class, new Intent());
            ProductScreens.tap(screen.getWindow().getDecorView(), "签到码");
            // the first poll runs 3 s after the code is shown
            AppRun.settle(3500);
            ProductScreens.quiet();
            assertFalse(SPUtils.get(Constant.IsAlreadyLogin, false));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
