// Stand-in for MPAndroidChart: a chart part (axis, legend, description); plain, its settings are accepted and nothing is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
