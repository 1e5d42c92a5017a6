/*
 * Renders a pie chart legend as a wrapping row of toggleable items: child 0 is an "all" toggle and
 * each later child stands for one PieEntry. The list selectStatus holds one flag per entry, so
 * entry i is child i + 1. The click handlers, selectAll, deselectAll and setSelectedStatus all
 * update it, and the callback set in setLegendData receives that same list. onMeasure works out
 * each child's rectangle into childBounds, and onLayout applies them, so a measure pass must come
 * before layout.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.common.lib.util.ViewUtils
import com.github.mikephil.charting.data.PieEntry
import ui.color.ColorPalette

class PieChartLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    private val mData: MutableList<PieEntry> by lazy {
        mutableListOf()
    }

    private val childBounds: MutableList<Rect> by lazy {
        mutableListOf()
    }

    private val childLineBounds: MutableList<Rect> by lazy {
        mutableListOf()
    }

    private var legendSelectListener: ((List<Boolean>) -> Unit)? = null

    /**
     * Exposed for reading, and passed as the same mutable list to the listener instead of a copy.
     */
    val selectStatus: MutableList<Boolean> by lazy {
        mutableListOf()
    }

    fun populateItems() {
        val allItem = LegendItemView(context, Color.parseColor("#4AB46B")).apply {
            tvName.text = "全部"
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The all item starts selected when no entry is false, which includes an empty list.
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
        addView(allItem)
        mData.forEachIndexed { i, entry ->
            val item = LegendItemView(context, ColorPalette.getColor(i)).apply {
                tvName.text = entry.label
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Entries with no stored flag default to selected, and the append below extends
                // the list. For example, [false] with three entries yields [false, true, true].
                isSelected = if (selectStatus.size > i) selectStatus[i] else true
                setOnClickListener {
                    isSelected = !isSelected
                    selectStatus[i] = isSelected
                    legendSelectListener?.invoke(selectStatus)
                    if (!isSelected) {
                        // Clearing any entry clears only the all toggle and leaves the other
                        // entries as they are.
                        this@PieChartLegendView.getChildAt(0).isSelected = false
                    } else {
                        syncAllSelected()
                    }
                }
            }
            addView(item)
            if (selectStatus.size <= i) {
                selectStatus.add(true)
            }
        }
    }

    /**
     * Only ever turns the all toggle on. Turning it off is done by the entry click handler.
     */
    fun syncAllSelected() {
        var allSelected = true
        selectStatus.forEach {
            if (!it) {
                allSelected = false
            }
        }
        if (allSelected) {
            getChildAt(0).isSelected = true
        }
    }

    fun selectAll() {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // Child 0 is the all item, so child index maps to selectStatus[index - 1]. The
            // listener fires once after the loop, not per item.
            if (index > 0) {
                (childView as LegendItemView).isSelected = true
                selectStatus[index-1] = true
            }
        }
        legendSelectListener?.invoke(selectStatus)
    }

    fun deselectAll() {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (index > 0) {
                (childView as LegendItemView).isSelected = false
                selectStatus[index-1] = false
            }
        }
        legendSelectListener?.invoke(selectStatus)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * The flags must be replaced and the old views removed before populateItems runs, because it
     * reads selectStatus and expects the new all item at child 0.
     */
    fun setLegendData(data: List<PieEntry>, initSelectStatus: List<Boolean>? = null, onLegendSelectChange: (List<Boolean>) -> Unit) {
        legendSelectListener = onLegendSelectChange
        selectStatus.clear()
        if (!initSelectStatus.isNullOrEmpty()) {
            selectStatus.addAll(initSelectStatus)
        }
        mData.clear()
        mData.addAll(data)
        removeAllViews()
        populateItems()
    }

    /**
     * Requires that the children already exist, with no more flags than entries, since each flag
     * is written to child index + 1.
     */
    fun setSelectedStatus(selectedStatus: List<Boolean>) {
        selectStatus.clear()
        selectStatus.addAll(selectedStatus)

        getChildAt(0).isSelected = !selectedStatus.contains(false)

        selectedStatus.forEachIndexed { index, b ->
            getChildAt(index + 1).isSelected = b
        }
    }

    /**
     * Assumes childBounds is index-aligned with the children, as filled by the last onMeasure.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            childView.layout(
                childBounds[index].left,
                childBounds[index].top,
                childBounds[index].right,
                childBounds[index].bottom
            )
        }
    }

    /**
     * Flow layout that places children left to right and wraps when a child's width exceeds the
     * space left after originLeft. With the converted inset and gap taken as 20 and a 300 spec
     * width, 100-wide children land at left 20, then 140, and the third (260, only 40 left) wraps.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var totalHeight = 0
        var originLeft = ViewUtils.intDpToPx(20)
        var originTop = 0
        var currentHeight = 0
        childBounds.clear()
        childLineBounds.clear()
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec) - originLeft
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            // Child doesn't fit in the remaining width: wrap to a new line
            if (childView.measuredWidth > parentWidth) {
                childBounds.addAll(childLineBounds)
                childLineBounds.clear()
                // The next line starts below the tallest child of the finished line plus the
                // converted 10 gap.
                originTop = originTop + currentHeight + ViewUtils.intDpToPx(10)
                originLeft = ViewUtils.intDpToPx(20)
                totalHeight = originTop + childView.measuredHeight
                currentHeight = 0
            }
            if (childView.measuredHeight > currentHeight) {
                currentHeight = childView.measuredHeight
                // Sets the height of the first line only, because later lines set totalHeight on
                // wrap.
                if (totalHeight == 0) {
                    totalHeight = currentHeight
                }
            }
            childLineBounds.add(Rect(originLeft, originTop, originLeft + childView.measuredWidth, originTop + childView.measuredHeight))
            if (index == childCount - 1) {
                // Flushes the pending line's rectangles once the last child has been placed.
                childBounds.addAll(childLineBounds)
            } else {
                originLeft += childView.measuredWidth + ViewUtils.intDpToPx(20)
            }
        }
        // Width comes from the spec, and height is the bottom of the last line, or 0 with no
        // children.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), totalHeight)
    }
}
