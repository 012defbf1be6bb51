/*
 * Runs on the UI thread when the report returns an unsuccessful status. It makes the same
 * ISShowNewWelfare write and posts the same true-flagged event as the network-failure path, but
 * shows the next home pop-up after 1000 ms instead of at once.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.ShowNewWelfare;

import org.greenrobot.eventbus.EventBus;

class MainActivity$24$3 implements Runnable {
   final MainActivity$24  ballPopReport;

    MainActivity$24$3(MainActivity$24 outer) {
        ballPopReport = outer;
    }

    @Override
    public void run() {
        ballPopReport.mainActivity.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = ballPopReport.mainActivity.preferences.edit();
        editor.putString(Constant.ISShowNewWelfare, ballPopReport.mainActivity.ballLogoUrl);
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(ballPopReport.mainActivity.ballLogoUrl, true));
        // popList is read when the delayed step runs, not when it is posted.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$24$3$1(this), 1000L);
    }
}
