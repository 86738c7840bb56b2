// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Shows a value that already is a percentage with one decimal and a percent sign: 45 -> "45.0 %". */
public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    private final DecimalFormat format = new DecimalFormat("#,##0.0", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value, BarEntry entry) {
        return format.format(value) + " %";
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
