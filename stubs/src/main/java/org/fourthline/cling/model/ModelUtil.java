// Stand-in for Cling UPnP: UPnP time strings (H+:MM:SS[.F]) to and from seconds.
package org.fourthline.cling.model;

public class ModelUtil {

    public static long fromTimeString(String s) {
        String[] parts = s.split("\\.")[0].split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + s);
        }
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    public static String toTimeString(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
