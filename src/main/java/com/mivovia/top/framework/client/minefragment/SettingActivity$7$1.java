/*
 * Click handler for a dialog's confirm button. It dismisses the dialog and puts the settings
 * screen's update panel into its downloading state by hiding the prompt views and showing the
 * progress bar. It then starts downloadApk with the activity's downloadUrl.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.view.View;

class SettingActivity$7$1 implements View.OnClickListener {

    final Dialog dialog;

    final SettingActivity activity;

    SettingActivity$7$1(SettingActivity settingActivity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.tvUpdate.setVisibility(View.GONE);
        this.activity.tvVersionDesc.setVisibility(View.GONE);
        this.activity.mixTextProgressBar.setVisibility(View.VISIBLE);
        this.activity.llYesorno.setVisibility(View.GONE);
        this.activity.viewUp.setVisibility(View.GONE);
        this.activity.downloadApk(this.activity.downloadUrl);
    }
}
