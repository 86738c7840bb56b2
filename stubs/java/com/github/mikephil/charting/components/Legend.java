// Stand-in for the unserved library com.github.PhilJay:MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/** Legend settings of a chart. This stand-in stores them; the chart does not draw a legend. */
public class Legend {

    /**
     * Each of these four enums has a single constant in this stub, unlike MPAndroidChart, whose
     * legend enums also offer values such as BOTTOM, RIGHT, VERTICAL and RIGHT_TO_LEFT.
     */
    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    private boolean enabled = true;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.TOP;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private boolean drawInside;
    private float xOffset;
    private float yOffset;
    private float xEntrySpace;
    private float yEntrySpace;
    private float textSize;
    private boolean wordWrapEnabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setDirection(LegendDirection direction) {
        this.direction = direction;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }
}
