/*
 * Shows a wrapping legend for a bar chart: a leading "全部" (all) toggle, then one toggle per data
 * entry coloured by its index in ColorPalette. selectStatus keeps one Boolean per entry, one index
 * behind the child index because child 0 is the "all" item. Clicks update that list and pass it to
 * the callback given to setData. onMeasure computes a rectangle for every child into childBounds,
 * and onLayout only applies them, so layout relies on a preceding measure pass.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import ui.color.ColorPalette
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.bean.WorkerAnalysisDataBean

class BarChartLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1,
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {
    private val mData: MutableList<WorkerAnalysisDataBean> by lazy { ArrayList() }
    private val childBounds: MutableList<Rect> by lazy { ArrayList() }
    private val childLineBounds: MutableList<Rect> by lazy { ArrayList() }
    /**
     * Entry i belongs to child i + 1, so anything that walks the children must subtract one to
     * reach the status.
     */
    val selectStatus: MutableList<Boolean> by lazy { ArrayList() }
    /**
     * Receives selectStatus itself, so later toggles change the list the listener was handed.
     */
    private var onSelectChange: ((selectStates: List<Boolean>) -> Unit)? = null

    fun setData(
        data: List<WorkerAnalysisDataBean>,
        selectedStatus: List<Boolean>? = null,
        onLegendSelectChange: ((selectStates: List<Boolean>) -> Unit)
    ) {
        this.onSelectChange = onLegendSelectChange
        selectStatus.let {
            it.clear()
            // A null or empty list leaves selectStatus empty, and buildItems then defaults every
            // entry to selected.
            if (!selectedStatus.isNullOrEmpty()) {
                it.addAll(selectedStatus)
            }
        }
        mData.let {
            it.clear()
            it.addAll(data.toList())
        }
        // Clears the old items first so repeated calls rebuild the legend instead of stacking
        // duplicates.
        removeAllViews()
        buildItems()
    }

    /**
     * Adds the "all" item as child 0 before the entry items; every index mapping in this class
     * depends on that order.
     */
    fun buildItems() {
        val itemAllColor = Color.parseColor("#4AB46B")
        val itemAll = LegendItemView(context, itemAllColor).apply {
            tvName.text = "全部"
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // With an empty status list nothing is false, so "all" starts selected, matching the
            // true values that get padded in below.
            isSelected = !selectStatus.contains(false)
            setOnClickListener {
                isSelected = !isSelected
                if (isSelected) {
                    selectAll()
                } else {
                    deselectAll()
                }
            }
        }
        addView(itemAll)

        mData.forEachIndexed { i, workerAnalysisDataBean ->
            addView(
                LegendItemView(context, ColorPalette.colorAt(i)).apply {
                    tvName.text = workerAnalysisDataBean.positionName
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // Entries beyond the given list default to selected; status [false] with three
                    // entries gives false, true, true.
                    isSelected = if (selectStatus.lastIndex >= i) selectStatus[i] else true
                    setOnClickListener {
                        isSelected = !isSelected
                        selectStatus[i] = isSelected
                        onSelectChange?.invoke(selectStatus)
                        if (!isSelected) {
                            // Unchecking one entry clears "all" without notifying anyone, while
                            // checking one only turns "all" back on once every entry is true.
                            this@BarChartLegendView.getChildAt(0).isSelected = false
                        } else {
                            syncAllItemState()
                        }
                    }
                }
            )
            // Pads at most one value per pass, so after index i the list always has at least i + 1
            // entries.
            if (selectStatus.lastIndex < i) {
                selectStatus.add(true)
            }
        }
    }

    /**
     * Only ever switches "all" on and never off.
     */
    fun syncAllItemState() {
        if (selectStatus.all { it }) {
            getChildAt(0).isSelected = true
        }
    }

    /**
     * Skips child 0 and fires the callback once after every entry is updated, not once per item.
     */
    fun deselectAll() {
        repeat(childCount) {
            val item = getChildAt(it)
            if (it > 0) {
                item as LegendItemView
                item.isSelected = false
                selectStatus[it - 1] = false
            }
        }
        onSelectChange?.invoke(selectStatus)
    }

    fun selectAll() {
        repeat(childCount) {
            val item = getChildAt(it)
            if (it > 0) {
                item as LegendItemView
                item.isSelected = true
                selectStatus[it - 1] = true
            }
        }
        onSelectChange?.invoke(selectStatus)
    }

    /**
     * Replaces the statuses and refreshes the item views without invoking the selection callback.
     */
    fun setSelectedStatus(selectedStatus: List<Boolean>) {
        selectStatus.let {
            it.clear()
            it.addAll(selectedStatus)
        }
        getChildAt(0).isSelected = !selectedStatus.contains(false)
        repeat(selectedStatus.size) {
            val item = getChildAt(it + 1)
            item.isSelected = selectedStatus[it]
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Uses the rectangles from the last onMeasure, relative to this view, so childBounds must hold
     * one per child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        repeat(childCount) {
            val item = getChildAt(it)
            item.layout(
                childBounds[it].left,
                childBounds[it].top,
                childBounds[it].right,
                childBounds[it].bottom
            )
        }
    }

    /**
     * Flow layout: rows start 20dp in, items sit 20dp apart and rows 10dp apart. At density 1 with
     * a 300px width and three 100px items, x runs 20, then 140, then 260. The third item leaves
     * only 40px, so it wraps to x 20.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childBounds.clear()
        childLineBounds.clear()
        var width = ViewUtils.intDpToPx(20)
        var usedHeight = 0
        var height = 0
        var lineHeight = 0
        repeat(childCount) {
            val item = getChildAt(it)
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - width
            measureChild(item, widthMeasureSpec, heightMeasureSpec)
            // On a wrap, the finished row's rectangles move into childBounds and y advances past
            // that row's tallest item.
            if (item.measuredWidth > maxWidth) { //换行
                childBounds.addAll(childLineBounds) // 添加之前一行的item的bound
                childLineBounds.clear()// 清空，开始记录新的一行
                height += lineHeight + ViewUtils.intDpToPx(10) // 增加y偏移
                width = ViewUtils.intDpToPx(20)
                usedHeight = height + item.measuredHeight
                lineHeight = 0
            }
            if (item.measuredHeight > lineHeight) {
                lineHeight = item.measuredHeight
                if (usedHeight == 0) usedHeight = lineHeight
            }
            val rect = Rect(
                width,
                height,
                width + item.measuredWidth,
                height + item.measuredHeight
            )
            childLineBounds.add(rect)
            // The last child flushes its row, because no further wrap would do it; other children
            // advance x by their width plus the gap.
            if (it == childCount - 1) {
                childBounds.addAll(childLineBounds)
            } else {
                width += item.measuredWidth + ViewUtils.intDpToPx(20)
            }
        }
        // The width follows the spec, while the height is usedHeight (the bottom of the rows)
        // regardless of the height spec, and 0 when there are no children.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            usedHeight
        )
    }

}
