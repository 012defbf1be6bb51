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
   final MainActivity  this$0;
   Dialog              dialog;

    MainActivity$15(MainActivity activity, Dialog dialog) {
        this$0 = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if ("后台更新".equals(this$0.tvUpdate.getText().toString())) {
            this$0.llUp.setVisibility(View.GONE);
            return;
        }
        View view = this$0.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
        dialog = DialogUtils.ShowDialogPermission(view, this$0);
        this$0.bindDownloadDialog(view, new MainActivity$15$1(this, dialog), new MainActivity$15$2(this, dialog));
    }
}
