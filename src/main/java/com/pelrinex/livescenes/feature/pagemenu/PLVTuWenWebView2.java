/*
 * Hosts the picture-and-text web page inside a socket-backed WebView and connects it to native
 * code through the JS bridge. Callers set the language, the black style flag and the app
 * parameters before loadWeb, because loadWeb builds the address from them. After that, callInit,
 * callRefresh and updateNativeAppParamsInfo push messages to the page. The page reports image
 * preview open and close events back through callAppEvent. The resulting isImageShow flag controls
 * whether parent views may intercept touches, so that preview gestures stay in the WebView.
 */
package com.pelrinex.livescenes.feature.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.webview.PLVSocketWebView;
import com.pelrinex.thirdpart.blankj.utilcode.util.LogUtils;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class PLVTuWenWebView2 extends PLVSocketWebView {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static final String TAG = "PLVTuWenWebView2";

    public static final String LANG_ZH = "zh_CN";
    public static final String LANG_EN = "en";

    public static final String EVENT_CLICKIMAGE = "clickTuwenImage";
    public static final String EVENT_IMAGEHIDE = "tuwenImageHide";

    private static final String EVENT_APP_CALL_WEBVIEW_EVENT = "appCallWebViewEvent";
    private static final String EVENT_UPDATE_NATIVE_APP_PARAMS_INFO = "updateNativeAppParamsInfo";
    private static final String J2N_CALLAPPEVENT = "callAppEvent";

    private static final String LOAD_URL = "https://websdk.videocc.net/interactions-receive-sdk-ui-webview/latest/tuwen.html";
    /**
     * This address already contains a query, so loadWeb joins any further parameters to it with an
     * ampersand instead of a question mark.
     */
    private static final String LOAD_URL_BLACK = "https://websdk.videocc.net/interactions-receive-sdk-ui-webview/latest/tuwen.html?skin=black";

    private static final String CALLBACK_DATA = "successfully received web response data：";

    private static final String V2_GET_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";

    /**
     * Defaults to zh_CN unless setLang is called before loadWeb.
     */
    private String lang = LANG_ZH;

    private PLVInteractNativeAppParams appParams;

    private boolean isImageShow;//webview是否显示图片预览
    private boolean isUseBlackStyle = true;//是否使用黑色背景样式，默认是true

    private static class JSConst {
        private static final String INIT_TUWEN = "INIT_TUWEN";
    }
    // </editor-fold>

    public PLVTuWenWebView2(Context context) {
        // Chains to the three-argument constructor with a default style attribute of 0.
        this(context, null);
    }

    public PLVTuWenWebView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVTuWenWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // <editor-fold defaultstate="collapsed" desc="主要流程">
    public void callInit(String initMessage) {
        callHandler(JSConst.INIT_TUWEN, initMessage, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }

    public void callRefresh() {
        // Sends a fixed JSON payload whose event is REFRESH through appCallWebViewEvent. The
        // callback only logs the reply.
        callHandler(EVENT_APP_CALL_WEBVIEW_EVENT, "{\"event\" : \"REFRESH\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs on every touch. While the preview is shown, parents are told not to intercept; once
        // it is hidden, passing false lets them intercept again, for example to scroll.
        requestDisallowInterceptTouchEvent(isImageShow);
        return super.onTouchEvent(ev);
    }

    @Override
    public void registerHandler() {
        registerHandler(J2N_CALLAPPEVENT, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                PLVCommonLog.d(TAG, "=== " + data);
                try {
                    // optString returns an empty string when there is no event key, so the switch
                    // matches no case and the flag stays as it was.
                    JSONObject jsonObject = new JSONObject(data);
                    String event = jsonObject.optString("event");
                    // Any other event name is ignored. Only these two names change isImageShow.
                    switch (event) {
                        case EVENT_CLICKIMAGE:
                            //图片预览显示时，禁止父控件拦截事件
                            isImageShow = true;
                            break;
                        case EVENT_IMAGEHIDE:
                            //图片预览隐藏后，恢复父控件拦截事件
                            isImageShow = false;
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the page's callback is never invoked by
                    // this handler in any case.
                    e.printStackTrace();
                }

            }
        });
        registerHandler(V2_GET_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page gets a reply only after setAppParams has supplied a value. Otherwise
                // the handler does not call the callback.
                if (appParams != null) {
                    function.onCallBack(PLVGsonUtil.toJsonSimple(appParams));
                }
            }
        });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="公共API">
    /**
     * 设置Native APP参数信息
     *
     * @param appParams PLVInteractNativeAppParams 参数对象
     */
    public void setAppParams(PLVInteractNativeAppParams appParams) {
        this.appParams = appParams;
    }

    @Override
    public void loadWeb() {
        // With the black style on, the base is LOAD_URL_BLACK and the secure path is joined with
        // an ampersand. With it off, the base is LOAD_URL and the join uses a question mark. The
        // language is then appended, for example lang=zh_CN by default.
        String loadUrl = isUseBlackStyle ? LOAD_URL_BLACK : LOAD_URL;
        String finalUrl =  loadUrl + PLVSignCreator.getSecurePath(isUseBlackStyle ? "&" : "?") + "&lang=" + lang;
        loadUrl(finalUrl);
    }

    /**
     * 设置语言
     *
     * @param lang 语言
     * @see #LANG_EN
     * @see #LANG_ZH
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * 设置是否使用黑色样式
     *
     * @param useBlackStyle useBlackStyle = true时使用黑色样式
     */
    public void setUseBlackStyle(boolean useBlackStyle) {
        this.isUseBlackStyle = useBlackStyle;
    }

    /**
     * 更新Native APP参数信息
     *
     * @param appParams Native APP参数对象
     */
    public void updateNativeAppParamsInfo(PLVInteractNativeAppParams appParams) {
        // Pushes the given parameters to the page as JSON. The appParams field is not changed
        // here, so later getNativeAppParamsInfo requests still return whatever setAppParams last
        // stored.
        callHandler(EVENT_UPDATE_NATIVE_APP_PARAMS_INFO, PLVGsonUtil.toJsonSimple(appParams), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                PLVCommonLog.d(TAG, "updateNativeAppParamsInfo callback: " + data);
            }
        });
    }
    // </editor-fold>

}
