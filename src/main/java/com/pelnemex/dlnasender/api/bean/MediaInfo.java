/*
 * Describes a titled piece of media as a list of MediaUrl entries. Each entry carries a URI plus
 * its type, resolution, head and tail durations, a header map, and a decryption key and IV.
 * MediaInfo equality compares the name and the whole list, and list equality in turn uses
 * MediaUrl.equals, which looks only at mediaID. Both classes are Serializable and render
 * themselves through LogBuilder.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.LogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MediaInfo implements Serializable {
    private String mediaName;
    private List<MediaUrl> mediaUrls;

    /**
     * One playable source; its identity is its mediaID alone, not its URI.
     */
    public static class MediaUrl implements Serializable {

        @Override
        public String toString() {
            return LogBuilder.newBuilder("MediaUrl{uri='").append(uri).append('\'')
                    .append(", mediaID='").append(mediaID).append('\'')
                    .append(", mediaType=").append(mediaType)
                    .append(", headDuration=").append(headDuration)
                    .append(", tailDuration=").append(tailDuration)
                    .append(", resolution=").append(resolution)
                    .append('}').toString();
        }

        private String uri;
        private String mediaID;
        /**
         * These defaults make a bare MediaUrl usable: UNKNOWN type, STD resolution, and zero head
         * and tail durations.
         */
        private Constant.MediaType mediaType = Constant.MediaType.UNKNOWN;
        private long headDuration = 0;
        private long tailDuration = 0;
        private Constant.Resolution resolution = Constant.Resolution.STD;
        private Map<String,String> headers;
        private String decryptKey;
        private String decryptIV;

        public MediaUrl(String uri) {
            this.uri = uri;
        }

        /**
         * The int durations widen into the long fields; nothing here converts their unit.
         */
        public MediaUrl(String uri, int headDuration, int tailDuration) {
            this.uri = uri;
            this.headDuration = headDuration;
            this.tailDuration = tailDuration;
        }

        public MediaUrl() {
        }

        /**
         * Two entries with different URIs but the same mediaID are equal, and so are two entries
         * whose mediaIDs are both null, so lists and sets treat them as the same entry.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MediaUrl mediaUrl = (MediaUrl) o;
            return Objects.equals(mediaID, mediaUrl.mediaID);
        }

        public String getDecryptIV() {
            return decryptIV;
        }

        public String getDecryptKey() {
            return decryptKey;
        }

        public long getHeadDuration() {
            return headDuration;
        }

        public Map<String,String> getHeaders() {
            return headers;
        }

        public String getMediaID() {
            return mediaID;
        }

        public Constant.MediaType getMediaType() {
            return mediaType;
        }

        public Constant.Resolution getResolution() {
            return resolution;
        }

        public long getTailDuration() {
            return tailDuration;
        }

        public String getUri() {
            return uri;
        }

        /**
         * Hashes mediaID only, matching equals so hashed collections stay consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(mediaID);
        }

        public void setDecryptIV(String decryptIV) {
            this.decryptIV = decryptIV;
        }

        public void setDecryptKey(String decryptKey) {
            this.decryptKey = decryptKey;
        }

        /**
         * Accepts an int and widens it, so this setter cannot reach the long range of the field.
         */
        public void setHeadDuration(int headDuration) {
            this.headDuration = headDuration;
        }

        public void setHeaders(Map<String,String> headers) {
            this.headers = headers;
        }

        public void setMediaID(String mediaID) {
            this.mediaID = mediaID;
        }

        public void setMediaType(Constant.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public void setResolution(Constant.Resolution resolution) {
            this.resolution = resolution;
        }

        public void setTailDuration(int tailDuration) {
            this.tailDuration = tailDuration;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    public MediaInfo() {
    }

    /**
     * Only this constructor creates an empty list; after the no-arg constructor, mediaUrls stays
     * null until setMediaUrls is called.
     */
    public MediaInfo(String mediaName) {
        this.mediaName = mediaName;
        mediaUrls = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaInfo mediaInfo = (MediaInfo) o;
        // Order matters: the same URLs in a different order make two MediaInfo objects unequal,
        // because List.equals compares element by element.
        return Objects.equals(mediaName, mediaInfo.mediaName) && Objects.equals(mediaUrls, mediaInfo.mediaUrls);
    }

    public String getMediaName() {
        return mediaName;
    }

    /**
     * Returns the live list, so adding to it changes this object and its hash code.
     */
    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaName, mediaUrls);
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * Stores the given list reference itself, with no null check.
     */
    public void setMediaUrls(List<MediaUrl> urls) {
        this.mediaUrls = urls;
    }


    @Override
    public String toString() {
        return LogBuilder.newBuilder("MediaInfo{mediaName='").append(mediaName).append('\'')
                .append(", mediaUrl=").append(mediaUrls)
                .append('}').toString();
    }
}
