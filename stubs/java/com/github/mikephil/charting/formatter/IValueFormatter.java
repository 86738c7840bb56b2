// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

/** Turns the value of a data entry into the text shown for it. */
public interface IValueFormatter {

    String getFormattedValue(float value, BarEntry entry);
}
