// Stand-in for the Polyv cloud-class SDK's PolyvAnswerWebView: the answer/lottery/sign-in page and
// the calls it makes to the app.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.easefun.polyv.cloudclass.model.answer.PolyvJSQuestionVO;
import com.easefun.polyv.cloudclass.model.answer.PolyvQuestionnaireSocketVO;
import com.easefun.polyv.cloudclass.model.sign_in.PolyvSignIn2SocketVO;

public class PolyvAnswerWebView extends WebView {

    /**
     * No page is loaded and no AnswerJsCallback is held here, so none of its methods is ever
     * called, unlike the Polyv view, whose page makes these calls.
     */
    public PolyvAnswerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AnswerJsCallback {
        void callOnHasAnswer(PolyvJSQuestionVO jsQuestionVO);

        void callOnHasQuestionnaireAnswer(PolyvQuestionnaireSocketVO questionnaireSocketVO);

        void callOnSignIn(PolyvSignIn2SocketVO signInSocketVO);

        void callOnLotteryWin(String lotteryId, String winnerCode, String viewerId, String name, String telephone, String address);

        void callOnLotteryWinNew(String lotteryId, String winnerCode, String viewerId, String name, String telephone);

        void callOnAbandonLottery();
    }
}
