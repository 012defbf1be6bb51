/*
 * Runs on the UI thread after a successful response in MainActivity$24. It hides ll_new, records
 * the current time under HasNewPop, posts ShowNewWelfare with false and opens actionUrl through
 * AppLinksUtil when it is non-empty. It then schedules showHomePop one second later.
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
   final MainActivity$24  this$1;

    MainActivity$24$2(MainActivity$24 outer) {
        this$1 = outer;
    }

    @Override
    public void run() {
        this$1.this$0.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = this$1.this$0.preferences.edit();
        // Stores wall-clock milliseconds here, while the failure paths store ballLogoUrl under
        // ISShowNewWelfare.
        editor.putLong(Constant.HasNewPop, System.currentTimeMillis());
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(this$1.this$0.ballLogoUrl, false));
        new StringBuilder().append("routrActionUrl;;").append(this$1.actionUrl);
        // A null or empty actionUrl skips only the link step; the delayed pop-up is still
        // scheduled.
        if ((this$1.actionUrl != null) && (this$1.actionUrl.length() > 0)) {
            AppLinksUtil.getlinkport(this$1.actionUrl, this$1.this$0);
        }
        // show the next home pop-up a moment later
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$24$2$1(this), 1000L);
    }
}
