/*
 * Runs a work-entry screen: the user picks a work date and a greenhouse, builds a list of worker
 * rows that each hold a worker and a workflow, then saves or submits the list. Taps become
 * WorkFlowState dispatches to the view model, and results come back through four LiveData
 * observers that either open a picker or close the screen. The adapter is built from the view
 * model's workers list. checkUnsavedBeforeSwitch resets that list to one blank row before a date
 * or greenhouse change, but only if entries exist. Picking a workflow needs a greenhouse first,
 * and picking a worker needs a date first.
 */
package com.veldato.zhldl.ui.activity.work

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.bean.work.WorkerAddBean
import com.veldato.zhldl.databinding.ActivityWorkEntryBinding
import com.veldato.zhldl.ui.adapter.WorkerAddAdapter
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import com.veldato.zhldl.vm.work.WorkEntryViewModel
import app.state.WorkFlowState
import app.enums.PayType
import app.util.DateUtils
import app.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 工作录入界面
 */
@Route(path = "/app/work/entry/work")
class WorkEntryActivity : GYBaseVMActivity<ActivityWorkEntryBinding, WorkEntryViewModel>() {

    /**
     * Assigned in initView; the dialog and callback methods below read mAdapter.data, so they rely
     * on initView having run first.
     */
    private lateinit var mAdapter: WorkerAddAdapter
    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbarTitle(): String = "工作录入"

