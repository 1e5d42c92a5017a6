/*
 * Bottom sheet that collects a date range and one message type code and hands them back through a
 * callback. newInstance packs the current filter into arguments, and initView copies them into
 * fields, wires the clicks and restores the labels and selected type. Dates come from two chained
 * DatePickDialog steps, and only the second step stores both. Confirm reports the fields, reset
 * reports nulls and 0, and both then close the sheet.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.databinding.DialogMessageFilterBinding
import app.util.DateUtils.formatDate
import java.util.Date

class MessageFilterDialog : BaseDialog<DialogMessageFilterBinding>(
    factory = DialogMessageFilterBinding::inflate
) {
    companion object {
        /**
         * The filter goes into arguments, but the callback is a plain field and is not kept in the
         * bundle; 398 is converted from dp to pixels for the sheet height.
         */
        fun newInstance(
            startTime: String?,
            endTime: String?,
            messageType: Int
        ): MessageFilterDialog = MessageFilterDialog().apply {
            arguments = bundleOf(
                "startTime" to startTime,
                "endTime" to endTime,
                "messageType" to messageType,
            )
            isShowBottom = true
            height = 398.intDpToPx
        }
    }

    private var startTime: String? = null
    private var endTime: String? = null
    private var messageType: Int = 0
    /**
     * Receives start, end and type in that order; while it is null, confirm and reset only close
     * the sheet.
     */
    private var onFilter: ((String?, String?, Int) -> Unit)? = null

    fun setOnFiler(onFiler: ((String?, String?, Int) -> Unit)): MessageFilterDialog {
        this.onFilter = onFiler
        return this
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onStartDateClick(v: View) {
        showStartDatePicker()
    }

    /**
     * The start pick is not stored; it is passed straight on as the lower bound of the end picker.
     */
    private fun showStartDatePicker() {
        DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
            .setOnDatePicked {
                onStartDatePicked(it)
            }.showWhenResumed(requireActivity() as AppCompatActivity)
    }

    private fun onStartDatePicked(date: Date) {
        showEndDatePicker(date)
    }

    // The end date can be picked between the chosen start date and today
    private fun showEndDatePicker(date: Date) {
        // Both fields and labels change only after an end date is picked, so closing the end
        // picker keeps the previous range; the end picker opens preselected on the start date.
        DatePickDialog.newInstance().setDateRange(date, Date()).setTitle("请选择结束日期")
            .setOnDatePicked { endDate ->
                startTime = formatDate(date)
                endTime = formatDate(endDate)
                mDialogBinding.tvStartDate.text = startTime
                mDialogBinding.tvEndDate.text = endTime
            }
            .setSelectedDate(date)
            .showWhenResumed(requireActivity() as AppCompatActivity)
    }

    private fun onTypeClick(v: View) {
        val id = v.id
        selectMessageType(id)
    }

    /**
     * Selects only the child whose id matches and maps that id to a code, e.g. tv_rework gives 6.
     * An unknown id selects nothing and leaves messageType as it was. The when gets the same id on
     * every pass, so running it per child gives the same code as running it once.
     */
    private fun selectMessageType(id: Int) {
        mDialogBinding.clType.forEach {
            it.isSelected = it.id == id
            when (id) {
                R.id.tv_all -> messageType = 0
                R.id.tv_step_1 -> messageType = 1
                R.id.tv_step_2 -> messageType = 2
                R.id.tv_rework -> messageType = 6
                R.id.tv_rework_quality -> messageType = 7
            }
        }
    }

    private fun onConfirmClick(v: View) {
        onFilter?.invoke(startTime, endTime, messageType)
        dismiss()
    }

    /**
     * Reset does not clear the labels or fields; it only reports the empty filter.
     */
    private fun onResetClick(v: View) {
        onFilter?.invoke(null, null, 0)
        dismiss()
    }

    override fun initView() {
        arguments?.let {
            startTime = it.getString("startTime")
            endTime = it.getString("endTime")
            messageType = it.getInt("messageType")
        }
        mDialogBinding.ivClose.setOnClickListener(this::onCancelClick)
        mDialogBinding.llDateSelect.setOnClickListener(this::onStartDateClick)
        mDialogBinding.clType.forEach {
            it.setOnClickListener(this::onTypeClick)
        }
        mDialogBinding.tvConfirm.setOnClickListener(this::onConfirmClick)
        mDialogBinding.tvReset.setOnClickListener(this::onResetClick)
        // Labels are filled only when both ends are present.
        if (startTime != null && endTime != null) {
            mDialogBinding.tvStartDate.text = startTime
            mDialogBinding.tvEndDate.text = endTime
        }
        // Maps the stored code back to its view; a code other than 0, 1, 2, 6 or 7 highlights
        // nothing and would be passed to confirm unchanged.
        when (messageType) {
            0 -> {
                selectMessageType(R.id.tv_all)
            }

            1 -> {
                selectMessageType(R.id.tv_step_1)
            }

            2 -> {
                selectMessageType(R.id.tv_step_2)
            }

            6 -> {
                selectMessageType(R.id.tv_rework)
            }

            7 -> {
                selectMessageType(R.id.tv_rework_quality)
            }
        }

    }

    /** [setOnFiler] under the name the 消息 tab uses. */
    fun setFilterChangeListener(onFiler: ((String?, String?, Int) -> Unit)): MessageFilterDialog = setOnFiler(onFiler)
}
