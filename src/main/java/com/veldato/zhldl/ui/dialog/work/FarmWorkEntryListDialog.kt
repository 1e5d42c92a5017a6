/*
 * Shows a bottom dialog listing farm work entries for one work date and round. From it the user
 * can add an entry by picking a worker, change an entry's worker, delete entries and remove work
 * scope sides from an entry. Callers build it with newInstance, chain the setters and then show
 * it; entries set before showing are copied into the list that initView hands to the adapter.
 * Worker picks go through WorkerSelectDialog, whose result either creates a new bean carrying this
 * dialog's round and charge type or rewrites the tapped item in place. Confirm passes the current
 * list to the confirm listener, which decides whether the dialog closes.
 */
package com.veldato.zhldl.ui.dialog.work

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.setSafeClickListener as safeClick
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.work.FarmWorkEntryBean
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.DialogFarmWorkEntryListBinding
import com.veldato.zhldl.ui.adapter.FarmWorkEntryListAdapter
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import app.enums.PayType
import app.enums.SideType
import converter.WorkScopeConverter

class FarmWorkEntryListDialog : BaseDialog<DialogFarmWorkEntryListBinding>() {

    /**
     * Set only by newInstance and read by initView and openWorkerSelect, so a dialog built any
     * other way fails with an uninitialized-property error.
     */
    private lateinit var workDate: String
    private var workRound: WorkRoundBean? = null

    private lateinit var adapter: FarmWorkEntryListAdapter

    /**
     * Returning true lets the dialog close; returning false keeps it open so the caller can reject
     * the list.
     */
    private var confirmListener: ((List<FarmWorkEntryBean>) -> Boolean)? = null
    private var cancelListener: (() -> Unit)? = null
    private var deleteListener: ((FarmWorkEntryBean, Int) -> Unit)? = null

    private var sidesListener: ((List<WorkScopeSideItemBean>, Int) -> Unit)? = null
    private var itemClickListener: ((Int) -> Unit)? = null

    /**
     * Applied only to entries created by the add flow; existing entries keep their own value.
     */
    private var chargeType: PayType? = null

    /**
     * Returns the live list, not a copy.
     */
    fun getEntryList(): List<FarmWorkEntryBean> = entries

    fun setChargeType(chargeType: PayType?): FarmWorkEntryListDialog {
        this.chargeType = chargeType
        return this
    }

    /**
     * An index equal to the size appends; any other out-of-range index leaves entries unchanged.
     * The list stores a copy, so later changes to the passed bean do not reach it.
     */
    fun updateEntry(index: Int, entry: FarmWorkEntryBean): FarmWorkEntryListDialog {
        if (index in entries.indices) {
            entries[index] = entry.copy()
        } else if (index == entries.size) {
            entries.add(entry.copy())
        }
        if (isAdded) {
            adapter.setData(index, entry)
            adapter.notifyItemChanged(index)
        }
        return this
    }

    var entries: MutableList<FarmWorkEntryBean> = mutableListOf()

    /**
     * Appends copies after any existing entries instead of replacing them; null or empty input
     * leaves the list as it is.
     */
    fun setEntries(list: List<FarmWorkEntryBean>?): FarmWorkEntryListDialog {
        if (list.isNullOrEmpty().not()) {
            entries.addAll(list.orEmpty().map { it.copy() })
        }
        if (isAdded) {
            adapter.setList(entries)
        }
        return this
    }

    fun setCancelListener(listener: () -> Unit): FarmWorkEntryListDialog {
        this.cancelListener = listener
        return this
    }

    fun setConfirmListener(listener: ((List<FarmWorkEntryBean>) -> Boolean)): FarmWorkEntryListDialog {
        this.confirmListener = listener
        return this
    }

    fun setDeleteListener(listener: ((FarmWorkEntryBean, Int) -> Unit)?): FarmWorkEntryListDialog {
        this.deleteListener = listener
        return this
    }

    fun setSidesListener(listener: ((List<WorkScopeSideItemBean>, Int) -> Unit)?): FarmWorkEntryListDialog {
        this.sidesListener = listener
        return this
    }

    fun setItemClickListener(listener: ((Int) -> Unit)): FarmWorkEntryListDialog {
        this.itemClickListener = listener
        return this
    }

