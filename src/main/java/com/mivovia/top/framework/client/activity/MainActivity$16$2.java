/*
 * Cancel handler for the update prompt. A click only dismisses the dialog and leaves the
 * activity's views unchanged.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$16$2 implements View.OnClickListener {
   final MainActivity$16  yesLoadButton;
   final Dialog           dialog;

    MainActivity$16$2(MainActivity$16 outer, Dialog dialog) {
        yesLoadButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
