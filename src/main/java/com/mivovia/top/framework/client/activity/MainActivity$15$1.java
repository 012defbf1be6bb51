/*
 * Handles the confirm click of an update dialog. It dismisses the dialog, shows the loading text
 * and progress bar, hides the update button, version text, yes/no row and viewUp, then calls
 * downloadUpdateApk.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$15$1 implements View.OnClickListener {
   final MainActivity$15  this$1;
   final Dialog           val$dialog;

    MainActivity$15$1(MainActivity$15 outer, Dialog dialog) {
        this$1 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
        this$1.this$0.tvLoad.setVisibility(View.VISIBLE);
        this$1.this$0.tvUpdate.setVisibility(View.GONE);
        this$1.this$0.tvVersionDesc.setVisibility(View.GONE);
        this$1.this$0.mixTextProgressBar.setVisibility(View.VISIBLE);
        this$1.this$0.llyesorno.setVisibility(View.GONE);
        this$1.this$0.viewUp.setVisibility(View.GONE);
        // Passes this$1.dialog from the MainActivity$15 owner, not the val$dialog dismissed above.
        this$1.this$0.downloadUpdateApk(this$1.dialog);
    }
}
