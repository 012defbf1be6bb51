package com.mivovia.top.framework.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the server's "yyyy-MM-dd HH:mm:ss" times, the report date ranges and media
 * durations.
 */
public class TimeUtiles {

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it cannot be parsed.
     */
    public static long dateToMillis(String date) {
        Date parsed = stringToDate(date, "yyyy-MM-dd HH:mm:ss");
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date stringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The date six days before today as "yyyy-MM-dd", so the range up to today spans 7 days.
     */
    public static String get7Today() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05"; minutes are not capped at 59.
     */
    public static String FormatMiss(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String FormatMiss(String seconds) {
        return FormatMiss(Integer.parseInt(seconds));
    }

    /**
     * Monday of the date's week.
     */
    public static Date getWeekFirst(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTime();
    }

    public static Date getLastWeekFirst(Date date) {
        return addDays(getWeekFirst(date), -7);
    }

    public static Date getLastWeekLast(Date date) {
        return addDays(getWeekFirst(date), -1);
    }

    public static Date getMonthFirst(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastMonthFirst(Date date) {
        return getMonthFirst(getLastMonthLast(date));
    }

    public static Date getLastMonthLast(Date date) {
        return addDays(getMonthFirst(date), -1);
    }

    public static Date getYearFirst(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
