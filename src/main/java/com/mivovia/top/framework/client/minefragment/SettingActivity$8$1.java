/*
 * Click handler for a dialog's confirm button. It dismisses the dialog, swaps the update panel's
 * prompt views for the loading text and progress bar, and then calls downloadApk with the
 * activity's downloadUrl.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.view.View;

class SettingActivity$8$1 implements View.OnClickListener {

    final Dialog dialog;

    final SettingActivity activity;

    SettingActivity$8$1(SettingActivity settingActivity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.tvVersionDesc.setVisibility(View.GONE);
        this.activity.tvLoad.setVisibility(View.VISIBLE);
        this.activity.llYesorno.setVisibility(View.GONE);
        this.activity.viewUp.setVisibility(View.GONE);
        // With optional equal to 1 the update button stays hidden during the download; any other
        // value leaves it visible.
        if (this.activity.optional == 1) {
            this.activity.tvUpdate.setVisibility(View.GONE);
        } else {
            this.activity.tvUpdate.setVisibility(View.VISIBLE);
        }
        this.activity.mixTextProgressBar.setVisibility(View.VISIBLE);
        this.activity.downloadApk(this.activity.downloadUrl);
    }
}
