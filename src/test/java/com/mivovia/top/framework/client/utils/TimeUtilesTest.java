/*
 * Pins the date helpers: parsing server timestamps, the first and last days of report ranges, and
 * duration formatting. The two private helpers build inputs at a fixed hour and read results back
 * as plain day strings, so time of day never affects a comparison.
 */
package com.mivovia.top.framework.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtilesTest {

    private static String day(Date date) {
        // Formats in the default time zone, the same one the Calendar in date() uses.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static Date date(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the only time part left is 10:00.
        calendar.clear();
        // Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, dayOfMonth, 10, 0);
        return calendar.getTime();
    }

    @Test
    public void serverTimesParseAndBadOnesCountAsZero() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 8, 30, 15);
        // Only the full yyyy-MM-dd HH:mm:ss form parses, read in the default time zone as the
        // Calendar here is.
        assertEquals(calendar.getTimeInMillis(), TimeUtiles.dateToMillis("2024-03-05 08:30:15"));
        // Expiry checks treat 0 as already expired.
        assertEquals(0, TimeUtiles.dateToMillis("2024-03-05"));
        assertEquals(0, TimeUtiles.dateToMillis(null));
    }

    @Test
    public void reportRangesStartOnMondayAndCrossTheYear() {
        // 2024-03-10 is a Sunday: its week began on Monday 2024-03-04.
        assertEquals("2024-03-04", day(TimeUtiles.getWeekFirst(date(2024, 3, 10))));
        // Last week runs from Monday 2024-02-26 to Sunday 2024-03-03, the day before this week's
        // Monday.
        assertEquals("2024-02-26", day(TimeUtiles.getLastWeekFirst(date(2024, 3, 10))));
        assertEquals("2024-03-03", day(TimeUtiles.getLastWeekLast(date(2024, 3, 10))));
        // From January, last month falls in the previous year: 2023-12-01 to 2023-12-31.
        assertEquals("2023-12-01", day(TimeUtiles.getLastMonthFirst(date(2024, 1, 15))));
        assertEquals("2023-12-31", day(TimeUtiles.getLastMonthLast(date(2024, 1, 15))));
        assertEquals("2024-01-01", day(TimeUtiles.getYearFirst(date(2024, 6, 15))));
    }

    @Test
    public void durationsShowAsMinutesAndSeconds() {
        // 125 s is 2 min 5 s.
        assertEquals("02:05", TimeUtiles.FormatMiss(125));
        // 3725 s gives 62:05: minutes are not carried into hours, and the String overload reads
        // the same seconds.
        assertEquals("62:05", TimeUtiles.FormatMiss("3725"));
        // getHMS takes milliseconds: 3725000 ms is 1 h 2 min 5 s, so an hours field appears.
        assertEquals("01:02:05", TimeUtils.getHMS(3725000));
    }
}
