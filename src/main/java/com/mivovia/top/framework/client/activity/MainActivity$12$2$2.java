/*
 * Cancel handler for the update prompt. A click only dismisses the dialog and leaves the
 * activity's views and the download untouched.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$2$2 implements View.OnClickListener {
   final MainActivity$12$2    updateButton;
   final Dialog               dialog;

    MainActivity$12$2$2(MainActivity$12$2 outer, Dialog dialog) {
        updateButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
