// Stand-in for CalendarView (Othershe): callback when another month is shown.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date: year, month (1-12). */
    void onPagerChanged(int[] date);
}
