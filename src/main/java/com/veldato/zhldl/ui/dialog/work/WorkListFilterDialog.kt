/*
 * Collects a date range, a department and a work status in a bottom dialog, and on confirm passes
 * them to a caller-supplied callback. The factory stores the starting values in fields, and
 * initView later shows them and marks the matching grid items as selected. The date range is
 * picked in two steps: a start picker opens an end picker, and both times change only when an end
 * date is picked. Each grid keeps a single selection in its adapter's selectedPosition, and the
 * click handlers copy the chosen item's id or status into the dialog's fields. Confirm reads those
 * fields as they stand.
 */
package com.veldato.zhldl.ui.dialog.work

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.util.formatDate
import app.enums.WorkStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.adapter.FilterItemAdapter
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.work.WorkStatusBean
import com.veldato.zhldl.databinding.DialogWorkListFilterBinding
import java.util.Date

class WorkListFilterDialog : BaseDialog<DialogWorkListFilterBinding>() {
    /**
     * Invoked on confirm with start time, end time, department id and worker status, in that
     * order.
     */
    private var filterCallback: ((String, String, Long?, Int?) -> Unit)? = null
    private var selectedDepId: Long? = null
    private var selectedWorkerStatus: Int? = null
    private var depList: List<NameStatusBean>? = null
    /**
     * Lateinit, so it must be set through create or newInstance before initView reads it, or the
     * read throws.
     */
    private lateinit var mSelectedEndTime: String
    private lateinit var mSelectedStartTime: String

    companion object {
        fun create(
            startTime: String, endTime: String,
            depId: Long?, workerStatus: Int?, depList: List<NameStatusBean>,
        ): WorkListFilterDialog {
            return WorkListFilterDialog().apply {
                this.mSelectedStartTime = startTime
                this.mSelectedEndTime = endTime
                this.selectedDepId = depId
                this.selectedWorkerStatus = workerStatus
                this.depList = depList
                this.showBottom = true
            }
        }

        /**
         * Delegates to create with the same arguments in the same order.
         */
        fun newInstance(
            startTime: String, endTime: String,
            depId: Long?, workerStatus: Int?, depList: List<NameStatusBean>,
        ): WorkListFilterDialog = create(startTime, endTime, depId, workerStatus, depList)
    }

    /**
     * Returns the dialog itself through apply, so the call can be chained after create.
     */
    fun setOnFilterListener(onFiler: (String, String, Long?, Int?) -> Unit) = apply { this.filterCallback = onFiler }

    override fun initView() {
        bindDepList()
        bindStatusList()
        mDialogBinding.tvCancel.setOnClickListener { onCloseClick(it) }
        mDialogBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        mDialogBinding.llDateSelect.setOnClickListener { onDateRangeClick(it) }
        // Shows the values given to create until a new range has been picked.
        mDialogBinding.tvStartDate.text = mSelectedStartTime
        mDialogBinding.tvEndDate.text = mSelectedEndTime
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Second step of the range pick, with startDate coming from the start picker. Both times are
     * stored only inside the end picker's callback, so if no end date is picked, the previous
     * start and end are kept.
     */
    private fun pickEndDate(startDate: Date) {
        DatePickDialog
            .newInstance()
            .setDateRange(startDate, Date())
            .setTitle("请选择结束日期")
            .setOnDatePicked {
                mSelectedStartTime = startDate.formatDate()
                mSelectedEndTime = it.formatDate()
                mDialogBinding.tvStartDate.text = mSelectedStartTime
                mDialogBinding.tvEndDate.text = mSelectedEndTime
            }
            .setSelectedDate(startDate)
            .showWhenResumed(requireActivity() as AppCompatActivity)
    }

    /**
     * The start date is not stored here; it is handed straight to pickEndDate.
     */
    private fun pickStartDate() {
        DatePickDialog
            .newInstance()
            .setTitle("请选择开始日期")
            .setOnDatePicked { pickEndDate(it) }
            .showWhenResumed(requireActivity() as AppCompatActivity)
    }

    private fun onConfirmClick(view: View) {
        // If nothing was changed, these are still the values given to create.
        filterCallback?.invoke(mSelectedStartTime, mSelectedEndTime, selectedDepId, selectedWorkerStatus)
        dismiss()
    }

    private fun onDateRangeClick(view: View) {
        pickStartDate()
    }

    private fun onDepItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val miniAdapter = adapter as FilterItemAdapter<*>
        // Clicking the already selected item does nothing, so a selection can move but never be
        // cleared. Example: with item 2 selected, clicking item 5 stores 5, takes the department
        // id from item 5, and refreshes rows 2 and 5 so both redraw.
        if (position != miniAdapter.selectedPosition) {
            val oldIndex = miniAdapter.selectedPosition
            miniAdapter.selectedPosition = position
            // The cast relies on bindDepList having filled this adapter with NameStatusBean items.
            selectedDepId = (miniAdapter.data[position] as NameStatusBean).id
            miniAdapter.notifyItemChanged(oldIndex)
            miniAdapter.notifyItemChanged(miniAdapter.selectedPosition)
        }
    }

    private fun onStatusItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val miniAdapter = adapter as FilterItemAdapter<*>
        if (position != miniAdapter.selectedPosition) {
            val oldIndex = miniAdapter.selectedPosition
            miniAdapter.selectedPosition = position
            // Picking the leading entry, whose status is null, sets the filter back to null.
            selectedWorkerStatus = (miniAdapter.data[position] as WorkStatusBean).workerStatus
            miniAdapter.notifyItemChanged(oldIndex)
            miniAdapter.notifyItemChanged(miniAdapter.selectedPosition)
        }
    }

    private fun bindDepList() {
        mDialogBinding.recyclerViewDepartment.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            val depAdapter = FilterItemAdapter<NameStatusBean>().apply {
                setOnItemClickListener { adapter, view, position -> onDepItemClick(adapter, view, position) }
            }
            // Preselect the first department matching the current filter
            run loop@{
                depList?.forEachIndexed { index, nsb ->
                    if (nsb.id == selectedDepId) {
                        depAdapter.selectedPosition = index
                        return@loop
                    }
                }
            }
            depAdapter.setList(depList)
            adapter = depAdapter
        }
    }

    private fun bindStatusList() {
        mDialogBinding.recyclerViewWorkStatus.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            val statusAdapter = FilterItemAdapter<WorkStatusBean>().apply {
                setOnItemClickListener { adapter, view, position ->
                    onStatusItemClick(
                        adapter,
                        view,
                        position
                    )
                }
            }
            // Starts with a null-status entry, followed by one entry per WorkStatus constant in
            // declaration order. With three constants the grid has four items, and index 0 stands
            // for no status.
            val workStatusList = mutableListOf<WorkStatusBean>()
            workStatusList.add(WorkStatusBean("全部", null))
            WorkStatus.entries.forEach { workStatusList.add(WorkStatusBean(it.value, it.code)) }
            // Preselect the first status matching the current filter
            run loop@{
                // A null selectedWorkerStatus matches index 0, the leading entry.
                workStatusList.forEachIndexed { index, wsb ->
                    if (wsb.workerStatus == selectedWorkerStatus) {
                        statusAdapter.selectedPosition = index
                        return@loop
                    }
                }
            }
            statusAdapter.setList(workStatusList)
            adapter = statusAdapter
        }
    }
}
