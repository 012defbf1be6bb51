// Stand-in for the Polyv VOD SDK: PolyvDownloaderUtils, where downloads are kept (files/polyvdownload, one file per
// video id, bit rate and type, holding the video id) and the list of them.
package com.easefun.polyvsdk.download.util;

import android.app.ActivityThread;

import com.easefun.polyvsdk.download.vo.PolyvDownloaderVideoVO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PolyvDownloaderUtils {

    public static File getDownloadDir() {
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "polyvdownload");
        dir.mkdirs();
        return dir;
    }

    /** The name starts with {@link #getFilePrefix}, then the bit rate and .mp3 for audio (type 1) or .mp4. */
    public static File getDownloadFile(String vid, int bitrate, int fileType) {
        return new File(getDownloadDir(), getFilePrefix(vid) + bitrate + (fileType == 1 ? ".mp3" : ".mp4"));
    }

    public static String getFilePrefix(String vid) {
        return UUID.nameUUIDFromBytes(vid.getBytes(StandardCharsets.UTF_8)) + "_";
    }

    public static List<PolyvDownloaderVideoVO> getDownloadVideoList() {
        List<PolyvDownloaderVideoVO> list = new ArrayList<>();
        for (File file : getDownloadDir().listFiles()) {
            try {
                list.add(new PolyvDownloaderVideoVO(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // an unreadable file is no finished download
            }
        }
        return list;
    }
}
