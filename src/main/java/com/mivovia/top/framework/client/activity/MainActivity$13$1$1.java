/*
 * Receives the result of the install-package permission request. On grant it hides llUp and
 * installs the file captured by the outer click handler. On denial it shows a toast and, if the
 * denial is permanent, also opens the permission settings page of XXPermissions.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class MainActivity$13$1$1 implements OnPermissionCallback {
   final MainActivity$13$1    installButton;

    MainActivity$13$1$1(MainActivity$13$1 outer) {
        installButton = outer;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // When doNotAskAgain is true the prompt can no longer be shown, so the settings page is
        // opened. Any exception while opening it is printed and ignored.
        if (doNotAskAgain) {
            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
            try {
                XXPermissions.startPermissionActivity(installButton.download.mainActivity, permissions);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            ToastUtils.showToast("获取权限失败");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (installButton.download.mainActivity.llUp != null) {
            installButton.download.mainActivity.llUp.setVisibility(View.GONE);
        }
        // installApk gets the activity twice, as the owner and as the context argument, plus the
        // file held since the dialog was built.
        installButton.download.mainActivity.installApk(installButton.download.mainActivity, installButton.file);
    }
}
