/*
 * Handles the confirm click of an update dialog. It dismisses the dialog, shows the loading views,
 * hides the prompt views and calls downloadUpdateApk with this$1.dialog. The updateType of its
 * MainActivity$16 owner decides whether tvUpdate stays visible during the download.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$16$1 implements View.OnClickListener {
   final MainActivity$16  this$1;
   final Dialog           val$dialog;

    MainActivity$16$1(MainActivity$16 outer, Dialog dialog) {
        this$1 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
        this$1.this$0.tvVersionDesc.setVisibility(View.GONE);
        this$1.this$0.tvLoad.setVisibility(View.VISIBLE);
        this$1.this$0.llyesorno.setVisibility(View.GONE);
        this$1.this$0.viewUp.setVisibility(View.GONE);
        // Type 1 hides tvUpdate; any other value shows it labelled "后台更新".
        if (this$1.updateType == 1) {
            this$1.this$0.tvUpdate.setVisibility(View.GONE);
        }
        else {
            this$1.this$0.tvUpdate.setText("后台更新");
            this$1.this$0.tvUpdate.setVisibility(View.VISIBLE);
        }
        if (this$1.this$0.mixTextProgressBar != null) {
            this$1.this$0.mixTextProgressBar.setVisibility(View.VISIBLE);
        }
        this$1.this$0.downloadUpdateApk(this$1.dialog);
    }
}
