/*
 * Confirm handler of the install-permission dialog. It dismisses the dialog and asks XXPermissions
 * for REQUEST_INSTALL_PACKAGES, handing the answer to a callback that installs the captured file.
 */
package com.mivovia.top.framework.client.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.hjq.permissions.XXPermissions;

import java.io.File;

class MainActivity$13$1 implements View.OnClickListener {
   final MainActivity$13  download;
   /**
    * The downloaded package, held here until the permission result arrives.
    */
   final File             file;
   final Dialog           dialog;

    MainActivity$13$1(MainActivity$13 outer, Dialog dialog, File file) {
        download = outer;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The callback keeps a reference to this object, which gives it both the activity and the
        // file once the user answers.
        XXPermissions.with(download.mainActivity).permission(Manifest.permission.REQUEST_INSTALL_PACKAGES).request(new MainActivity$13$1$1(this));
    }
}
