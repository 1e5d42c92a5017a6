/*
 * Gives every item fixed left, top and right offsets, and a bottom offset either to all items or
 * to all but the last adapter position.
 */
package com.common.lib.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OffsetItemDeco(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val bottomForAll: Boolean = false //false:最后一行没有底边
) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.top = top
        outRect.right = right
        if (bottomForAll) {
            outRect.bottom = bottom
        } else {
            val itemPosition = parent.getChildAdapterPosition(view)
            // With 5 items, positions 0–3 get the bottom offset and position 4 does not. With no
            // adapter the bound is -1, so no item gets it.
            if (itemPosition < (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.bottom = bottom
            }
        }
    }
    
}
