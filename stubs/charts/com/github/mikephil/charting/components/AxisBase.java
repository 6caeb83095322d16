// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served by any
// registry here): the settings of an axis that the chart stand-in draws by.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Holds the flags and values only; MPAndroidChart's axis range, label count and value formatter
 * are absent here.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** The smallest step between two labels; setting it turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /**
     * Stored as given, where MPAndroidChart converts the width from dp to pixels.
     */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }
}
