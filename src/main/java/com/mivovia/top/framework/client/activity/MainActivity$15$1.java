/*
 * Confirm handler for an update prompt owned by MainActivity$15. It dismisses the dialog, puts the
 * activity's update area into its loading state, and calls downloadUpdateApk with the outer
 * object's dialog rather than this one.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$15$1 implements View.OnClickListener {
   final MainActivity$15  updateButton;
   final Dialog           dialog;

    MainActivity$15$1(MainActivity$15 outer, Dialog dialog) {
        updateButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        updateButton.mainActivity.tvLoad.setVisibility(View.VISIBLE);
        // The update button is hidden on every click; this handler has no updateType check.
        updateButton.mainActivity.tvUpdate.setVisibility(View.GONE);
        updateButton.mainActivity.tvVersionDesc.setVisibility(View.GONE);
        updateButton.mainActivity.mixTextProgressBar.setVisibility(View.VISIBLE);
        updateButton.mainActivity.llyesorno.setVisibility(View.GONE);
        updateButton.mainActivity.viewUp.setVisibility(View.GONE);
        updateButton.mainActivity.downloadUpdateApk(updateButton.dialog);
    }
}
