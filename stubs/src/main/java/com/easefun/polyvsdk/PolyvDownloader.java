// Stand-in for the Polyv VOD SDK: PolyvDownloader, the download of one video id. Nothing is fetched: on the main
// looper it reports start, then a quarter of the file per second as speed and progress, then writes the file where
// PolyvVideoUtil finds it (holding the video id) and reports success.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PolyvDownloader {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitrate;
    private final int fileType;
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderStartListener startListener;
    private boolean downloading;
    /** Quarters done; kept over a stop, so a new start goes on from there. */
    private int quarters;
    private final Runnable step = this::step;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setTorlevoDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        progressListener = listener;
    }

    public void setTorlevoDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        speedListener = listener;
    }

    public void setTorlevoDownloadStartListener(IPolyvDownloaderStartListener listener) {
        startListener = listener;
    }

    public void start(Context context) {
        PolyvDownloaderManager.enqueue(this);
    }

    void run() {
        downloading = true;
        if (startListener != null) {
            startListener.onStart();
        }
        handler.postDelayed(step, 1000);
    }

    private void step() {
        // The downloaded "file" is the video id's UTF-8 bytes, so speed and progress follow the
        // id's length, where the SDK reports the real file's bytes: a 10-byte id reports speed 2
        // each second and progress 2, 5, 7 and 10 of 10.
        byte[] data = vid == null ? new byte[0] : vid.getBytes(StandardCharsets.UTF_8);
        PolyvDownloaderErrorReason.ErrorType error = data.length == 0 ? PolyvDownloaderErrorReason.ErrorType.VID_IS_EMPTY : null;
        if (error == null) {
            quarters++;
            if (speedListener != null) {
                speedListener.onSpeed(data.length / 4);
            }
            if (progressListener != null) {
                progressListener.onDownload(data.length * quarters / 4, data.length);
            }
            if (quarters < 4) {
                handler.postDelayed(step, 1000);
                return;
            }
            try {
                Files.write(PolyvDownloaderUtils.getDownloadFile(vid, bitrate, fileType).toPath(), data);
            } catch (IOException e) {
                error = PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_FAIL;
            }
        }
        quarters = 0;
        downloading = false;
        if (progressListener != null) {
            if (error == null) {
                progressListener.onDownloadSuccess();
            } else {
                progressListener.onDownloadFail(new PolyvDownloaderErrorReason(error));
            }
        }
        PolyvDownloaderManager.remove(this);
    }

    public void stop() {
        handler.removeCallbacks(step);
        downloading = false;
        PolyvDownloaderManager.remove(this);
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Stops the download and deletes its file. */
    public boolean deleteVideo() {
        stop();
        quarters = 0;
        return PolyvDownloaderUtils.getDownloadFile(vid, bitrate, fileType).delete();
    }
}
