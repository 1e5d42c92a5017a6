// Stand-in for MPAndroidChart's AxisBase: the library is not served by the registry; settings of one chart axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private float granularity = 1f;
    private DashPathEffect gridDashPathEffect;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    /** Width in dp. */
    public float getAxisLineWidth() { return axisLineWidth; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int color) { gridColor = color; }

    /** Width in dp. */
    public float getGridLineWidth() { return gridLineWidth; }

    public void setGridLineWidth(float width) { gridLineWidth = width; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    /** Dashes the grid lines; lengths in pixels. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }

    public ValueFormatter getValueFormatter() {
        // Falls back to a plain ValueFormatter. The library's axis instead falls back to a default
        // axis formatter whose decimal digits follow the axis range.
        if (valueFormatter == null) valueFormatter = new ValueFormatter();
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
