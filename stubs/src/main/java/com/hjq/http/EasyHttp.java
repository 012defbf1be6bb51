// Stand-in for EasyHttp: file downloads over OkHttp, bound to a lifecycle, with callbacks on the main thread.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyHttp {
    /**
     * Every download goes through this one plain OkHttpClient, while EasyHttp sends with the
     * client set in its own configuration.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    public static final class DownloadRequest {
        private final LifecycleOwner owner;
        private final Handler main = new Handler(Looper.getMainLooper());
        private HttpMethod method;
        private File file;
        private String url;
        private OnDownloadListener listener;

        DownloadRequest(LifecycleOwner owner) {
            this.owner = owner;
        }

        public DownloadRequest method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public DownloadRequest file(File file) {
            this.file = file;
            return this;
        }

        public DownloadRequest url(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequest listener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /** Downloads url into file; the call is cancelled, and no callback runs, once the owner is destroyed. */
        public void start() {
            Call call = CLIENT.newCall(new Request.Builder().url(url).method(method.name(), null).build());
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                }
            });
            post(() -> listener.onStart(file));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        file.getParentFile().mkdirs();
                        long total = body.contentLength();
                        long done = 0;
                        int progress = -1;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                long bytes = done;
                                post(() -> listener.onByte(file, bytes, total));
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent != progress) {
                                    progress = percent;
                                    post(() -> listener.onProgress(file, percent));
                                }
                            }
                        }
                        post(() -> {
                            listener.onComplete(file);
                            listener.onEnd(file);
                        });
                    } catch (IOException e) {
                        fail(e);
                    }
                }
            });
        }

        private void fail(Exception e) {
            post(() -> {
                listener.onError(file, e);
                listener.onEnd(file);
            });
        }

        private void post(Runnable r) {
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    r.run();
                }
            });
        }
    }
}
