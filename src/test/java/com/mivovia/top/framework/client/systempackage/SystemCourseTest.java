/*
 * Opens system-course and model package screens through ProductScreens routes, or hosts single
 * fragments in a bare FragmentActivity, and checks what a user would see, tap and trigger.
 * onScreen requires each text to be wholly visible in the window. fragments picks the fragments of
 * one class from the support fragment manager. Tests needing other server answers swap the
 * MockWebServer dispatcher, mostly through productsList, and restore BackendApplication.backend in
 * finally. The crash checks replace the thread's uncaught handler only around the lifecycle step
 * and put the old one back.
 */
package com.mivovia.top.framework.client.systempackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.appbar.AppBarLayout;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.backend.LocalBackend;
import com.mivovia.top.framework.client.model.ModelDetailActivity;
import com.mivovia.top.framework.client.model.ModelFragment;
import com.mivovia.top.framework.client.model.MoreModelActivity;
import com.mivovia.top.framework.client.more_system_course_activity.MoreSystemCourseActiviy;
import com.mivovia.top.framework.client.more_system_course_activity.MoreXtHotFragment;
import com.mivovia.top.framework.client.more_system_course_activity.MoreXtNewFragment;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The system-course page a product link opens, and the model package page. */
@RunWith(RobolectricTestRunner.class)
public class SystemCourseTest {

