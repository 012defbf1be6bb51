/*
 * Hosts the Q&A web page inside a socket-backed WebView and links it to native code through the JS
 * bridge. Callers set the theme, language and app parameters before loadWeb, because loadWeb reads
 * theme and lang into the page address when it runs. After the page is up, callInit sends it an
 * init message. The page can ask for the app parameters through a registered bridge handler.
 */
package com.pelrinex.livescenes.feature.pagemenu;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrinex.foundationsdk.sign.PLVSignCreator;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.feature.interact.vo.PLVInteractNativeAppParams;
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;
import com.pelrinex.livescenes.webview.PLVSocketWebView;
import com.pelrinex.thirdpart.blankj.utilcode.util.LogUtils;

import net.plv.android.jsbridge.BridgeHandler;
import net.plv.android.jsbridge.CallBackFunction;

public class PLVQAWebView2 extends PLVSocketWebView {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static final String TAG = "PLVQAWebView2";

    /**
     * Base page address. loadWeb passes it to the signing helper and then adds the theme and lang
     * query parameters.
     */
    private static final String LOAD_URL = "https://websdk.videocc.net/interactions-receive-sdk-ui-webview/latest/qa.html";

    private static final String CALLBACK_DATA = "successfully received the return message from the web";

    private static final String V2_GET_NATIVE_APP_PARAMS_INFO = "getNativeAppParamsInfo";

    /**
     * The black theme and Chinese locale are defaults that apply unless setTheme or setLang is
     * called before loadWeb.
     */
    private String theme = PLVLiveClassDetailVO.DataBean.QADataBean.THEME_BLACK;
    private String lang = PLVLiveClassDetailVO.DataBean.QADataBean.LOCALE_ZH;

    private PLVInteractNativeAppParams appParams;

    private static class JSConst {
        /**
         * Native调H5，传入相关配置参数
         */
        private static final String INIT_QA = "messageInit";
    }
    // </editor-fold>

    public PLVQAWebView2(Context context) {
        // Passes a null attribute set straight to the parent constructor.
        super(context, null);
    }

    public PLVQAWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVQAWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // <editor-fold defaultstate="collapsed" desc="主要流程">
    public void callInit(String initMessage) {
        // Sends initMessage to the page handler named by INIT_QA. The callback only logs what the
        // page returns.
        callHandler(JSConst.INIT_QA, initMessage, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.dTag(TAG, CALLBACK_DATA + data);
            }
        });
    }

    @Override
    public void registerHandler() {
        // Answers the page's request for the app parameters with a JSON serialisation of the
        // current appParams.
        registerHandler(V2_GET_NATIVE_APP_PARAMS_INFO, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // If setAppParams has not been called, the handler never calls the callback, so
                // the page gets no reply.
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

    /**
     * 设置主题
     *
     * @param theme 主题
     * @see PLVLiveClassDetailVO.DataBean.QADataBean#THEME_WHITE
     * @see PLVLiveClassDetailVO.DataBean.QADataBean#THEME_BLACK
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * 设置语言
     *
     * @param lang 语言
     * @see PLVLiveClassDetailVO.DataBean.QADataBean#LOCALE_ZH
     * @see PLVLiveClassDetailVO.DataBean.QADataBean#LOCALE_EN
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void loadWeb() {
        // Reads theme and lang at call time. A later setTheme or setLang only takes effect on the
        // next loadWeb. With the defaults, the signed address is followed by the black theme and
        // Chinese locale values.
        loadUrl(PLVSignCreator.appendSecurePath(LOAD_URL, "?") + "&theme=" + theme + "&lang=" + lang);
    }
    // </editor-fold>

}
