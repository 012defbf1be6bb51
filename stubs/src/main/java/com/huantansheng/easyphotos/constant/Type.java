// Stand-in for EasyPhotos: the media kinds that AlbumBuilder.filter takes.
package com.huantansheng.easyphotos.constant;

public class Type {
    public static final String VIDEO = "video";
}