    /**
     * With no position it adds a new entry; with a position it preselects that item's base,
     * department, group and worker in the picker.
     */
    private fun openWorkerSelect(isAdd: Boolean, updatePosition: Int?) {
        val targetItem = if (updatePosition != null) adapter.getItem(updatePosition) else null
        WorkerSelectDialog.create(
            targetItem?.baseInfo,
            targetItem?.depInfo,
            targetItem?.groupInfo,
            targetItem?.worker
        ).configure(
            workDate,
            1,
            1,
            true
        ).setOnSelected { baseInfo, depInfo, groupInfo, worker ->
            if (baseInfo != null && depInfo != null && groupInfo != null && worker != null) {
                // A selection missing any of the four values is ignored.
                if (isAdd) {
                    val item = FarmWorkEntryBean(
                        workRound = workRound,
                        baseInfo = baseInfo,
                        depInfo = depInfo,
                        groupInfo = groupInfo,
                        worker = worker,
                    )
                    item.chargeType = chargeType
                    adapter.addData(item)
                } else {
                    // Edits mutate the adapter's item in place and then refresh only that row.
                    if (targetItem != null && updatePosition != null) {
                        targetItem.baseInfo = baseInfo
                        targetItem.depInfo = depInfo
                        targetItem.groupInfo = groupInfo
                        targetItem.worker = worker
                        adapter.setData(updatePosition, targetItem)
                        adapter.notifyItemChanged(updatePosition)
                    }
                }
                refreshEmptyView()
            }
        }.showWhenResumed(findActivity(requireContext()))
    }

    private fun refreshEmptyView() {
        if (entries.isEmpty()) {
            mDialogBinding.llEmptyView.visibility = View.VISIBLE
        } else {
            mDialogBinding.llEmptyView.visibility = View.GONE
        }
    }

    /**
     * The dialog's context may be a wrapper; if no AppCompatActivity is found, the cast throws
     * ClassCastException.
     */
    private fun findActivity(context: Context): AppCompatActivity {
        var ctx = context
        // 必须逐层拆包，直到找到 Activity
        while (ctx !is AppCompatActivity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        return ctx as AppCompatActivity // 最终返回 Activity
    }

    override fun initView() {
        mDialogBinding.tvConfirm.safeClick {
            // No listener counts as not confirmed, so the dialog stays open.
            val confirmed = confirmListener?.invoke(entries) ?: false
            if (confirmed) {
                dismiss()
            }
        }

        mDialogBinding.tvCancel.safeClick {
            // Dismisses first, then notifies the cancel listener.
            dismiss()
            cancelListener?.invoke()
        }

        mDialogBinding.tvAddWorker.safeClick {
            openWorkerSelect(isAdd = true, updatePosition = null)
        }

        // Reads entries directly, so it works before the adapter exists.
        refreshEmptyView()

        adapter = FarmWorkEntryListAdapter(entries)
        adapter.setWorkDate(workDate)
        adapter.setOnOpenWorkScopeListener {
            itemClickListener?.invoke(it)
        }
        // 绑定适配器
        mDialogBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDialogBinding.recyclerView.adapter = adapter

        adapter.addChildClickViewIds(R.id.tv_delete)
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (view.id == R.id.tv_delete) {
                // The listener runs before removal, so position still points at the deleted item.
                deleteListener?.invoke(adapter.getItem(position), position)
                baseAdapter.removeAt(position)
                refreshEmptyView()
            }
        }
        adapter.setOnDeleteWorkScopeListener { scopes, position ->
            val item = adapter.getItem(position)
            // Drops every side equal to one in scopes. For example, sides (3,B),(1,A),(3,A),(3,B)
            // sort to (1,A),(3,A),(3,B),(3,B), and dedupe keeps the first of each row-side key,
            // giving (1,A),(3,A),(3,B). Every side other than SideA ranks equally after it.
            item.workScopeSideList = item.workScopeSideList - scopes.toSet()
            // 按行号排序，同一行 A 面在前，再按行号和面去重
            item.workScopeSideList = item.workScopeSideList.sortedWith(
                compareBy<WorkScopeSideItemBean> { it.rowNum }
                    .thenBy { if (it.side == SideType.SideA) 0 else 1 }
            ).distinctBy { "${it.rowNum}-${it.side.code}" }.toMutableList()

            // Rebuilds the display strings so they match the trimmed side list.
            item.workScopeStrList = WorkScopeConverter.convert(item.workScopeSideList)
            adapter.setData(position, item)
            adapter.notifyItemChanged(position)

            // Runs after the item is updated and receives the removed sides, not the remaining
            // ones.
            sidesListener?.invoke(scopes, position)
        }
    }

    companion object {
        fun newInstance(workDate: String, workRound: WorkRoundBean?): FarmWorkEntryListDialog {
            val dialog = FarmWorkEntryListDialog()
            dialog.workDate = workDate
            dialog.workRound = workRound
            dialog.setShowBottom(true)
            return dialog
        }
    }
}
