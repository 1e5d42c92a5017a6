/*
 * Shows a bottom dialog for entering one farm work record. The caller builds it with newInstance
 * and chains setters; initView later copies those pending values into the embedded
 * FarmWorkEntryView, so the setters take effect only if called before the view is built. Confirm
 * validates the view's current values and passes them to the onConfirm callback. Deleting work
 * scopes in the view trims the dialog's own side list, rebuilds the scope labels from what
 * remains, and then tells the caller which items were removed.
 */
package com.veldato.zhldl.ui.dialog.work

import android.view.View
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.DialogFarmWorkEntryBinding
import com.veldato.zhldl.widget.FarmWorkEntryView
import app.enums.PayType
import app.util.showFragmentToast

class FarmWorkEntryDialog : BaseDialog<DialogFarmWorkEntryBinding>() {
    companion object {
        fun newInstance(
            workDate: String
        ) = FarmWorkEntryDialog().apply {
            this.workDate = workDate
            isShowBottom = true
        }
    }

    /**
     * Only newInstance sets this, so a dialog built any other way would fail when initView reads
     * it.
     */
    private lateinit var workDate: String
    private var baseInfo: BaseInfoBean? = null
    private var depInfo: NameStatusBean? = null
    private var groupInfo: NameStatusBean? = null
    private var worker: FilterWorkerInfoBean? = null
    private var workHour: String? = null
    private var chargeType: PayType? = null
    private var remark: String? = null
    private var selectedWorkScopeStrList: MutableList<String> = mutableListOf()
    private var selectedWorkScopeSideList: MutableList<WorkScopeSideItemBean> = mutableListOf()

    /**
     * Arguments arrive in this order: base info, department, group, worker, hours, charge type,
     * remark, scope labels, scope sides.
     */
    private var onConfirm: ((BaseInfoBean?, NameStatusBean?, NameStatusBean?, FilterWorkerInfoBean?, String?, PayType?, String?, List<String>, List<WorkScopeSideItemBean>) -> Unit)? = null
    private var onDeleteWorkScope: ((List<WorkScopeSideItemBean>) -> Unit)? = null

