/*
 * Handles the confirm click of the update prompt. It dismisses its dialog, shows the loading
 * views, hides the prompt views and calls downloadUpdateApk. It reads val$updateType from its
 * MainActivity$12$3 owner to decide whether tvUpdate stays on screen during the download.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$3$1 implements View.OnClickListener {
   final MainActivity$12$3    this$2;
   final Dialog               val$dialog;

    MainActivity$12$3$1(MainActivity$12$3 outer, Dialog dialog) {
        this$2 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
        this$2.this$1.this$0.tvVersionDesc.setVisibility(View.GONE);
        this$2.this$1.this$0.tvLoad.setVisibility(View.VISIBLE);
        this$2.this$1.this$0.llyesorno.setVisibility(View.GONE);
        this$2.this$1.this$0.viewUp.setVisibility(View.GONE);
        // Type 1 hides tvUpdate; any other value, for example 2, shows it labelled "后台更新".
        if (this$2.val$updateType == 1) {
            this$2.this$1.this$0.tvUpdate.setVisibility(View.GONE);
        }
        else {
            this$2.this$1.this$0.tvUpdate.setText("后台更新");
            this$2.this$1.this$0.tvUpdate.setVisibility(View.VISIBLE);
        }
        // Only the progress bar is null-checked, so the remaining switch and the download still
        // run when it is absent.
        if (this$2.this$1.this$0.mixTextProgressBar != null) {
            this$2.this$1.this$0.mixTextProgressBar.setVisibility(View.VISIBLE);
        }
        this$2.this$1.this$0.downloadUpdateApk(this$2.dialog);
    }
}
