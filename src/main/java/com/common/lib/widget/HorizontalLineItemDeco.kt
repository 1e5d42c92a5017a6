/*
 * Draws a divider over each item's bottom edge, spanning the child's padded left and right bounds
 * narrowed by the start and end insets. It reserves no space through item offsets, so the stroke,
 * centred on the bottom edge, overlaps the item and the one below.
 */
package com.common.lib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平分割线
 */
class HorizontalLineItemDeco(
    private val strokeWidth: Int,
    private val color: Int,
    private val startInset: Int,
    private val endInset: Int
) : RecyclerView.ItemDecoration() {

    private val paint: Paint by lazy {
        Paint().apply {
            color = this@HorizontalLineItemDeco.color
            strokeWidth = this@HorizontalLineItemDeco.strokeWidth.toFloat()
        }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            // The last attached child by index gets no line; this index follows layout order, not
            // adapter position.
            if (i == parent.childCount - 1) {
                return
            }
            val inset = child.left.toFloat() + child.paddingLeft + startInset
            val inset2 = child.right.toFloat() - child.paddingRight - endInset
            c.drawLine(
                 inset, child.bottom.toFloat(), inset2,
                child.bottom.toFloat(), paint
            )
        }
    }

}
