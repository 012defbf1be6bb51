/*
 * OkHttp callback for a pop-up report. On a successful status it opens actionUrl on the UI thread
 * and, one second later, shows the next home pop-up. An unsuccessful status or a failed request
 * does neither, so the pop-up sequence stops there.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainActivity$25 implements Callback {
   final MainActivity  mainActivity;
   final String        actionUrl;

    MainActivity$25(MainActivity activity, String actionUrl) {
        mainActivity = activity;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                this.mainActivity.runOnUiThread(new MainActivity$25$1(this));
                // The delay is counted from this call, not from when the link step finishes; the
                // two are posted independently.
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$25$2(this), 1000L);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
