// Stand-in for EasyHttp: download callbacks, all run on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    /** Bytes written so far out of totalByte (-1 when unknown); nothing by default. */
    default void onByte(File file, long downloadByte, long totalByte) {
    }

    /** Percent downloaded. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
