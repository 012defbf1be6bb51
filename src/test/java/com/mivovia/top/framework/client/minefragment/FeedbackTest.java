/*
 * Covers the feedback screens and the help centre. The feedback list opened from its link shows
 * each item's buttons and leads through a confirm dialog to the submit form, which finishes after
 * a valid send. A list that is empty on its first load fills on resume and hides its empty panel.
 * The form refuses a missing type and text under ten characters. The help centre loads its page
 * and hands outside URLs to another activity. Screens reached by link go through open, which
 * routes the link the way the app does.
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.BackendApplication;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.OrderRun;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockWebServer;

/** The feedback list, a new feedback sent from it, and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Routes the link through AppLinksUtil on the application and starts the given screen from the
     * intent that the link produced. Callers cast the result to that screen's type.
     */
    private static android.app.Activity open(String link, Class<? extends android.app.Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        AppLinksUtil.getlinkport(link, app);
        return AppRun.start(screen, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void feedbackListLeadsToANewFeedbackThatIsSent() throws Exception {
        OrderRun.ready();
        FanKuiActivity list = (FanKuiActivity) open("toppps://feedback", FanKuiActivity.class);
        androidx.recyclerview.widget.RecyclerView items = list.findViewById(R.id.recyclerview);
        OrderRun.waitFor(() -> items.getChildCount() > 0);
        // each feedback offers its buttons; the second shows as the user scrolls down
        assertTrue(OrderRun.shows(items.getChildAt(0), "视频播放卡顿"));
        assertTrue(OrderRun.shows(items.getChildAt(0), "已解决"));
        assertTrue(OrderRun.shows(items.getChildAt(0), "联系客服"));
        // Scrolling to the last adapter position lays out the later items, so the second
        // feedback's text is on screen after the short settle.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        AppRun.settle(100);
        assertTrue(OrderRun.shown(list).contains("text=\"发票开具\""));

        // tv_gotonext asks for confirmation first. tv_yes finishes the list and starts the form,
        // whose intent is then used to start it here.
        list.findViewById(R.id.tv_gotonext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        OrderRun.waitFor(list::isFinishing);
        CommitFeedBackActivity form = AppRun.start(CommitFeedBackActivity.class, shadowOf(list).getNextStartedActivity());

        OrderRun.ready();
        assertEquals("播放问题", ((android.widget.TextView) form.findViewById(R.id.tv_type2)).getText().toString());
        assertEquals("提交", ((android.widget.TextView) form.findViewById(R.id.tv_commite)).getText().toString());
        // tv_type2 is the 播放问题 option, and tapping it chooses the type that submitting requires.
        form.findViewById(R.id.tv_type2).performClick();
        ((EditText) form.findViewById(R.id.ed_info)).setText("课程下载后离线播放没有声音，请帮忙看看");
        OrderRun.ready();
        form.findViewById(R.id.tv_commite).performClick();
        OrderRun.waitFor(form::isFinishing);
        assertEquals("提交成功，感谢您的建议！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackThatComesInAfterAnEmptyListHidesTheEmptyPage() throws Exception {
        // the first visit finds no feedback; back on the page, the user's feedback has come in
        String none = "{\"code\":200,\"msg\":\"success\",\"data\":{\"feedbackList\":[]}}";
        AtomicInteger asked = new AtomicInteger();
        MockWebServer server = BackendApplication.server();
        // The predicate matches only the first feedbackList request, so the empty answer is given
        // once. The load made on resume then gets the list with items.
        server.setDispatcher(BackendApplication.answering(request -> request.getPath().contains("feedbackList") && asked.incrementAndGet() == 1, none));
        try {
            // buildActivity is used so the test keeps the controller and can pause and resume the
            // page.
            ActivityController<FanKuiActivity> page = Robolectric.buildActivity(FanKuiActivity.class, new android.content.Intent()).setup();
            FanKuiActivity list = page.get();
            View nothing = list.findViewById(R.id.ll_nothing);
            OrderRun.waitFor(() -> asked.get() > 0);
            // Settling after the first request gives the empty panel time to show.
            AppRun.settle(500);
            assertEquals(View.VISIBLE, nothing.getVisibility());
            // Pause and resume trigger the second load. The first item then appears, and
            // ll_nothing must be GONE again.
            page.pause().resume();
            androidx.recyclerview.widget.RecyclerView items = list.findViewById(R.id.recyclerview);
            OrderRun.waitFor(() -> items.getChildCount() > 0);
            assertTrue(OrderRun.shows(items.getChildAt(0), "视频播放卡顿"));
            assertEquals(View.GONE, nothing.getVisibility());
        } finally {
            server.setDispatcher(BackendApplication.backend);
        }
    }

    @Test
    public void feedbackNeedsATypeAndTenCharacters() throws Exception {
        OrderRun.ready();
        CommitFeedBackActivity form = AppRun.start(CommitFeedBackActivity.class, new android.content.Intent());
        ((EditText) form.findViewById(R.id.ed_info)).setText("没有声音");
        form.findViewById(R.id.tv_commite).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        OrderRun.ready();
        form.findViewById(R.id.tv_type1).performClick();
        OrderRun.ready();
        form.findViewById(R.id.tv_commite).performClick();
        assertEquals("反馈内容不能少于10字", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void helpCentreShowsTheHelpPage() {
        HelpCenterActivity help = (HelpCenterActivity) open("toppps://helpCenter", HelpCenterActivity.class);
        // The loaded URL is checked only by its path suffix.
        String url = shadowOf((android.webkit.WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/help/index.html"));
    }

    @Test
    public void helpCentreSendsOtherSitesOutsideItsBridgedWebView() {
        HelpCenterActivity help = AppRun.start(HelpCenterActivity.class, new android.content.Intent());
        android.webkit.WebView webView = help.findViewById(R.id.webView);
        // Calling the client's shouldOverrideUrlLoading directly acts as a tapped link. The
        // outside URL becomes the data of a started activity, while the WebView keeps the help
        // page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://news.example/a.html");
        assertEquals("http://news.example/a.html", shadowOf(help).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/h5/help/index.html"));
    }
}
