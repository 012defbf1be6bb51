package com.mivovia.top.framework.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock texts of the lock screen and the study share card.
 */
public class TimeUtils {

    /**
     * Today as "MM月dd日 星期X".
     */
    public static String getDay() {
        return new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }

    /**
     * The time as "HH:mm".
     */
    public static String getNow() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /**
     * Milliseconds as "HH:mm:ss", e.g. 3725000 gives "01:02:05".
     */
    public static String getHMS(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Day of the month as "dd".
     */
    public static String getDay1() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    /**
     * The month's English short name, e.g. "Mar".
     */
    public static String getMonthUs() {
        return new SimpleDateFormat("MMM", Locale.US).format(new Date());
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
