/*
 * Tests the in-app web pages: NewWebViewActivity, BLWebViewActivity and WebUrlActivity. They are
 * started either with a "WedUrl" extra or from MainActivity through the privacy link or a routurl.
 * Navigation is simulated by calling the WebViewClient that the shadow WebView holds. The JS
 * bridge is exercised by calling goProductDetails and shareSDKActivity directly as Java methods.
 * loaded() reads the last URL the page's WebView was asked to load, which is how both page loads
 * and injected javascript: calls are checked.
 */
package com.mivovia.top.framework.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The in-app web pages, reached through the router, and their JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Also returns javascript: URLs, because loadUrl records them like any other, and the login
     * test depends on that.
     */
    private static String loaded(android.app.Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void privacyLinkOfTheMainShellOpensThePolicyPage() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.tap(main.findViewById(R.id.tv_readmore));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), next.getComponent().getClassName());

        NewWebViewActivity page = AppRun.start(NewWebViewActivity.class, next);
        AppRun.settle(500);
        // The policy page must load exactly UrlConfig.UserSecret.
        assertEquals(UrlConfig.UserSecret, loaded(page));
        // no config was asked for, so there is nothing to share
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());
        AppRun.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void liveH5RouteKeepsThePageQueryWhole() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class,
                new Intent().putExtra("routurl", "toppps://liveH5?url=http://h5.example/live.html?id=7&from=app"));
        NewWebViewActivity page = AppRun.start(NewWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("http://h5.example/live.html?id=7&from=app", loaded(page));
    }

    @Test
    public void bridgeOpensSystemCoursesAndIgnoresIncompleteProducts() {
        NewWebViewActivity page = AppRun.start(NewWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/a.html"));
        // goodsId 0 makes the product incomplete, so the bridge starts no activity.
        page.goProductDetails("{\"goodsId\":0,\"productId\":5,\"productType\":3}");
        assertNull(shadowOf(page).getNextStartedActivity());

        // With goodsId 9 and productType 3, the same call opens the system course screen and
        // passes productId 5 along.
        page.goProductDetails("{\"goodsId\":9,\"productId\":5,\"productType\":3}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(XiTongKeChengActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("productId", 0));
    }

    @Test
    public void pageLinksForTheSystemLeaveTheWebView() {
        BLWebViewActivity page = AppRun.start(BLWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/b.html"));
        WebView webView = page.findViewById(R.id.webView);
        // A tel: link is handed to the system as an ACTION_VIEW intent instead of loading in the
        // WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        // A link on the page's own host loads inside the WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.example/c.html");
        assertEquals("http://h5.example/c.html", loaded(page));
    }

    @Test
    public void linksToOtherSitesOpenOutsideTheBridgedWebView() {
        BLWebViewActivity page = AppRun.start(BLWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/b.html"));
        WebView webView = page.findViewById(R.id.webView);
        // A link to another host goes out in an intent whose data is that link, while the WebView
        // keeps showing b.html.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://news.example/a.html");
        assertEquals("http://news.example/a.html", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals("http://h5.example/b.html", loaded(page));
    }

    @Test
    public void newPageSendsOtherSitesOutsideTheBridgedWebView() {
        NewWebViewActivity page = AppRun.start(NewWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/a.html"));
        WebView webView = page.findViewById(R.id.webView);
        // In NewWebViewActivity too, a same-host link loads in place and a foreign one goes out,
        // and the last loaded URL stays c.html.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.example/c.html");
        assertEquals("http://h5.example/c.html", loaded(page));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://news.example/a.html");
        assertEquals("http://news.example/a.html", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals("http://h5.example/c.html", loaded(page));
    }

    @Test
    public void loginGoesOnlyToPagesOfThePagesOwnHost() {
        // The stored token is what the page passes to the web page after it loads.
        SPUtils.put(Constant.LoginBladeAuth, "token-x");
        BLWebViewActivity page = AppRun.start(BLWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/b.html"));
        WebView webView = page.findViewById(R.id.webView);
        // a link on the page leads to a page of another site
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://news.example/a.html");
        // The finished page is on another host, so no script carrying the token may be loaded; the
        // loaded URL serves as the failure message.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://news.example/a.html");
        assertFalse(loaded(page), loaded(page).contains("token-x"));

        // Once a page on b.html's own host finishes, the page injects getLoginUsername with the
        // token in bearer form.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://h5.example/b.html");
        assertTrue(loaded(page), loaded(page).startsWith("javascript:getLoginUsername") && loaded(page).contains("bearer token-x"));
    }

    @Test
    public void sharePageOffersShareAndReportsNoWeChat() {
        BLWebViewActivity page = AppRun.start(BLWebViewActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/b.html"));
        // Before the bridge has supplied any share data, a tap on share only shows the no-content
        // toast.
        AppRun.tap(page.findViewById(R.id.iv_share));
        assertEquals("暂无内容分享", ShadowToast.getTextOfLatestToast());

        // The bridge call supplies the link, title, description and image to share, and it makes
        // the share button visible.
        page.shareSDKActivity("{\"link\":\"http://h5.example/s.html\",\"title\":\"课程\",\"desc\":\"d\",\"shareImg\":\"http://h5.example/s.png\"}");
        AppRun.settle(100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
        AppRun.tap(page.findViewById(R.id.iv_share));
        // WeChat is not installed in the test runtime, so the share attempt ends in this toast.
        assertEquals("WEIXIN app not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainWebPageLoadsItsAddressAndClosesAtItsStart() throws Exception {
        // Clears click state so the back tap below is not swallowed.
        OrderRun.ready();
        WebUrlActivity page = AppRun.start(WebUrlActivity.class, new Intent().putExtra("WedUrl", "http://h5.example/d.html"));
        assertEquals("http://h5.example/d.html", loaded(page));
        AppRun.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
