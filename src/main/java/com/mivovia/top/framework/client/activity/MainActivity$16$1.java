/*
 * Confirm handler for an update prompt owned by MainActivity$16. It dismisses the dialog, shows
 * the loading layout, sets the update button according to updateType, and starts downloadUpdateApk
 * with the outer object's dialog.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$16$1 implements View.OnClickListener {
   final MainActivity$16  yesLoadButton;
   final Dialog           dialog;

    MainActivity$16$1(MainActivity$16 outer, Dialog dialog) {
        yesLoadButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        yesLoadButton.mainActivity.tvVersionDesc.setVisibility(View.GONE);
        yesLoadButton.mainActivity.tvLoad.setVisibility(View.VISIBLE);
        yesLoadButton.mainActivity.llyesorno.setVisibility(View.GONE);
        yesLoadButton.mainActivity.viewUp.setVisibility(View.GONE);
        // An updateType of exactly 1 hides the update button. Any other value, such as 2, relabels
        // it with the background-update text and shows it.
        if (yesLoadButton.updateType == 1) {
            yesLoadButton.mainActivity.tvUpdate.setVisibility(View.GONE);
        }
        else {
            yesLoadButton.mainActivity.tvUpdate.setText("后台更新");
            yesLoadButton.mainActivity.tvUpdate.setVisibility(View.VISIBLE);
        }
        // The progress bar is made visible only when the activity holds one; a null bar is
        // skipped.
        if (yesLoadButton.mainActivity.mixTextProgressBar != null) {
            yesLoadButton.mainActivity.mixTextProgressBar.setVisibility(View.VISIBLE);
        }
        yesLoadButton.mainActivity.downloadUpdateApk(yesLoadButton.dialog);
    }
}
