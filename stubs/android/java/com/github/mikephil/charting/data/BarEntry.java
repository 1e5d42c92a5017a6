// Stand-in for MPAndroidChart's BarEntry: the library is not served by the registry; a stacked bar, its y is the sum of the stack.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals, Object data) {
        super(x, sum(yVals), data);
        this.yVals = yVals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return yVals; }
}
