package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;

/**
 * "Update now" button of the update panel: asks before downloading, or, once the download runs in
 * the background, only hides the panel.
 */
class MainActivity$15 implements View.OnClickListener {
   final MainActivity  mainActivity;
   Dialog              dialog;

    MainActivity$15(MainActivity activity, Dialog dialog) {
        mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if ("后台更新".equals(mainActivity.tvUpdate.getText().toString())) {
            mainActivity.llUp.setVisibility(View.GONE);
            return;
        }
        View view = mainActivity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        dialog = DialogUtils.ShowDialogPermission(view, mainActivity);
        mainActivity.bindDownloadDialog(view, new MainActivity$15$1(this, dialog), new MainActivity$15$2(this, dialog));
    }
}
