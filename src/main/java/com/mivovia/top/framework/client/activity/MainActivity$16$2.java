/*
 * Cancel listener for the update dialog that only dismisses the dialog it was given; nothing is
 * downloaded.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$16$2 implements View.OnClickListener {
   final MainActivity$16  this$1;
   final Dialog           val$dialog;

    MainActivity$16$2(MainActivity$16 outer, Dialog dialog) {
        this$1 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
    }
}
