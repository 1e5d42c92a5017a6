/*
 * Draws a pie chart with one slice per IPieData item and a legend that can hide slices. bindData
 * turns the items into PieEntry objects kept in pieEntries, colors slice i with palette color i,
 * and registers drawFilteredSlices as the legend's toggle callback. Each toggle rebuilds the data
 * set from the stored pieEntries, so filters never compound, and every data set passes through
 * setupPieSetData for the same outside-label styling.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.common.lib.util.DecimalUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.IPieData
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import ui.color.ColorPalette

/**
 * 统计饼状图
 */
class StatisticPieChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private lateinit var pieChart: PieChart
    private lateinit var legendView: PieChartLegendView
    /**
     * Unfiltered slices from the last bindData; drawFilteredSlices picks from it by legend
     * position.
     */
    private var pieEntries: MutableList<PieEntry>? = null

    init {
        View.inflate(context, R.layout.view_statistic_pie_chart, this)
        pieChart = findViewById(R.id.pie_chart)
        legendView = findViewById(R.id.legend_view)
        initChart()
    }

    fun bindData(pieData: List<IPieData>) {
        pieEntries = mutableListOf()
        pieData.forEach {
            pieEntries!!.add(PieEntry(it.value.toFloat(), it.labelName))
        }
        val pieDataSet = PieDataSet(pieEntries, null)
        val barColors = mutableListOf<Int>()
        pieEntries!!.forEachIndexed { i, _ ->
            barColors.add(ColorPalette.colorAt(i))
        }
        pieDataSet.colors = barColors
        setupPieSetData(pieDataSet)
        pieChart.data = PieData(pieDataSet)
        pieChart.animateX(500)
        // The legend reports one Boolean per slice, in the same order as pieEntries.
        legendView.setLegendData(pieEntries!!) { positions ->
            drawFilteredSlices(positions)
        }
    }

    fun bindPieData(pieData: List<IPieData>) = bindData(pieData)

    private fun initChart() {
        //实心饼图
        pieChart.isDrawHoleEnabled = false
        pieChart.setRotationEnabled(true)
        //设置百分比
        pieChart.setUsePercentValues(false)
        //不绘制饼图上的条目文本
        pieChart.setDrawEntryLabels(false)
        pieChart.setEntryLabelColor(Color.parseColor("#999999"))
        pieChart.setEntryLabelTextSize(10f)
        pieChart.description.text = ""
        pieChart.legend.isEnabled = false
        pieChart.setExtraOffsets(0F, 10f, 0F, 15f)
        pieChart.setNoDataText("");
    }

    private fun setupPieSetData(dataSet: PieDataSet) {
        dataSet.apply {
            // Value labels sit outside the slices on connector lines; the two lengths set the
            // share of each line segment.
            valueLinePart1OffsetPercentage = 100f
            valueLinePart1Length = 1f //线第一段长度占比
            valueLinePart2Length = 1.4f //线第二段长度占比
            setDrawValues(true)
            sliceSpace = 1f
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE//y值显示位置
            xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            valueTextSize = 12f
            valueTextColor = Color.parseColor("#666666")//值文本颜色
            valueLineColor = Color.parseColor("#DEDEDE")//连接线颜色
            valueLineWidth = 1f //连接线线宽
            valueFormatter = PieValueFormatter()
        }
    }

    //根据图例的开关状态重新绘制饼状图
    private fun drawFilteredSlices(enableList: List<Boolean>) {
        // Toggles arriving before any data is bound are ignored.
        if (pieEntries.isNullOrEmpty()) return
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        var zeroCount = 0
        // Slice i keeps palette color i, matching bindData, so colors stay stable as slices are
        // hidden.
        enableList.forEachIndexed { i, enable ->
            if (enable) {
                val entry = pieEntries!![i]
                if (entry.value == 0f) zeroCount++
                entries.add(entry)
                colors.add(ColorPalette.colorAt(i))
            }
        }
        // 全部为0时用极小值代替，保证扇区仍能绘制
        if (zeroCount == entries.size) {
            // The all-zero check also passes when nothing is enabled (0 == 0), which leaves an
            // empty data set; otherwise every zero slice gets the same tiny value and so an equal
            // share.
            entries.forEachIndexed { index, pieEntry ->
                if (pieEntry.value == 0f) {
                    entries[index] = PieEntry(0.0009f, pieEntry.value)
                }
            }
        }
        val pieDataSet = PieDataSet(entries, null)
        pieDataSet.colors = colors
        setupPieSetData(pieDataSet)
        val pieData = PieData(pieDataSet)
        pieChart.data = pieData
        pieChart.animateX(500)
    }

    /**
     * 饼状图的值文本的格式化
     */
    class PieValueFormatter : ValueFormatter() {
        /**
         * With percent values turned off the chart passes the raw entry value, which is rounded to
         * two decimals by DecimalUtils and shown with a percent sign appended.
         */
        override fun getFormattedValue(value: Float): String {
            val num = DecimalUtils.roundToTwoDecimals(value.toDouble())
            return "${DecimalUtils.toPlainString2(num)}%"
        }

    }

}
