// Stand-in for the Polyv demo common-UI module's PolyvAnswerView: the answer/lottery/sign-in layer.
// Its page lives on the Polyv service, which is not here, so it stays hidden and shows nothing.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.video.PolyvAnswerWebView;

public class PolyvAnswerView extends FrameLayout {
    private String viewerId;
    private PolyvAnswerWebView.AnswerJsCallback answerJsCallback;

    public PolyvAnswerView(Context context) {
        this(context, null);
    }

    public PolyvAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public void setAnswerJsCallback(PolyvAnswerWebView.AnswerJsCallback answerJsCallback) {
        this.answerJsCallback = answerJsCallback;
    }

    public void showInteractiveCallback(String json) {
    }

    public void processSocketMessage(PolyvSocketMessageVO socketMessage, String event) {
    }

    public void onBackPress() {
        setVisibility(View.GONE);
    }

    public void destroy() {
        answerJsCallback = null;
        removeAllViews();
    }
}
