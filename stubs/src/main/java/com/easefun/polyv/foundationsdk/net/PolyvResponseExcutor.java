// Stand-in for the Polyv foundation SDK's PolyvResponseExcutor: runs a Polyv API call off the main
// thread and hands the parsed reply to the callback on the main thread.
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class PolyvResponseExcutor {
    private static final Gson GSON = new Gson();

    /** The reply is the envelope; its data is read as dataClass when the code is 200. */
    public static <T> Disposable excuteDataBean(Observable<ResponseBody> observable, final Class<T> dataClass, final PolyvrResponseCallback<T> callback) {
        return subscribe(observable, callback, new Parser<T>() {
            @Override
            public void parse(String body) {
                PolyvResponseBean<T> bean = GSON.fromJson(body, PolyvResponseBean.class);
                if (bean.getCode() != 200) {
                    callback.onFailure(bean);
                } else if (dataClass == String.class && bean.getData() != null && bean.getData().isJsonPrimitive()) {
                    callback.onSuccess(dataClass.cast(bean.getData().getAsString()));
                } else {
                    callback.onSuccess(GSON.fromJson(bean.getData(), dataClass));
                }
            }
        });
    }

    /** The whole reply is read as the callback's type. */
    public static <T> Disposable excuteUndefinData(Observable<ResponseBody> observable, final PolyvrResponseCallback<T> callback) {
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return subscribe(observable, callback, new Parser<T>() {
            @Override
            public void parse(String body) {
                T result = GSON.fromJson(body, type);
                callback.onSuccess(result);
            }
        });
    }

    private interface Parser<T> {
        void parse(String body);
    }

    private static <T> Disposable subscribe(Observable<ResponseBody> observable, final PolyvrResponseCallback<T> callback, final Parser<T> parser) {
        return observable.map(body -> body.string())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String body) {
                        parser.parse(body);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
