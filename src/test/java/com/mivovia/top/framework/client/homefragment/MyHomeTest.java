/*
 * Exercises the v1 home fragment and the featured course screens against the test backend.
 * openHome sets preferences and sign-in state, starts MainActivity, lays MyHomeFragment over it
 * and waits until a known course title is bound. The field home then serves the tests that tap
 * tv_buy and read the view pager's page. Three paging tests share one helper that switches the
 * MockWebServer dispatcher mid-test, and each restores BackendApplication.backend in finally.
 */
package com.mivovia.top.framework.client.homefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

/** Legacy home page: the v1 main page in the main screen, and its 已购 button. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeTest {

    /**
     * Set by openHome to the fragment it adds, so tests reach its views after openHome returns.
     */
    private MyHomeFragment home;

    private MainActivity openHome(boolean signedIn) throws Exception {
        // Writes HasPOPSecret into the Toppps_Android preferences with commit, which is
        // synchronous, before MainActivity starts and can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putBoolean(Constant.HasPOPSecret, true).commit();
        SPUtils.put(Constant.IsAlreadyLogin, signedIn);
        OrderRun.ready();
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        home = new MyHomeFragment();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View list = home.getView().findViewById(R.id.recyclerview);
        // Each poll measures and lays the list out at 1080 by 8000 pixels so it binds rows down
        // that height; without a layout pass the RecyclerView holds no child views for shows to
        // find.
        OrderRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            return shows(list, "财务报表系统课");
        });
        return main;
    }

    @Test
    public void mainPageShowsItsSystemCoursesAndBoughtGoesToTheStudyTab() throws Exception {
        MainActivity main = openHome(true);
        assertTrue(shows(home.getView(), "管理会计系统课"));

        // With IsAlreadyLogin true the tap must move the pager from page 0 to page 1.
        home.getView().findViewById(R.id.tv_buy).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void boughtWithoutSignInStaysOnTheHomePage() throws Exception {
        MainActivity main = openHome(false);
        home.getView().findViewById(R.id.tv_buy).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theFeaturedCoursesListAsksForPageOneFirst() throws Exception {
        AppRun.start(MoreJPActivity.class, new Intent());
        // The first products request carrying productType=2 must ask for page one, shown by
        // current=1 in it.
        assertTrue(ProductScreens.requested("productType=2").contains("current=1"));
    }

    /**
     * A one-record list answer; the helper reuses it for page two with the product name replaced,
     * so the second page's row can be told apart from the first.
     */
    private static final String HOT_COURSES = "{\"code\":200,\"msg\":\"success\",\"data\":{\"title\":\"精品课\",\"records\":"
            + "[{\"goodsId\":201,\"productId\":\"101\",\"productName\":\"读懂利润表\",\"playCount\":10}]}}";

    /** Once the list shows its first page, the server turns down the next page and then serves it: whether scrolling to the end again shows it. */
    private static boolean showsTheNextPageAgainAfterTheServerTurnedItDown(MockWebServer server, View list) {
        // The first page must be bound before the dispatcher is switched, otherwise the failure
        // could hit the first load instead of the next page.
        OrderRun.waitFor(() -> shows(list, "读懂利润表"));
        // Every products/list request now gets code 500 with the message the toast must then show.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("products/list"), "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        AppRun.drag(list, 600, -1);
        OrderRun.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Only a products/list request with current=2 gets the renamed record, so the new name can
        // appear only if the retry asks for page two again rather than skipping past it.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("products/list")
                && "2".equals(request.getRequestUrl().queryParameter("current")), HOT_COURSES.replace("读懂利润表", "现金流量表精读")));
        AppRun.drag(list, 600, -1);
        OrderRun.waitFor(() -> shows(list, "现金流量表精读"));
        // The check is made again after waiting and returned, leaving the assertion to the caller.
        return shows(list, "现金流量表精读");
    }

    /** Opens the featured courses screen with the given courses page over it; returns the page's list. */
    private static View coursesPage(Fragment page) {
        MoreJPActivity more = AppRun.start(MoreJPActivity.class, new Intent());
        // The page fragment is laid over the activity's own content with commitNow, so its view
        // exists when the list is looked up.
        more.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** The hot courses page (MoreJpHotFragment): after the server turns down the next page, scrolling to the end asks for it again and shows it. */
    @Test
    public void theHotCoursesLoadTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("products/list"), HOT_COURSES));
        try {
            assertTrue(showsTheNextPageAgainAfterTheServerTurnedItDown(server, coursesPage(new MoreJpHotFragment())));
        } finally {
            // Restores the default answers even when the assertion fails, so later tests do not
            // receive the paging responses.
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The new courses page (MoreJpNewFragment): after the server turns down the next page, scrolling to the end asks for it again and shows it. */
    @Test
    public void theNewCoursesLoadTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("products/list"), HOT_COURSES));
        try {
            assertTrue(showsTheNextPageAgainAfterTheServerTurnedItDown(server, coursesPage(new MoreJpNewFragment())));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The featured courses screen (MoreJPActivity): after the server turns down the next page, scrolling to the end asks for it again and shows it. */
    @Test
    public void theFeaturedCoursesLoadTheNextPageAgainAfterTheServerTurnedItDown() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("products/list"), HOT_COURSES));
        try {
            MoreJPActivity more = AppRun.start(MoreJPActivity.class, new Intent());
            assertTrue(showsTheNextPageAgainAfterTheServerTurnedItDown(server, more.findViewById(R.id.recyclerview)));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void theTagPanelClosesOnTheFirstTapOfItsCloseIcon() throws Exception {
        OrderRun.ready();
        MoreLearnTopActivity more = AppRun.start(MoreLearnTopActivity.class, new Intent());
        View panel = more.findViewById(R.id.ll_zhankai);
        AppRun.tap(more.findViewById(R.id.iv_zhankai));
        assertEquals(View.VISIBLE, panel.getVisibility());

        AppRun.tap(more.findViewById(R.id.iv_close));
        // A single close tap must hide the panel as GONE, not INVISIBLE.
        assertEquals(View.GONE, panel.getVisibility());
    }
}
