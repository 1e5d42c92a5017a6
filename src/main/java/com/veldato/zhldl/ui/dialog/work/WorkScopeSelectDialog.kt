/*
 * Embeds a WorkScopeFragment in a bottom dialog so the user can select work scope sides, then
 * returns the selected sides through a callback. create stores the data. initView then adds the
 * fragment and posts syncFragmentState to the main looper, so the work date, greenhouse, workflow,
 * round and any preset sides reach the fragment's view model after it is set up. Confirm gathers
 * every side A and side B marked SELECTED. Cancel notifies the caller and has the fragment refresh
 * and reset. Typing a number into the search field scrolls the fragment to that position.
 */
package com.veldato.zhldl.ui.dialog.work

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.enums.FinishStatus
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.DialogWorkScopeSelectBinding
import com.veldato.zhldl.ui.fragment.work.WorkScopeFragment

class WorkScopeSelectDialog : BaseDialog<DialogWorkScopeSelectBinding>() {
    private var cancelCallback: (() -> Unit)? = null
    private lateinit var mWorkGreenhouse: ValueLabelTreeBean
    /**
     * Main-looper handler, used only to defer syncFragmentState until after initView has returned.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var mWorkScopeData: List<WorkScopeItemBean>
    private lateinit var workScopeFragment: WorkScopeFragment
    private var selectionCallback: ((MutableList<WorkScopeSideItemBean>) -> Unit)? = null
    /**
     * Optional; pushed to the fragment only if setSides was called before the posted sync runs.
     */
    private var sides: List<WorkScopeSideItemBean>? = null
    private lateinit var mWorkDate: String
    private lateinit var mWorkflow: WorkFlowTreeBean
    private var round: WorkRoundBean? = null

    companion object {
        fun create(
            workScopeData: List<WorkScopeItemBean>, workDate: String,
            workGreenhouse: ValueLabelTreeBean, workflow: WorkFlowTreeBean,
            round: WorkRoundBean?,
        ): WorkScopeSelectDialog {
            return WorkScopeSelectDialog().apply {
                this.mWorkScopeData = workScopeData
                this.mWorkDate = workDate
                this.mWorkGreenhouse = workGreenhouse
                this.mWorkflow = workflow
                // Goes through setRound, which only stores the value.
                this.setRound(round)
                this.showBottom = true
            }
        }
    }

    fun setCancelListener(listener: () -> Unit) = apply { this.cancelCallback = listener }

    fun setRound(round: WorkRoundBean?) {
        this.round = round
    }

    fun setSelectionListener(listener: ((MutableList<WorkScopeSideItemBean>) -> Unit)) = apply {
        this.selectionCallback = listener
    }

    fun setSides(sides: List<WorkScopeSideItemBean>) = apply { this.sides = sides }

    private fun applySearch() {
        // Non-numeric or empty text gives null, so nothing scrolls; typing "12" scrolls to
        // position 12.
        mDialogBinding.etSearch.text.toString().toIntOrNull()?.let { index ->
            workScopeFragment.scrollToPositionDelayed(index)
        }
    }

    private fun syncFragmentState() {
        // Each safe call is skipped silently if the view model is still null.
        workScopeFragment.viewModelOrNull?.workDate = mWorkDate
        workScopeFragment.viewModelOrNull?.greenhouse = mWorkGreenhouse
        workScopeFragment.viewModelOrNull?.workflow = mWorkflow
        workScopeFragment.viewModelOrNull?.round = round
        // toMutableList gives the view model a new list rather than the list passed to setSides.
        sides?.let { workScopeFragment.viewModelOrNull?.selectedSides = it.toMutableList() }
    }

    override fun initView() {
        workScopeFragment = WorkScopeFragment.newInstance()
        workScopeFragment.setData(mWorkScopeData)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container_in_dialog, workScopeFragment)
            // commit() schedules the transaction rather than running it immediately.
            commit()
        }
        // 需要延迟初始化,否则viewModel还未初始化
        handler.post { syncFragmentState() }
        mDialogBinding.tvConfirm.setSafeClickListener {
            dismiss()
            val enabledSide = mutableListOf<WorkScopeSideItemBean>()
            // Items are scanned in fragment order, and each adds zero to two sides, A before B.
            // Example: if item 1 has A selected and item 2 has A and B selected, the result is
            // [1A, 2A, 2B].
            workScopeFragment.items.forEach { item ->
                if (item.sideA.status == FinishStatus.SELECTED) {
                    val enabledItem = item.sideA.copy()
                    enabledSide.add(enabledItem)
                }
                if (item.sideB.status == FinishStatus.SELECTED) {
                    val enabledItem = item.sideB.copy()
                    enabledSide.add(enabledItem)
                }
            }
            // Runs after dismiss, and may receive an empty list if nothing was selected.
            selectionCallback?.invoke(enabledSide)
        }
        mDialogBinding.tvCancel.setSafeClickListener {
            dismiss()
            cancelCallback?.invoke()
            // Runs after the cancel callback; the item is refreshed before the selection is reset.
            workScopeFragment.refreshCurrentItem()
            workScopeFragment.resetSelection()
        }
        mDialogBinding.tvSearch.setSafeClickListener {
            KeyboardHelper.hideKeyboard(requireContext(), mDialogBinding.etSearch)
            applySearch()
        }
        mDialogBinding.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireContext(), view)
                applySearch()
                true
            } else {
                false
            }
        }
    }
}
