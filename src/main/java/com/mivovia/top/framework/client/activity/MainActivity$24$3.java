/*
 * Runs on the UI thread after an unsuccessful HTTP status in MainActivity$24. It hides ll_new,
 * saves ballLogoUrl under ISShowNewWelfare and posts ShowNewWelfare with true, as the
 * network-failure path does. Unlike that path, it shows the next home pop-up after a one-second
 * delay instead of at once.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.ShowNewWelfare;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

class MainActivity$24$3 implements Runnable {
   final MainActivity$24  this$1;
   /**
    * The response received in onResponse, kept so its status code can be read on the UI thread.
    */
   final Response         val$response;

    MainActivity$24$3(MainActivity$24 outer, Response response) {
        this$1 = outer;
        val$response = response;
    }

    @Override
    public void run() {
        this$1.this$0.ll_new.setVisibility(View.GONE);
        SharedPreferences.Editor editor = this$1.this$0.preferences.edit();
        editor.putString(Constant.ISShowNewWelfare, this$1.this$0.ballLogoUrl);
        editor.commit();
        EventBus.getDefault().post(new ShowNewWelfare(this$1.this$0.ballLogoUrl, true));
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$24$3$1(this), 1000L);
        new StringBuilder().append("Error: ").append(this.val$response.code());
    }
}
