// Stand-in for the Polyv VOD SDK: IPolyvDownloaderSpeedListener, a download's speed in bytes per second.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
