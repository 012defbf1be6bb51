// Stand-in for RxHttpUtils (com.allen.library fork): Retrofit 2 + RxJava 2 APIs, requests cancelled by tag, file download.
package com.allen.library;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RxHttpUtils {
    private static final RxHttpUtils instance = new RxHttpUtils();
    private static final Map<String, CompositeDisposable> disposables = new HashMap<>();
    private static Application context;
    private static String baseUrl;
    private static Retrofit retrofit;

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public static RxHttpUtils getInstance() {
        return instance;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public RxHttpUtils config() {
        return this;
    }

    /** Sets the base URL of every API made by createApi from now on. */
    public RxHttpUtils setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
        return this;
    }

    public static Context getContext() {
        return context;
    }

    public static <K> K createApi(Class<K> cls) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(cls);
    }

    /** The body of the file at url, fetched off the main thread; a DownloadObserver saves it. */
    public static Observable<ResponseBody> downloadFile(String url) {
        return createApi(DownloadApi.class).download(url).subscribeOn(Schedulers.io());
    }

    /** Keeps a request's subscription under its observer's tag, for cancel. */
    public static void addDisposable(String tag, Disposable d) {
        if (tag == null) {
            return;
        }
        CompositeDisposable group = disposables.get(tag);
        if (group == null) {
            group = new CompositeDisposable();
            disposables.put(tag, group);
        }
        group.add(d);
    }

    /** Disposes every request whose observer's setTag returned tag. */
    public static void cancel(String tag) {
        CompositeDisposable group = disposables.remove(tag);
        if (group != null) {
            group.dispose();
        }
    }
}
