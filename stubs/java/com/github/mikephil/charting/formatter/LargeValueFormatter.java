// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Shortens large numbers with a suffix: 950 -> "950", 1500 -> "1.5k", 2300000 -> "2.3m", then "b", "t". */
public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value, BarEntry entry) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return format(value);
    }

    private static String format(double value) {
        double magnitude = Math.abs(value);
        int step = 0;
        while (magnitude >= 1000 && step < SUFFIXES.length - 1) {
            magnitude /= 1000;
            step++;
        }
        DecimalFormat decimals = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        String text = decimals.format(magnitude);
        // Rounding can carry over into the next unit (999.96k -> "1000k"), so move it up a step.
        if (text.equals("1000") && step < SUFFIXES.length - 1) {
            text = "1";
            step++;
        }
        return (value < 0 && !text.equals("0") ? "-" : "") + text + SUFFIXES[step];
    }
}
