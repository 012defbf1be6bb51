/*
 * Handles the update panel's confirm button. Each click inflates the permission dialog layout,
 * shows it through DialogUtils and passes its view to bindDownloadDialog. The confirm and cancel
 * listeners passed along are both built around this handler and the dialog just shown.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;

/**
 * "Yes" button of the update panel: asks before downloading; updateType 1 is a forced update.
 */
class MainActivity$12$3 implements View.OnClickListener {
   final MainActivity$12  updateCheck;
   Dialog              dialog;
   final int           updateType;

    MainActivity$12$3(MainActivity$12 outer, Dialog dialog, int updateType) {
        updateCheck = outer;
        this.dialog = dialog;
        this.updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        View view = updateCheck.mainActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        // The field is replaced with each newly shown dialog, so the dialog given to the
        // constructor only matters until the first click.
        dialog = DialogUtils.ShowDialogPermission(view, updateCheck.mainActivity);
        updateCheck.mainActivity.bindDownloadDialog(view, new MainActivity$12$3$1(this, dialog), new MainActivity$12$3$2(this, dialog));
    }
}
