/*
 * Runs the farm-work entry screen: the user picks a date, greenhouse, workflow and optional round,
 * marks row sides in the embedded WorkScopeFragment, and collects entries that are later saved or
 * submitted. Clicks mostly call the view model, and its LiveData results come back through
 * observeViewModel, which opens the next pick dialog or fills the fragment. Each choice is also
 * pushed into the fragment's view model when that exists, and guardedAction can wipe the form
 * before a date, greenhouse or workflow change. The fields fromUserSelection and sideSetsByIndex
 * carry state between callbacks, and the binding extensions at the bottom rename generated view
 * ids.
 */
package com.veldato.zhldl.ui.activity.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import converter.WorkScopeConverter
import app.enums.FinishStatus
import app.enums.PayType
import app.enums.SideType
import app.state.SceneState
import app.util.DateUtils
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.ActivityFarmWorkEntryBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.work.FarmWorkEntryDialog
import com.veldato.zhldl.ui.dialog.work.FarmWorkEntryListDialog
import com.veldato.zhldl.ui.dialog.work.WorkScopeSelectDialog
import com.veldato.zhldl.ui.fragment.work.WorkScopeFragment
import com.veldato.zhldl.vm.work.FarmWorkEntryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 农事工作录入页面。
 */
@Route(path = "/app/work/entry/farmWork")
class FarmWorkEntryActivity :
    GYBaseVMActivity<ActivityFarmWorkEntryBinding, FarmWorkEntryViewModel>() {

    /** 行列图 Fragment */
    private lateinit var workScopeFragment: WorkScopeFragment

    /** 录入清单弹窗（可为空） */
    private var listDialog: FarmWorkEntryListDialog? = null

    /** 录入弹窗实例 */
    private var entryDialog: FarmWorkEntryDialog? = null

    /** 清单渲染来源：用户选择 or 初始拉取 */
    private var fromUserSelection = false

    /** 按清单下标记录调整过的行号 */
    private val sideSetsByIndex: HashMap<Int, Set<Int>> = hashMapOf()

    /** 初始化页面状态 */
    override fun initData2() {
        // Sends the idle scene intent once during setup; every later step of the flow starts from
        // a click handler or from an observer registered in observeViewModel.
        viewModel.handleIntent(SceneState.SceneIdle)
    }

    /** 初始化点击事件与常规 UI */
    override fun initData() {
        // 放置 WorkScopeFragment
        workScopeFragment = WorkScopeFragment.newInstance()
        // replace, not add, so the container holds this one fragment; workScopeFragment is
        // lateinit and nearly every handler and observer reads it, so it must be set before any of
        // them runs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, workScopeFragment)
            .commit()

        // 顶部“保存/提交”
        ViewUtils.setSafeClickListener(binding.saveText) { confirmSubmit(true) }
        // Both buttons share confirmSubmit; true means save and false means submit, which later
        // decides which scene intent is sent.
        ViewUtils.setSafeClickListener(binding.submitButton) { confirmSubmit(false) }

        // 选择日期
        ViewUtils.setSafeClickListener(binding.workDateLayout) {
            KeyboardHelper.hideKeyboard(this, binding.workDateLayout)
            showDatePicker()
        }

        // 选择温室
        ViewUtils.setSafeClickListener(binding.greenhouseLayout) {
            KeyboardHelper.hideKeyboard(this, binding.greenhouseLayout)
            // Greenhouse selection is ignored until a date is chosen; the greenhouse dialog itself
            // is opened only from the workersLive observer, after a non-empty list arrives.
            if (!viewModel.isDateSelected()) return@setSafeClickListener
            viewModel.handleIntent(SceneState.SceneLoading)
        }

        // 选择工序
        ViewUtils.setSafeClickListener(binding.workflowLayout) {
            KeyboardHelper.hideKeyboard(this, binding.workflowLayout)
            if (!viewModel.isGreenhouseSelected()) return@setSafeClickListener
            // Workflow selection needs a greenhouse first; showWorkflowDialog is opened only from
            // the workRoundsLive observer when its list is non-empty.
            viewModel.handleIntent(SceneState.SceneEmpty)
        }

        // 选择轮次
        ViewUtils.setSafeClickListener(binding.workRoundLayout) {
            KeyboardHelper.hideKeyboard(this, binding.workflowLayout)
            // The scopesLive observer handles the result: with no round set it applies a default
            // round, and only when a round is already set does it open showRoundDialog.
            viewModel.loadScopes()
        }

        // 清空轮次
        ViewUtils.setSafeClickListener(binding.clearWorkRoundIcon) {
            // Clearing the round resets the text, the view model and the fragment, then reloads
            // records so the grid matches the no-round state.
            binding.workRoundText.text = ""
            viewModel.setWorkRound(null)
            workScopeFragment.viewModelOrNull?.setRound(null)
            viewModel.reloadWorkRecords()
        }

        // 打开“填写信息”弹窗（按当前选中边）
        ViewUtils.setSafeClickListener(binding.farmWorkEntryButton) {
            KeyboardHelper.hideKeyboard(this, binding.farmWorkEntryButton)
            // With sides selected, workers for the selected scope strings are fetched first,
            // joined by commas (strings s1 and s2 become "s1,s2"); the workflowsLive observer ends
            // the loading state and opens the entry dialog with the result.
            if (workScopeFragment.selectedItems.isNotEmpty()) {
                viewModel.setLoading(true)
                viewModel.loadWorkersByScope(workScopeFragment.statusList.joinToString(","))
            } else {
                // With nothing selected, openEntryDialog still runs, but once a date is set it
                // only shows the "请选择行面" toast and returns.
                openEntryDialog()
            }
        }

        // 打开“清单”弹窗
        ViewUtils.setSafeClickListener(binding.farmWorkEntryListButton) {
            KeyboardHelper.hideKeyboard(this, binding.farmWorkEntryListButton)
            openEntryListDialog()
        }

        // 搜索定位（按钮）
        binding.searchText.setOnClickListener {
            KeyboardHelper.hideKeyboard(this, binding.searchEdit)
            syncScopeIndex()
        }

        // 搜索定位（键盘 IME_ACTION_SEARCH）
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other IME action returns false so
                // the default handling still applies.
                KeyboardHelper.hideKeyboard(this, v)
                syncScopeIndex()
                true
            } else {
                false
            }
        }
    }

    /** 二次确认：保存 / 提交 */
    private fun confirmSubmit(isSaveWorkEntry: Boolean) {
        // Nothing happens unless isEntriesValid passes; the confirm dialog is shown only for valid
        // entries.
        val isValid = viewModel.isEntriesValid()
        if (!isValid) {
            return
        }
        val message = if (isSaveWorkEntry) {
            getString(R.string.confirm_to_save_work_entry)
        } else {
            getString(R.string.confirm_to_submit_work_entry)
        }
        ConfirmWithTipDialog.factory.create()
            .withTitle(message)
            .withConfirm {
                it.dismiss()
                // Only after confirmation: saving sends SceneError and submitting sends
                // SceneContent; the savedLive observer later finishes the screen.
                viewModel.handleIntent(
                    if (isSaveWorkEntry) SceneState.SceneError else SceneState.SceneContent
                )
            }
            .showWhenResumed(this)
    }

    /** 选择作业日期 */
    private fun showDatePicker() {
        // Date changes go through guardedAction(true), so picking a date always asks first and
        // clears the form on confirm.
        DatePickDialog.newInstance()
            .setTitle("请选择日期")
            .setOnDatePicked { date ->
                guardedAction(true) {
                    // The date is stored in its formatted form and the text is read back from the
                    // view model, so the shown date and the stored one match; the fragment gets
                    // the same formatted string.
                    viewModel.setWorkDate(DateUtils.formatDate(date))
                    binding.workDateText.text = viewModel.workDate

                    // 同步重拉信息 + 同步进 Fragment
                    viewModel.loadFarmWorkInfo()
                    workScopeFragment.viewModelOrNull?.setWorkDate(DateUtils.formatDate(date))
                }
            }
            .also {
                // 如果已有日期，回显
                if (viewModel.workDate.isNullOrEmpty().not()) {
                    // The stored date is parsed back for preselection only when it is non-empty,
                    // which is checked before the !! dereference.
                    val selected = DateUtils.parseDate(viewModel.workDate!!)
                    it.setSelectedDate(selected)
                }
            }
            .showWhenResumed(this)
    }

    /** 打开“录入”弹窗 */
    private fun openEntryDialog(
        baseInfo: BaseInfoBean? = null,
        depInfo: NameStatusBean? = null,
        groupInfo: NameStatusBean? = null,
        worker: FilterWorkerInfoBean? = null,
        workHour: String? = null,
        chargeType: PayType? = null,
        remark: String? = null
    ) {
        // Stops silently without a date, and the next check needs selected sides; workDate is
        // later read with !! after this date check.
        if (viewModel.isDateSelected().not()) return

        // 先判断行面数据
        if (workScopeFragment.selectedItems.isEmpty()) {
            ToastUtils.showToast(this, "请选择行面")
            return
        }

        // Refreshes the fragment's current item before statusList and selectedItems are handed to
        // the dialog.
        workScopeFragment.refreshCurrentItem()

        // The dialog's charge type comes from the workflow's defaultChargeType, or the Piecework
        // code when there is no workflow or no default; the chargeType argument only goes into the
        // initial data.
        val chargeType1 = viewModel.workflow?.defaultChargeType ?: PayType.Piecework.code
        entryDialog = FarmWorkEntryDialog.newInstance(viewModel.workDate!!)
            .setInitData(
                baseInfo = baseInfo,
                depInfo = depInfo,
                groupInfo = groupInfo,
                worker = worker,
                workHour = workHour,
                chargeType = chargeType,
                remark = remark
            )
            .setChargeType(PayType.fromCode(chargeType1))
            .setSelectedWorkScopeStrList(workScopeFragment.statusList)
            .setSelectedWorkScopeSideList(workScopeFragment.selectedItems)
            .setOnConfirm { info, dep, group, worker, workload, type, note, strList, sideList ->
                val success = viewModel.addEntry(
                    info, dep, group, worker, workload, type ?: PayType.Piecework, note,
                    strList, sideList
                )
                // Only a successful addEntry marks the sides FINISHED, closes the dialog and
                // clears the selection; on failure the dialog and the selection stay as they are.
                if (success) {
                    workScopeFragment.updateItemStatus(sideList, FinishStatus.FINISHED)
                    // 成功后关闭弹窗
                    entryDialog?.dismiss()
                    // 重置“已选”状态
                    workScopeFragment.resetSelection()
                }
            }
            .setOnDeleteWorkScope {
                // 把图里那些边恢复成“未完成”并刷新
                workScopeFragment.updateItemStatus(it, FinishStatus.UNFINISHED)
                // Sides removed inside the dialog go back to UNFINISHED and the adapter is
                // refreshed so the grid shows them free again.
                workScopeFragment.refreshAdapter()
            }
        entryDialog?.showWhenResumed(this)
    }

    /** 打开“录入清单”对话框 */
    private fun openEntryListDialog() {
        if (viewModel.isDateSelected().not()) return
        workScopeFragment.refreshCurrentItem()
        // 默认计费方式
        val defaultType = viewModel.workflow?.defaultChargeType ?: PayType.Piecework.code
        // Deep copies of the entries and of worksLive are taken before the dialog opens, so the
        // cancel listener can restore both exactly as they were.
        val entries = viewModel.farmWorkEntries
        // 做一次备份，支持取消
        val entriesBackup = entries.map { it.deepCopy() }
        val worksBackup = viewModel.worksLive.value?.map { it.deepCopy() }
        listDialog = FarmWorkEntryListDialog.newInstance(viewModel.workDate!!, viewModel.workRound)
            .setEntries(entries)
            .setChargeType(PayType.fromCode(defaultType))
            // 清单确定：校验通过后更新录入列表并重新加载记录
            .setConfirmListener {
                var isSuccess = true
                // The listener returns isSuccess, which is false only when validateEntries rejects
                // the list; an empty valid list clears the entries instead of replacing them.
                if (viewModel.validateEntries(it)) {
                    if (it.isEmpty()) {
                        viewModel.farmWorkEntries.clear()
                    } else {
                        viewModel.setFarmWorkEntries(it)
                    }
                    // Marks the next worksLive emission as user-driven so the fragment keeps its
                    // state instead of being cleared.
                    fromUserSelection = true
                    viewModel.reloadWorkRecords()
                } else {
                    isSuccess = false
                }
                isSuccess
            }
            // 清单取消，只需要还原备份即可
            .setCancelListener {
                fromUserSelection = true
                // Cancel puts the backups back into the view model and worksLive; the flag stops
                // the observer from clearing the fragment.
                viewModel.setFarmWorkEntries(entriesBackup.toMutableList())
                viewModel.worksLive.value = worksBackup?.toMutableList()
            }
            .setItemClickListener { position ->
                openWorkScopeDialog(position)
            }
            .setDeleteListener { entry, position ->
                workScopeFragment.updateItemStatus(entry.workScopeSideList, FinishStatus.UNFINISHED)
                // After an entry is removed, its key in sideSetsByIndex is dropped and higher keys
                // move down by one to stay aligned with list positions: keys {0,1,3} with position
                // 1 deleted become {0,2}.
                viewModel.removeScopes(position, entry.workScopeSideList)
                val shifted = sideSetsByIndex.filterKeys { it != position }
                    .mapKeys { if (it.key > position) it.key - 1 else it.key }
                sideSetsByIndex.clear()
                sideSetsByIndex.putAll(shifted)
            }
            .setSidesListener { sides, position ->
                workScopeFragment.updateItemStatus(sides, FinishStatus.UNFINISHED)
                // Removing single sides from an entry frees them in the grid and the view model,
                // but leaves sideSetsByIndex unchanged.
                viewModel.removeScopes(position, sides)
            }
        listDialog?.showWhenResumed(this)
    }

    /** 通用守卫：切换类动作（日期/温室/工序）统一逻辑 */
    private inline fun guardedAction(forceConfirm: Boolean = false, crossinline action: () -> Unit) {
        // Confirmation is needed when forceConfirm is true, when entries exist, or when sides are
        // selected; only with no entries and no selection does the action run at once, for example
        // a workflow change on a fresh form.
        KeyboardHelper.hideKeyboard(this, binding.workDateLayout)
        val needConfirm = if (forceConfirm) {
            true
        } else {
            if (viewModel.farmWorkEntries.isEmpty()) {
                if (workScopeFragment.selectedItems.isNotEmpty()) true else false
            } else {
                true
            }
        }
        if (needConfirm) {
            ConfirmWithTipDialog.factory.create()
                .withTitle("当前切换会清空已录入的信息，确定继续切换吗？")
                .withConfirm {
                    it.dismiss()
                    // On confirm, the form, the workflow and round texts, the fragment data and
                    // the scope header are cleared before the action runs, so the action starts
                    // from an empty form.
                    viewModel.clearForm()
                    binding.workflowText.text = ""
                    binding.workRoundText.text = ""
                    workScopeFragment.clearData()
                    binding.workScopeTitleText.visibility = View.GONE
                    binding.workScopeOperationLayout.visibility = View.GONE
                    action()
                }
                .showWhenResumed(this)
        } else {
            action()
        }
    }

    /** 选择温室（级联弹窗） -- 温室树根节点，下级节点级联 */
    private fun showGreenhouseDialog(list: List<ValueLabelTreeBean>) {
        // The dialog opens on the stored initialGreenhouse and greenhouse pair, and a pick is
        // applied only after guardedAction(true) confirms.
        DoublePickDialog.newInstance()
            .setTitle("请选择温室")
            .setItems(list)
            .setSelection(viewModel.initialGreenhouse, viewModel.greenhouse)
            .setOnPicked { parent, child ->
                guardedAction(true) {
                    // Applies the greenhouse first, then reloads farm work info for the new
                    // greenhouse.
                    applyGreenhouse(parent, child)
                    // 温室变化后同步重拉
                    viewModel.loadFarmWorkInfo()
                }
            }
            .showWhenResumed(this)
    }

    /** 选择工序 */
    private fun showWorkflowDialog(list: List<WorkFlowTreeBean>) {
        // Opens on the current parent, sub and leaf workflow; a pick goes through
        // guardedAction(false), so it asks only when entries or selected sides exist.
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withPickType(WorkFlowSelectDialog.Companion.PickType.WorkEntry)
            .withItems(list)
            .withSelected(
                viewModel.parentWorkflow,
                viewModel.subWorkflow,
                viewModel.workflow
            )
            .withIdsAndStatus(viewModel.initialGreenhouse?.value, 1, 1)
            .withOnPicked { p, s, leaf ->
                guardedAction(false) {
                    // All three workflow levels are stored before the reload, so loadFarmWorkInfo
                    // sees the new leaf; the label shows the leaf, or nothing when it is null.
                    viewModel.setParentWorkflow(p)
                    viewModel.setSubWorkflow(s)
                    viewModel.setWorkflow(leaf)
                    binding.workflowText.text = leaf?.label
                    // 工序变化后同步重拉
                    viewModel.loadFarmWorkInfo()
                    workScopeFragment.viewModelOrNull?.setWorkflow(leaf)
                }
            }
            .showWhenResumed(this)
    }

    /** 选择轮次 */
    private fun showRoundDialog(list: List<WorkRoundBean>) {
        // Does nothing when basic fields are invalid or the list is empty; each round's value is
        // dereferenced with !!, so every round must carry one.
        if (viewModel.isBasicValid().not()) return
        if (list.isEmpty()) return
        val roundItems = list.map { it.value!! }.toMutableList()
        val selected = viewModel.workRound
        SinglePickDialog.newInstance()
            .setTitle("请选择轮次")
            .setItems(roundItems)
            .setSelected(selected?.value)
            .setOnPicked {
                binding.workRoundText.text = it
                // 根据 value 找到轮次实体并设置到 VM
                val round = viewModel.scopesLive.value?.firstOrNull { round ->
                    round.value == it
                }
                viewModel.setWorkRound(round)
                workScopeFragment.viewModelOrNull?.setRound(round)
                // The clear icon is hidden while roundSwitchLive is true, the same state in which
                // the round-required label is shown.
                binding.clearWorkRoundIcon.visibility =
                    if (viewModel.roundSwitchLive.value == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                viewModel.reloadWorkRecords()
            }
            .showWhenResumed(this)
    }

    /** 选择行面 */
    private fun openWorkScopeDialog(index: Int) {
        // Edits sides for one list entry in a separate dialog; nothing opens unless isFormValid
        // passes, and worksLive is deep-copied first so cancel can restore it.
        val isValid = viewModel.isFormValid()
        if (!isValid) {
            return
        }
        // 备份原始行面数据，取消时还原
        val originWholeList = viewModel.worksLive.value?.map { it.deepCopy() }
        // The entry is looked up by position in the list dialog's entries, so the index must still
        // match a row in that dialog.
        val entry = listDialog?.entries?.get(index)

        /** 之前选中的边 **/
        val previousSelected = entry?.workScopeSideList?.map {
            "${it.rowNum}-${it.side.code}"
        }?.toSet() ?: emptySet()
        // Works on a deep copy so status changes made for display do not alter worksLive.
        val scopeList = viewModel.worksLive.value?.map { it.deepCopy() }?.toMutableList() ?: mutableListOf()
        val allRows = entry?.workScopeSideList?.map { it.rowNum }?.toSet() ?: emptySet()
        /** 当前的被调整过数据行面 **/
        val adjustedRows = sideSetsByIndex[index] ?: emptySet()
        // For rows this entry adjusted before, any FINISHED side outside the entry's own sides is
        // reset to UNFINISHED. Example: entry holds 3-A, adjusted rows {3,4}; 3-B and both sides
        // of row 4, if FINISHED, become UNFINISHED.
        for (scope in scopeList) {
            if (scope.rowNum in adjustedRows) {
                val keyA = "${scope.rowNum}-${SideType.SideA.code}"
                val keyB = "${scope.rowNum}-${SideType.SideB.code}"
                if (keyA !in previousSelected && scope.sideA.status == FinishStatus.FINISHED) {
                    scope.sideA.status = FinishStatus.UNFINISHED
                }
                if (keyB !in previousSelected && scope.sideB.status == FinishStatus.FINISHED) {
                    scope.sideB.status = FinishStatus.UNFINISHED
                }
            }
        }
        // The entry's own sides are marked SELECTED on the row with the same rowNum; sides with no
        // matching row are skipped.
        entry?.workScopeSideList?.forEach { selected ->
            scopeList.find { it.rowNum == selected.rowNum }?.let { row ->
                if (selected.side == SideType.SideA) {
                    row.sideA.status = FinishStatus.SELECTED
                } else {
                    row.sideB.status = FinishStatus.SELECTED
                }
            }
        }
        // workDate, greenhouse and workflow are dereferenced with !! after the isFormValid check
        // above; the round may be null.
        val dialog = WorkScopeSelectDialog.create(scopeList, viewModel.workDate!!, viewModel.greenhouse!!, viewModel.workflow!!, viewModel.workRound)
            .setSides(entry?.workScopeSideList ?: mutableListOf())
            .setSelectionListener { sideList ->
                listDialog?.entries?.get(index)?.let { entry ->
                    val previous = entry.workScopeSideList.map { it.rowNum }.toSet()
                    // Stores the union of old and new rows so the next opening frees both: old
                    // rows {2,3} and new picks on rows {3,5} store {2,3,5}.
                    sideSetsByIndex[index] = (previous + sideList.map { it.rowNum }.toSet()).toSet()
                    // New sides become FINISHED, sorted by row with side A before B, and
                    // duplicates by row-side key removed: (5,B),(2,A),(5,A),(5,B) becomes
                    // (2,A),(5,A),(5,B).
                    var newList = sideList.map { it.copy(status = FinishStatus.FINISHED) }
                    val compare = compareBy<WorkScopeSideItemBean> { it.rowNum }
                        .thenBy { if (it.side == SideType.SideA) 0 else 1 }
                    newList = newList.sortedWith(compare)
                    newList = newList.distinctBy { "${it.rowNum}-${it.side.code}" }
                    entry.workScopeSideList = newList.toMutableList()
                    // The string list is rebuilt from the sorted side list, so both lists stay in
                    // the same order.
                    entry.workScopeStrList = WorkScopeConverter.toStrList(entry.workScopeSideList)
                    // An empty pick leaves both lists as new empty lists.
                    if (sideList.isEmpty()) {
                        entry.workScopeSideList = mutableListOf()
                        entry.workScopeStrList = mutableListOf()
                    }
                    // Pushes the changed entry back into the list dialog at the same position.
                    listDialog?.updateEntry(index, entry)
                }
            }
            .setCancelListener {
                fromUserSelection = true
                // Cancel restores the whole row-side list from the backup, and the flag keeps the
                // fragment from being cleared on that emission.
                viewModel.worksLive.value = originWholeList?.toMutableList()
            }
        dialog.showWhenResumed(this)
    }

    /** 应用温室选择到 VM 与 Fragment */
    private fun applyGreenhouse(parent: ValueLabelTreeBean?, child: ValueLabelTreeBean?) {
        // The label changes only when a child is picked; the view model gets both levels, reloads
        // greenhouses, and the fragment receives the child.
        child?.let { binding.greenhouseText.text = it.label }
        viewModel.setGreenhouses(parent, child)
        viewModel.loadGreenhouses()
        workScopeFragment.viewModelOrNull?.setGreenhouse(child)
    }

    /** 订阅 ViewModel LiveData 流 */
    override fun observeViewModel() {
        // Each emission sets today's date (yyyy-MM-dd, default locale) in the view model, the
        // fragment and the text, and does this before the empty check, so the date is set even
        // when no greenhouse comes back.
        viewModel.loadingLive.observe(this) {
            val now = Date()
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now)
            viewModel.setWorkDate(today)
            workScopeFragment.viewModelOrNull?.setWorkDate(today)
            binding.workDateText.text = today
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用温室")
                return@observe
            }
            // Auto-applies the first tree item and the first entry of its second list; the child
            // is null when that list is missing or empty.
            val parent = it[0]
            val child = it[0].second?.firstOrNull()
            applyGreenhouse(parent, child)
        }
        viewModel.workersLive.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用温室")
            } else {
                showGreenhouseDialog(it)
            }
        }
        // Auto-selects the first parent, its first sub-item and that sub-item's first leaf; if
        // either lower level is missing, nothing is set or loaded.
        viewModel.greenhouseLive.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            val parentWorkflow = it[0]
            val subWorkflow = it[0].second?.firstOrNull()
            val workflow = subWorkflow?.second?.firstOrNull()
            // 工序为空则跳过
            if (subWorkflow == null || workflow == null) {
                return@observe
            }
            viewModel.setParentWorkflow(parentWorkflow)
            viewModel.setSubWorkflow(subWorkflow)
            viewModel.setWorkflow(workflow)
            binding.workflowText.text = workflow.label
            viewModel.loadFarmWorkInfo()
            workScopeFragment.viewModelOrNull?.setWorkflow(workflow)
        }
        // 工序列表
        viewModel.workRoundsLive.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用工序")
            } else {
                showWorkflowDialog(it)
            }
        }
        // 轮次切换
        viewModel.roundSwitchLive.observe(this) {
            // Every switch clears the round in the view model, the fragment and the text, then
            // calls loadScopes in both branches; with the round now null, the scopesLive observer
            // applies a default instead of opening the picker.
            viewModel.setWorkRound(null)
            workScopeFragment.viewModelOrNull?.setRound(null)
            binding.workRoundText.text = ""
            if (it) {
                binding.workRoundRequireText.visibility = View.VISIBLE
                viewModel.loadScopes()
            } else {
                binding.workRoundRequireText.visibility = View.GONE
                viewModel.loadScopes()
            }
        }
        // 轮次列表
        viewModel.scopesLive.observe(this) { scopes ->
            if (scopes.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可选择的轮次")
            } else {
                if (viewModel.workRound == null) {
                    // The default is the first round whose defaultRound is true, else the first
                    // round: for rounds [r1, r2(default), r3] it picks r2, and with no flag it
                    // picks r1.
                    val defaultRound = scopes.firstOrNull { it.defaultRound == true } ?: scopes[0]
                    viewModel.setWorkRound(defaultRound)
                    workScopeFragment.viewModelOrNull?.setRound(defaultRound)
                    binding.workRoundText.text = defaultRound.value
                    binding.clearWorkRoundIcon.visibility =
                        if (viewModel.roundSwitchLive.value == true) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    viewModel.reloadWorkRecords()
                } else {
                    showRoundDialog(scopes)
                }
            }
        }
        // 行面数据
        viewModel.worksLive.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                // An empty list only ends loading and shows a toast; the fragment keeps what it
                // had.
                viewModel.setLoading(false)
                ToastUtils.showToast(this, "无可用数据")
            } else {
                binding.workScopeTitleText.visibility = View.VISIBLE
                binding.workScopeOperationLayout.visibility = View.VISIBLE
                // Data that did not follow a user selection clears the fragment and is set with
                // the reset flag on; the flag is then cleared so it affects only one emission.
                if (!fromUserSelection) {
                    // 非用户选择时清除数据
                    workScopeFragment.clearData()
                }
                workScopeFragment.setData(list, !fromUserSelection)
                viewModel.setLoading(false)
                fromUserSelection = false
            }
        }
        // 保存成功
        viewModel.savedLive.observe(this) {
            // callingActivity is non-null only when the screen was started for a result; if
            // WorkListActivity started it that way, only the result is set, otherwise
            // WorkListActivity is started first, and the screen finishes in both cases.
            if (this.callingActivity?.className == WorkListActivity::class.java.name) {
                setResult(Activity.RESULT_OK)
            } else {
                ContextCompat.startActivity(this, Intent(this, WorkListActivity::class.java), null)
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        // 筛选到的人员信息
        viewModel.workflowsLive.observe(this) { treeLeafBean ->
            viewModel.setLoading(false)
            // The base, department and group beans are built from the worker bean; a null result
            // leaves all three null and opens an empty entry dialog.
            val baseInfo = treeLeafBean?.let { BaseInfoBean(id = it.baseId, baseName = it.baseName) }
            val depInfo = treeLeafBean?.let { NameStatusBean(id = it.depId, name = it.depName) }
            val groupInfo =
                treeLeafBean?.let { NameStatusBean(id = it.groupId, name = it.groupName) }
            openEntryDialog(
                baseInfo = baseInfo,
                depInfo = depInfo,
                groupInfo = groupInfo,
                worker = treeLeafBean
            )
        }
    }

    override fun getToolbarTitle() = "农事工作录入"

    override fun isToolbarEnabled() = true

    /** 按输入的行号定位 */
    private fun syncScopeIndex() {
        // Input that is not a whole number is ignored; a number such as "12" is passed unchanged
        // as 12 for the delayed scroll.
        val sequence = binding.searchEdit.text.toString()
        val index = sequence.toIntOrNull() ?: return
        workScopeFragment.scrollToPositionDelayed(index)
    }

}

