package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;

/**
 * "Update now" button of the update panel: asks before downloading, or, once the download runs in
 * the background, only hides the panel.
 */
class MainActivity$12$2 implements View.OnClickListener {
   final MainActivity$12  updateCheck;
   Dialog              dialog;

    MainActivity$12$2(MainActivity$12 outer, Dialog dialog) {
        updateCheck = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if ("后台更新".equals(updateCheck.mainActivity.tvUpdate.getText().toString())) {
            updateCheck.mainActivity.llUp.setVisibility(View.GONE);
            return;
        }
        View view = updateCheck.mainActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        dialog = DialogUtils.ShowDialogPermission(view, updateCheck.mainActivity);
        updateCheck.mainActivity.bindDownloadDialog(view, new MainActivity$12$2$1(this, dialog), new MainActivity$12$2$2(this, dialog));
    }
}
