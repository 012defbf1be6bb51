/*
 * Click handler for the update prompt's confirm view. It dismisses that dialog, switches the main
 * activity's update area from the prompt to its loading state, and then starts the package
 * download.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.view.View;

class MainActivity$12$2$1 implements View.OnClickListener {
   final MainActivity$12$2    updateButton;
   final Dialog               dialog;

    MainActivity$12$2$1(MainActivity$12$2 outer, Dialog dialog) {
        updateButton = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Shows the loading text and progress bar. It hides tvUpdate, tvVersionDesc, llyesorno and
        // viewUp before downloadUpdateApk is called.
        updateButton.updateCheck.mainActivity.tvLoad.setVisibility(View.VISIBLE);
        updateButton.updateCheck.mainActivity.tvUpdate.setVisibility(View.GONE);
        updateButton.updateCheck.mainActivity.tvVersionDesc.setVisibility(View.GONE);
        updateButton.updateCheck.mainActivity.mixTextProgressBar.setVisibility(View.VISIBLE);
        updateButton.updateCheck.mainActivity.llyesorno.setVisibility(View.GONE);
        updateButton.updateCheck.mainActivity.viewUp.setVisibility(View.GONE);
        // Passes the outer object's dialog, not this.dialog, which was just dismissed.
        updateButton.updateCheck.mainActivity.downloadUpdateApk(updateButton.dialog);
    }
}
