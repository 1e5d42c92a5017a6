// Stand-in for MPAndroidChart's PieChart: the library is not served by the registry; draws the slices with their colours and value labels on a Canvas, rotates by drag and reports tapped slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private static final float HOLE_RATIO = 0.5f;

    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;

    private float cx, cy, radius;
    private float downX, downY, lastAngle;
    private boolean dragging;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    /** Text size in dp. */
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            String label = set.getEntries().get(i).getLabel();
            if (label == null) continue;
            colors.add(set.getColor(i));
            labels.add(label);
        }
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = total(set);
        if (sum == 0f) return;
        boolean valuesOutside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelsOutside = drawEntryLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float valueSize = dp(set.getValueTextSize());
        float part1 = set.getValueLinePart1Length() * valueSize;
        float part2 = set.getValueLinePart2Length() * valueSize;

        float reserveH = 0f, reserveV = 0f;
        if (valuesOutside || labelsOutside) {
            float textW = 0f;
            for (PieEntry e : entries) {
                textPaint.setTextSize(valueSize);
                textW = Math.max(textW, textPaint.measureText(valueText(set, e, sum)));
                if (labelsOutside && e.getLabel() != null) {
                    textPaint.setTextSize(dp(entryLabelTextSize));
                    textW = Math.max(textW, textPaint.measureText(e.getLabel()));
                }
            }
            reserveH = part1 + part2 + textW + dp(4f);
            reserveV = part1 + valueSize * 2f;
        }
        cx = content.centerX();
        cy = content.centerY();
        radius = Math.min(content.width() / 2f - reserveH, content.height() / 2f - reserveV);
        if (radius <= 0f) return;

        RectF oval = new RectF();
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * phaseX;
            // A highlighted slice is moved outward by a fixed 6 dp here. The library instead draws
            // a highlighted slice with its radius enlarged by the data set's selection shift.
            float shift = e == highlightedEntry ? dp(6f) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float ox = (float) Math.cos(mid) * shift, oy = (float) Math.sin(mid) * shift;
            oval.set(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
            paint.setColor(set.getColor(i));
            float drawSweep = entries.size() > 1 ? sweep - gap : sweep;
            if (drawSweep > 0f) canvas.drawArc(oval, entries.size() > 1 ? angle + gap / 2f : angle, drawSweep, true, paint);
            angle += sweep;
        }
        // Only the opaque hole is drawn. The library by default also draws a semi-transparent ring
        // just outside the hole, at 55 percent of the radius.
        if (drawHoleEnabled) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * HOLE_RATIO, paint);
        }

        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * phaseX;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweep;
            String value = set.isDrawValuesEnabled() ? valueText(set, e, sum) : null;
            String label = drawEntryLabels ? e.getLabel() : null;
            String outValue = valuesOutside ? value : null, inValue = valuesOutside ? null : value;
            String outLabel = labelsOutside ? label : null, inLabel = labelsOutside ? null : label;
            if (outValue != null || outLabel != null) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float x2 = cx + (radius + part1) * cos, y2 = cy + (radius + part1) * sin;
                float x3 = x2 + (cos >= 0 ? part2 : -part2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(dp(set.getValueLineWidth()));
                canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setStyle(Paint.Style.FILL);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x3 + (cos >= 0 ? dp(2f) : -dp(2f));
                drawTexts(canvas, outValue, set, outLabel, tx, y2, align);
            }
            if (inValue != null || inLabel != null) {
                float r = drawHoleEnabled ? radius * (1f + HOLE_RATIO) / 2f : radius * 0.65f;
                drawTexts(canvas, inValue, set, inLabel, cx + r * cos, cy + r * sin, Paint.Align.CENTER);
            }
        }
    }

    private void drawTexts(Canvas canvas, String value, PieDataSet set, String label, float x, float y, Paint.Align align) {
        textPaint.setTextAlign(align);
        // Draws the label above the point and the value below it. The library's renderer puts the
        // value on top and the entry label one line below.
        if (value != null && label != null) {
            textPaint.setTextSize(dp(entryLabelTextSize));
            textPaint.setColor(entryLabelColor);
            canvas.drawText(label, x, y - dp(2f), textPaint);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, x, y - textPaint.getFontMetrics().ascent, textPaint);
        } else if (value != null) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(value, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
        } else {
            textPaint.setTextSize(dp(entryLabelTextSize));
            textPaint.setColor(entryLabelColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(label, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private String valueText(PieDataSet set, PieEntry e, float sum) {
        float v = usePercentValues ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
        return set.getValueFormatter().getFormattedValue(v);
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || data == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastAngle = angleAt(downX, downY);
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(ev.getX() - downX, ev.getY() - downY) > slop) dragging = true;
                if (dragging && rotationEnabled) {
                    float a = angleAt(ev.getX(), ev.getY());
                    rotationAngle = ((rotationAngle + a - lastAngle) % 360f + 360f) % 360f;
                    lastAngle = a;
                    invalidate();
                }
                break;
            // No fling carries the rotation on after the finger lifts. The library's pie rotation,
            // by default, keeps turning and decelerates after a drag.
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
        PieDataSet set = data.getDataSet();
        float sum = total(set);
        double dist = Math.hypot(x - cx, y - cy);
        if (sum == 0f || dist > radius || (drawHoleEnabled && dist < radius * HOLE_RATIO)) {
            select(null, null);
            return;
        }
        float a = ((angleAt(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            if (a >= start && a < start + sweep) {
                if (e == highlightedEntry) select(null, null);
                else select(e, new Highlight(i, e.getValue(), 0, -1));
                return;
            }
            start += sweep;
        }
        select(null, null);
    }
}
