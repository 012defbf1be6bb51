// Stand-in for RxHttpUtils (com.allen.library fork): runs a request on the io scheduler and delivers it on the main thread.
package com.allen.library.interceptor;

import com.allen.library.view.MyTopLoadingDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** As switchSchedulers(), showing the dialog (if any) while the request runs. */
    public static <T> ObservableTransformer<T, T> switchSchedulers(MyTopLoadingDialog dialog) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (dialog != null) {
                        dialog.show();
                    }
                })
                .doFinally(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
    }
}
