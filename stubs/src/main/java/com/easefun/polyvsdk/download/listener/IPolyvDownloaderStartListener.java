// Stand-in for the Polyv VOD SDK: IPolyvDownloaderStartListener, a download leaving the queue and starting.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener {
    void onStart();
}