    /** Whether each text stands whole inside the window, where a user sees it. */
    private static boolean onScreen(View root, String... texts) {
        // Stops at the first text that fails: a missing view, a view with no visible part, or a
        // view clipped so its visible rect is shorter than the view. For example, a 60 px row with
        // only 40 px inside the window returns false.
        for (String text : texts) {
            View view = ProductScreens.find(root, text);
            Rect seen = new Rect();
            if (view == null || !view.getGlobalVisibleRect(seen) || seen.height() < view.getHeight()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the manager's order and casts with cls, so get(1) on the result is the second matching
     * fragment; the list is empty when none match.
     */
    private static <T extends Fragment> List<T> fragments(FragmentActivity screen, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                out.add(cls.cast(fragment));
            }
        }
        return out;
    }

    @Test
    public void productLinkOpensTheCourseAndACourseOpensThePlayer() throws Exception {
        // productType 3 with productId 301 must route to XiTongKeChengActivity, as the next assert
        // checks.
        Activity course = ProductScreens.route("toppps://dynamicRoute?productType=3&productId=301");
        View screen = course.getWindow().getDecorView();

        assertTrue(course instanceof XiTongKeChengActivity);
        // the current stage opens under the banner and the tabs
        assertTrue(onScreen(screen, "课程导读", "第一期", "第二期", "第三期", "主旨报告", "第一讲：好战略的标准", "第二讲：五力模型"));
        // Tapping the course row must start the player with product 101 and goods 202 taken from
        // the course data.
        ProductScreens.tap(screen, "第二讲：五力模型");
        Intent player = shadowOf(course).getNextStartedActivity();
        assertEquals("com.mivovia.top.framework.client.mainplayer.MainPlayerActivity", player.getComponent().getClassName());
        assertEquals(101, player.getIntExtra("ProductId", 0));
        assertEquals(202, player.getIntExtra("GoodsId", 0));

        // the next course group is further down: a swipe up folds the banner away and scrolls the stage's list
        ((AppBarLayout) course.findViewById(R.id.appbar)).setExpanded(false, false);
        // The app bar is collapsed at once, with no animation, to give the list below it room.
        // Position 1 is the next course group, and the settle lets its rows lay out before
        // onScreen measures them.
        RecyclerView stage = fragments((FragmentActivity) course, XtPackageStagesFragment1.class).get(0).getView().findViewById(R.id.rcycleview);
        stage.scrollToPosition(1);
        AppRun.settle(100);
        assertTrue(onScreen(screen, "典范分享", "案例：一家制造企业的转型"));
    }

    @Test
    public void buyAndGiftChooseWhatToBuyAndOpenItsCheckout() throws Exception {
        // The login flag is set before the route opens the screen, and the purchase taps below run
        // with it set.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        Activity course = ProductScreens.route("toppps://dynamicRoute?productType=3&productId=301");
        View screen = course.getWindow().getDecorView();

        ProductScreens.tap(screen, "¥1999 立即购买");
        // The price button opens a dialog; its decor view is searched for the choice texts.
        Dialog choice = ShadowDialog.getLatestDialog();
        View sheet = choice.getWindow().getDecorView();
        assertTrue(ProductScreens.texts(sheet).containsAll(Arrays.asList("购买", "赠送", "企业战略系统课（两期）", "¥1999",
                "整套购买", "单期购买", "第一期 战略分析工具", "去支付")));
        ProductScreens.tap(sheet, "去支付");
        Intent checkout = shadowOf(course).getNextStartedActivity();
        assertEquals("com.mivovia.top.framework.client.toplivepackage.LivePayOrderActivity", checkout.getComponent().getClassName());
        // With no option tapped in the sheet, the goods ids arrive as one comma-joined string.
        // orderType is 1 here and 4 after the gift tab.
        assertEquals("31,32", checkout.getStringExtra("goodsIds"));
        assertEquals(1, checkout.getIntExtra("orderType", 0));

        // the gift button offers the same choice; its gift tab gives the course to a friend
        ProductScreens.tap(screen, "赠送好友");
        Dialog gift = ShadowDialog.getLatestDialog();
        // The gift button must show a dialog of its own, not the purchase one again.
        assertTrue(gift != choice && gift.isShowing());
        // tv_right switches the sheet to its gift tab; only orderType changes, and the goods ids
        // stay 31,32.
        AppRun.tap(gift.findViewById(R.id.tv_right));
        ProductScreens.tap(gift.getWindow().getDecorView(), "去支付");
        checkout = shadowOf(course).getNextStartedActivity();
        assertEquals("31,32", checkout.getStringExtra("goodsIds"));
        assertEquals(4, checkout.getIntExtra("orderType", 0));
    }

    @Test
    public void aStageWithoutCoursesShowsItsDefaultLogo() throws Exception {
        XiTongKeChengActivity course = (XiTongKeChengActivity) ProductScreens.route("toppps://dynamicRoute?productType=3&productId=301");

        // The stage fragment at index 1 has no courses: its logo shows and its list never gets an
        // adapter.
        List<XtPackageStagesFragment1> stages = fragments(course, XtPackageStagesFragment1.class);
        View second = stages.get(1).getView();
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_noclass).getVisibility());
        assertNull(((androidx.recyclerview.widget.RecyclerView) second.findViewById(R.id.rcycleview)).getAdapter());
    }

    @Test
    public void aCourseReloadedAfterTheServerRenamedAGroupShowsTheNewName() throws Exception {
        Activity course = ProductScreens.route("toppps://dynamicRoute?productType=3&productId=301");
        // The catalogue is read from the local data file with one group name changed. Each {base}
        // placeholder is replaced by the mock server's root URL, so links in the served JSON point
        // back at it.
        String renamed = new String(Files.readAllBytes(Paths.get(LocalBackend.DATA_DIR, "v1/toppps/products/package/301/stageList.json")),
                StandardCharsets.UTF_8).replace("典范分享", "案例精选")
                .replace("{base}", BackendApplication.backend.url("/"));
        MockWebServer server = BackendApplication.server();
        // Matched on the end of the encoded path, so query parameters do not change which request
        // gets the renamed catalogue.
        server.setDispatcher(BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/package/301/stageList"), renamed));
        try {
            // a purchase elsewhere asks the course page to load its catalogue again
            EventBus.getDefault().post(new RefreshEvent(3));
            ProductScreens.quiet();
            ((AppBarLayout) course.findViewById(R.id.appbar)).setExpanded(false, false);
            // Every stage list is scrolled, so the check does not depend on which stage is
            // current.
            for (XtPackageStagesFragment1 page : fragments((FragmentActivity) course, XtPackageStagesFragment1.class)) {
                ((RecyclerView) page.getView().findViewById(R.id.rcycleview)).scrollToPosition(1);
            }
            AppRun.settle(100);
            assertTrue(onScreen(course.getWindow().getDecorView(), "案例精选", "案例：一家制造企业的转型"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void modelColumnsAndAModelPackageWithOneTabPerStage() throws Exception {
        // The column list must show each column name together with its course lines.
        MoreModelActivity columns = ProductScreens.open(MoreModelActivity.class, new Intent());
        assertTrue(ProductScreens.texts(columns.getWindow().getDecorView()).containsAll(Arrays.asList("企业战略典范",
                "案例：一家制造企业的转型", "组织变革典范", "变革从哪里开始")));

        ModelDetailActivity model = ProductScreens.open(ModelDetailActivity.class, new Intent().putExtra("ProductId", 301));

        assertTrue(ProductScreens.texts(model.getWindow().getDecorView()).containsAll(Arrays.asList("专栏导读", "第一期", "第二期",
                "本课分两期：第一期讲战略分析工具，第二期讲战略落地。", "第二讲：五力模型")));
        // One ModelFragment per stage: two for the two stages of product 301.
        assertEquals(2, fragments(model, ModelFragment.class).size());
    }

    /** A stage's course list (FirstFragment) shows the stage's courses. */
    @Test
    public void aStageCourseListShowsItsCourses() {
        // A bare FragmentActivity hosts FirstFragment built straight from the activity, 301 and 1,
        // so only the fragment's own loading is under test.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FirstFragment(host, 301, 1)).commitNow();
        ProductScreens.quiet();
        assertTrue(ProductScreens.texts(host.getWindow().getDecorView()).containsAll(Arrays.asList("第一讲：好战略的标准",
                "案例：一家制造企业的转型")));
    }

    /** A stage's course list keeps its stage when the screen turns: a stage without courses still shows its logo. */
    @Test
    public void aStageCourseListKeepsItsStageWhenTheScreenTurns() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // With 2 as the last argument, the fragment shows iv_noclass, which must still show after
        // recreate.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FirstFragment(host.get(), 301, 2)).commitNow();
        ProductScreens.quiet();
        // what reaches the main thread's uncaught handler ends the app on a phone
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread during recreate are collected here instead of ending
        // the test run; the old handler returns in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // recreate destroys the activity and builds a new one from saved state. The fragment
            // manager then re-creates FirstFragment without the constructor arguments used above.
            host.recreate();
            ProductScreens.quiet();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(host.get().findViewById(R.id.iv_noclass).isShown());
    }

    /** A stage's course list that the server turns down says why, and the app goes on. */
    @Test
    public void aStageCourseListTurnedDownSaysWhy() throws Exception {
        MockWebServer server = BackendApplication.server();
        // Only the request for stages/1 of 301 gets code 500; both the dispatcher and the handler
        // are restored in finally.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().endsWith("/301/stages/1"), "{\"code\":500,\"msg\":\"系统繁忙\"}"));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FirstFragment(host, 301, 1)).commitNow();
            ProductScreens.quiet();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
            server.setDispatcher(BackendApplication.backend);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        // The server's msg must reach the user as the latest toast.
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    /** A model package closed right after a refresh came asks the server for nothing more. */
    @Test
    public void modelPackageClosedRightAfterARefreshAsksNothingMore() throws Exception {
        ActivityController<ModelDetailActivity> model = Robolectric.buildActivity(ModelDetailActivity.class,
                new Intent().putExtra("ProductId", 301)).setup();
        ProductScreens.quiet();
        // The refresh event arrives and the page is destroyed straight away, before any reload it
        // starts can complete.
        EventBus.getDefault().post(new RefreshEvent(8));
        model.pause().stop().destroy();
        // This first count is dropped; only the count read after the 1000 ms settle is asserted to
        // be 0.
        BackendApplication.answered("package/301/stageList");
        AppRun.settle(1000);
        assertEquals(0, BackendApplication.answered("package/301/stageList"));
    }

    /** A model column with no courses yet shows no course lines, so none is there to tap. */
    @Test
    public void aModelColumnWithoutCoursesShowsNoCourseLines() throws Exception {
        okhttp3.mockwebserver.MockWebServer server = BackendApplication.server();
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("special/specialList"),
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"records\":[{\"productId\":303,\"productName\":\"营销创新典范\"}]}}"));
        try {
            MoreModelActivity columns = ProductScreens.open(MoreModelActivity.class, new Intent());
            // Child 0 is the only row, because the list answer has one record.
            View row = ((RecyclerView) columns.findViewById(R.id.recyclerview)).getChildAt(0);
            assertTrue(ProductScreens.texts(row).contains("营销创新典范"));
            // With no courses, the course line container is GONE.
            assertEquals(View.GONE, row.findViewById(R.id.ll1).getVisibility());
            com.mivovia.top.framework.client.activity.OrderRun.ready();
            // Tapping the GONE line passes as long as nothing is thrown.
            AppRun.tap(row.findViewById(R.id.ll1));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /**
     * Code 500 with a msg; the failed-page tests wait for this msg as a toast.
     */
    private static final String TURNED_DOWN = "{\"code\":500,\"msg\":\"系统繁忙\"}";

    /** Answers the product-list requests with this body, and the rest as the backend stand-in does. */
    private static Dispatcher productsList(String body) {
        // Matched on the encoded path, so the hot and new pages' list requests get this body
        // whatever their query parameters.
        return BackendApplication.answering(request -> request.getRequestUrl().encodedPath().endsWith("/products/list"), body);
    }

    /**
     * One record, so a loaded list shows exactly this course name; the replace calls below derive
     * a changed list from it.
     */
    private static final String SYSTEM_COURSES = "{\"code\":200,\"msg\":\"success\",\"data\":{\"records\":"
            + "[{\"goodsId\":1,\"productId\":\"301\",\"productName\":\"财务报表系统课\",\"playCount\":10,\"stageCountDesc\":\"12讲\"}]}}";

    /** The hot page of the more-system-courses list opens and lists its courses. */
    @Test
    public void theHotSystemCoursePageListsItsCourses() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Hosted alone to check that the hot fragment loads without its parent screen.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreXtHotFragment()).commitNow();
            ProductScreens.quiet();
            assertTrue(ProductScreens.texts(host.findViewById(R.id.recyclerview)).contains("财务报表系统课"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The hot page of more system courses: when the server turns down the next page, the list offers to load more again. */
    @Test
    public void theHotSystemCoursePageOffersMoreAgainAfterAFailedPage() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
            View list = fragments(more, MoreXtHotFragment.class).get(0).getView().findViewById(R.id.recyclerview);
            // Swapped after the first page loaded, so only the next-page request fails.
            server.setDispatcher(productsList(TURNED_DOWN));
            // drag(list, 600, -1) scrolls toward the end to ask for the next page; drag(list, 50,
            // 1) further down pulls from the top to refresh.
            AppRun.drag(list, 600, -1);
            OrderRun.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
            // The footer must read load-more again after the failure, so another drag can ask for
            // the page.
            assertTrue(OrderRun.shows(list, "上拉加载更多"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The hot page of more system courses: a pull shows the courses the server lists now. */
    @Test
    public void theHotSystemCoursePageShowsWhatAPullBrings() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
            View list = fragments(more, MoreXtHotFragment.class).get(0).getView().findViewById(R.id.recyclerview);
            server.setDispatcher(productsList(SYSTEM_COURSES.replace("财务报表系统课", "管理会计系统课")));
            AppRun.drag(list, 50, 1);
            OrderRun.waitFor(() -> OrderRun.shows(list, "管理会计系统课"));
            // The first text in the list is the new name, so the pulled result sits at the top.
            assertEquals("管理会计系统课", ProductScreens.texts(list).get(0));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** Opens more system courses while the server turns the lists down; returns the hot page's list, with the server back. */
    private static View hotListAfterAFailedFirstLoad(MockWebServer server) throws Exception {
        // The order matters: the failing dispatcher is in place before the screen opens, so its
        // first load fails; the good one follows, so the caller's next gesture succeeds.
        server.setDispatcher(productsList(TURNED_DOWN));
        MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
        server.setDispatcher(productsList(SYSTEM_COURSES));
        return fragments(more, MoreXtHotFragment.class).get(0).getView().findViewById(R.id.recyclerview);
    }

    /** The hot page of more system courses: when its first load failed, a pull lists the courses and a later pull still refreshes them. */
    @Test
    public void theHotSystemCoursePageRefreshesAgainAfterAPullMendedAFailedFirstLoad() throws Exception {
        MockWebServer server = BackendApplication.server();
        try {
            View list = hotListAfterAFailedFirstLoad(server);
            AppRun.drag(list, 50, 1);
            OrderRun.waitFor(() -> OrderRun.shows(list, "财务报表系统课"));
            server.setDispatcher(productsList(SYSTEM_COURSES.replace("财务报表系统课", "管理会计系统课")));
            AppRun.drag(list, 50, 1);
            OrderRun.waitFor(() -> OrderRun.shows(list, "管理会计系统课"));
            assertTrue(OrderRun.shows(list, "管理会计系统课"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The hot page of more system courses: when its first load failed, scrolling up lists the courses and offers to load more. */
    @Test
    public void theHotSystemCoursePageOffersMoreAfterAScrollMendedAFailedFirstLoad() throws Exception {
        MockWebServer server = BackendApplication.server();
        try {
            View list = hotListAfterAFailedFirstLoad(server);
            AppRun.drag(list, 600, -1);
            OrderRun.waitFor(() -> OrderRun.shows(list, "财务报表系统课"));
            assertTrue(OrderRun.shows(list, "上拉加载更多"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** Taps 最新 on more system courses; returns the new page's list once the refresh that the tap starts has ended. */
    private static PullToRefreshRecyclerView newListAfterTheTap(MoreSystemCourseActiviy more) {
        // Tapping 最新 starts a refresh on the new page; the wait holds until isRefreshing is false,
        // so callers see its result.
        AppRun.tap(more.findViewById(R.id.tv_new));
        PullToRefreshRecyclerView list = fragments(more, MoreXtNewFragment.class).get(0).getView().findViewById(R.id.recyclerview);
        OrderRun.waitFor(() -> !list.isRefreshing());
        return list;
    }

    /** The new page of more system courses: when the server turns down the next page, the list offers to load more again. */
    @Test
    public void theNewSystemCoursePageOffersMoreAgainAfterAFailedPage() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            View list = newListAfterTheTap(ProductScreens.open(MoreSystemCourseActiviy.class, new Intent()));
            server.setDispatcher(productsList(TURNED_DOWN));
            AppRun.drag(list, 600, -1);
            OrderRun.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(OrderRun.shows(list, "上拉加载更多"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The new page of more system courses: the refresh that tapping 最新 starts shows the courses the server lists now. */
    @Test
    public void theNewSystemCoursePageShowsWhatTheRefreshOnItsLabelBrings() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
            // Changed after the screen opened but before the tap, so only the refresh the tap
            // starts can bring the new name.
            server.setDispatcher(productsList(SYSTEM_COURSES.replace("财务报表系统课", "管理会计系统课")));
            assertEquals("管理会计系统课", ProductScreens.texts(newListAfterTheTap(more)).get(0));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The new page of more system courses: when its first load failed, the refresh on its label lists the courses and a later pull still refreshes them. */
    @Test
    public void theNewSystemCoursePageRefreshesAgainAfterItsLabelMendedAFailedFirstLoad() throws Exception {
        MockWebServer server = BackendApplication.server();
        // The first load fails, the label's refresh lists the courses, and the pull below must
        // still refresh them.
        server.setDispatcher(productsList(TURNED_DOWN));
        try {
            MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
            server.setDispatcher(productsList(SYSTEM_COURSES));
            View list = newListAfterTheTap(more);
            server.setDispatcher(productsList(SYSTEM_COURSES.replace("财务报表系统课", "管理会计系统课")));
            AppRun.drag(list, 50, 1);
            OrderRun.waitFor(() -> OrderRun.shows(list, "管理会计系统课"));
            assertTrue(OrderRun.shows(list, "管理会计系统课"));
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    /** The hot and new labels of the more-system-courses screen each show their own page. */
    @Test
    public void theHotAndNewLabelsOfMoreSystemCoursesShowTheirOwnPages() throws Exception {
        MockWebServer server = BackendApplication.server();
        server.setDispatcher(productsList(SYSTEM_COURSES));
        try {
            MoreSystemCourseActiviy more = ProductScreens.open(MoreSystemCourseActiviy.class, new Intent());
            ViewPager pager = more.findViewById(R.id.viewpager);
            // getItem at getCurrentItem shows which page class sits at the selected position after
            // each label tap.
            FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
            assertTrue(pages.getItem(pager.getCurrentItem()) instanceof MoreXtHotFragment);
            AppRun.tap(more.findViewById(R.id.tv_new));
            assertTrue(pages.getItem(pager.getCurrentItem()) instanceof MoreXtNewFragment);
            AppRun.tap(more.findViewById(R.id.tv_hot));
            assertTrue(pages.getItem(pager.getCurrentItem()) instanceof MoreXtHotFragment);
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }
}
