/*
 * Lays out selectable text chips in rows that wrap. setData replaces the beans and rebuilds one
 * TextView per bean with one index preselected, and a click moves the single selection and reports
 * the chosen bean. onMeasure computes each child's rectangle into childBounds, and onLayout only
 * replays those rectangles, so measure must run before layout.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.NameStatusBean
import extension.toDisplayText

/**
 * 条件筛选View
 */
class WorkerPositionFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    private val mData by lazy { mutableListOf<NameStatusBean>() }

    private var onSelectedItem: ((bean: NameStatusBean) -> Unit)? = null

    /**
     * Indexes both mData and the child views, which stay aligned because addItemViews adds one
     * child per bean in order.
     */
    private var selectedIndex = 0

    /**
     * Tapping the chip that is already selected does nothing. Otherwise the old chip is found
     * through selectedIndex, so that index must name an existing child.
     */
    private fun onItemClick(index: Int, view: View) {
        if (view.isSelected.not()) {
            view.isSelected = true
            getChildAt(selectedIndex).isSelected = false
            selectedIndex = index

            onSelectedItem?.invoke(mData[selectedIndex])
        }
    }

    private fun addItemViews() {
        for ((index, bean) in mData.withIndex()) {
            val view = TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(ViewUtils.intDpToPx(15), 0, ViewUtils.intDpToPx(15), 0)
                // Names longer than 8 characters are cut to their first 8 plus "...", so a
                // 10-character name shows 8 characters and an ellipsis.
                text = if (!bean.name.isNullOrEmpty() && bean.name.length > 8) {
                    "${bean.name.subSequence(0, 8)}..."
                } else {
                    bean.name.toDisplayText()
                }
                setTextSize(13.toFloat())
                setBackgroundResource(R.drawable.selector_worker_filter_item_bg)
                // ColorStateList takes the first state set that matches. The selected color
                // therefore has to come before the empty set, which matches every state.
                setTextColor(
                    ColorStateList(
                        Array<IntArray>(2, { intArrayOf() }).apply {
                            set(0, intArrayOf(android.R.attr.state_selected))
                            set(1, intArrayOf())
                        },
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.color_6B91F4),
                            ContextCompat.getColor(context, com.veldato.zhldl.base.R.color.color_333333)
                        )
                    )
                )
            }

            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewUtils.intDpToPx(36)
            )

            // Minimum width is a quarter of the screen width less 54dp, rounded. For example, a
            // 1080px screen at density 3 gives (1080 - 162) / 4 + 0.5 = 230px.
            view.minWidth =
                ((ViewUtils.getScreenWidth() - ViewUtils.intDpToPx(54)) / 4.toFloat() + 0.5).toInt()

            view.layoutParams = params

            view.setOnClickListener { view -> onItemClick(index, view) }
            if (index == this.selectedIndex) {
                view.isSelected = true
            }
            addView(view)
        }
    }

    /**
     * Index and callback are stored before the rebuild because addItemViews reads selectedIndex to
     * mark the initial chip. The callback is not invoked for that initial selection.
     */
    fun setData(
        data: List<NameStatusBean>,
        selectedIndex: Int,
        onSelectedItem: ((bean: NameStatusBean) -> Unit)
    ) {
        this.selectedIndex = selectedIndex
        this.onSelectedItem = onSelectedItem

        mData.clear()
        mData.addAll(data)
        removeAllViews()
        addItemViews()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }


    private val childBounds by lazy {
        mutableListOf<Rect>()
    }


    private val childLineBounds by lazy {
        mutableListOf<Rect>()
    }


    /**
     * Ignores the given bounds and places child i at childBounds[i]; the rectangles are in child
     * order and relative to this view.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(
                childBounds[i].left, childBounds[i].top, childBounds[i].right, childBounds[i].bottom
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childBounds.clear()
        childLineBounds.clear()

        // 当前高度指针
        var curHeight = 0

        // 测量得到的总高度
        var totalHeight = 0

        // 当前行下一个View的x坐标
        var curHeightLineLeft = ViewUtils.intDpToPx(15)


        // 当前行高度
        var curHeightLineHeight = 0


        // 子View个数
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)


            // 计算child需要占用的宽高
            val widthSize = MeasureSpec.getSize(widthMeasureSpec) - curHeightLineLeft
            // Each child is measured against the full parent specs and then compared with the
            // width left after curHeightLineLeft. For example, a 360px spec with the next chip
            // starting at 243px leaves 117px, so a 120px chip starts a new line.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)


            // 剩余宽度小于当前View宽度
            if (child.measuredWidth > widthSize) {
                // 一行结束
                childBounds.addAll(childLineBounds)
                childLineBounds.clear()

                // The next line starts 10dp below the tallest child of the finished line, back at
                // the 15dp left inset.
                curHeight += (curHeightLineHeight + ViewUtils.intDpToPx(10))
                curHeightLineLeft = ViewUtils.intDpToPx(15)
                // After a wrap, the total height is the new line's top plus the height of the
                // child that opened it. Before any wrap, the branch below sets it once, from the
                // first child.
                totalHeight = child.measuredHeight + curHeight
                curHeightLineHeight = 0
            }


            if (child.measuredHeight > curHeightLineHeight) {
                curHeightLineHeight = child.measuredHeight
                if (totalHeight == 0) {
                    totalHeight = curHeightLineHeight
                }
            }
            // 左/上/右/下
            val rect = Rect(
                curHeightLineLeft,
                curHeight,
                child.measuredWidth + curHeightLineLeft,
                child.measuredHeight + curHeight
            )

            // The rectangle goes into the line buffer and reaches childBounds only when a wrap or
            // the last child closes the line.
            childLineBounds.add(rect)


            // 最后一个子View，不需要累加x坐标
            if (i == childCount - 1) {
                childBounds.addAll(childLineBounds)
            } else {
                // The next chip starts 8dp after this one's right edge.
                curHeightLineLeft += (child.measuredWidth + ViewUtils.intDpToPx(8))
            }

        }


        // 计算当前ViewGroup需要设置的宽高
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), totalHeight)


    }


}