    /**
     * 初始化视图
     */
    override fun initView() {
        // Seeds one empty row so the list never starts blank; checkUnsavedBeforeSwitch restores
        // this same single blank row after clearing.
        mViewModel.workers.add(WorkerAddBean())
        mAdapter = WorkerAddAdapter(mViewModel.workers)
        mViewBinding.rvWorkerList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvWorkerList.adapter = mAdapter
        // Only these three child view ids reach the listener below; a view not registered here
        // never triggers it.
        mAdapter.addChildClickViewIds(R.id.tv_delete)
        mAdapter.addChildClickViewIds(R.id.tv_value_workflow)
        mAdapter.addChildClickViewIds(R.id.tv_value_worker)
        // i is the adapter position of the tapped row. Delete removes the row at once with no
        // confirmation, the workflow cell edits the row through the workflow dialog, and the
        // worker cell edits it in place through the worker dialog.
        mAdapter.setOnItemChildClickListener { adapter1, view, i ->
            if (view.id == R.id.tv_delete) {
                adapter1.removeAt(i)
            } else if (view.id == R.id.tv_value_workflow) {
                if (!hasGreenhouse()) {
                    return@setOnItemChildClickListener
                }
                KeyboardHelper.hideKeyboard(this, mViewBinding.btnAddWorker)
                // The row position goes into the dispatched state; showWorkflowDialog later
                // updates the row at mViewModel.workflowIndex.
                mViewModel.dispatch(WorkFlowState.WorkFlowTree(i))
            } else if (view.id == R.id.tv_value_worker) {
                if (!hasWorkDate()) {
                    return@setOnItemChildClickListener
                }
                KeyboardHelper.hideKeyboard(this, mViewBinding.btnAddWorker)
                showWorkerSelectDialog(false, i)
            }
        }
        // Save and submit share one confirm dialog; the boolean chooses its title and whether
        // WorkFlowStart (save) or WorkFlowStop (submit) is dispatched.
        ViewUtils.setSafeClickListener(mViewBinding.tvWorkSave) { showSaveOrSubmitDialog(true) }
        ViewUtils.setSafeClickListener(mViewBinding.tvWorkSubmit) { showSaveOrSubmitDialog(false) }
        ViewUtils.setSafeClickListener(mViewBinding.clWorkDate) {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clWorkDate)
            this.showDatePickerDialog()
        }
        ViewUtils.setSafeClickListener(mViewBinding.clGreenhouse) {
            KeyboardHelper.hideKeyboard(this, mViewBinding.clGreenhouse)
            // A greenhouse can only be chosen after a date; the picker itself opens from
            // onGreenhouseListLoaded when the greenhouses LiveData emits.
            if (!hasWorkDate()) {
                return@setSafeClickListener
            }
            mViewModel.dispatch(WorkFlowState.WorkFlowIdle)
        }
        // Adding a worker needs a date but not a greenhouse; isAdd true with a null position makes
        // the dialog append a new row.
        ViewUtils.setSafeClickListener(mViewBinding.btnAddWorker) {
            if (!hasWorkDate()) {
                return@setSafeClickListener
            }
            KeyboardHelper.hideKeyboard(this, mViewBinding.btnAddWorker)
            showWorkerSelectDialog(true, null)
        }
    }

    /**
     * 观察ViewModel
     */
    override fun observeViewModel() {
        // Default greenhouses set the date and greenhouse, the greenhouse and workflow lists open
        // pickers, and the save result closes the screen.
        mViewModel.greenhouseDefaults.observe(this, this::onDefaultGreenhouseLoaded)
        mViewModel.greenhouses.observe(this, this::onGreenhouseListLoaded)
        mViewModel.workflows.observe(this, this::onWorkflowListLoaded)
        mViewModel.saveResult.observe(this, this::onSaveResult)
    }

    /**
     * 加载数据
     */
    override fun initData2() {
        mViewModel.dispatch(WorkFlowState.WorkFlowPause)
    }

    /**
     * 判断用户是否选择了工作日期
     * @return 有返回true, 否则返回false
     */
    private fun hasWorkDate(): Boolean {
        // Null and empty strings both count as no date; the toast tells the user why the tap did
        // nothing.
        if (mViewModel.workDate.isNullOrEmpty()) {
            ToastUtils.showToast(this, "请先选择工作日期")
            return false
        }
        return true
    }

    /**
     * 判断用户是否选择了工作温室
     * @return 有返回true, 否则返回false
     */
    private fun hasGreenhouse(): Boolean {
        // Only the second-level choice is checked, so a parent picked without a child still fails
        // here.
        if (mViewModel.selectedChild == null) {
            ToastUtils.showToast(this, "请先选择工作温室")
            return false
        }
        return true
    }

    /**
     * 更新温室信息
     */
    private fun updateGreenhouse(parent: ValueLabelTreeBean?, child: ValueLabelTreeBean?) {
        // A null child leaves the old label on screen, while setGreenhouse still receives both
        // values as given.
        if (child != null) {
            mViewBinding.tvWorkGreenhouse.text = child.label
        }
        mViewModel.setGreenhouse(parent, child)
    }

    /**
     * 显示是否保存或提交的对话框
     * @param isSaveWorkEntry 保存工作录入
     */
    private fun showSaveOrSubmitDialog(isSaveWorkEntry: Boolean) {
        // When canSubmit returns false, this method shows no dialog.
        if (!mViewModel.canSubmit()) return
        val title = if (isSaveWorkEntry) {
            getString(R.string.confirm_to_save_work_entry)
        } else {
            getString(R.string.confirm_to_submit_work_entry)
        }
        ConfirmWithTipDialog.factory
            .create()
            .withTitle(title)
            .withCallbacks(
                onConfirm = {
                    it.dismiss()
                    if (isSaveWorkEntry) {
                        mViewModel.dispatch(WorkFlowState.WorkFlowStart)
                    } else {
                        mViewModel.dispatch(WorkFlowState.WorkFlowStop)
                    }
                }
            )
            .showWhenResumed(this)
    }

    /**
     * 显示日期选择对话框
     */
    private fun showDatePickerDialog() {
        // The pick goes through checkUnsavedBeforeSwitch, so a new date may first ask to clear
        // entered workers; declining keeps the old date.
        val dialog = DatePickDialog.newInstance()
            .setTitle("请选择日期")
            .setOnDatePicked { pick ->
                checkUnsavedBeforeSwitch {
                    mViewModel.setWorkDate(DateUtils.formatDate(pick))
                    mViewBinding.tvWorkDate.text = mViewModel.workDate
                }
            }
        // Opens the picker on the stored date; the !! is covered by the isNullOrEmpty check on the
        // line above.
        if (!mViewModel.workDate.isNullOrEmpty()) {
            dialog.setSelectedDate(DateUtils.parseDate(mViewModel.workDate!!))
        }
        dialog.showWhenResumed(this)
    }

    /**
     * 加载默认温室
     */
    private fun onDefaultGreenhouseLoaded(data: List<ValueLabelTreeBean>?) {
        // The date is set to today in yyyy-MM-dd before the data check, so even an empty
        // greenhouse result still fills in the date. This call does not go through
        // checkUnsavedBeforeSwitch.
        val strDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        mViewModel.setWorkDate(strDate)
        mViewBinding.tvWorkDate.text = strDate

        if (data.isNullOrEmpty()) {
            ToastUtils.showToast(this, "无可用温室")
        } else {
            // Preselects the first parent and its first child; if that parent has no children,
            // child is null and the greenhouse label stays unchanged.
            val parent = data[0]
            val child = data[0].second?.getOrNull(0)
            updateGreenhouse(parent, child)
        }
    }

    /**
     * 加载温室列表
     */
    private fun onGreenhouseListLoaded(data: List<ValueLabelTreeBean>?) {
        if (data.isNullOrEmpty()) {
            ToastUtils.showToast(this, "无可用温室")
        } else {
            showGreenhouseDialog(data)
        }
    }

    /**
     * 显示选择温室对话框
     */
    private fun showGreenhouseDialog(data: List<ValueLabelTreeBean>) {
        // Passing the current parent and child lets the picker open on the greenhouse already
        // chosen.
        DoublePickDialog.newInstance()
            .setTitle("请选择温室")
            .setItems(data)
            .setSelection(mViewModel.selectedParent, mViewModel.selectedChild)
            .setOnPicked { parent, child ->
                checkUnsavedBeforeSwitch {
                    updateGreenhouse(parent, child)
                }
            }
            .showWhenResumed(this)
    }

    /**
     * 在执行切换操作之前判断当前数据是否已有录入, 有录入数据需要用户确认
     * @param executor 执行切换操作的动作
     */
    private fun checkUnsavedBeforeSwitch(executor: () -> (Unit)) {
        // Only when entries exist does the user have to confirm. On confirm, the list goes back to
        // one blank row, the whole adapter is refreshed, and then the switch runs. If the dialog
        // closes any other way, executor never runs.
        if (mViewModel.hasUnsavedData()) {
            ConfirmWithTipDialog.factory
                .create()
                .withTitle("当前切换会清空已录入的信息，确定继续切换吗？")
                .withCallbacks(
                    onConfirm = {
                        it.dismiss()
                        mViewModel.workers.clear()
                        mViewModel.workers.add(WorkerAddBean())
                        mAdapter.notifyDataSetChanged()
                        executor.invoke()
                    }
                )
                .showWhenResumed(this)
        } else {
            executor.invoke()
        }
    }

    /**
     * 加载工序列表
     */
    private fun onWorkflowListLoaded(data: List<WorkFlowTreeBean>?) {
        if (data.isNullOrEmpty()) {
            ToastUtils.showToast(this, "无可用工序")
        } else {
            // workflowIndex selects which row the chosen workflow is written to.
            showWorkflowDialog(data, mViewModel.workflowIndex)
        }
    }

    /**
     * 展示工序选择对话框
     */
    private fun showWorkflowDialog(data: List<WorkFlowTreeBean>, index: Int) {
        // The row object is read once, changed inside the callback, and then set back at the same
        // index so the adapter redraws it.
        val workerAddBean = mAdapter.data[index]
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withPickType(WorkFlowSelectDialog.Companion.PickType.WorkEntry)
            .withItems(data)
            .withSelected(workerAddBean.workflowFirst, workerAddBean.workflowSecond, workerAddBean.workflow)
            .withIdsAndStatus(mViewModel.selectedParent?.value, 0, 1)
            .withOnPicked { firstBean, secondBean, workflowEntity ->
                workerAddBean.workflowFirst = firstBean
                workerAddBean.workflowSecond = secondBean
                workerAddBean.workflow = workflowEntity
                // Uses the workflow's default charge code when present; if that code is null, or
                // PayType.fromCode finds no match, it falls back to Piecework.
                workerAddBean.chargeType = if (workflowEntity?.defaultChargeType != null) {
                    PayType.fromCode(workflowEntity.defaultChargeType) ?: PayType.Piecework
                } else {
                    PayType.Piecework
                }
                mAdapter.setData(index, workerAddBean)
            }
            .showWhenResumed(this)
    }

    /**
     * 展示工人选择对话框
     */
    private fun showWorkerSelectDialog(isAdd: Boolean, updatePosition: Int?) {
        // In add mode there is no row, so the dialog opens with nothing preselected; in edit mode
        // the row's current base, department, group and worker are preselected.
        val workerAddBean = updatePosition?.let { mAdapter.data[it] }
        WorkerSelectDialog.FACTORY.create(
            workerAddBean?.baseInfo,
            workerAddBean?.depInfo,
            workerAddBean?.groupInfo,
            workerAddBean?.worker
        ).configure(mViewModel.workDate, 1, 1, true)
            .setOnSelected { firstBean, secondBean, thirdBean, workerInfo ->
                if (firstBean != null && secondBean != null && thirdBean != null && workerInfo != null) {
                    // All four levels must be non-null; a partial selection is dropped with no
                    // message.
                    if (isAdd) {
                        mAdapter.addData(
                            WorkerAddBean(
                                firstBean,
                                secondBean,
                                thirdBean,
                                workerInfo
                            )
                        )
                    } else {
                        // The edit path changes the existing row in place and then re-sets it at
                        // updatePosition to refresh that item.
                        if (updatePosition != null && workerAddBean != null) {
                            workerAddBean.baseInfo = firstBean
                            workerAddBean.depInfo = secondBean
                            workerAddBean.groupInfo = thirdBean
                            workerAddBean.worker = workerInfo
                            mAdapter.setData(
                                updatePosition,
                                workerAddBean
                            )
                        }
                    }
                }
            }
            .showWhenResumed(this)
    }

    /**
     * 录入保存返回结果
     */
    private fun onSaveResult(result: Boolean?) {
        // Result is never read, so any emission, false included, ends the screen. If
        // WorkListActivity launched this screen for a result, RESULT_OK goes back to it. Otherwise
        // WorkListActivity is started first, and then this screen finishes.
        if (callingActivity?.className == WorkListActivity::class.java.name) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ContextCompat.startActivity(
                this,
                Intent(this, WorkListActivity::class.java),
                null
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


}
