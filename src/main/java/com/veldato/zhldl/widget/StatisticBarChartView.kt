/*
 * Draws a stacked bar chart with one bar per department, each bar split into per-position counts,
 * and lets the user hide positions through a legend and tap bars for details. bindData turns the
 * beans into BarEntry objects (x is the department index, the data tag is the department name),
 * stores them in barEntries as the unfiltered source, and hands the first department's items to
 * the legend view. Every legend toggle rebuilds the chart from barEntries through
 * drawFilteredBars, which also replaces legendLabels so the labels match the visible segments. The
 * x-axis formatter and the selection listener set up in initChart read barEntries and
 * legendLabels, so axis names and the detail dialog depend on bindData having run.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.WorkerAnalysisBean
import com.veldato.zhldl.ui.dialog.DepWorkerAnalysisDialog
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ui.color.ColorPalette

/**
 * 统计人数柱状图
 */
class StatisticBarChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private lateinit var barChart: BarChart
    private lateinit var legendView: BarChartLegendView
    /**
     * Unfiltered stacked entries from the last bindData; drawFilteredBars always filters from this
     * list, so legend toggles never compound, and the x-axis formatter looks names up here by x.
     */
    private var barEntries: MutableList<BarEntry>? = null
    /**
     * Position names taken from the first department only; drawFilteredBars reads them by segment
     * index to label the enabled segments.
     */
    private var positionNames: MutableList<String?>? = null
    /**
     * Names of the segments currently drawn, passed to the detail dialog; starts as the same list
     * object as positionNames and is swapped for a new list on every filter, so positionNames
     * stays complete.
     */
    private var legendLabels: MutableList<String?>? = null
    /**
     * The dialog currently open, kept so the next tap can dismiss it before opening another.
     */
    private var dialog: DepWorkerAnalysisDialog? = null

    init {
        View.inflate(context, R.layout.view_statistic_bar_chart, this)
        barChart = findViewById(R.id.bar_chart)
        legendView = findViewById(R.id.legend_view)
        initChart()
    }

    fun bindData(data: MutableList<WorkerAnalysisBean>) {
        barEntries = mutableListOf()
        val barColors = mutableListOf<Int>()
        positionNames = mutableListOf()
        // Each department becomes one stacked bar at x = its index; e.g. a department with nums 5,
        // 3, 2 gives yVals [5, 3, 2].
        data.forEachIndexed { index, it ->
            val list = mutableListOf<Float>()
            it.data?.forEachIndexed { index1, data ->
                list.add(data.num.toFloat())
                if (index == 0) positionNames!!.add(data.positionName)
                // Colors grow only when a department has more items than any seen so far, so the
                // list ends as long as the longest stack and segment i always gets palette color
                // i.
                if (index1 > barColors.lastIndex) {
                    barColors.add(ColorPalette.colorAt(index1))
                }
            }
            // The department name rides in the entry's data so the axis formatter and the tap
            // dialog can read it back.
            barEntries!!.add(BarEntry(index.toFloat(), list.toFloatArray(), it.deptName))
        }

        legendLabels = positionNames

        val barDataSet = BarDataSet(barEntries, null).apply {
            colors = barColors
            setDrawValues(false)
            setHighLightAlpha(0)//选中时柱子的阴影透明度
        }
        val barData = BarData(barDataSet)
        barData.barWidth = 0.42f
        barChart.data = barData
        val matrix = Matrix()
        val dataSize = barEntries!!.size
        // A fresh Matrix replaces any earlier zoom; for more than eight bars the x scale is n/8,
        // so about eight bars fill the viewport, e.g. 16 bars gives 1 + 8 × 0.125 = 2 and the rest
        // are reached by dragging.
        if (dataSize < 9) {
            matrix.postScale(1f, 1f)
        } else {
            matrix.postScale(1 + (dataSize - 8) * 0.125f, 1f)
        }
        barChart.viewPortHandler.refresh(matrix, barChart, false)
        barChart.animateXY(500, 500)
        //初始化图例
        if (data.isNotEmpty() && !data[0].data.isNullOrEmpty()) {
            // Each legend toggle hands back one Boolean per position; any exception thrown while
            // redrawing is printed and swallowed, leaving the previous chart on screen.
            legendView.setData(data[0].data!!) { positions ->
                try {
                    drawFilteredBars(positions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Same as bindData, under a second name.
     */
    fun bindBarData(data: MutableList<WorkerAnalysisBean>) = bindData(data)

    private fun initChart() {
        //数值绘制在柱子内部
        barChart.setDrawValueAboveBar(false)
        //开启x轴缩放
        barChart.setScaleXEnabled(true)
        //开启x轴拖动
        barChart.setDragXEnabled(true)
        //禁止y轴拖动
        barChart.setDragYEnabled(false)
        //禁止y轴缩放
        barChart.setScaleYEnabled(false)
        //开启触碰事件
        barChart.setTouchEnabled(true)
        //使两端的柱子完整显示
        barChart.setFitBars(true)
        // Empty no-data text keeps the chart blank until bindData supplies entries.
        barChart.setNoDataText("")
        //设置x轴  相关配置
        val xAxis = barChart.xAxis
        xAxis.apply {
            setDrawGridLines(false)//是否绘制该轴上的网格线。
            setDrawAxisLine(true)//是否绘制该轴的坐标线。
            axisLineColor = Color.parseColor("#F3F3F3")
            axisLineWidth = 1f
            position = XAxis.XAxisPosition.BOTTOM//x轴显示位置，可选顶部、底部
            textColor = Color.parseColor("#C6C6C6")
            textSize = 10f
            granularity = 1f
            // Maps an x value back to the department name stored on barEntries[x]; with no data
            // the label is empty, and an out-of-range index throws inside the try and also yields
            // an empty label.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val i = value.toInt()
                    return try {
                        barEntries?.get(i)?.data?.toString() ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            granularity = 1f // 设置间隔，其实只是间隔的系数
            // 设置标签文字角度
            labelRotationAngle = 40f
        }

        //设置y轴     左右两边的线  相关设置
        val yAxisLeft = barChart.axisLeft
        yAxisLeft.apply {
            isEnabled = true
            //是否绘制网格线
            setDrawGridLines(true)
            setDrawAxisLine(false)
            gridLineWidth = 1f
            gridColor = Color.parseColor("#F3F3F3")
            // Dashes of 3 dp with 2 dp gaps, converted to pixels.
            enableGridDashedLine(
                ViewUtils.intDpToPx(3).toFloat(),
                ViewUtils.intDpToPx(2).toFloat(), 0f
            )

            textColor = Color.parseColor("#C6C6C6")
            textSize = 12f
            granularity = 1f
        }

        val yAxisRight = barChart.axisRight
        yAxisRight.isEnabled = false//是否显示右边y轴

        //设置Description
        val description = barChart.description
        description.text = ""
        barChart.legend.isEnabled = false

        //设置点击事件
        val rightOffset = 15f
        barChart.setExtraOffsets(10f, 15f, rightOffset, 15f)
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only bar entries open the dialog; the name, segment values, chart colors and
                // legendLabels all come from the current data, so after filtering they describe
                // the same visible segments.
                val barEntry = e as? BarEntry
                if (barEntry != null) {
                    try {
                        dialog?.dismiss()
                        dialog = DepWorkerAnalysisDialog.factory.create(
                            barEntry.data as String,
                            barEntry.yVals,
                            barChart.data.colors,
                            legendLabels
                        )
                        // The view's context must be an AppCompatActivity; a failed cast or any
                        // dialog error is caught and printed.
                        dialog?.showWhenResumed(barChart.context as AppCompatActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected() {
            }
        })
    }

    //根据图例的开关状态重新绘制柱状图
    private fun drawFilteredBars(enableList: List<Boolean>) {
        val barItems = mutableListOf<BarEntry>()
        this.legendLabels = mutableListOf()
        // Each bar keeps only its enabled segments; e.g. flags [true, false, true] turn [5, 3, 2]
        // into [5, 2].
        barEntries!!.forEachIndexed { index, barEntry ->
            val values = mutableListOf<Float>()
            barEntry.yVals.forEachIndexed { yIndex, value ->
                if (enableList[yIndex]) {
                    values.add(value)
                    // 只在第一条数据循环时记录label
                    if (index == 0) {
                        // Labels are gathered during the first bar only; a segment index past the
                        // end of positionNames throws and is caught here.
                        try {
                            this.legendLabels!!.add(positionNames?.get(yIndex))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // A bar with every segment hidden is dropped, but kept bars retain their original x,
            // so the formatter still finds their names in barEntries.
            if (values.isNotEmpty()) {
                barItems.add(
                    BarEntry(
                        barEntry.x,
                        values.toFloatArray(),
                        barEntry.data
                    )
                )
            }
        }
        // 计算新的颜色数组
        val colors = mutableListOf<Int>().apply {
            // Colors follow the original segment index, so a visible segment keeps the same color
            // as in bindData when others are hidden.
            enableList.forEachIndexed { index, enabled ->
                if (enabled) {
                    add(ColorPalette.colorAt(index))
                }
            }
        }
        // With every position off the color list would be empty, so one palette color keeps the
        // data set's color list non-empty.
        if (colors.isEmpty()) {
            colors.add(ColorPalette.colorAt(0))
        }
        // 创建并设置BarDataSet
        val dataSet = BarDataSet(barItems, null).apply {
            this.colors = colors
            setDrawValues(false)
            setHighLightAlpha(0)
        }
        // 设置BarData
        val barData = BarData(dataSet).apply {
            barWidth = 0.42f
        }
        barChart.data = barData
        // 调整图表缩放
        val matrix = Matrix()
        // Same n/8 zoom as bindData, counted over the bars left after filtering.
        if (barItems.size < 9) {
            matrix.postScale(1f, 1f)
        } else {
            matrix.postScale(1 + (barItems.size - 8) * 0.125f, 1f)
        }
        barChart.viewPortHandler.refresh(matrix, barChart, false)
        barChart.invalidate()
        // 添加动画
        barChart.animateY(500)
    }

}
