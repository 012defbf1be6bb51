/*
 * Click listener created by the update-check observer. Each click inflates the permission layout,
 * shows it as a dialog and hands both to bindDownloadDialog along with two listeners built around
 * that dialog.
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
   final MainActivity$12  this$1;
   Dialog              dialog;
   final int           val$updateType;

    MainActivity$12$3(MainActivity$12 outer, Dialog dialog, int updateType) {
        this$1 = outer;
        this.dialog = dialog;
        val$updateType = updateType;
    }

    @Override
    public void onClick(View v) {
        View view = this$1.this$0.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        // Replaces the dialog given at construction, which MainActivity$12 passes as null, so the
        // listeners always get the freshly shown one.
        dialog = DialogUtils.ShowDialogPermission(view, this$1.this$0);
        this$1.this$0.bindDownloadDialog(view, new MainActivity$12$3$1(this, dialog), new MainActivity$12$3$2(this, dialog));
    }
}
