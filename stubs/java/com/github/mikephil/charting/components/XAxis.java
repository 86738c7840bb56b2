// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Settings of the x axis. The chart stand-in reads only the value formatter, which labels each
 * bar; the other settings are stored.
 */
public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private Float axisMaximum;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private IAxisValueFormatter valueFormatter;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter set for the labels, or null if none was set. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
