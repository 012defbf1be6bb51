// Stand-in for RxHttpUtils (com.allen.library fork): the list screens' loading dialog.
package com.allen.library.view;

import android.content.Context;

public class MyTopLoadingDialog4 extends MyTopLoadingDialog {

    public MyTopLoadingDialog4(Context context) {
        super(context);
    }
}
