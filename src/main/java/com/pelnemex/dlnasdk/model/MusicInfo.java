/*
 * Holds the descriptive fields of one music track (name, URI, album, image URI and singer) as a
 * serializable bean that callers fill through setters and read through getters.
 */
package com.pelnemex.dlnasdk.model;

import java.io.Serializable;

public class MusicInfo implements Serializable {
    /**
     * The fields have package access and no constructor sets them, so each one stays null until
     * its setter runs.
     */
    String musicName;
    String musicUri;
    String albumName;
    String imgUri;
    String singer;

    public String getAlbumName() {
        return albumName;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUri() {
        return musicUri;
    }

    public String getSinger() {
        return singer;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUri(String musicUri) {
        this.musicUri = musicUri;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, so an unset field still appears in
        // the output rather than being left out.
        return "MusicInfo{" +
                "musicName='" + musicName + '\'' +
                ", musicUri='" + musicUri + '\'' +
                ", albumName='" + albumName + '\'' +
                ", imgUri='" + imgUri + '\'' +
                ", singer='" + singer + '\'' +
                '}';
    }
}
