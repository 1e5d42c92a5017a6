/*
 * Shows a paged list of work records and lets the user filter it, open one record, create new
 * ones, and batch-submit or batch-delete records. Filter choices (base, worker name, workflow
 * nodes, dates, department, status) are written into WorkListViewModel and only take effect when
 * ListAction.onRefresh is sent. Screens started through resultLauncher report back to
 * onActivityResult, where clickedPosition decides whether just the tapped row is reloaded through
 * detailLiveData or the whole list is refreshed. Batch mode lives in the view model's isDeleteMode
 * and isSubmitMode flags, which convertItem and onItemClick read and onCancelSelectClick clears.
 */
package com.veldato.zhldl.ui.activity.work

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener as setSafeClickListenerDefault
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.work.WorkItemBean
import com.veldato.zhldl.databinding.ActivityWorkListBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.work.WorkListFilterDialog
import com.veldato.zhldl.vm.work.WorkListViewModel
import app.enums.PayType
import app.enums.WorkStatus
import app.util.FloatFormatter
import app.util.ToastUtils
import action.ListAction
import state.LoadState

/**
 * 工作记录列表
 */
@Route(path = "/app/work/list")
class WorkListActivity :
    GYBaseListActivity<ActivityWorkListBinding, WorkListViewModel, WorkItemBean>() {

    // <editor-fold desc="工作记录操作入口">
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    /**
     * Adapter index of the row whose detail screen is open, or -1 when the launched screen came
     * from the option popup; onActivityResult uses it to choose between a single-row reload and a
     * full refresh, and detailLiveData resets it after use.
     */
    private var clickedPosition = -1
    // </editor-fold>

    val refreshEnable: Boolean
        get() = true

    /**
     * Fixed to true, so pull-to-refresh and load-more are both always on for this list.
     */
    val loadMoreEnable: Boolean
        get() = true

    val pageTrackName: String
        get() = "工作记录列表"

    val isStatusBarLightMode: Boolean
        get() = true

    override fun isRefreshEnabled(): Boolean = refreshEnable

    override fun isLoadMoreEnabled(): Boolean = loadMoreEnable

    override fun getItemLayoutId(): Int {
        return R.layout.item_work
    }

    /**
     * Row taps are routed to onItemClick, which either toggles selection in batch mode or opens
     * the detail screen.
     */
    override fun onAdapterCreated(adapter: BaseQuickAdapter<WorkItemBean, BaseViewHolder>) {
        super.onAdapterCreated(adapter)
        adapter.setOnItemClickListener { _, view, i ->
            onItemClick(adapter, view, i)
        }
    }

    /**
     * Binds one row; runs again for every row on notifyDataSetChanged, so mode changes and
     * select-all show up here.
     */
    override fun convertItem(holder: BaseViewHolder, item: WorkItemBean) {
        // 选择图标
        holder.setGone(
            R.id.iv_select,
            !viewModel.isDeleteMode && !viewModel.isSubmitMode
        )
        // The select icon is gone unless a batch mode is on; its selected and enabled states
        // follow the item, so records the view model does not accept as submittable render
        // disabled.
        holder.getView<View>(R.id.iv_select).isSelected = item.isSelected
        holder.setEnabled(R.id.iv_select, viewModel.isSubmittable(item))

        holder.setText(R.id.tv_worker_name, item.workerUserName)
        // A null chargeType is shown as piecework.
        holder.setText(
            R.id.tv_charge_type,
            PayType.fromCode(item.chargeType ?: PayType.Piecework.code)?.value
        )
        holder.setText(R.id.tv_status, item.recordStatusName)
        item.recordStatus?.also {
            holder.setTextColor(R.id.tv_status, WorkStatus.getStatusColor(it))
        }
        holder.setText(R.id.tv_workflow, item.workflowName)
        val workCount = holder.getView<TextView>(R.id.tv_work_count)
        val workCountUnit = holder.getView<TextView>(R.id.tv_work_count_unit)
        // Plant-related records show scopeNum with a fixed unit; other records show
        // unitCompleteAmount with the item's own unit, and hourly records hide the count entirely
        // because hours are shown separately.
        if (item.isRelationPlant()) {
            workCount.isVisible = true
            workCountUnit.isVisible = true
            workCount.text = item.scopeNum?.let { FloatFormatter.format(it) }
            workCountUnit.text = "面"
        } else {
            if (item.chargeType == PayType.Hourly.code) {
                workCount.isVisible = false
                workCountUnit.isVisible = false
            } else {
                workCount.isVisible = true
                workCountUnit.isVisible = true
                workCount.text = item.unitCompleteAmount?.let { FloatFormatter.format(it) }
                workCountUnit.text = item.unitName
            }
        }
        holder.setText(R.id.tv_work_hour, item.workingHours?.let { FloatFormatter.format(it) })
        holder.setText(R.id.tv_salary, item.workSalary?.let { FloatFormatter.format(it) })
        holder.setText(R.id.tv_work_date, item.workDate)
        // The category and round rows are hidden when their value is null, so the "null" string
        // from roundNumber.toString() never becomes visible.
        holder.setGone(R.id.ll_category, item.categoryName == null)
        holder.setGone(R.id.ll_work_round, item.roundNumber == null)
        holder.setText(R.id.tv_category_name, item.categoryName)
        holder.setText(R.id.tv_work_round, item.roundNumber.toString())
    }

    override fun initData2() {
        viewModel.handleIntent(ListAction.Init)
    }

    /**
     * Wires the toolbar, search box, filters and batch bar; every filter path ends by sending
     * ListAction.onRefresh.
     */
    override fun initView() {
        super.initView()
        binding.ivOption.setOnClickListener {
            showOptionPopup()
        }
        binding.tvBase.setSafeClickListenerDefault {
            // The base picker opens only once the view model holds a non-empty base list; null or
            // empty shows a toast instead.
            if (viewModel.getPersonnelList().isNullOrEmpty()) {
                ToastUtils.showToast(this, "基地获取失败，请稍后再试")
            } else {
                showBasePicker()
            }
        }
        // The IME search key refreshes and hides the keyboard; returning true consumes the action,
        // any other action falls through.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.handleIntent(ListAction.onRefresh)
                KeyboardHelper.hideKeyboard(this@WorkListActivity, v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each keystroke stores the worker name in the view model without querying; the query
            // runs only on IME search or the search button. Clearing the field stores an empty
            // string, not null.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.isVisible = !s?.toString().isNullOrEmpty()
                viewModel.setWorkerName(s?.toString())
            }

        })
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.tvSearch.setOnClickListener {
            viewModel.handleIntent(ListAction.onRefresh)
            KeyboardHelper.hideKeyboard(this@WorkListActivity, binding.etSearch)
        }
        binding.tvWorkflow.setSafeClickListenerDefault {
            if (viewModel.getWorkflowTreeList().isNullOrEmpty()) {
                ToastUtils.showToast(this, "无选择工序")
            } else {
                showWorkflowDialog()
            }
        }
        // The filter dialog does not open directly: loadStatusOptions is expected to post the
        // status list to statusLiveData, whose observer opens the dialog.
        binding.ivFilter.setSafeClickListenerDefault {
            viewModel.loadStatusOptions()
        }
        binding.tvSelectAll.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.tvOperationCancel.setOnClickListener {
            onCancelSelectClick(it)
        }
        binding.tvOperation.setOnClickListener {
            onBatchConfirmClick(it)
        }
    }

    override fun observeViewModel() {
        viewModel.statusLiveData.observe(this) {
            showFilterDialog(it)
        }
        viewModel.refreshLiveData.observe(this) {
            if (it) {
                viewModel.handleIntent(ListAction.onRefresh)
            }
        }
        // Replaces only the row at clickedPosition with the reloaded record; a null value leaves
        // the row unchanged, and in both cases the position is reset to -1.
        viewModel.detailLiveData.observe(this) {
            it?.let { adapter?.setData(clickedPosition, it) }
            clickedPosition = -1
        }
    }

    /**
     * After a refresh or a successful load-more, the select-all button is set from
     * viewModel.isHasMore, the flag onSelectAllClick writes, before the base class renders the
     * state.
     */
    override fun renderListState(loadState: LoadState) {
        if (loadState is LoadState.Refreshed || loadState is LoadState.LoadMoreSuccess) {
            // 数据加载后同步全选状态
            binding.tvSelectAll.isSelected =
                viewModel.isHasMore
        }
        super.renderListState(loadState)
    }

    private fun showBasePicker() {
        SinglePickDialog.newInstance()
            .setTitle("请选择基地")
            .setItems(viewModel.getPersonnelList())
            .setSelected(viewModel.getPersonnel())
            .setOnPicked {
                viewModel.setPersonnel(it)
                // The picker's "全部" entry is shown with a longer label; any other base shows its
                // own name.
                if (it.baseName == "全部") {
                    binding.tvBase.text = "全部工作基地"
                } else {
                    binding.tvBase.text = it.baseName
                }
                viewModel.handleIntent(ListAction.onRefresh)
            }
            .showWhenResumed(this)
    }

    private fun showWorkflowDialog() {
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withItems(viewModel.getWorkflowTreeList())
            .withOptions(showAllOption = true)
            .withSelected(
                viewModel.categoryNode,
                viewModel.workflowCategoryNode,
                viewModel.workflowNode,
            )
            .withOnPicked { categoryNode, workflowCategoryNode, workflowNode ->
                viewModel.categoryNode = categoryNode
                viewModel.workflowCategoryNode = workflowCategoryNode
                viewModel.workflowNode = workflowNode
                // A null workflowNode leaves the label empty, and "全部" is shown as the
                // all-workflows label.
                if (workflowNode?.label == "全部") {
                    binding.tvWorkflow.text = "全部工序"
                } else {
                    binding.tvWorkflow.text = workflowNode?.label
                }
                viewModel.handleIntent(ListAction.onRefresh)
            }
            .showWhenResumed(this)
    }

    private fun showOptionPopup() {
        val popup = PopupWindow(this)
        // Giving the popup a background together with outside-touchable and focusable lets a tap
        // outside or Back dismiss it.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        val contentView = layoutInflater.inflate(R.layout.popwindow_work_list_option, null)
        contentView.findViewById<View>(R.id.tv_farmWork_entry).setOnClickListener {
            onFarmWorkEntryClick(popup, it)
        }
        contentView.findViewById<View>(R.id.tv_work_entry).setOnClickListener {
            onWorkEntryClick(popup, it)
        }
        contentView.findViewById<View>(R.id.tv_batch_submit).setOnClickListener {
            onBatchSubmitClick(popup, it)
        }
        contentView.findViewById<View>(R.id.tv_delete).setOnClickListener {
            onBatchDeleteClick(popup, it)
        }
        popup.contentView = contentView
        popup.width = intDpToPx(130)
        popup.height = intDpToPx(180)
        // With a 130dp width and a -98dp x offset, the popup's right edge sits 32dp right of the
        // option icon's left edge, 13dp below it.
        popup.showAsDropDown(
            binding.ivOption, intDpToPx(-98), intDpToPx(13)
        )
    }

    /**
     * Opens with the current dates, department and status so the dialog starts from the active
     * filter; confirming overwrites all four values and refreshes.
     */
    private fun showFilterDialog(statusList: List<NameStatusBean>) {
        WorkListFilterDialog.newInstance(
            viewModel.startDate,
            viewModel.endDate,
            viewModel.deptId,
            viewModel.recordStatus,
            statusList
        )
            .setOnFilterListener { startDate, endDate, deptId, filterStatus ->
                viewModel.startDate = startDate
                viewModel.endDate = endDate
                viewModel.deptId = deptId
                viewModel.recordStatus = filterStatus
                viewModel.handleIntent(ListAction.onRefresh)
            }
            .showWhenResumed(this)
    }

    private fun showBatchConfirmDialog() {
        // The selected ids are captured before the dialog opens, so the confirm action acts on
        // exactly this set; with none selected, a toast names the current mode and nothing is
        // shown.
        val operateIds = viewModel.getSelectedIds()
        if (operateIds.isEmpty()) {
            if (viewModel.isSubmitMode) {
                ToastUtils.showToast(this, "请选择要提交的工作记录")
            } else if (viewModel.isDeleteMode) {
                ToastUtils.showToast(this, "请选择要删除的工作记录")
            }
            return
        }
        val title: String
        val msg: String
        if (viewModel.isSubmitMode) {
            title = getString(R.string.batch_submit)
            // The count is formatted into the message, so choosing three records yields a message
            // built with 3.
            msg = getString(R.string.batch_submit_msg, operateIds.size)
        } else if (viewModel.isDeleteMode) {
            title = getString(R.string.delete)
            msg = getString(R.string.batch_delete_msg, operateIds.size)
        } else {
            title = ""
            msg = ""
        }
        ConfirmWithTipDialog.newInstance().withTitle(title).withMessage(msg)
            .withConfirmListener {
                it.dismiss()
                viewModel.operateBatch(operateIds)
            }.showWhenResumed(this)
    }

    /**
     * A missing extra and an id of -1 both come back as null, since -1 is the default passed to
     * getLongExtra.
     */
    private fun getWorkIdExtra(result: Intent): Long? {
        val workId = result.getLongExtra("work_id", -1)
        return if (workId == -1L) null else workId
    }

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Any successful child result is passed on to whoever started this screen; cancelled
            // results change nothing.
            setResult(Activity.RESULT_OK)
            if (clickedPosition >= 0) { // 操作条目进入
                // With no usable work_id, nothing is reloaded, and clickedPosition stays set until
                // the next detail result or entry-screen launch.
                if (result.data != null && getWorkIdExtra(result.data!!) != null) {
                    val workId = getWorkIdExtra(result.data!!)
                    viewModel.loadWorkItem(workId!!)
                }
            } else {    // 列表进入
                viewModel.handleIntent(ListAction.onRefresh)
            }
        }
    }

    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<WorkItemBean, *>,
        view: View,
        i: Int
    ) {
        val item = baseQuickAdapter.data[i]
        // In batch mode only submittable items toggle. Selecting rechecks isAllSelected, since
        // this may be the last unselected row; deselecting always clears select-all.
        if (viewModel.isDeleteMode || viewModel.isSubmitMode) {
            if (!viewModel.isSubmittable(item)) {
                return
            }
            item.isSelected = !item.isSelected
            adapter?.notifyItemChanged(i)
            if (item.isSelected) {
                // 特殊处理，如果选中，则判断是否都选中
                binding.tvSelectAll.isSelected = viewModel.isAllSelected()
            } else {
                // 如果不选中，直接取消全选
                binding.tvSelectAll.isSelected = false
            }
        } else {
            val intent = Intent(this, WorkDetailActivity::class.java)
            intent.putExtra("work_id", item.id)
            resultLauncher.launch(intent)
            // The tapped index is kept so the result can update just this row.
            clickedPosition = i
        }
    }

    private fun onBatchDeleteClick(popup: PopupWindow, it: View) {
        // With an empty list the popup closes without entering a mode; otherwise the delete flag
        // is set and the submit flag cleared, so only one mode is active.
        if (viewModel.dataList.isEmpty()) {
            ToastUtils.showToast(this, "暂无可删除的工作记录")
            popup.dismiss()
            return
        }
        viewModel.isDeleteMode = true
        viewModel.isSubmitMode = false
        binding.tvOperation.text = getString(R.string.delete)
        binding.clOperation.isVisible = true
        // Every row is rebound so the select icons appear.
        adapter?.notifyDataSetChanged()
        popup.dismiss()
    }

    private fun onBatchSubmitClick(popup: PopupWindow, it: View) {
        if (viewModel.dataList.isEmpty()) {
            ToastUtils.showToast(this, "暂无可提交的工作记录")
            popup.dismiss()
            return
        }
        viewModel.isSubmitMode = true
        viewModel.isDeleteMode = false
        binding.tvOperation.text = getString(R.string.submit)
        binding.clOperation.isVisible = true
        adapter?.notifyDataSetChanged()
        popup.dismiss()
    }

    private fun onWorkEntryClick(popup: PopupWindow, it: View) {
        resultLauncher.launch(Intent(this, WorkEntryActivity::class.java))
        popup.dismiss()
        // Reset so the result triggers a full refresh rather than a single-row reload.
        clickedPosition = -1
    }

    private fun onFarmWorkEntryClick(popup: PopupWindow, it: View) {
        resultLauncher.launch(Intent(this, FarmWorkEntryActivity::class.java))
        popup.dismiss()
        clickedPosition = -1
    }

    // <editor-fold desc="批量操作">
    private fun onSelectAllClick(view: View) {
        // The new button state is copied into viewModel.isHasMore and applied only to submittable
        // items; the rest keep their prior selection.
        view.isSelected = !view.isSelected
        viewModel.isHasMore = view.isSelected
        for (item in viewModel.dataList) {
            if (!viewModel.isSubmittable(item)) {
                continue
            }
            item.isSelected = view.isSelected
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Leaving batch mode clears both mode flags, the stored select-all flag and the selection on
     * every item, including ones select-all skipped.
     */
    private fun onCancelSelectClick(view: View) {
        binding.clOperation.isVisible = false
        binding.tvSelectAll.isSelected = false
        viewModel.isSubmitMode = false
        viewModel.isDeleteMode = false
        viewModel.isHasMore = false
        for (item in viewModel.dataList) {
            item.isSelected = false
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The actual submit or delete only starts from the confirm dialog's listener.
     */
    private fun onBatchConfirmClick(view: View) {
        showBatchConfirmDialog()
    }
}
