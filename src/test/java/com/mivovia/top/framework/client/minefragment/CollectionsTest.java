/*
 * Checks the collections screen. It covers collected courses and daily sentences for a signed-in
 * user, the sign-in panel for a signed-out one, paging the course list, and the sentence time
 * filter. Each test sets IsAlreadyLogin before starting the screen. Content is checked through
 * OrderRun.shown, a text dump in which visible texts appear as text="…". One test answers the
 * collections request with an edited copy of the fixture and restores the shared dispatcher in
 * finally; another counts recorded backend requests with pagesAsked.
 */
package com.mivovia.top.framework.client.minefragment;

import static com.mivovia.top.framework.client.activity.OrderRun.shown;
import static com.mivovia.top.framework.client.activity.OrderRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.ProductScreens;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.studyfragment.CollectCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.RecordedRequest;

/** My collections, courses and daily sentences, for a signed-in user; a signed-out user is asked to sign in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void collectedCoursesAndSentencesAreListed() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        CollectActivity collect = AppRun.start(CollectActivity.class, new Intent());
        // Courses arrive asynchronously, so the test waits for one of them before taking the dump.
        waitFor(() -> shown(collect).contains("管理者的决策课"));
        String screen = shown(collect);
        assertTrue(screen, screen.contains("text=\"财报里的商业逻辑\""));
        assertTrue(screen.contains("text=\"从三张报表读懂一家公司\""));
        assertTrue(screen.contains("text=\"系统课\""));

        // the sentences tab; a sentence opens its detail page
        ((ViewPager) collect.findViewById(R.id.vp)).setCurrentItem(1);
        waitFor(() -> shown(collect).contains("把一件事做透，胜过把十件事做完。"));
        // Taps the sentence row by its date label; the intent it records must carry sentence id
        // 71.
        ProductScreens.tap(collect.getWindow().getDecorView(), "12月12日 晨语");
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertEquals(71, next.getIntExtra("sentenceId", 0));
        CollectCYDetailsActivity detail = AppRun.start(CollectCYDetailsActivity.class, next);
        // The weekday appears once the detail has loaded.
        waitFor(() -> shown(detail).contains("星期六"));
        assertTrue(shown(detail).contains("text=\"把一件事做透，胜过把十件事做完。\""));
        assertTrue(shown(detail).contains("text=\"已收藏\""));
    }

    @Test
    public void signedOutUserSeesTheSignInPanel() {
        SPUtils.put(Constant.IsAlreadyLogin, false);
        CollectActivity collect = AppRun.start(CollectActivity.class, new Intent());
        // A fixed wait, since no content is expected to load; afterwards no course may be shown.
        AppRun.settle(500);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.ll_login).getVisibility());
        assertFalse(shown(collect).contains("财报里的商业逻辑"));
    }

    @Test
    public void swipingUpAtTheEndOfTheCollectedCoursesAsksForTheNextPage() throws Exception {
        SPUtils.put(Constant.IsAlreadyLogin, true);
        CollectActivity collect = AppRun.start(CollectActivity.class, new Intent());
        waitFor(() -> shown(collect).contains("管理者的决策课"));
        AppRun.settle(500);
        RecyclerView list = null;
        // Takes the list inside the collected-courses fragment. If there is none, list stays null
        // and the drag below fails.
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectCourseFragment) {
                list = f.getView().findViewById(R.id.recyclerview);
            }
        }
        // Drains and discards the requests recorded so far, so the count after the drag covers
        // only the swipe.
        pagesAsked(2);

        // Drags the list upward past its end.
        AppRun.drag(list, 800, -1);
        AppRun.settle(1000);
        // Exactly one request for page 2: none would mean paging never fired, and two would mean
        // the swipe asked twice.
        assertEquals(1, pagesAsked(2));
    }

    @Test
    public void theSentenceTimeFilterIsNotShownAsNullWhenNoneIsSelected() throws Exception {
        // Edits the fixture so that the recent filter is no longer selected, leaving no time
        // filter selected.
        String body = new String(Files.readAllBytes(Paths.get("stubs/server/app-api/v3/blueMain/v310/myLikeBlueV3.json")), StandardCharsets.UTF_8)
                .replace("\"name\":\"最近收藏\",\"selected\":true", "\"name\":\"最近收藏\",\"selected\":false");
        SPUtils.put(Constant.IsAlreadyLogin, true);
        BackendApplication.server().setDispatcher(BackendApplication.answering(r -> r.getPath().contains("myLikeBlueV3"), body));
        try {
            CollectActivity collect = AppRun.start(CollectActivity.class, new Intent());
            waitFor(() -> shown(collect).contains("管理者的决策课"));
            ((ViewPager) collect.findViewById(R.id.vp)).setCurrentItem(1);
            waitFor(() -> shown(collect).contains("把一件事做透，胜过把十件事做完。"));
            AppRun.settle(500);
            // The filter label must not show the literal text null.
            assertFalse(shown(collect).contains("text=\"null\""));
        } finally {
            BackendApplication.server().setDispatcher(BackendApplication.backend);
        }
    }

    /** How many collected-course requests for this page the backend stand-in answered since the last call. */
    private static int pagesAsked(int page) throws Exception {
        // Counts each request whose current query parameter equals the page number. A request
        // without that parameter gives null from queryParameter, which never equals the string.
        int count = 0;
        for (RecordedRequest request : BackendApplication.taken("myLikeBlueV3")) {
            if (String.valueOf(page).equals(request.getRequestUrl().queryParameter("current"))) {
                count++;
            }
        }
        return count;
    }
}
