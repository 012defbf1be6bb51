// Stand-in for the Polyv VOD SDK: IPolyvDownloaderProgressListener, a download's progress, success and failure.
package com.easefun.polyvsdk.download.listener;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason);
}
