// Stand-in for MPAndroidChart's BarChart: the library is not served by the registry; draws stacked bars with axes on a Canvas, scrolls/zooms in x and reports tapped bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private boolean drawValueAboveBar = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean fitBars;

    private float xMin, xRange, yMin, yMax, yStep;
    private float downX, lastX;
    private boolean dragging;
    private final ScaleGestureDetector scaleDetector;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                viewPortHandler.zoomX(d.getScaleFactor(), d.getFocusX() - content.left, content.width());
                invalidate();
                return true;
            }
        });
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    /**
     * This and setDragYEnabled only store a flag that nothing reads: the stub never zooms or drags
     * along y, whereas MPAndroidChart's BarChart does both while they are enabled.
     */
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    public void setDragXEnabled(boolean enabled) { dragXEnabled = enabled; }

    public void setDragYEnabled(boolean enabled) { dragYEnabled = enabled; }

    public void setFitBars(boolean enabled) { fitBars = enabled; }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (BarDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) continue;
            colors.add(set.getColor(0));
            labels.add(set.getLabel());
        }
    }

    /**
     * Both y axes share one range taken from the data alone, and only the left axis's granularity
     * is read; MPAndroidChart gives each axis its own range and honours a set axis minimum or
     * maximum.
     */
    private void computeRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, lo = 0f, hi = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                float pos = 0f, neg = 0f;
                for (float v : e.getYVals()) {
                    if (v >= 0) pos += v; else neg += v;
                }
                hi = Math.max(hi, pos);
                lo = Math.min(lo, neg);
            }
        }
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        if (minX == maxX && half == 0f) half = 0.5f;
        xMin = minX - half;
        xRange = maxX + half - xMin;
        if (hi == lo) hi = lo + 1f;
        yStep = niceStep((hi - lo) / 5f, axisLeft.getGranularity());
        yMin = (float) (Math.floor(lo / yStep) * yStep);
        yMax = (float) (Math.ceil(hi / yStep) * yStep);
    }

    private static float niceStep(float raw, float granularity) {
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return (float) Math.max(nice * mag, granularity > 0 ? granularity : 0);
    }

    private float px(float x) {
        return content.left + (x - xMin) / xRange * content.width() * viewPortHandler.getScaleX()
                + viewPortHandler.getTransX(content.width());
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        List<Float> yTicks = new ArrayList<>();
        for (float v = yMin; v <= yMax + yStep / 2f; v += yStep) yTicks.add(v);

        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float leftWidth = 0f;
        if (axisLeft.isEnabled()) {
            for (float v : yTicks) leftWidth = Math.max(leftWidth, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
            content.left += leftWidth + dp(6f);
        }
        if (axisLeft.isEnabled() || axisRight.isEnabled()) content.top += textPaint.getTextSize() / 2f;
        textPaint.setTextSize(dp(axisRight.getTextSize()));
        if (axisRight.isEnabled()) {
            float w = 0f;
            for (float v : yTicks) w = Math.max(w, textPaint.measureText(axisRight.getValueFormatter().getFormattedValue(v)));
            content.right -= w + dp(6f);
        }

        textPaint.setTextSize(dp(xAxis.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textH = fm.descent - fm.ascent;
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float sin = (float) Math.abs(Math.sin(angle)), cos = (float) Math.abs(Math.cos(angle));
        float gran = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        List<Float> xTicks = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        float labelW = 0f;
        for (float v = (float) Math.ceil(xMin / gran) * gran + 0f; v <= xMin + xRange; v += gran) {
            String s = xAxis.getValueFormatter().getFormattedValue(v);
            xTicks.add(v);
            xLabels.add(s);
            labelW = Math.max(labelW, textPaint.measureText(s));
        }
        float labelBoxH = labelW * sin + textH * cos;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            if (bottom) content.bottom -= labelBoxH + dp(4f); else content.top += labelBoxH + dp(4f);
        }
        if (content.width() <= 0 || content.height() <= 0) return;

        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float v : yTicks) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            paint.setPathEffect(null);
        }

        float pxPerTick = gran / xRange * content.width() * viewPortHandler.getScaleX();
        float footprint = sin > 0.01f ? Math.min(labelW * cos + textH * sin, textH / sin * 1.2f) : labelW + dp(4f);
        int every = Math.max(1, (int) Math.ceil(footprint / pxPerTick));

        canvas.save();
        canvas.clipRect(content);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (int i = 0; i < xTicks.size(); i += every) canvas.drawLine(px(xTicks.get(i)), content.top, px(xTicks.get(i)), content.bottom, paint);
            paint.setPathEffect(null);
        }
        drawBars(canvas);
        canvas.restore();

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            paint.setStrokeWidth(dp(axisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float rot = xAxis.getLabelRotationAngle();
            textPaint.setTextAlign(sin < 0.01f ? Paint.Align.CENTER : (rot > 0) == bottom ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float anchorY = bottom ? content.bottom + dp(4f) : content.top - dp(4f);
            float baseline = sin >= 0.01f ? -(fm.ascent + fm.descent) / 2f : bottom ? -fm.ascent : -fm.descent;
            for (int i = 0; i < xTicks.size(); i += every) {
                float x = px(xTicks.get(i));
                if (x < content.left - 1f || x > content.right + 1f) continue;
                canvas.save();
                canvas.translate(x, anchorY);
                canvas.rotate(rot);
                canvas.drawText(xLabels.get(i), 0f, baseline, textPaint);
                canvas.restore();
            }
        }
        drawYLabels(canvas, axisLeft, yTicks, content.left - dp(3f), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, yTicks, content.right + dp(3f), Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> ticks, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : ticks) canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, py(v) - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    private void drawBars(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        List<BarDataSet> sets = data.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            BarDataSet set = sets.get(d);
            List<BarEntry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = entries.get(i);
                float left = px(e.getX() - half), right = px(e.getX() + half);
                if (right < content.left || left > content.right) continue;
                float[] vals = e.getYVals();
                float pos = 0f, neg = 0f, top = py(0f);
                paint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < vals.length; j++) {
                    float v = vals[j] * phaseY;
                    float from = v >= 0 ? pos : neg, to = from + v;
                    if (v >= 0) pos = to; else neg = to;
                    paint.setColor(set.getColor(j));
                    canvas.drawRect(left, Math.min(py(from), py(to)), right, Math.max(py(from), py(to)), paint);
                }
                top = Math.min(top, py(pos));
                if (highlightedEntry == e && highlight != null && highlight.getDataSetIndex() == d) {
                    // Always black at the set's highlight alpha; MPAndroidChart paints the
                    // highlight in the data set's own highlight colour.
                    paint.setColor(0xFF000000);
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(left, top, right, Math.max(py(0f), py(neg)), paint);
                    paint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? top - dp(4f) : top - textPaint.getFontMetrics().ascent + dp(2f);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2f, y, textPaint);
                }
            }
        }
    }

    /**
     * Only tap, single-finger x drag and pinch zoom in x are handled; MPAndroidChart's touch
     * listener also zooms on double tap and lets a drag fling on, both by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || data == null) return false;
        if (scaleXEnabled) scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging && dragXEnabled && ev.getPointerCount() == 1) {
                    viewPortHandler.translateX(ev.getX() - lastX, content.width());
                    invalidate();
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    tap(ev.getX(), ev.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        if (xRange == 0f || !content.contains(x, y)) {
            select(null, null);
            return;
        }
        float xv = xMin + (x - content.left - viewPortHandler.getTransX(content.width()))
                / (content.width() * viewPortHandler.getScaleX()) * xRange;
        float yv = yMin + (content.bottom - y) / content.height() * (yMax - yMin);
        float half = data.getBarWidth() / 2f;
        List<BarDataSet> sets = data.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            for (BarEntry e : sets.get(d).getEntries()) {
                if (Math.abs(e.getX() - xv) > half) continue;
                if (e == highlightedEntry) {
                    select(null, null);
                    return;
                }
                float[] vals = e.getYVals();
                int stack = vals.length - 1;
                float pos = 0f;
                for (int j = 0; j < vals.length; j++) {
                    pos += Math.max(0f, vals[j]);
                    if (yv <= pos) { stack = j; break; }
                }
                select(e, new Highlight(e.getX(), e.getY(), d, stack));
                return;
            }
        }
        select(null, null);
    }
}
