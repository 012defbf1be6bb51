/*
 * Cancel listener for the update prompt that only dismisses the dialog given to its constructor,
 * leaving every MainActivity widget unchanged.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$2$2 implements View.OnClickListener {
   final MainActivity$12$2    this$2;
   final Dialog               val$dialog;

    MainActivity$12$2$2(MainActivity$12$2 outer, Dialog dialog) {
        this$2 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
    }
}
