/*
 * Drives the main screen's study tab under Robolectric, with the login flag put into SPUtils
 * before MainActivity starts. Each test taps the rb_learncourse button, waits through OrderRun
 * until the expected texts or views appear, then checks what is drawn or how many requests of a
 * path the backend answered. One test swaps the MockWebServer dispatcher for a reply without data
 * and restores BackendApplication.backend in a finally block, so later tests get the usual replies
 * again. The page helper walks nested fragment managers to reach the recent-courses page for the
 * delete check.
 */
package com.mivovia.top.framework.client.newstudydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.OrderRun;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The study tab of the main screen, with a page per subject and the learning report. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    /** Whether a user sees the view: some of it lies on the screen, not clipped away by its parents. */
    private static boolean seen(View view) {
        // getGlobalVisibleRect returns false when no part of the view lies inside its parents'
        // visible bounds; the Rect it fills is not needed here.
        return view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void studyTabShowsTheSubjectsAndTheReport() throws Exception {
        // Marks the user as logged in before the screen starts.
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // Called before the tab is opened, with its result dropped, so the count checked below
        // covers the requests made once the tab opens.
        BackendApplication.answered("learningSubjectList");
        main.findViewById(R.id.rb_learncourse).performClick();
        // Waits for both the report label and a subject tab title; waiting on only one could let
        // the checks run before the other part has loaded.
        OrderRun.waitFor(() -> OrderRun.shown(main).contains("累计学习(分钟)") && OrderRun.shown(main).contains("text=\"策略\""));

        String shown = OrderRun.shown(main);
        // The entry being checked is also the failure message, so a failing run names the missing
        // label.
        for (String text : new String[]{"text=\"我的学习\"", "text=\"宏观\"", "text=\"策略\"", "累计学习(分钟)"}) {
            assertTrue(text, shown.contains(text));
        }
        // the tab asks for the subjects, and so does each of the two subject pages after the first
        ProductScreens.quiet();
        // One request from the tab plus one each from the second and third subject pages gives 3;
        // quiet() runs first so pending requests have finished before counting.
        assertEquals(3, BackendApplication.answered("learningSubjectList"));

        // the recently learned courses are rows a user sees, and the page tabs say what they hold
        OrderRun.waitFor(() -> ProductScreens.find(main.getWindow().getDecorView(), "第一讲：读懂利率") != null);
        // The row must be on screen, not just present in the view tree, so seen() checks its
        // visible rectangle.
        assertTrue(seen(ProductScreens.find(main.getWindow().getDecorView(), "第一讲：读懂利率")));
        View downloads = ProductScreens.find(main.getWindow().getDecorView(), "下载");
        assertTrue(seen(downloads));
        // Tapping the 下载 page tab must move new_find_pager to index 2, its third page.
        AppRun.tap(downloads);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.new_find_pager)).getCurrentItem());
    }

    @Test
    public void aRecentCourseWithoutAnIntroColourIsListed() {
        // the server sends 上午：宏观框架 without an introColor
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_learncourse).performClick();
        // find returns null until the row exists, so waiting for non-null keeps the check from
        // racing the list's load.
        OrderRun.waitFor(() -> ProductScreens.find(main.getWindow().getDecorView(), "上午：宏观框架") != null);
        assertTrue(seen(ProductScreens.find(main.getWindow().getDecorView(), "上午：宏观框架")));
    }

    /** The page of this class inside the screen's fragments, pages of pages included. */
    private static Fragment page(FragmentManager fragments, Class<?> cls) {
        // Depth-first: each fragment is tested before its children, so the first match in fragment
        // order wins and an outer match hides any nested one.
        for (Fragment fragment : fragments.getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = page(fragment.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        // Null when no fragment at any depth is an instance of cls; the caller below uses the
        // result directly.
        return null;
    }

    @Test
    public void subjectsAnsweredWithoutDataStillShowMyStudy() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MockWebServer server = BackendApplication.server();
        // Every learningSubjectList request gets code 200 with no data field.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("learningSubjectList"), "{\"code\":200,\"msg\":\"success\"}"));
        MainActivity main;
        try {
            main = AppRun.start(MainActivity.class, new Intent());
            main.findViewById(R.id.rb_learncourse).performClick();
            OrderRun.waitFor(() -> OrderRun.shown(main).contains("text=\"我的学习\"") && OrderRun.shown(main).contains("累计学习(分钟)"));
        } finally {
            // Restored in finally so a failed wait cannot leave the dataless reply in place for
            // later tests.
            server.setDispatcher(BackendApplication.backend);
        }
        String shown = OrderRun.shown(main);
        assertTrue(shown.contains("text=\"我的学习\""));
        assertTrue(shown.contains("累计学习(分钟)"));
        // With no subjects in the reply no subject tab is drawn, while the personal section and
        // report still are.
        assertFalse(shown.contains("text=\"宏观\""));
    }

    @Test
    public void deleteWithNoRecentCourseTickedSendsNothing() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_learncourse).performClick();
        OrderRun.waitFor(() -> ProductScreens.find(main.getWindow().getDecorView(), "第一讲：读懂利率") != null);
        // tv_manager_study is expected to make the recent page's delete button show, checked just
        // below.
        AppRun.tap(main.findViewById(R.id.tv_manager_study));
        // The recent-courses page is a nested fragment, so it is reached through page() and its
        // own view rather than by id on the activity.
        View recent = page(main.getSupportFragmentManager(), LateWatchFragment.class).getView();
        assertTrue(recent.findViewById(R.id.tv_delete).isShown());
        ProductScreens.quiet();
        // Taken after the page has loaded and before the tap, so the final count covers only what
        // the delete tap sends.
        BackendApplication.answered("myProductsLearningUpdate");

        // the user taps delete with no row ticked, and confirms if asked
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.tap(recent.findViewById(R.id.tv_delete));
        Dialog asked = ShadowDialog.getLatestDialog();
        // Keeping the earlier dialog lets the check tell a newly opened confirm dialog from an old
        // one; only a new, showing dialog is confirmed.
        if (asked != null && asked != before && asked.isShowing()) {
            AppRun.tap(asked.findViewById(R.id.tv_yes));
        }
        ProductScreens.quiet();
        // Zero update requests: deleting with no row ticked must not reach the server, whether or
        // not a dialog was confirmed.
        assertEquals(0, BackendApplication.answered("myProductsLearningUpdate"));
    }
}
