// Stand-in for RxHttpUtils (com.allen.library fork): saves a downloaded body under the app's external files dir, reporting progress on the main thread.
package com.allen.library.download;

import com.allen.library.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {
    private final String fileName;

    public DownloadObserver(String fileName) {
        this.fileName = fileName;
    }

    protected abstract void onError(String errorMsg);

    /** Called as bytes arrive and once more with done set; progress is in percent. */
    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        File file = new File(RxHttpUtils.getContext().getExternalFilesDir(null), fileName);
        String path = file.getAbsolutePath();
        long total = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                post(read, total, false, path);
            }
        } catch (IOException e) {
            onError(e);
            return;
        }
        post(read, total, true, path);
    }

    private void post(long read, long total, boolean done, String path) {
        float progress = total > 0 ? read * 100f / total : 0;
        AndroidSchedulers.mainThread().scheduleDirect(() -> onSuccess(read, total, progress, done, path));
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        AndroidSchedulers.mainThread().scheduleDirect(() -> onError(msg));
    }

    @Override
    public void onComplete() {
    }
}
