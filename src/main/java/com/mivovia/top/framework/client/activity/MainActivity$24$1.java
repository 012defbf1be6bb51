/*
 * Runs on the UI thread after the request fails at the network level. It hides ll_new, records
 * ballLogoUrl under ISShowNewWelfare, posts a ShowNewWelfare event flagged true, and moves
 * straight on to the next home pop-up.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.ShowNewWelfare;

import org.greenrobot.eventbus.EventBus;

class MainActivity$24$1 implements Runnable {
   final MainActivity$24  ballPopReport;

    MainActivity$24$1(MainActivity$24 outer) {
        ballPopReport = outer;
    }

    @Override
    public void run() {
        ballPopReport.mainActivity.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = ballPopReport.mainActivity.preferences.edit();
        editor.putString(Constant.ISShowNewWelfare, ballPopReport.mainActivity.ballLogoUrl);
        // commit writes synchronously, so the stored value is in place before the event is posted.
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(ballPopReport.mainActivity.ballLogoUrl, true));
        ballPopReport.mainActivity.showHomePop(ballPopReport.mainActivity.popList);
    }
}
