/*
 * OkHttp callback for a report tied to actionUrl. A network failure or an unsuccessful status
 * shows a toast and runs a failure step; success runs the step that stores a timestamp and follows
 * actionUrl. All view work is handed to runOnUiThread because OkHttp invokes async callbacks off
 * the main thread.
 */
package com.mivovia.top.framework.client.activity;

import com.allen.library.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainActivity$24 implements Callback {
   final MainActivity  mainActivity;
   final String        actionUrl;

    MainActivity$24(MainActivity activity, String actionUrl) {
        mainActivity = activity;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ToastUtils.showToast("网络异常，请稍后重试");
        try {
            // Errors while posting to the UI thread are printed and otherwise ignored.
            this.mainActivity.runOnUiThread(new MainActivity$24$1(this));
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                this.mainActivity.runOnUiThread(new MainActivity$24$2(this));
            }
            else {
                ToastUtils.showToast("网络异常，请稍后重试");
                this.mainActivity.runOnUiThread(new MainActivity$24$3(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing in finally releases the response on every path, including an exception. The
            // body is never read.
            response.close();
        }
    }
}
