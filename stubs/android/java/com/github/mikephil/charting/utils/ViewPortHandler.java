// Stand-in for MPAndroidChart's ViewPortHandler: the library is not served by the registry; keeps the chart's x zoom and scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();
    private float scaleX = 1f;
    private float transX;

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Unlike the library, this keeps the matrix unclamped and returns its own copy, and only
        // the scaleX field is floored at 1. The library clamps scale and translation into the
        // matrix, copies the result back into newMatrix and returns that.
        matrix.set(newMatrix);
        float[] v = new float[9];
        newMatrix.getValues(v);
        scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        transX = v[Matrix.MTRANS_X];
        if (invalidate) chart.invalidate();
        return matrix;
    }

    public float getScaleX() { return scaleX; }

    /** Scroll offset in pixels, kept within the zoomed content of the given width. */
    public float getTransX(float contentWidth) {
        transX = Math.min(0f, Math.max(-(contentWidth * (scaleX - 1f)), transX));
        return transX;
    }

    public void translateX(float dx, float contentWidth) {
        transX += dx;
        getTransX(contentWidth);
    }

    public void zoomX(float factor, float focusX, float contentWidth) {
        float newScale = Math.max(1f, scaleX * factor);
        transX = focusX - (focusX - transX) * newScale / scaleX;
        scaleX = newScale;
        getTransX(contentWidth);
    }
}
