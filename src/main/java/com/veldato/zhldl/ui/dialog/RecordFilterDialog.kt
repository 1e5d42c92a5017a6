/*
 * Shows a bottom dialog where the user picks a start and end date for filtering records, then
 * hands the pair back through a callback. Date picking is chained: tapping the date row opens a
 * start picker, and its selection opens an end picker. Both fields and their labels are updated
 * only after the end date is chosen. Confirm passes the current pair to the callback, reset passes
 * two nulls, and both then dismiss. Initial values come from the arguments bundle, which initView
 * reads.
 */
package com.veldato.zhldl.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.util.DateUtils.formatDate
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.databinding.DialogRecordFilterBinding
import java.util.Date

class RecordFilterDialog : BaseDialog<DialogRecordFilterBinding>() {

    private var startTime: String? = null
    private var endTime: String? = null

    companion object {
        /**
         * The bundle keys must match the ones initView reads back. The dialog sits at the bottom
         * with a fixed height of 249 dp, converted to pixels.
         */
        fun newInstance(startTime: String?, endTime: String?) = RecordFilterDialog().apply {
            arguments = bundleOf("startTime" to startTime, "endTime" to endTime)
            showBottom = true
            height = intDpToPx(249)
        }
    }

    private var onFilter: ((startTime: String?, endTime: String?) -> Unit)? = null
    fun setOnFilter(onFiler: (startTime: String?, endTime: String?) -> Unit): RecordFilterDialog {
        onFilter = onFiler
        return this
    }

    /**
     * startTime is written only inside the end picker's callback, together with endTime, so
     * picking a start date alone leaves the stored range and labels unchanged.
     */
    private fun showEndDatePicker(startDate: Date) {
        // The range passed runs from the chosen start date to the current moment, and the picker
        // opens on the start date.
        DatePickDialog.newInstance().setDateRange(startDate, Date())
            .setTitle("请选择结束日期").setOnDatePicked { date ->
                startTime = formatDate(startDate)
                endTime = formatDate(date)
                mDialogBinding.tvStartDate.text = startTime
                mDialogBinding.tvEndDate.text = endTime
            }.setSelectedDate(startDate).showWhenResumed(requireActivity() as AppCompatActivity)
    }

    private fun showStartDatePicker() {
        DatePickDialog.newInstance().setTitle("请选择开始日期").setOnDatePicked { startDate ->
            showEndDatePicker(startDate)
        }.showWhenResumed(requireActivity() as AppCompatActivity)
    }

    override fun initView() {
        arguments?.let {
            startTime = it.getString("startTime")
            endTime = it.getString("endTime")
        }
        mDialogBinding.apply {
            ivClose.setOnClickListener { dismiss() }
            llDateSelect.setOnClickListener { showStartDatePicker() }
            tvConfirm.setOnClickListener {
                onFilter?.invoke(startTime, endTime)
                dismiss()
            }
            tvReset.setOnClickListener {
                onFilter?.invoke(null, null)
                dismiss()
            }
            // Labels are filled only when both bounds are present, which matches how the pickers
            // always set them as a pair.
            if (startTime != null && endTime != null) {
                tvStartDate.text = startTime
                tvEndDate.text = endTime
            }
        }
    }
}
