/*
 * Click handler for a dialog's cancel button that just dismisses the dialog, with no change to the
 * screen or the download state.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.view.View;

class SettingActivity$8$2 implements View.OnClickListener {

    final Dialog dialog;

    final SettingActivity activity;

    SettingActivity$8$2(SettingActivity settingActivity, Dialog dialog) {
        this.activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
