/*
 * Handles the confirm button of an update panel restored from stored data. Each click inflates and
 * shows the permission dialog, then gives its view to the activity's bindDownloadDialog with two
 * listeners built around this handler and that dialog.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;

/**
 * "Yes" button of the update panel: asks before downloading; updateType 1 is a forced update.
 */
class MainActivity$16 implements View.OnClickListener {
   final MainActivity  mainActivity;
   Dialog              dialog;
   final int           updateType;

    MainActivity$16(MainActivity activity, Dialog dialog, int updateType) {
        mainActivity = activity;
        this.dialog = dialog;
        this.updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        View view = mainActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        // Each click overwrites the field, so the nested listeners get the dialog that is on
        // screen now.
        dialog = DialogUtils.ShowDialogPermission(view, mainActivity);
        mainActivity.bindDownloadDialog(view, new MainActivity$16$1(this, dialog), new MainActivity$16$2(this, dialog));
    }
}
