/*
 * Runs on the UI thread after the request in MainActivity$24 fails. It hides ll_new, stores
 * ballLogoUrl under ISShowNewWelfare, posts ShowNewWelfare with true and immediately shows the
 * next home pop-up from popList.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.ShowNewWelfare;

import org.greenrobot.eventbus.EventBus;

class MainActivity$24$1 implements Runnable {
   final MainActivity$24  this$1;

    MainActivity$24$1(MainActivity$24 outer) {
        this$1 = outer;
    }

    @Override
    public void run() {
        this$1.this$0.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = this$1.this$0.preferences.edit();
        editor.putString(Constant.ISShowNewWelfare, this$1.this$0.ballLogoUrl);
        // commit() writes synchronously, so the value is saved before the event is posted.
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(this$1.this$0.ballLogoUrl, true));
        this$1.this$0.showHomePop(this$1.this$0.popList);
    }
}
