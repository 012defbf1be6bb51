/*
 * Runs on the UI thread after a successful report. It hides ll_new, stores the current time under
 * HasNewPop, posts ShowNewWelfare flagged false, and follows actionUrl when one is present. One
 * second later it shows the next home pop-up.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.ShowNewWelfare;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import org.greenrobot.eventbus.EventBus;

class MainActivity$24$2 implements Runnable {
   final MainActivity$24  ballPopReport;

    MainActivity$24$2(MainActivity$24 outer) {
        ballPopReport = outer;
    }

    @Override
    public void run() {
        ballPopReport.mainActivity.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = ballPopReport.mainActivity.preferences.edit();
        // Both failure paths store ballLogoUrl under ISShowNewWelfare; success instead stores a
        // timestamp under HasNewPop.
        editor.putLong(Constant.HasNewPop, System.currentTimeMillis());
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(ballPopReport.mainActivity.ballLogoUrl, false));
        // A null or empty actionUrl skips the link step, but the next pop-up is still scheduled.
        if ((ballPopReport.actionUrl != null) && (ballPopReport.actionUrl.length() > 0)) {
            AppLinksUtil.getlinkport(ballPopReport.actionUrl, ballPopReport.mainActivity);
        }
        // show the next home pop-up a moment later
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$24$2$1(this), 1000L);
    }
}
