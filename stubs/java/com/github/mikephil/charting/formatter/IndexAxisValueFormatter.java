// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Labels an axis from a list: the value is rounded to the nearest whole number and used as an
 * index into the list; values outside the list get an empty label.
 */
public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<String>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        String label = labels.get(index);
        return label == null ? "" : label;
    }
}
