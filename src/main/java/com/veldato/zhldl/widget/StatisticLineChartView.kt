package com.veldato.zhldl.widget

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.StatisticDataBean
import com.veldato.zhldl.ui.activity.FullScreenStatisticActivity
import com.veldato.zhldl.ui.dialog.ChartXValuesDialog
import statistic.StatisticCache
import ui.color.ColorPalette
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow

/**
 * 统计折线图: one line per series of a [StatisticDataBean] over its x labels, a legend to show or hide
 * series, a tap shows the values at that x, and the full-screen button opens the chart in landscape.
 * Series with yAxisLocation 1 use a right y axis.
 */
open class StatisticLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutRes: Int = R.layout.view_statistic_chart
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvUnit: TextView?
    private val legendView: LegendView
    private val plot = LinePlotView(context)
    private var statisticData: StatisticDataBean? = null

    /** The unit line above the chart, e.g. "单位：例". */
    var unitText: String? = null
        set(value) {
            field = value
            tvUnit?.text = value
        }

    /** Marks the points of the right-axis series with circles. */
    var mIsDrawRightYAxisValueCircle: Boolean = false
        set(value) {
            field = value
            plot.invalidate()
        }

    /** The label of the x value in the values dialog. */
    var dialogDatePrefix: String? = "日期"

    init {
        View.inflate(context, layoutRes, this)
        tvUnit = findViewById(R.id.tv_unit)
        legendView = findViewById(R.id.legend_view)
        findViewById<ViewGroup>(R.id.fl_chart_container).addView(plot, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        findViewById<View?>(R.id.view_full_screen)?.setOnClickListener { openFullScreen() }
    }

    fun bindData(data: StatisticDataBean) {
        showStatistic(data, null)
    }

    /** Shows [data]; [selectedStatus] says which series are shown (all when null). */
    fun showStatistic(data: StatisticDataBean, selectedStatus: List<Boolean>?) {
        statisticData = data
        legendView.setLegendData(data.data.orEmpty(), selectedStatus) { plot.invalidate() }
        plot.invalidate()
    }

    fun getSelectedStatus(): List<Boolean> = legendView.selectStatus.toList()

    fun setSelectedStatus(selectedStatus: List<Boolean>) {
        legendView.setSelectedStatus(selectedStatus)
        plot.invalidate()
    }

    private fun isShown(index: Int) = legendView.selectStatus.getOrNull(index) ?: true

    private fun openFullScreen() {
        val data = statisticData ?: return
        StatisticCache.statisticData = data
        StatisticCache.dataSets = getSelectedStatus()
        StatisticCache.drawRightYAxisValueCircle = mIsDrawRightYAxisValueCircle
        StatisticCache.dialogDatePrefix = dialogDatePrefix
        StatisticCache.selectedStatusCallback = { setSelectedStatus(it) }
        context.startActivity(Intent(context, FullScreenStatisticActivity::class.java))
    }

    private fun showValues(index: Int) {
        val data = statisticData ?: return
        val activity = context as? AppCompatActivity ?: return
        val date = data.xAxis?.getOrNull(index) ?: return
        ChartXValuesDialog.newInstance(dialogDatePrefix ?: "日期", date, index, data, getSelectedStatus()).showWhenResumed(activity)
    }

    /** The plot: axes with grid lines, x labels, one polyline per shown series. */
    private inner class LinePlotView(context: Context) : View(context) {
        private val density = resources.displayMetrics.density
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }
        private val gridPaint = Paint().apply { color = Color.parseColor("#F3F3F3"); strokeWidth = density }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#C6C6C6"); textSize = 10 * density }
        private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val left = 36 * density
        private val top = 8 * density
        private val bottom = 20 * density
        private var selected: Int? = null

        private fun right(hasRightAxis: Boolean) = width - (if (hasRightAxis) 36 else 12) * density

        /** A round axis maximum above [v] with five steps, e.g. 37 → 40. */
        private fun axisMax(v: Double): Double {
            if (v <= 0) return 5.0
            val step = 10.0.pow(ceil(log10(v / 5)))
            val unit = listOf(1.0, 2.0, 5.0, 10.0).map { it * step / 10 }.first { it * 5 >= v }
            return unit * 5
        }

        private fun xOf(i: Int, count: Int, right: Float) =
            if (count <= 1) (left + right) / 2 else left + (right - left) * i / (count - 1)

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val data = statisticData ?: return
            val labels = data.xAxis.orEmpty()
            val series = data.data.orEmpty()
            val rightAxis = series.withIndex().any { it.value.yAxisLocation == 1 && isShown(it.index) }
            val maxLeft = axisMax(series.withIndex().filter { it.value.yAxisLocation != 1 && isShown(it.index) }
                .flatMap { it.value.data.orEmpty() }.maxOrNull() ?: 0.0)
            val maxRight = axisMax(series.withIndex().filter { it.value.yAxisLocation == 1 && isShown(it.index) }
                .flatMap { it.value.data.orEmpty() }.maxOrNull() ?: 0.0)
            val right = right(rightAxis)
            val base = height - bottom
            for (step in 0..5) {
                val y = base - (base - top) * step / 5
                canvas.drawLine(left, y, right, y, gridPaint)
                textPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(format(maxLeft * step / 5), left - 4 * density, y + 3 * density, textPaint)
                if (rightAxis) {
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.drawText(format(maxRight * step / 5), right + 4 * density, y + 3 * density, textPaint)
                }
            }
            textPaint.textAlign = Paint.Align.CENTER
            val every = max(1, ceil(labels.size * 40 * density / max(1f, right - left)).toInt())
            labels.forEachIndexed { i, label ->
                if (i % every == 0) canvas.drawText(label, xOf(i, labels.size, right), height - 6 * density, textPaint)
            }
            selected?.let { canvas.drawLine(xOf(it, labels.size, right), top, xOf(it, labels.size, right), base, gridPaint) }
            series.forEachIndexed { index, item ->
                if (!isShown(index)) return@forEachIndexed
                val max = if (item.yAxisLocation == 1) maxRight else maxLeft
                val color = ColorPalette.getColor(index)
                linePaint.color = color
                dotPaint.color = color
                val path = Path()
                item.data.orEmpty().take(labels.size).forEachIndexed { i, v ->
                    val x = xOf(i, labels.size, right)
                    val y = (base - (base - top) * (v / max)).toFloat()
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                    if (item.yAxisLocation == 1 && mIsDrawRightYAxisValueCircle) canvas.drawCircle(x, y, 3 * density, dotPaint)
                }
                canvas.drawPath(path, linePaint)
            }
        }

        private fun format(v: Double) = if (v == Math.floor(v)) v.toLong().toString() else String.format("%.1f", v)

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val count = statisticData?.xAxis?.size ?: 0
            if (count == 0) return false
            if (event.action == MotionEvent.ACTION_UP) {
                val series = statisticData?.data.orEmpty()
                val right = right(series.withIndex().any { it.value.yAxisLocation == 1 && isShown(it.index) })
                val index = if (count == 1) 0 else Math.round((event.x - left) / (right - left) * (count - 1)).coerceIn(0, count - 1)
                selected = index
                invalidate()
                showValues(index)
            }
            return true
        }
    }
}
