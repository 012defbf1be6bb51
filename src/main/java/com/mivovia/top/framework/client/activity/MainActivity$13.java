/*
 * Download listener for the update package. onProgress mirrors the percentage into the activity's
 * progress bar, and onError deletes the file. onComplete installs the file at once if the
 * install-packages permission is already granted. Otherwise it shows a permission dialog whose
 * confirm view requests the permission and whose cancel view just closes. onStart and onEnd do
 * nothing.
 */
package com.mivovia.top.framework.client.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.permissions.XXPermissions;

import java.io.File;

class MainActivity$13 implements OnDownloadListener {
   final MainActivity  mainActivity;

    MainActivity$13(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onByte(File file, long downloadedByte, long totalByte) {
        // Defers to the interface's default byte handling and changes no state here.
        OnDownloadListener.super.onByte(file, downloadedByte, totalByte);
    }

    @Override
    public void onComplete(File file) {
        try {
            // The permission is checked against mainActivity.activity, while the dialog and
            // installApk receive mainActivity itself.
            if (XXPermissions.isGranted(this.mainActivity.activity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                if (this.mainActivity.llUp != null) {
                    this.mainActivity.llUp.setVisibility(View.GONE);
                }
                this.mainActivity.installApk(this.mainActivity, file);
            }
            else {
                // ask for the install permission before installing the downloaded package
                View view = this.mainActivity.activity.getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                // The returned dialog goes to both click handlers so that either view can dismiss
                // it.
                AlertDialog dialog = DialogUtils.ShowDialogPermission(view, this.mainActivity);
                TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
                TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
                TextView tv_yes = (TextView)view.findViewById(R.id.tv_yes);
                TextView tv_no = (TextView)view.findViewById(R.id.tv_no);
                tv_title.setText("申请安装权限");
                tv_content.setText("申请安装权限是为了您能安装下载的安装包以完成更新。");
                tv_yes.setOnClickListener(new MainActivity$13$1(this, dialog, file));
                tv_no.setOnClickListener(new MainActivity$13$2(this, dialog));
            }
        }
        catch (Exception e) {
            // Any failure from the permission check, the inflation or the install is rethrown
            // unchecked, so it leaves this listener instead of being swallowed.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onEnd(File file) {
    }

    @Override
    public void onError(File file, Exception e) {
        // A null file is skipped; otherwise the file left by the failed download is removed.
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public void onProgress(File file, int progress) {
        try {
            if (this.mainActivity.mixTextProgressBar != null) {
                this.mainActivity.mixTextProgressBar.setProgress(progress);
                // For example, a progress of 42 sets the bar to 42 and its text to "42%".
                this.mainActivity.mixTextProgressBar.setText(progress + "%");
            }
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStart(File file) {
    }
}
