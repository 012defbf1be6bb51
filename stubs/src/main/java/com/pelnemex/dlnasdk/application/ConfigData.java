// Stand-in for the DLNA cast SDK (dlnasdk): media lists found by browsing a media server.
package com.pelnemex.dlnasdk.application;

import com.pelnemex.dlnasdk.dmp.ContentItem;

import java.util.ArrayList;

public class ConfigData {
    public static final ArrayList<ContentItem> listPhotos = new ArrayList<>();
    public static final ArrayList<ContentItem> listAudios = new ArrayList<>();
    public static final ArrayList<ContentItem> listVideos = new ArrayList<>();
}
