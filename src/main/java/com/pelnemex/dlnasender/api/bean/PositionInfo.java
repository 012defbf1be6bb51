/*
 * Mirrors a track position report as plain strings in HH:MM:SS form and derives seconds and a
 * percentage from them. The copy constructor takes over every reported field, while the string
 * fields start at zero times, so a bean built without a report parses to 0. Seconds are recomputed
 * on each call through ModelUtil.fromTimeString, and getElapsedPercent and
 * getTrackRemainingSeconds build on those two conversions.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.LogBuilder;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;

public class PositionInfo {
    private org.fourthline.cling.model.types.UnsignedIntegerFourBytes track = new UnsignedIntegerFourBytes(0L);
    private String trackDuration = "00:00:00";
    private String trackMetaData = "NOT_IMPLEMENTED";
    private String trackURI = "";
    private String relTime = "00:00:00";
    private String absTime = "00:00:00";
    /**
     * Both counts start at Integer.MAX_VALUE, and nothing in this class changes them.
     */
    private int relCount = Integer.MAX_VALUE;
    private int absCount = Integer.MAX_VALUE;

    public PositionInfo() {
    }

    public PositionInfo(org.fourthline.cling.support.model.PositionInfo positionInfo) {
        // A null report leaves every default in place, so callers get zero times rather than a
        // null bean.
        if (positionInfo != null) {
            track = positionInfo.getTrack();
            trackDuration = positionInfo.getTrackDuration();
            trackMetaData = positionInfo.getTrackMetaData();
            trackURI = positionInfo.getTrackURI();
            relTime = positionInfo.getRelTime();
            absTime = positionInfo.getAbsTime();
        }
    }

    public int getAbsCount() {
        return absCount;
    }

    public String getAbsTime() {
        return absTime;
    }

    /**
     * Truncates toward zero: 90 s elapsed of a 300 s track gives 90 / 3.0 = 30, and 299 of 300
     * gives 99.66, reported as 99. A zero on either side returns 0 and avoids dividing by zero.
     */
    public int getElapsedPercent() {
        long elapsedSeconds = getTrackElapsedSeconds();
        long durationSeconds = getTrackDurationSeconds();

        if (elapsedSeconds == 0 || durationSeconds == 0) {
            return 0;
        } else {
            double elapsedPercentage = (double) elapsedSeconds / ((double) durationSeconds / 100);
            return new Double(elapsedPercentage).intValue();
        }
    }

    public int getRelCount() {
        return relCount;
    }

    public String getRelTime() {
        return relTime;
    }

    public UnsignedIntegerFourBytes getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public long getTrackDurationSeconds() {
        return getTrackDuration() == null ? 0 : ModelUtil.fromTimeString(getTrackDuration());
    }

    public long getTrackElapsedSeconds() {
        // A null value or "NOT_IMPLEMENTED" counts as 0 seconds instead of being handed to the
        // parser.
        return getRelTime() == null || getRelTime().equals("NOT_IMPLEMENTED")
                ? 0
                : ModelUtil.fromTimeString(getRelTime());
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public long getTrackRemainingSeconds() {
        // For example, 00:05:00 minus 00:01:30 gives 300 - 90 = 210 seconds; the result is not
        // clamped at zero.
        return getTrackDurationSeconds() - getTrackElapsedSeconds();
    }

    public String getTrackURI() {
        return trackURI;
    }

    public void setAbsTime(String absTime) {
        this.absTime = absTime;
    }

    public void setRelTime(String relTime) {
        this.relTime = relTime;
    }

    public void setTrack(UnsignedIntegerFourBytes track) {
        this.track = track;
    }

    public void setTrackDuration(String trackDuration) {
        this.trackDuration = trackDuration;
    }

    public void setTrackMetaData(String trackMetaData) {
        this.trackMetaData = trackMetaData;
    }

    public void setTrackURI(String trackURI) {
        this.trackURI = trackURI;
    }


    @Override
    public String toString() {
        return LogBuilder.newBuilder("PositionInfo{track=").append(track)
                .append(", trackDuration='").append(trackDuration).append('\'')
                .append(", relTime='").append(relTime).append('\'')
                .append(", absTime='").append(absTime).append('\'')
                .append('}').toString();
    }
}
