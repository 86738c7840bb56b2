// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings of a y axis. This stand-in stores them; the chart scales its bars to the largest value. */
public class YAxis {

    private boolean enabled = true;
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private float spaceTopPercent = 10f;
    private Float axisMaximum;
    private Float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Space above the largest value, in percent of the axis range. */
    public void setSpaceTop(float percent) {
        this.spaceTopPercent = percent;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }
}
