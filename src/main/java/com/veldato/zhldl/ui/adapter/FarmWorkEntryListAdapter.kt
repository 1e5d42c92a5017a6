/*
 * Binds each farm work entry into a FarmWorkEntryView row, numbering the rows from one, and cleans
 * up the entry's work scope list before showing it. The scopes are sorted by row number and then
 * by side, and any scope that repeats a row and side already seen is dropped. The cleaned list and
 * its converted strings are written back into the bean as well as into the view. Open and delete
 * actions from the view go to the listeners set by the host, together with the row's adapter
 * position.
 */
package com.veldato.zhldl.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.work.FarmWorkEntryBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.widget.FarmWorkEntryView
import app.enums.SideType
import converter.WorkScopeConverter

// 农事记录列表
class FarmWorkEntryListAdapter(
    data: MutableList<FarmWorkEntryBean>
): BaseQuickAdapter<FarmWorkEntryBean, BaseViewHolder>(
    R.layout.item_farm_work_entry,
    data
) {

    /**
     * Receives the scope list reported by the view and the row's adapter position; it is cleared
     * when the adapter is detached.
     */
    private var deleteListener: ((List<WorkScopeSideItemBean>, Int) -> Unit)? = null
    private var openListener: ((position: Int) -> Unit)? = null

    /**
     * Stays null until setWorkDate is called, and rows bound before then get an empty date.
     */
    private var workDate: String? = null

    override fun convert(holder: BaseViewHolder, item: FarmWorkEntryBean) {
        // The label is the item's index in the data plus one, so the first entry reads 劳工1.
        holder.setText(
            R.id.tv_work_no,
            "劳工${getItemPosition(item) + 1}"
        )
        val farmWorkEntryView = holder.getView<FarmWorkEntryView>(R.id.farm_work_entry_view)
        farmWorkEntryView.dataBean = item
        farmWorkEntryView.workDate = workDate ?: ""
        farmWorkEntryView.baseInfo = item.baseInfo

        farmWorkEntryView.depInfo = item.depInfo
        farmWorkEntryView.groupInfo = item.groupInfo
        farmWorkEntryView.worker = item.worker
        farmWorkEntryView.setWorkHour(item.workHour)
        farmWorkEntryView.chargeType = item.chargeType
        farmWorkEntryView.setRemark(item.remark)

        farmWorkEntryView.setWorkScopeStrDeletable(true)
        val workScopeList = item.workScopeSideList
        // The sort is stable, so scopes that tie on row and side keep their original order, and
        // the dedupe below keeps the earliest of them.
        val sortedList = workScopeList.sortedWith(
            SideComparator(RowNumComparator())
        )
        // 按行号和侧别去重
        val distinctList = ArrayList<WorkScopeSideItemBean>().apply {
            val existed = HashSet<String>()
            for (scope in sortedList) {
                // The key joins the row number and the side code, so two scopes on the same row
                // and side collapse into the first one.
                val key = "${scope.rowNum}-${scope.side.code}"
                if (existed.add(key)) {
                    add(scope)
                }
            }
        }
        val workScope = distinctList.toList()
        val workScopeStr = WorkScopeConverter.toStrList(workScope)
        // Writing back changes the bean itself, so later readers see the deduplicated list, and
        // binding the row again gives the same result.
        item.workScopeSideList = workScope
        item.workScopeStrList = workScopeStr
        farmWorkEntryView.selectedWorkScopeStrList = workScopeStr
        farmWorkEntryView.selectedWorkScopeSideList = workScope

        farmWorkEntryView.setModifyWorkScopeEnabled(true)
        farmWorkEntryView.onOpenWorkScopeToSelectListener = {
            openListener?.invoke(holder.adapterPosition)
        }
        farmWorkEntryView.onDeleteWorkScopeListener = {
            deleteListener?.invoke(it, holder.adapterPosition)
        }
    }

    fun setOnDeleteWorkScopeListener(onDeleteWorkScopeListener: (List<WorkScopeSideItemBean>, Int) -> Unit) {
        deleteListener = onDeleteWorkScopeListener
    }

    fun setOnOpenWorkScopeListener(listener: (position: Int) -> Unit) {
        openListener = listener
    }

    fun setWorkDate(workDate: String) {
        this.workDate = workDate
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        deleteListener = null
    }

    private class RowNumComparator: Comparator<WorkScopeSideItemBean> {
        /**
         * Orders by row number, ascending.
         */
        override fun compare(p0: WorkScopeSideItemBean, p1: WorkScopeSideItemBean): Int {
            return compareValues(
                p0.rowNum, p1.rowNum
            )
        }
    }

    /**
     * Ties from the base comparator put SideA first and all other sides after it: (2,B), (1,B),
     * (2,A) sorts to (1,B), (2,A), (2,B).
     */
    private class SideComparator(
        private val baseComparator: Comparator<WorkScopeSideItemBean>
    ): Comparator<WorkScopeSideItemBean> {
        override fun compare(p0: WorkScopeSideItemBean, p1: WorkScopeSideItemBean): Int {
            var compareResult = baseComparator.compare(p0, p1)
            if (compareResult == 0) {
                compareResult = compareValues(
                    if (p0.side == SideType.SideA) 0 else 1,
                    if (p1.side == SideType.SideA) 0 else 1
                )
            }
            return compareResult
        }
    }

}
