/*
 * Shows each work scope as a row-number label between two side cells, and colors each side cell by
 * its status. The row label uses the light text color when either side is unplanned, and the dark
 * one otherwise. The clickable flag decides whether the side cells take clicks.
 */
package com.veldato.zhldl.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import app.enums.FinishStatus as ItemStatus

// 工作地点
class WorkScopeAdapter(
    data: MutableList<WorkScopeItemBean>
) : BaseQuickAdapter<WorkScopeItemBean, BaseViewHolder>(
    R.layout.item_work_scope,
    data
) {

    /**
     * 是否可点击
     */
    var clickable = true
        set(value) {
            field = value
            // Rebinds every visible row so that holders that are already bound pick up the new
            // clickable state.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: WorkScopeItemBean) {
        holder.getView<TextView>(R.id.tv_work_scope_side_a).run {
            text = item.sideA.side.value
            // A status outside the five that are mapped gives null, and the background is then
            // left as it was.
            getStatusColor(item.sideA.status)?.let {
                setBackgroundColor(it)
            }
        }
        holder.getView<TextView>(R.id.tv_work_scope_side_b).run {
            text = item.sideB.side.value
            getStatusColor(item.sideB.status)?.let {
                setBackgroundColor(it)
            }
        }
        holder.getView<TextView>(R.id.tv_work_scope_row).run {
            text = item.rowNum.toString()
            // It takes only one unplanned side to switch the row number to the light color.
            if (item.sideA.status == ItemStatus.UNPLANNED ||
                item.sideB.status == ItemStatus.UNPLANNED) {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_work_scope_text_light))
            } else {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_work_scope_text_dark))
            }
        }
        // Set on every bind so that recycled holders match the current flag.
        holder.getView<TextView>(R.id.tv_work_scope_side_a).isClickable = clickable
        holder.getView<TextView>(R.id.tv_work_scope_side_b).isClickable = clickable
    }

    /**
     * Maps each handled status to its own color resource, resolved through the adapter's context.
     */
    private fun getStatusColor(status: ItemStatus): Int? {
        return when (status) {
            ItemStatus.UNFINISHED -> ContextCompat.getColor(context, R.color.color_work_scope_unfinished_bg)
            ItemStatus.FINISHED -> ContextCompat.getColor(context, R.color.color_work_scope_finished_bg)
            ItemStatus.UNPLANNED -> ContextCompat.getColor(context, R.color.color_work_scope_unplanned_bg)
            ItemStatus.SELECTED -> ContextCompat.getColor(context, R.color.color_work_scope_selected_bg)
            ItemStatus.PENDING -> ContextCompat.getColor(context, R.color.color_work_scope_pending_bg)
            else -> null
        }
    }

}
