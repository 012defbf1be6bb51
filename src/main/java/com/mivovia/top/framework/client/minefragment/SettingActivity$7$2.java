/*
 * Click handler for a dialog's cancel button that only dismisses the dialog, leaving the settings
 * screen and its update state unchanged.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.view.View;

class SettingActivity$7$2 implements View.OnClickListener {

    final Dialog dialog;

    final SettingActivity activity;

    SettingActivity$7$2(SettingActivity settingActivity, Dialog dialog) {
        this.activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
