// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bar entries with the colours to draw them in. */
public class BarDataSet implements IBarDataSet {

    private static final int DEFAULT_COLOR = Color.rgb(90, 140, 200);

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {DEFAULT_COLOR};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    /**
     * Sets the bar colours from colour resource ids, resolved against {@code context}. The i-th
     * bar gets colour i modulo the number of colours.
     */
    public void setColors(int[] colorResIds, Context context) {
        if (colorResIds == null || colorResIds.length == 0) {
            colors = new int[]{DEFAULT_COLOR};
            return;
        }
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = ContextCompat.getColor(context, colorResIds[i]);
        }
        colors = resolved;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[Math.abs(index) % colors.length];
    }
}
