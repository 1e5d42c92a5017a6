// Stand-in for MPAndroidChart's Chart: the library is not served by the registry; base view holding data, description, legend, offsets, animation and selection.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;
    protected Entry highlightedEntry;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;
    protected final RectF content = new RectF();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    public void animateX(int durationMillis) {
        if (animatorX != null) animatorX.cancel();
        animatorX = startPhase(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        if (animatorY != null) animatorY.cancel();
        animatorY = startPhase(durationMillis, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateX(durationMillisX);
        animateY(durationMillisY);
    }

    private ValueAnimator startPhase(int duration, boolean x) {
        // The animator gets no interpolator, so Android's default accelerate-decelerate timing
        // applies. The library's animateX and animateY without an easing argument run linearly.
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.addUpdateListener(anim -> {
            float v = (Float) anim.getAnimatedValue();
            if (x) phaseX = v; else phaseY = v;
            invalidate();
        });
        if (x) phaseX = 0f; else phaseY = 0f;
        a.start();
        return a;
    }

    /** Highlights the entry and tells the listener; a null entry clears the highlight. */
    protected void select(Entry e, Highlight h) {
        highlightedEntry = e;
        highlight = e == null ? null : h;
        invalidate();
        if (selectionListener == null) return;
        if (e == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(e, h);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Colour and label of each legend key. */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that is not null but has no entries also shows the no-data text here. The library
        // shows that text only when the data is null.
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        content.set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        drawDescription(canvas);
        drawLegend(canvas);
        drawChart(canvas);
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) return;
        textPaint.setColor(description.getTextColor());
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), textPaint);
    }

    /**
     * Draws every key in one row along the bottom of the content area. There is no wrapping,
     * alignment or orientation choice, unlike the library's legend, which has settings for all
     * three.
     */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<Integer> colors = new java.util.ArrayList<>();
        List<String> labels = new java.util.ArrayList<>();
        collectLegend(colors, labels);
        if (labels.isEmpty()) return;
        float size = dp(legend.getTextSize());
        textPaint.setTextSize(size);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float baseline = content.bottom - dp(2f);
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, paint);
            x += size * 0.8f + dp(4f);
            canvas.drawText(labels.get(i), x, baseline, textPaint);
            x += textPaint.measureText(labels.get(i)) + dp(10f);
        }
        content.bottom -= size + dp(8f);
    }
}
