// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.TreeSet;

/**
 * A plain bar chart view. It draws every entry of every data set as a filled rectangle in the
 * set's colour, with heights scaled to the largest y value, and writes an x-axis label under each
 * bar position (from the x axis value formatter when one is set). Touch, zoom, legend, description
 * and animation settings are stored but have no effect.
 */
public class BarChart extends View {

    private BarData data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean fitBars;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                getResources().getDisplayMetrics()));
    }

    /** The stand-in does not animate; the chart is simply redrawn in its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public BarData getData() {
        return data;
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Null means no description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only bars and x labels. MPAndroidChart also draws y-axis labels, grid lines and
        // value text above bars by default.
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        float minX = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float minY = 0f;
        float maxY = 0f;
        TreeSet<Float> xPositions = new TreeSet<>();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                xPositions.add(e.getX());
            }
        }
        if (xPositions.isEmpty()) {
            return;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }

        // Each x position gets a slot one x unit wide, so bars up to width 1 always fit.
        float xStart = minX - 0.5f;
        float xRange = (maxX + 0.5f) - xStart;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / xRange;
        float yScale = (bottom - top) / (maxY - minY);
        float zeroY = bottom - (0f - minY) * yScale;
        float halfBar = data.getBarWidth() / 2f;

        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barLeft = left + (e.getX() - halfBar - xStart) * xScale;
                float barRight = left + (e.getX() + halfBar - xStart) * xScale;
                float valueY = bottom - (e.getY() - minY) * yScale;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(valueY, zeroY), barRight, Math.max(valueY, zeroY), barPaint);
            }
        }

        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        // Labels always go below the bars, while MPAndroidChart's x axis defaults to the top.
        float baseline = bottom - fm.ascent;
        for (Float x : xPositions) {
            String label = formatter != null ? formatter.getFormattedValue(x) : plainNumber(x);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, left + (x - xStart) * xScale, baseline, labelPaint);
            }
        }
    }

    private static String plainNumber(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
