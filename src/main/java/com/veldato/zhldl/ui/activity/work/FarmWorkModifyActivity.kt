/*
 * Loads one saved farm work record by the id passed in the intent and lets the user edit its
 * round, hours, charge type, remark and work scopes before saving or submitting it. The record
 * arrives through recordLive, and its keys are copied into the view model. Later steps read them
 * back from there. Those steps are the round picker (loadScopes, then scopesLive), the scope
 * dialog (worksLive) and the final submitEntries. A successful save through entryLive returns the
 * id to the caller and closes the screen.
 */
package com.veldato.zhldl.ui.activity.work

import android.app.Activity
import android.content.Intent
import android.view.View
import app.enums.FinishStatus
import app.enums.PayType
import app.enums.SideType
import app.util.ToastUtils
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkItemBean
import com.veldato.zhldl.bean.work.WorkRoundBean
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.ActivityFarmWorkModifyBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.work.WorkScopeSelectDialog
import com.veldato.zhldl.vm.work.FarmWorkEntryViewModel
import converter.WorkScopeConverter

/** 农事工作修改 */
class FarmWorkModifyActivity :
  GYBaseVMActivity<ActivityFarmWorkModifyBinding, FarmWorkEntryViewModel>() {
  val title: String
    get() = "农事工作修改"

  override fun getToolbarTitle(): String = title

  override fun isToolbarEnabled(): Boolean = true

  /**
   * Each live value has its own handler, and together they drive the screen's flow of steps.
   */
  override fun observeViewModel() {
    viewModel.recordLive.observe(this, ::onWorkItemLoaded)
    viewModel.roundSwitchLive.observe(this, ::onRoundStateChanged)
    viewModel.scopesLive.observe(this, ::onRoundListLoaded)
    viewModel.worksLive.observe(this, ::onWorkScopeListLoaded)
    viewModel.entryLive.observe(this, ::onWorkSaved)
  }

  override fun initData() {
    // A missing extra leaves the screen with nothing loaded, so the content set to GONE in
    // initView stays hidden.
    val id = getWorkIdExtra(intent) ?: return
    viewModel.loadWorkEntry(id)
  }

  /** 工作项加载完成 */
  private fun onWorkItemLoaded(data: WorkItemBean?) {
    // A null record is ignored, so the fields stay hidden.
    val bean = data ?: return
    setContentVisibility(View.VISIBLE)
    bindWorkItem(bean)
    // This call follows bindWorkItem, so the view model already holds the date, greenhouse,
    // workflow and round of this record.
    viewModel.loadFarmWorkInfo()
  }

  /** 轮次状态变化 */
  private fun onRoundStateChanged(rotated: Boolean) {
    // 根据轮次状态显示或隐藏轮次必填文本
    binding.workRoundRequireText.visibility =
      if (rotated) View.VISIBLE else View.GONE

    // 根据轮次状态显示或隐藏清除按钮
    if (rotated || binding.tvWorkRound.text.isEmpty()) {
      // The clear icon shows only when the round is not marked as rotated and a round is already
      // shown. For example, rotated false with text "2" shows it, while rotated true hides it even
      // with text.
      binding.clearWorkRoundIcon.visibility = View.GONE
    } else {
      binding.clearWorkRoundIcon.visibility = View.VISIBLE
    }
  }

  /** 轮次列表加载完成 */
  private fun onRoundListLoaded(rounds: List<WorkRoundBean>?) {
    // A null or empty list only shows a toast and opens no picker.
    if (rounds.isNullOrEmpty()) {
      ToastUtils.showToast(this, "无可选择的轮次")
      return
    }
    // 非空，向用户展示选择轮次弹窗
    showRoundPicker(rounds)
  }

  /** 工作范围列表加载完成回调 */
  private fun onWorkScopeListLoaded(works: List<WorkScopeItemBean>?) {
    // The dialog reads its rows from worksLive.value, not from the works argument.
    openWorkScopeDialog()
    viewModel.setLoading(false)
  }

  /** 成功录入数据 */
  private fun onWorkSaved(id: Long?) {
    // The saved id goes back under the same "work_id" key that getWorkIdExtra reads.
    val intent = Intent()
    intent.putExtra("work_id", id)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /** 从 Intent 中获取工作项 ID */
  private fun getWorkIdExtra(intent: Intent): Long? {
    // -1 marks a missing extra, so a stored id of -1 is also treated as absent.
    val id = intent.getLongExtra("work_id", -1L)
    return if (id == -1L) null else id
  }

  /** 绑定工作项详情数据 */
  private fun bindWorkItem(item: WorkItemBean) {
    // openWorkScopeDialog later reads these fields with !!. The workRound key is the round sent on
    // submit.
    viewModel.workDate = item.workDate
    viewModel.greenhouse = ValueLabelTreeBean(item.greenhouseId)
    viewModel.workflow = WorkFlowTreeBean(item.workflowId)
    viewModel.workRound = WorkRoundBean(item.workerFarmPlanId, item.roundNumber.toString(), null, null)

    binding.workDateText.text = item.workDate
    binding.greenhouseText.text = item.greenhouseName
    binding.workflowText.text = item.workflowName
    binding.tvWorkRound.text = item.roundNumber?.toString()

    binding.farmWorkEntryView.worker = FilterWorkerInfoBean(null, item.workerUserName)
    binding.farmWorkEntryView.setWorkHour(item.workingHours.toString())
    // 默认计件类型
    binding.farmWorkEntryView.chargeType =
      PayType.fromCode(item.chargeType ?: PayType.Piecework.code)
    binding.farmWorkEntryView.setRemark(item.remark)
    binding.farmWorkEntryView.setModifyWorkScopeEnabled(true)
    // A null scope becomes an empty list, so both scope lists start out empty.
    val scopeStr = item.workScope ?: ArrayList()
    // Saved scopes start as FINISHED side items. openWorkScopeDialog matches them by row and side
    // code.
    binding.farmWorkEntryView.selectedWorkScopeSideList =
      WorkScopeConverter.toSideItems(scopeStr, FinishStatus.FINISHED)
    binding.farmWorkEntryView.selectedWorkScopeStrList = scopeStr
    binding.farmWorkEntryView.setOnOpenWorkScopeToSelectListener {
      viewModel.deleteRecord(item.id)
    }
    binding.farmWorkEntryView.setOnDeleteWorkScopeListener {
      // The deleted items are removed by equality, and the strings are then rebuilt from what is
      // left, so the side list and the string list stay in step.
      binding.farmWorkEntryView.selectedWorkScopeSideList = binding.farmWorkEntryView.selectedWorkScopeSideList - it.toSet()
      val scopes = WorkScopeConverter.toStrings(binding.farmWorkEntryView.selectedWorkScopeSideList)
      binding.farmWorkEntryView.selectedWorkScopeStrList = scopes
    }
  }

  /** 设置内容可见性 */
  private fun setContentVisibility(visibility: Int) {
    // These views stay hidden until a record has been bound.
    binding.workDateLayout.visibility = visibility
    binding.greenhouseLayout.visibility = visibility
    binding.workflowLayout.visibility = visibility
    binding.workRoundLayout.visibility = visibility
    binding.farmWorkEntryView.visibility = visibility
  }

  /** 确认并保存或提交工作 */
  private fun confirmAndSubmitWork(commit: Boolean) {
    val view = binding.farmWorkEntryView
    // 获取工时和工作范围
    val workHour = view.getWorkHour()
    val scopeList = view.selectedWorkScopeSideList

    // Both checks must pass before any confirm dialog appears.
    if (workHour.isNullOrEmpty()) {
      ToastUtils.showToast(this, "请完善工时")
      return
    }

    if (scopeList.isEmpty()) {
      ToastUtils.showToast(this, "请完善工作内容")
      return
    }

    // commit chooses both the confirm message and the save-or-submit flag passed to submitEntries.
    val message = if (commit) R.string.confirm_to_submit_work_entry else R.string.confirm_to_save_work_entry
    ConfirmWithTipDialog.factory.create().withTitle(getString(message))
      .onConfirm {
        it.dismiss()
        // The values are read again when the user confirms, not taken from the earlier checks.
        // switch is null when no round is set.
        val switch = viewModel.workRound?.key
        val workHour = binding.farmWorkEntryView.getWorkHour()!!
        val chargeType = binding.farmWorkEntryView.chargeType ?: PayType.Piecework
        val remark = binding.farmWorkEntryView.getRemark()
        val scopes = binding.farmWorkEntryView.selectedWorkScopeStrList.toTypedArray()
        viewModel.submitEntries(commit, switch, workHour, chargeType, remark, scopes)
      }.showWhenResumed(this)
  }

  /** 展示轮次选择 */
  private fun showRoundPicker(rounds: List<WorkRoundBean>) {
    // If basic validation fails, nothing happens and no message is shown.
    if (!viewModel.isBasicValid() || rounds.isEmpty()) return
    // 构建轮次展示的 value 列表
    val roundStrings = rounds.map { it.value!! }
    val roundList = roundStrings.toList()

    // The current round is preselected. On a pick, the round is looked up by its shown value. The
    // first match wins, and a value with no match sets workRound to null.
    SinglePickDialog.newInstance()
      .setTitle("请选择轮次")
      .setItems(roundList)
      .setSelected(viewModel.workRound?.value)
      .setOnPicked {
        // 更新 UI 显示选中的轮次
        binding.tvWorkRound.text = it
        // 根据选择的轮次更新 ViewModel 的 workRound 数据
        viewModel.workRound = viewModel.scopesLive.value?.find { r -> r.value == it }
        // 根据轮次更新是否显示清除按钮
        binding.clearWorkRoundIcon.visibility =
          if (viewModel.roundSwitchLive.value == true) View.GONE else View.VISIBLE
      }
      .showWhenResumed(this)
  }

  /** 标记已选范围并打开工作范围选择弹窗 */
  private fun openWorkScopeDialog() {
    // 将已选的标记为已选中
    binding.farmWorkEntryView.selectedWorkScopeSideList.forEach { side ->
      viewModel.worksLive.value?.firstOrNull {
        // Each chosen side is checked against both sides of its row, but only the side with the
        // same code is set to SELECTED. For example, row 3 SideB marks only sideB of row 3. This
        // changes the items held in worksLive itself.
        it.rowNum == side.rowNum && it.sideA.side.code == side.side.code
      }?.sideA?.status = FinishStatus.SELECTED
      viewModel.worksLive.value?.firstOrNull {
        it.rowNum == side.rowNum && it.sideB.side.code == side.side.code
      }?.sideB?.status = FinishStatus.SELECTED
    }

    val worksList = viewModel.worksLive.value
    // These fields are set in bindWorkItem, so this dialog must only open after a record has
    // loaded.
    val date = viewModel.workDate!!
    val greenhouse = viewModel.greenhouse!!
    val workflow = viewModel.workflow!!

    // The picked items are marked FINISHED, sorted by row with SideA before the other side, and
    // then reduced to one per row and side. For example, (2,B),(1,B),(1,A),(1,A) becomes
    // (1,A),(1,B),(2,B).
    WorkScopeSelectDialog.create(
      worksList ?: ArrayList(),
      date,
      greenhouse,
      workflow,
      viewModel.workRound
    ).setSelectionListener {
        // 将选中项的状态修改为已完成
        val works =
          it.map { item -> item.copy(status = FinishStatus.FINISHED) }
            .sortedWith { a, b ->
              // 先按 rowNum 排序，再按 side 排序
              compareBy<WorkScopeSideItemBean> { s ->
                s.rowNum
              }.thenByDescending { s -> s.side == SideType.SideA }
                .compare(a, b)
            }
            .distinctBy { item -> "${item.rowNum}-${item.side.code}" }
        // The strings come from the reduced list, so they match the side list one to one.
        val scopes = WorkScopeConverter.toStrings(works)

        binding.farmWorkEntryView.selectedWorkScopeSideList = works
        binding.farmWorkEntryView.selectedWorkScopeStrList = scopes
      }
      .showWhenResumed(this)
  }

  /**
   * The content starts hidden and appears only once onWorkItemLoaded runs.
   */
  override fun initView() {
    // 初始化视图时，设置默认内容可见性
    setContentVisibility(View.GONE)

    ViewUtils.setSafeClickListener(binding.tvWorkSave) { confirmAndSubmitWork(false) }
    ViewUtils.setSafeClickListener(binding.tvWorkSubmit) { confirmAndSubmitWork(true) }
    // 加载可选轮次
    ViewUtils.setSafeClickListener(binding.tvWorkRound) { viewModel.loadScopes() }

    binding.farmWorkEntryView.setWorkScopeStrDeletable(true)
    // The worker comes from the saved record and cannot be changed here.
    binding.farmWorkEntryView.setWorkerNameLocked(true)
  }
}

/**
 * These private extensions give the binding ids readable names for use in this file only.
 */
private val ActivityFarmWorkModifyBinding.workDateText get() = tvWorkDate
private val ActivityFarmWorkModifyBinding.greenhouseText get() = tvWorkGreenhouse
private val ActivityFarmWorkModifyBinding.workflowText get() = tvWorkflow
private val ActivityFarmWorkModifyBinding.workDateLayout get() = clWorkDate
private val ActivityFarmWorkModifyBinding.greenhouseLayout get() = clGreenhouse
private val ActivityFarmWorkModifyBinding.workflowLayout get() = clWorkflow
private val ActivityFarmWorkModifyBinding.workRoundLayout get() = clWorkRound
private val ActivityFarmWorkModifyBinding.clearWorkRoundIcon get() = ivClearWorkRound
private val ActivityFarmWorkModifyBinding.workRoundRequireText get() = tvWorkRoundRequire
