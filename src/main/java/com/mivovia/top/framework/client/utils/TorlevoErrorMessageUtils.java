package com.mivovia.top.framework.client.utils;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

/**
 * Message text for a failed download task; the caller adds the error code.
 */
public class TorlevoErrorMessageUtils {

    /**
     * @param fileType 1 for audio, otherwise video
     */
    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType, int fileType) {
        return (fileType == 1 ? "音频" : "视频") + "下载失败";
    }
}
