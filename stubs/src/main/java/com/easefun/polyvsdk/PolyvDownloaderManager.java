// Stand-in for the Polyv VOD SDK: PolyvDownloaderManager, one downloader per video id, bit rate and type; one
// download runs at a time, the others wait in start order.
package com.easefun.polyvsdk;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PolyvDownloaderManager {
    private static Application app;
    private static Map<String, PolyvDownloader> downloaders;
    private static LinkedList<PolyvDownloader> waiting;
    private static PolyvDownloader running;

    /** The downloaders of this process: a new application starts with none, as a new process would. */
    private static Map<String, PolyvDownloader> downloaders() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            downloaders = new HashMap<>();
            waiting = new LinkedList<>();
            running = null;
        }
        return downloaders;
    }

    public static PolyvDownloader getTorlevoDownloader(String vid, int bitrate, int fileType) {
        String key = vid + "_" + bitrate + "_" + fileType;
        PolyvDownloader downloader = downloaders().get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /** Stops the download and forgets its downloader, which is returned. */
    public static PolyvDownloader clearTorlevoDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = getTorlevoDownloader(vid, bitrate, fileType);
        downloader.stop();
        downloaders.remove(vid + "_" + bitrate + "_" + fileType);
        return downloader;
    }

    public static boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = downloaders().get(vid + "_" + bitrate + "_" + fileType);
        return waiting.contains(downloader);
    }

    public static void stopAll() {
        for (PolyvDownloader downloader : new ArrayList<>(downloaders().values())) {
            downloader.stop();
        }
    }

    static void enqueue(PolyvDownloader downloader) {
        downloaders();
        if (downloader == running || waiting.contains(downloader)) {
            return;
        }
        waiting.add(downloader);
        next();
    }

    /** Takes the downloader out of the queue, or out of the run, letting the next one run. */
    static void remove(PolyvDownloader downloader) {
        downloaders();
        waiting.remove(downloader);
        if (downloader == running) {
            running = null;
            next();
        }
    }

    private static void next() {
        if (running == null && !waiting.isEmpty()) {
            running = waiting.poll();
            running.run();
        }
    }
}
