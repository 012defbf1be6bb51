// Stand-in for RxHttpUtils (com.allen.library fork): a dialog holding a spinning progress bar.
package com.allen.library.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class MyTopLoadingDialog extends Dialog {

    public MyTopLoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public void showLoadingView() {
        show();
    }

    public void hideLoadingView() {
        dismiss();
    }
}
