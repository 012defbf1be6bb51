// Stand-in for MPAndroidChart: a line's points and label; the styling calls are accepted and not drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /**
     * These styling setters store nothing; MPAndroidChart's LineDataSet keeps each setting for
     * drawing the line.
     */
    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }
}
