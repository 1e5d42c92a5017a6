/*
 * Lays out a wrapping legend where child 0 is a select-all item, followed by one LegendItemView
 * per data entry, colored by its index in the palette. selectStatus holds one Boolean per data
 * entry, so data child i+1 maps to selectStatus[i]. Clicks, selectAll and deselectAll keep that
 * list and the children's selected flags in step and report the list to the listener given to
 * setLegendData. setLegendData must run first, since it stores the listener and builds the
 * children. onMeasure computes a Rect for each child into childBounds, which onLayout then reads
 * by index.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.bean.DataInfoBean
import ui.color.ColorPalette

class LegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {
    private val mData by lazy {
        mutableListOf<DataInfoBean>()
    }

    /**
     * Final position of each child, indexed like the children.
     */
    private val childBounds by lazy {
        mutableListOf<Rect>()
    }
    /**
     * Rects of the row being placed, moved into childBounds when the row wraps or the last child
     * is placed.
     */
    private val childLineBounds by lazy {
        mutableListOf<Rect>()
    }
    private var selectChangeListener: ((List<Boolean>) -> Unit)? = null
    val selectStatus by lazy {
        mutableListOf<Boolean>()
    }

    /**
     * Appends children without removing existing ones; setLegendData clears first so child indices
     * line up with selectStatus.
     */
    fun addLegendItems() {
        LegendItemView(context, Color.parseColor("#4AB46B")).apply {
            tvName.text = "全部"
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Select-all starts selected when no status is false, which includes an empty list.
            isSelected = !selectStatus.contains(false)
            setOnClickListener {
                isSelected = !isSelected
                if (isSelected) {
                    selectAll()
                } else {
                    deselectAll()
                }
            }
            this@LegendView.addView(this)
        }
        mData.forEachIndexed { index, dataInfoBean ->
            LegendItemView(context, ColorPalette.getColor(index)).apply {
                tvName.text = dataInfoBean.name
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                isSelected = if (selectStatus.lastIndex >= index) {
                    selectStatus[index]
                } else true
                setOnClickListener {
                    isSelected = !isSelected
                    // Written back before notifying, so the listener sees the new state.
                    selectStatus[index] = isSelected
                    selectChangeListener?.invoke(selectStatus)
                    // Deselecting any entry unchecks select-all; selecting one rechecks it only if
                    // every entry is now true.
                    if (!isSelected) {
                        this@LegendView.getChildAt(0).isSelected = false
                    } else {
                        updateAllSelected()
                    }
                }
                this@LegendView.addView(this)
                if (selectStatus.lastIndex < index) selectStatus.add(true)
            }
        }
    }

    /**
     * ANDs every status, giving true for an empty list. It can only set child 0 to selected, never
     * clear it.
     */
    fun updateAllSelected() {
        var isAllSelected = true
        for (status in selectStatus) {
            isAllSelected = isAllSelected && status
        }
        if (isAllSelected) {
            getChildAt(0).isSelected = true
        }
    }

    fun selectAll() {
        // Child 0 is skipped and child i maps to selectStatus[i - 1]; the listener fires once
        // after the loop.
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                if (i > 0) {
                    (this as LegendItemView).isSelected = true
                    selectStatus[i - 1] = true
                }
            }
        }
        selectChangeListener?.invoke(selectStatus)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Replaces listener, status and data, then rebuilds all children. A null or empty
     * selectedStatus leaves the list empty, so every entry starts selected.
     */
    fun setLegendData(data: List<DataInfoBean>, selectedStatus: List<Boolean>? = null, onLegendSelectChange: (List<Boolean>) -> Unit) {
        selectChangeListener = onLegendSelectChange
        selectStatus.clear()
        if (!selectedStatus.isNullOrEmpty()) {
            selectStatus.addAll(selectedStatus)
        }
        mData.clear()
        mData.addAll(data)
        removeAllViews()
        addLegendItems()
    }

    fun deselectAll() {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                if (i > 0) {
                    (this as LegendItemView).isSelected = false
                    selectStatus[i - 1] = false
                }
            }
        }
        selectChangeListener?.invoke(selectStatus)
    }

    /**
     * Positions come only from the Rects computed in the last onMeasure, matched by child index.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val rect = childBounds[i]
            childView.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Places children left to right from 20dp with 20dp gaps; a child wider than the space left
     * starts a new row 10dp below the tallest child of the row. Example at density 1, width 300px,
     * children 100px wide: the first sits at 20, the second at 140 (20+100+20), and the third has
     * only 300-260=40 left, so it wraps to left 20.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childBounds.clear()
        childLineBounds.clear()
        var curLeft = ViewUtils.intDpToPx(20)
        var curTop = 0
        var height = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val paddingWidth = MeasureSpec.getSize(widthMeasureSpec) - curLeft
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (child.measuredWidth > paddingWidth) {
                // 本行达到最大宽度，进行换行
                childBounds.addAll(childLineBounds)
                childLineBounds.clear()
                curTop += maxHeight + ViewUtils.intDpToPx(10)
                curLeft = ViewUtils.intDpToPx(20)
                // Measured height becomes the new row's top plus this child's height.
                height = curTop + child.measuredHeight
                maxHeight = 0
            }
            if (child.measuredHeight > maxHeight) {
                maxHeight = child.measuredHeight
                if (height == 0) height = maxHeight
            }
            val lineRect =
                Rect(curLeft, curTop, curLeft + child.measuredWidth, curTop + child.measuredHeight)
            childLineBounds.add(lineRect)
            // No wrap follows the last row, so it is flushed here.
            if (i == childCount - 1) {
                childBounds.addAll(childLineBounds)
            } else {
                curLeft += child.measuredWidth + ViewUtils.intDpToPx(20)
            }
        }
        // Width follows the parent's spec; height is the value worked out above, not taken from
        // heightMeasureSpec.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }

    /**
     * Keeps existing children and does not call the listener. Child 0 is selected only when no
     * value is false, and value i goes to child i+1.
     */
    fun setSelectedStatus(selectedStatus: List<Boolean>) {
        selectStatus.clear()
        selectStatus.addAll(selectedStatus)
        getChildAt(0).isSelected = !selectedStatus.contains(false)
        selectedStatus.forEachIndexed { index, b ->
            getChildAt(index + 1).isSelected = b
        }
    }
}
