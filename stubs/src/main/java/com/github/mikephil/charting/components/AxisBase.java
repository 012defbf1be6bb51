// Stand-in for MPAndroidChart: axis settings, accepted for a chart that draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void setGridLineWidth(float width) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setAxisMinimum(float min) {
    }
}
