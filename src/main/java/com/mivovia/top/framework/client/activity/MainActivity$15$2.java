/*
 * Cancel handler for the update prompt. A click only dismisses the dialog and leaves the
 * activity's views unchanged.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$15$2 implements View.OnClickListener {
   final MainActivity$15  updateButton;
   final Dialog           dialog;

    MainActivity$15$2(MainActivity$15 outer, Dialog dialog) {
        updateButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
