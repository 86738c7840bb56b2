// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A series of bars, read by the chart when it draws. */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour (ARGB) of the bar at {@code index}; colours repeat when there are fewer colours than bars. */
    int getColor(int index);
}