    override fun initView() {
        mDialogBinding.tvCancel.setOnClickListener { onCancelClick(it) }
        mDialogBinding.stvCancel.setOnClickListener { onCloseClick(it) }
        mDialogBinding.stvConfirm.setOnClickListener { onConfirmClick(it) }
        // Every field set here comes from the dialog's pending state, so values given through the
        // setters after this runs never reach the view.
        mDialogBinding.farmWorkEntryView.apply {
            setWorkDate(this@FarmWorkEntryDialog.workDate)
            baseInfo = this@FarmWorkEntryDialog.baseInfo
            depInfo = this@FarmWorkEntryDialog.depInfo
            groupInfo = this@FarmWorkEntryDialog.groupInfo
            worker = this@FarmWorkEntryDialog.worker
            setWorkHour(this@FarmWorkEntryDialog.workHour)
            chargeType = this@FarmWorkEntryDialog.chargeType
            setRemark(this@FarmWorkEntryDialog.remark)

            setWorkScopeStrDeletable(true)
            selectedWorkScopeStrList = this@FarmWorkEntryDialog.selectedWorkScopeStrList
            selectedWorkScopeSideList = this@FarmWorkEntryDialog.selectedWorkScopeSideList

            setOnDeleteWorkScopeListener { deletedList ->
                deletedList.forEach { deletedItem ->
                    this@FarmWorkEntryDialog.selectedWorkScopeSideList.removeAll {
                        // A side is matched by row number plus side, not by identity, so every
                        // entry with the same pair is removed.
                        it.rowNum == deletedItem.rowNum && it.side == deletedItem.side
                    }
                }
                // Rebuild the scope labels from the sides that remain
                this@FarmWorkEntryDialog.selectedWorkScopeStrList.clear()
                this@FarmWorkEntryDialog.selectedWorkScopeSideList.forEach {
                    // Each label is derived from its side item, for example row 3 with side code 1
                    // gives "3行B面". Codes other than 0 and 1 get the unknown-side label. The label
                    // list keeps the same order as the side list.
                    val sideStr = when (it.side.code) {
                        0 -> "${it.rowNum}行A面"
                        1 -> "${it.rowNum}行B面"
                        else -> "${it.rowNum}行未知面"
                    }
                    this@FarmWorkEntryDialog.selectedWorkScopeStrList.add(sideStr)
                }
                // The callback receives the deleted items, not the list that remains.
                this@FarmWorkEntryDialog.onDeleteWorkScope?.invoke(deletedList)
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // A failed check shows a toast and leaves the dialog open. A passed check does not dismiss
        // it either, so closing is up to the callback.
        if (!validateInput()) return
        onConfirm?.invoke(
            mDialogBinding.farmWorkEntryView.baseInfo,
            mDialogBinding.farmWorkEntryView.depInfo,
            mDialogBinding.farmWorkEntryView.groupInfo,
            mDialogBinding.farmWorkEntryView.worker,
            mDialogBinding.farmWorkEntryView.getWorkHour(),
            mDialogBinding.farmWorkEntryView.chargeType,
            mDialogBinding.farmWorkEntryView.getRemark(),
            mDialogBinding.farmWorkEntryView.selectedWorkScopeStrList,
            mDialogBinding.farmWorkEntryView.selectedWorkScopeSideList
        )
    }

    /**
     * Checks run in this order: worker, then hours, then scope labels. Only the first missing one
     * is reported, and an empty hours string counts as missing. Base info, department, group,
     * charge type and remark may all be null.
     */
    fun validateInput(): Boolean {
        val farmWorkEntryView = mDialogBinding.farmWorkEntryView
        when {
            farmWorkEntryView.worker == null -> showFragmentToast("请选择劳工")
            farmWorkEntryView.getWorkHour().isNullOrEmpty() -> showFragmentToast("请完善工时")
            farmWorkEntryView.selectedWorkScopeStrList.isEmpty() -> showFragmentToast("请选择工作范围")
            else -> return true
        }
        return false
    }

    fun setInitData(
        baseInfo: BaseInfoBean?,
        depInfo: NameStatusBean?,
        groupInfo: NameStatusBean?,
        worker: FilterWorkerInfoBean?,
        workHour: String?,
        chargeType: PayType?,
        remark: String?
    ): FarmWorkEntryDialog {
        // These are only stored here and are applied when initView runs.
        this.baseInfo = baseInfo
        this.depInfo = depInfo
        this.groupInfo = groupInfo
        this.worker = worker
        this.workHour = workHour
        this.chargeType = chargeType
        this.remark = remark
        return this
    }

    fun setSelectedWorkScopeStrList(list: List<String>?): FarmWorkEntryDialog {
        // A new mutable copy is made so that later deletions do not change the caller's list. Null
        // becomes an empty list.
        this.selectedWorkScopeStrList = list?.toMutableList() ?: mutableListOf()
        return this
    }

    fun setSelectedWorkScopeSideList(list: List<WorkScopeSideItemBean>?): FarmWorkEntryDialog {
        this.selectedWorkScopeSideList = list?.toMutableList() ?: mutableListOf()
        return this
    }

    fun setOnConfirm(onConfirm: (BaseInfoBean?, NameStatusBean?, NameStatusBean?, FilterWorkerInfoBean?, String?, PayType?, String?, List<String>, List<WorkScopeSideItemBean>) -> Unit): FarmWorkEntryDialog {
        this.onConfirm = onConfirm
        return this
    }

    fun setOnDeleteWorkScope(onDeleteWorkScope: (List<WorkScopeSideItemBean>) -> Unit): FarmWorkEntryDialog {
        this.onDeleteWorkScope = onDeleteWorkScope
        return this
    }

    fun setChargeType(chargeType: PayType?): FarmWorkEntryDialog {
        // Calling this after setInitData replaces the charge type given there, and the reverse
        // also holds.
        this.chargeType = chargeType
        return this
    }


}