/**
 * These internal extension properties give readable names to the generated binding fields, and the
 * activity uses only these names.
 */
internal val ActivityFarmWorkEntryBinding.saveText get() = tvWorkSave
internal val ActivityFarmWorkEntryBinding.submitButton get() = tvWorkSubmit
internal val ActivityFarmWorkEntryBinding.workDateLayout get() = clWorkDate
internal val ActivityFarmWorkEntryBinding.greenhouseLayout get() = clGreenhouse
internal val ActivityFarmWorkEntryBinding.workflowLayout get() = clWorkflow
internal val ActivityFarmWorkEntryBinding.workRoundLayout get() = clWorkRound
internal val ActivityFarmWorkEntryBinding.clearWorkRoundIcon get() = ivClearWorkRound
internal val ActivityFarmWorkEntryBinding.workRoundText get() = tvWorkRound
internal val ActivityFarmWorkEntryBinding.farmWorkEntryButton get() = tvFarmWorkEntry
internal val ActivityFarmWorkEntryBinding.farmWorkEntryListButton get() = tvFarmWorkEntryList
internal val ActivityFarmWorkEntryBinding.searchText get() = tvSearch
internal val ActivityFarmWorkEntryBinding.searchEdit get() = etSearch
internal val ActivityFarmWorkEntryBinding.workDateText get() = tvWorkDate
internal val ActivityFarmWorkEntryBinding.workflowText get() = tvWorkflow
internal val ActivityFarmWorkEntryBinding.workScopeTitleText get() = tvWorkScopeTitle
internal val ActivityFarmWorkEntryBinding.workScopeOperationLayout get() = llWorkScopeOperation
internal val ActivityFarmWorkEntryBinding.greenhouseText get() = tvWorkGreenhouse
internal val ActivityFarmWorkEntryBinding.workRoundRequireText get() = tvWorkRoundRequire
