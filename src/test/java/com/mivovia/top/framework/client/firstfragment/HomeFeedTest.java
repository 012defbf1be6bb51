/*
 * These tests start the main screen with its home tab and check the skeleton feed, the sideways
 * live row, the icon grid, the back-to-top button, the all-course catalogue and CourseXGFragment
 * tabs added by hand. A @Before method stores a preference flag, starts MainActivity and waits
 * until the feed has rows, so every test begins from a loaded home tab. Fragments are found by
 * type, at the top level or one level of child fragments down. Lists are read by laying them out
 * tall and gathering visible texts, and taps are checked through the next activity Robolectric
 * records. Tests that change what the backend answers restore BackendApplication.backend in a
 * finally block.
 */
package com.mivovia.top.framework.client.firstfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.allcourse.CourseXGFragment;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.homefragment.NewWelfareActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.toplivepackage.TopLiveListActivity1;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home skeleton feed and all-course catalogue, as the main screen's tabs show them. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        // commit, unlike apply, writes the preference before it returns, so the flag is stored
        // before MainActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE)
                .edit().putBoolean(Constant.HasPOPSecret, true).commit();
        OrderRun.ready();
        main = AppRun.start(MainActivity.class, new Intent());
        // The feed's fragment, its view, its adapter and at least one row must all exist before
        // the tests read them.
        OrderRun.waitFor(() -> feed() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
    }

    /**
     * Returns the first fragment of the given class. It checks each top-level fragment first, then
     * that fragment's own children. Children count only when their view exists, and they are
     * looked at only when the parent is added, because the child manager needs an attached
     * fragment. It returns null when nothing matches.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (cls.isInstance(child) && child.getView() != null) {
                    return cls.cast(child);
                }
            }
        }
        return null;
    }

    private RecyclerView feed() {
        FirstFragmentChildFragment2 page = fragment(FirstFragmentChildFragment2.class);
        // Null while the home feed fragment has not been created, which lets the waits in the
        // @Before method and the live test keep polling.
        return page == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    /** Lays a list out tall enough for all its rows, as a long screen would. */
    static void layOut(View list) {
        // Exact specs fix the list at 1080 by 8000 pixels, so a RecyclerView binds every row that
        // fits in that height instead of a phone-sized screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /**
     * Walks the tree depth-first and adds the text of each TextView whose own visibility is
     * VISIBLE. It does not look at parents, so a visible TextView under a gone parent still
     * counts. It returns the list it was given, so calls can be chained.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Lays the feed out first so that its rows exist as children, then returns the first row
     * holding a view with the given id. It fails the test if no row holds one.
     */
    private View row(int idInside) {
        RecyclerView feed = feed();
        layOut(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(idInside) != null) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no row holding " + idInside);
    }

    @Test
    public void homeTabShowsSubjectsAndTheSkeletonFeedOfTheFirstSubject() {
        NewFindFragment1 home = fragment(NewFindFragment1.class);
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // Three subject tabs, of which the third is the all-course one.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部课程", tabs.getTabAt(2).getText().toString());
        assertEquals("财务报表分析", ((TextView) home.getView().findViewById(R.id.tv_search)).getHint().toString());

        layOut(feed());
        List<String> shown = texts(feed(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("精选单课"));
        assertTrue(shown.toString(), shown.contains("读懂利润表"));
        assertTrue(shown.toString(), shown.contains("近期直播"));
    }

    @Test
    public void aCourseTabShowsOnlyItsOwnCoursesAndItsMoreLink() {
        // Clicking ll2 inside the tabbed course row switches its course tab. After a settle and a
        // new layout, the row lists that tab's course and no longer the first tab's.
        View tabbedRow = row(R.id.recyclerViewContent);
        tabbedRow.findViewById(R.id.ll2).performClick();
        AppRun.settle(200);
        layOut(feed());

        List<String> shown = texts(tabbedRow, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("管理会计入门"));
        assertFalse(shown.toString(), shown.contains("读懂利润表"));
        assertEquals("查看全部最新", ((TextView) tabbedRow.findViewById(R.id.tv_foot)).getText().toString());
    }

    /** Swipes a list sideways as a user does: touches it at the first x, moves through the others 20 ms apart, lets go. */
    private static void swipe(View list, float... xs) {
        // Every event shares down time 0, and each move is stamped 20 ms after the previous one.
        // The last event is an up at the final x, half way down the list. Idling the main looper
        // afterwards runs the scrolls and clicks that the gesture posted.
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, xs.length * 20, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The live row holds two lives, too few for the "more" footer: swiping to the second one opens no other screen. */
    @Test
    public void swipingToTheLastOfTwoLivesOpensNothing() {
        HorizontalRecyclerView lives = row(R.id.header_live_re).findViewById(R.id.header_live_re);
        // Clears the activities started so far, so that any activity found afterwards was started
        // by the swipe.
        shadowOf(main).clearNextStartedActivities();
        // A 1400 px drag leftward in 200 px steps, from x 1000 to -400.
        swipe(lives, 1000, 800, 600, 400, 200, 0, -200, -400);

        // Position 1 is the second of the two lives, which is the end of a row that has no footer.
        assertEquals(1, ((LinearLayoutManager) lives.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** With a third live the row ends in the "more" footer: let go fully in view it opens the live list, swiped back off it first it does not. */
    @Test
    public void theFooterOfALiveRowOpensTheLiveListOnlyWhenLetGoFullyInView() throws Exception {
        // Reads the stub answer, points its {base} placeholders at the mock server and appends a
        // third live after the stageId=32 entry. The row then holds three lives plus the footer,
        // which makes the count of 4 checked below.
        String answer = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/subjectDetailsList.json")), StandardCharsets.UTF_8)
                .replace("{base}", BackendApplication.backend.url("/"))
                .replace("stageId=32\"}", "stageId=32\"},{\"productName\":\"成本管控\",\"routeUrl\":\"toppps://topLiveStage?stageId=33\"}");
        BackendApplication.server().setDispatcher(BackendApplication.answering(request -> request.getPath().contains("subjectDetailsList"), answer));
        try {
            main = AppRun.start(MainActivity.class, new Intent());
            OrderRun.waitFor(() -> feed() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
        } finally {
            BackendApplication.server().setDispatcher(BackendApplication.backend);
        }
        HorizontalRecyclerView lives = row(R.id.header_live_re).findViewById(R.id.header_live_re);
        assertEquals(4, lives.getAdapter().getItemCount());

        // The final step moves back by 20 px, from -2600 to -2580, so the footer is released after
        // being swiped partly back off, and no screen may open.
        swipe(lives, 1000, 600, 200, -200, -600, -1000, -1400, -1800, -2200, -2600, -2580);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The same swipe without the step back lets go with the footer fully in view, which opens
        // the live list.
        swipe(lives, 1000, 600, 200, -200, -600, -1000, -1400, -1800, -2200, -2600);
        assertEquals(TopLiveListActivity1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIconOfTheGridOpensItsRoute() {
        // The ll3 cell of the icon grid is expected to open the welfare screen with id 3.
        row(R.id.ll_01).findViewById(R.id.ll3).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWelfareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("welfareId", 0));
    }

    @Test
    public void backToTopButtonFollowsTheScrollOfThePage() {
        NewFindFragment1 home = fragment(NewFindFragment1.class);
        // The page's scroll state reaches the home fragment as a ShowHDD event on the default bus;
        // true shows iv_hddb and false hides it as GONE.
        EventBus.getDefault().post(new ShowHDD(true));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.iv_hddb).getVisibility());
        EventBus.getDefault().post(new ShowHDD(false));
        assertEquals(View.GONE, home.getView().findViewById(R.id.iv_hddb).getVisibility());
    }

    @Test
    public void allCourseTabShowsTheCatalogueTabsAndTheLastStudiedCourse() {
        main.findViewById(R.id.rb_allcourse).performClick();
        // The catalogue tabs and the last-studied card load separately, so the wait needs the
        // fragment, at least one tab and the visible card all at once.
        OrderRun.waitFor(() -> fragment(AllCourseFragment.class) != null
                && ((TabLayout) fragment(AllCourseFragment.class).getView().findViewById(R.id.tabLayout)).getTabCount() > 0
                && fragment(AllCourseFragment.class).getView().findViewById(R.id.lin_last_stu).getVisibility() == View.VISIBLE);
        AllCourseFragment allCourse = fragment(AllCourseFragment.class);
        TabLayout tabs = allCourse.getView().findViewById(R.id.tabLayout);
        assertEquals("系统课", tabs.getTabAt(0).getText().toString());
        assertEquals("单课", tabs.getTabAt(1).getText().toString());
        assertEquals("上次学到：第3讲 读懂利润表", ((TextView) allCourse.getView().findViewById(R.id.tv_last)).getText().toString());

        // The start button on the card opens the player for product 101.
        allCourse.getView().findViewById(R.id.tv_start_stu).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("ProductId", 0));

        // the card goes away by itself after its 8 seconds
        AppRun.settle(8000);
        assertEquals(View.GONE, allCourse.getView().findViewById(R.id.lin_last_stu).getVisibility());
    }

    /** A related-course tab (CourseXGFragment) shown again lists its given courses once; load-more then asks for page 2. */
    @Test
    public void aRelatedCourseTabShownAgainListsItsCoursesOnce() throws Exception {
        // The arguments give tab id 1, empty category and filter lists, and one course parsed by
        // Gson into the goods type the tab reads.
        Bundle args = new Bundle();
        args.putInt("allCoursetabId", 1);
        args.putSerializable("AllCoursecategoryList", new ArrayList<>());
        args.putSerializable("AllCourseFilterList", new ArrayList<>());
        args.putSerializable("AllCourseGoodsList", new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"goodsId\":203,\"productId\":103,\"productName\":\"成本会计\",\"intro\":\"6讲\",\"mark\":\"\",\"tabList\":[]}",
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList.class))));
        CourseXGFragment tab = new CourseXGFragment();
        tab.setArguments(args);
        // commitNow adds the tab at once, so its view exists before it is made visible.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        ProductScreens.quiet();
        // Hides and shows the tab twice more. If each showing added the given courses again, the
        // title would appear more than once, and the frequency check below needs exactly one.
        for (int shown = 0; shown < 2; shown++) {
            tab.setUserVisibleHint(false);
            tab.setUserVisibleHint(true);
        }
        RecyclerView list = tab.getView().findViewById(R.id.re_allCourse_content);
        layOut(list);
        assertEquals(1, Collections.frequency(texts(list, new ArrayList<>()), "成本会计"));

        // The result is dropped here, so the record read after the drag starts with the request
        // the drag sends.
        BackendApplication.taken("totalProductList");
        // Dragging to the end of the list triggers load-more, and that request must ask for page
        // 2.
        AppRun.drag(list, 600, -1);
        ProductScreens.quiet();
        assertEquals("2", BackendApplication.taken("totalProductList").get(0).getRequestUrl().queryParameter("current"));
    }

    /** A related-course tab given its courses but no category list lists those courses when shown again. */
    @Test
    public void aRelatedCourseTabWithoutCategoriesListsItsCoursesWhenShownAgain() throws Exception {
        // Gives only the courses, with no category or filter lists at all, which is the case this
        // test checks.
        Bundle args = new Bundle();
        args.putInt("allCoursetabId", 1);
        args.putSerializable("AllCourseGoodsList", new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"goodsId\":203,\"productId\":103,\"productName\":\"成本会计\",\"intro\":\"6讲\",\"mark\":\"\",\"tabList\":[]}",
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList.class))));
        CourseXGFragment tab = new CourseXGFragment();
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        ProductScreens.quiet();
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.re_allCourse_content);
        layOut(list);
        assertTrue(texts(list, new ArrayList<>()).toString(), texts(list, new ArrayList<>()).contains("成本会计"));
    }

    /** A related-course tab whose list came to its end loads more again once another category is picked. */
    @Test
    public void aRelatedCourseTabLoadsMoreAgainInAnotherCategoryAfterTheEndOfTheFirst() throws Exception {
        Bundle args = new Bundle();
        args.putInt("allCoursetabId", 1);
        CourseXGFragment tab = new CourseXGFragment();
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        ProductScreens.quiet();
        RecyclerView list = tab.getView().findViewById(R.id.re_allCourse_content);
        // An empty page is made from the stub by emptying goodsList. (?s) lets .* cross line
        // breaks, and being greedy it runs to the last ] in the text.
        String emptyPage = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/v312/totalProductList.json")), StandardCharsets.UTF_8)
                .replaceAll("(?s)\"goodsList\":\\[.*\\]", "\"goodsList\":[]");
        // Requests for page 2 get the empty page, so the first load-more reaches the end of the
        // list.
        BackendApplication.server().setDispatcher(BackendApplication.answering(request -> request.getPath().contains("current=2"), emptyPage));
        try {
            layOut(list);
            AppRun.drag(list, 600, -1);
            ProductScreens.quiet();
            assertTrue(texts(list, new ArrayList<>()).toString(), texts(list, new ArrayList<>()).contains("没有更多数据了"));

            // Picking another category and then dragging again must ask for page 2 once more, so
            // the end of the first category does not stop load-more in the new one.
            ProductScreens.tap(tab.getView(), "会计");
            BackendApplication.taken("totalProductList");
            layOut(list);
            AppRun.drag(list, 600, -1);
            ProductScreens.quiet();
        } finally {
            BackendApplication.server().setDispatcher(BackendApplication.backend);
        }
        // The recorded requests are read after the dispatcher has been restored; the assertion
        // checks the load-more made in the new category.
        assertEquals("2", BackendApplication.taken("totalProductList").get(0).getRequestUrl().queryParameter("current"));
    }

    /** A TextView that shows the text within the screen, or null. */
    private static TextView shownText(View v, String text) {
        // isShown needs the view and all its ancestors to be visible, and getGlobalVisibleRect
        // needs some part of it to lie on the screen. The first such match, searched depth-first,
        // is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps where a user sees the view: the click goes to the nearest clickable view holding it. */
    private static void tapOn(View v) {
        // Climbs from the view through its parents until it reaches a clickable one. It fails the
        // test if it passes the top of the view hierarchy first.
        while (!v.isClickable()) {
            if (!(v.getParent() instanceof View)) {
                throw new AssertionError("nothing to tap around the text");
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void theFirstCatalogueTabListsItsCoursesAndATapOpensOne() throws Exception {
        main.findViewById(R.id.rb_allcourse).performClick();
        // Waits until the first catalogue tab's course title is actually on screen, not just
        // present in the tree.
        OrderRun.waitFor(() -> fragment(AllCourseFragment.class) != null && fragment(AllCourseFragment.class).getView() != null
                && shownText(fragment(AllCourseFragment.class).getView(), "财务报表系统课") != null);
        TextView title = shownText(fragment(AllCourseFragment.class).getView(), "财务报表系统课");

        OrderRun.ready();
        tapOn(title);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A catalogue course is expected to open the system course screen, with its product id 101
        // in the productId extra.
        assertEquals("com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity", next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("productId", 0));
    }
}
