/*
 * Confirm handler for the update prompt. It dismisses the dialog, puts the activity's update area
 * into its loading layout, and starts downloadUpdateApk with the outer object's dialog.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$3$1 implements View.OnClickListener {
   final MainActivity$12$3    yesLoadButton;
   final Dialog               dialog;

    MainActivity$12$3$1(MainActivity$12$3 outer, Dialog dialog) {
        yesLoadButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        yesLoadButton.updateCheck.mainActivity.tvVersionDesc.setVisibility(View.GONE);
        yesLoadButton.updateCheck.mainActivity.tvLoad.setVisibility(View.VISIBLE);
        yesLoadButton.updateCheck.mainActivity.llyesorno.setVisibility(View.GONE);
        yesLoadButton.updateCheck.mainActivity.viewUp.setVisibility(View.GONE);
        // An updateType of exactly 1 hides the update button. Any other value, such as 0 or 2,
        // relabels the button with the background-update text and keeps it visible.
        if (yesLoadButton.updateType == 1) {
            yesLoadButton.updateCheck.mainActivity.tvUpdate.setVisibility(View.GONE);
        }
        else {
            yesLoadButton.updateCheck.mainActivity.tvUpdate.setText("后台更新");
            yesLoadButton.updateCheck.mainActivity.tvUpdate.setVisibility(View.VISIBLE);
        }
        // The progress bar is shown only when the activity holds one. A null bar is skipped.
        if (yesLoadButton.updateCheck.mainActivity.mixTextProgressBar != null) {
            yesLoadButton.updateCheck.mainActivity.mixTextProgressBar.setVisibility(View.VISIBLE);
        }
        yesLoadButton.updateCheck.mainActivity.downloadUpdateApk(yesLoadButton.dialog);
    }
}
