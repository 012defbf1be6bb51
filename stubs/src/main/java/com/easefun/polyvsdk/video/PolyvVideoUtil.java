// Stand-in for the Polyv VOD SDK: PolyvVideoUtil, whether a video id has a finished download on this device.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PolyvVideoUtil {

    public static class LocalVideo {
        private final boolean hasLocalVideo;

        LocalVideo(boolean hasLocalVideo) {
            this.hasLocalVideo = hasLocalVideo;
        }

        public boolean hasLocalVideo() {
            return hasLocalVideo;
        }
    }

    /** Any bit rate. */
    public static LocalVideo validateLocalVideo(String vid) {
        return new LocalVideo(!files(vid, ".mp4").isEmpty());
    }

    public static LocalVideo validateLocalVideo(String vid, int bitrate) {
        return new LocalVideo(PolyvDownloaderUtils.getDownloadFile(vid, bitrate, 0).isFile());
    }

    /** Any bit rate. */
    public static List<File> validateMP3Audio(String vid) {
        return files(vid, ".mp3");
    }

    /** null without one. */
    public static File validateMP3Audio(String vid, int bitrate) {
        File file = PolyvDownloaderUtils.getDownloadFile(vid, bitrate, 1);
        return file.isFile() ? file : null;
    }

    private static List<File> files(String vid, String suffix) {
        String prefix = PolyvDownloaderUtils.getFilePrefix(vid);
        List<File> files = new ArrayList<>();
        for (File file : PolyvDownloaderUtils.getDownloadDir().listFiles()) {
            if (file.getName().startsWith(prefix) && file.getName().endsWith(suffix)) {
                files.add(file);
            }
        }
        return files;
    }
}
