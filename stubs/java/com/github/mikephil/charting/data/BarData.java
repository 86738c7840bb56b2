// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a bar chart shows, with settings shared by all of them. */
public class BarData {

    private final List<IBarDataSet> dataSets = new ArrayList<>();
    /** Width of each bar in x-axis units. */
    private float barWidth = 0.85f;
    private boolean highlightEnabled = true;
    private IValueFormatter valueFormatter;

    public BarData(IBarDataSet... dataSets) {
        if (dataSets != null) {
            for (IBarDataSet set : Arrays.asList(dataSets)) {
                if (set != null) {
                    this.dataSets.add(set);
                }
            }
        }
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
