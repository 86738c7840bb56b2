// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/** The description text of a chart; passing null to the chart shows none. This stand-in holds nothing. */
public class Description {
}
