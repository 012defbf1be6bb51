/*
 * Wraps the platform WebView so that one internal WebViewClient, installed in the constructor,
 * receives every page event. It reports page start, finish and errors to the Listener first, then
 * forwards the same call to whatever client the screen passed to setWebViewClient. Download
 * requests go only to the Listener, with a file name the platform guesses from the URL, content
 * disposition and MIME type. Headers added through addHttpHeader build up in a map and travel with
 * every later loadUrl(String). The setting helpers write straight to this view's WebSettings or to
 * the process-wide CookieManager.
 */
package com.mivovia.top.framework.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView of the H5 pages: reports page start, finish, error and download requests to a Listener,
 * sends the added HTTP headers with each loadUrl, and still passes page events to the screen's own
 * WebViewClient.
 */
public class AdvancedWebView extends WebView {
    /**
     * Null until setListener runs; each callback checks it, so events that arrive before then are
     * dropped.
     */
    private Listener mListener;
    /**
     * The screen's client is held here because the overridden setWebViewClient no longer installs
     * it on the view; the internal client reads it on each event.
     */
    private WebViewClient mCustomWebViewClient;
    /**
     * Header name to value; adding an existing name replaces its value, and nothing removes
     * entries.
     */
    private final Map<String, String> mHttpHeaders = new HashMap<>();

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super call is needed because this class's own setWebViewClient only stores the
        // client, so calling it without super would leave the view with no client at all.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted(url, favicon);
                }
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished(url);
                }
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) {
                    mListener.onPageError(errorCode, description, failingUrl);
                }
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no screen client this returns false, so the WebView loads the URL itself;
                // otherwise the screen client decides.
                return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A screen client decides whether to proceed or cancel; without one, the base
                // WebViewClient's default handling cancels the load.
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (mListener != null) {
                    // guessFileName takes the name from the Content-Disposition header when it has
                    // one, else from the URL's last path segment, adjusting the extension to the
                    // MIME type.
                    mListener.onDownloadRequested(url, android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype), mimetype, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        // Replaces any earlier listener; passing null stops all reports.
        mListener = listener;
    }

    /**
     * Keeps the screen's client; this view's own client calls it after the Listener.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Passing null makes shouldOverrideUrlLoading return false and SSL errors fall back to the
        // default handling.
        mCustomWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // ALWAYS_ALLOW lets an HTTPS page load HTTP sub-resources; NEVER_ALLOW blocks them.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is one instance for the whole process, so this switch reaches every
        // WebView, not just this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike the general cookie switch, the third-party setting is kept per WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value) {
        mHttpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // Only loads started through this method carry the headers; links the user follows inside
        // the page are loaded by the WebView without them.
        if (mHttpHeaders.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, mHttpHeaders);
        }
    }

    /**
     * Goes back one page when it can and returns false; true means the screen may close.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * This view starts no file chooser, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Page events handed to the screen before its own WebViewClient sees them.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }
}
