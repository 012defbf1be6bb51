/*
 * Handles the cancel click of the install-permission dialog by dismissing it, so the downloaded
 * file is left uninstalled.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$13$2 implements View.OnClickListener {
   final MainActivity$13  this$1;
   final Dialog           val$dialog;

    MainActivity$13$2(MainActivity$13 outer, Dialog dialog) {
        this$1 = outer;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
    }
}
