/*
 * Shows filter entries as single-line text cells built in code instead of from a layout, and
 * highlights one row. The adapter passes -1 as its layout id and overrides onCreateDefViewHolder,
 * so each row's item view is the TextView that createItemView returns. convert then sets the text
 * from the item and marks the row selected when its adapter position equals selectedPosition.
 */
package com.veldato.zhldl.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.IFilter

open class FilterItemAdapter<T : IFilter>
    : BaseQuickAdapter<T, BaseViewHolder>(-1) {

    /**
     * Defaults to 0, so the first row shows as selected until a caller changes it. Assigning it
     * does not refresh any rows, so callers must notify the adapter afterwards.
     */
    var selectedPosition: Int = 0

    /**
     * Alias that reads and writes selectedPosition directly and keeps no state of its own.
     */
    var checkedPosition: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(createItemView(context))
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val tv: TextView = holder.itemView as TextView
        tv.text = item.getNameText()
        val position = holder.adapterPosition
        // The selected flag drives both the text color list below and the background selector
        // drawable.
        tv.isSelected = position == selectedPosition
    }


    fun createItemView(context: Context): TextView {
        val tv = TextView(context)
        tv.setPadding(5.intDpToPx, 0, 5.intDpToPx, 0)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (36).intDpToPx)
        layoutParams.leftMargin = 4.intDpToPx
        layoutParams.rightMargin = 4.intDpToPx
        layoutParams.topMargin = 10.intDpToPx
        tv.layoutParams = layoutParams
        tv.gravity = Gravity.CENTER
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.textSize = 13f
        // The state_selected entry is listed first because a ColorStateList uses the first state
        // set that matches. The empty set at the end is the fallback for unselected rows.
        tv.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.color_6B91F4),
                    ContextCompat.getColor(context, com.veldato.zhldl.base.R.color.color_333333)
                )
            )
        )
        tv.setBackgroundResource(R.drawable.selector_worker_filter_item_bg)
        return tv
    }
}
