/*
 * Cancel handler of the install-permission dialog. It only dismisses the dialog; nothing here
 * installs or deletes the downloaded file.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$13$2 implements View.OnClickListener {
   final MainActivity$13  download;
   final Dialog           dialog;

    MainActivity$13$2(MainActivity$13 outer, Dialog dialog) {
        download = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
