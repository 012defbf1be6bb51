// Stand-in for the vendor live-scenes SDK's PLVSocketWebView: a WebView with a native/JS bridge.
// The page reaches a native handler through window.plvBridge.call(name, data) and gets the reply in
// window.plvBridgeReply(name, reply); native calls the page's global function of the handler's name.
package com.pelrinex.livescenes.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class PLVSocketWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public PLVSocketWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public PLVSocketWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String name, final String data) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        BridgeHandler handler = handlers.get(name);
                        if (handler != null) {
                            handler.handler(data, new CallBackFunction() {
                                @Override
                                public void onCallBack(String reply) {
                                    evaluateJavascript("window.plvBridgeReply && window.plvBridgeReply("
                                            + JSONObject.quote(name) + "," + JSONObject.quote(reply) + ")", null);
                                }
                            });
                        }
                    }
                });
            }
        }, "plvBridge");
        registerHandler();
    }

    public abstract void registerHandler();

    public abstract void loadWeb();

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, String data, final CallBackFunction callBack) {
        evaluateJavascript("window." + name + " && window." + name + "(" + JSONObject.quote(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callBack.onCallBack(value);
            }
        });
    }
}
