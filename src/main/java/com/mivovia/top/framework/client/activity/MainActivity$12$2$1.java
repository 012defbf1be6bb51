/*
 * Handles the confirm click of the update prompt. It dismisses the dialog it was given and
 * switches MainActivity's widgets to the downloading state: loading text and progress bar are
 * shown, and the update button, version text, yes/no row and viewUp are hidden. It then calls
 * downloadUpdateApk.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$2$1 implements View.OnClickListener {
   final MainActivity$12$2    this$2;
   final Dialog               val$dialog;

    MainActivity$12$2$1(MainActivity$12$2 outer, Dialog dialog) {
        this$2 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.val$dialog.dismiss();
        this$2.this$1.this$0.tvLoad.setVisibility(View.VISIBLE);
        this$2.this$1.this$0.tvUpdate.setVisibility(View.GONE);
        this$2.this$1.this$0.tvVersionDesc.setVisibility(View.GONE);
        this$2.this$1.this$0.mixTextProgressBar.setVisibility(View.VISIBLE);
        this$2.this$1.this$0.llyesorno.setVisibility(View.GONE);
        this$2.this$1.this$0.viewUp.setVisibility(View.GONE);
        // Passes this$2.dialog, which is held by the MainActivity$12$2 owner, not the val$dialog
        // dismissed above.
        this$2.this$1.this$0.downloadUpdateApk(this$2.dialog);
    }
}
