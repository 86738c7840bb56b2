// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

/** Turns a position on an axis into the label shown there. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value);
}
