/*
 * Receives the result of the install-packages permission request made by MainActivity$13$1. On
 * grant it hides llUp and calls installApk with the val$file held by that listener. On denial it
 * shows a toast, and when the denial is permanent it also opens the app's permission screen
 * through XXPermissions.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class MainActivity$13$1$1 implements OnPermissionCallback {
   final MainActivity$13$1    this$2;

    MainActivity$13$1$1(MainActivity$13$1 outer) {
        this$2 = outer;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // doNotAskAgain true means the system will not prompt again, so the user is sent to
        // settings.
        if (doNotAskAgain) {
            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
            try {
                XXPermissions.startPermissionActivity(this$2.this$1.this$0, permissions);
            }
            catch (Exception e) {
                // A failure to open settings is only printed; the toast has already been shown.
                e.printStackTrace();
            }
        }
        else {
            ToastUtils.showToast("获取权限失败");
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (this$2.this$1.this$0.llUp != null) {
            this$2.this$1.this$0.llUp.setVisibility(View.GONE);
        }
        this$2.this$1.this$0.installApk(this$2.this$1.this$0, this$2.val$file);
    }
}
