// Stand-in for MPAndroidChart: a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setPosition(YAxisLabelPosition position) {
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
