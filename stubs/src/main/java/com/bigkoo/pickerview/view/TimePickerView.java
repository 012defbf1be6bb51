// Stand-in for Android-PickerView: wheels for the chosen fields of a date/time, kept inside the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adds a wheel for each field flagged in options.type, from year to second. Each pick sets that
 * field, keeps the day within the new month and rebuilds every wheel so the selection stays
 * between start and end. A value is the wheel index plus the field's current minimum: with start
 * minute 30 and the earlier fields equal to start's, index 5 means minute 35.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private Calendar selected;

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        start = options.startDate != null ? options.startDate : date(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31, 23, 59, 59);
        selected = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            final int index = i;
            wheels[i] = addWheel();
            wheels[i].setOnItemSelectedListener(item -> onPicked(index, mins[index] + item));
        }
        refresh();
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private void onPicked(int index, int value) {
        int field = FIELDS[index];
        int day = field == Calendar.DAY_OF_MONTH ? value : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
    }

    /** Clamps the selection into the range and limits each wheel to the values the fields above it allow. */
    private void refresh() {
        if (selected.before(start)) selected = (Calendar) start.clone();
        if (selected.after(end)) selected = (Calendar) end.clone();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            mins[i] = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            if (wheels[i] != null) {
                List<String> labels = new ArrayList<>();
                for (int v = mins[i]; v <= max; v++) labels.add((field == Calendar.MONTH ? v + 1 : v) + LABELS[i]);
                wheels[i].setAdapter(new ArrayWheelAdapter<>(labels));
                wheels[i].setCurrentItem(value - mins[i]);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
    }
}
