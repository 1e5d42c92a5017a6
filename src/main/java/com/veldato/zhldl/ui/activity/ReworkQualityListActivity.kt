/*
 * Shows a paged, refreshable list of rework records that the user can narrow by base, by a
 * base/department/group filter dialog, by date range, by process and by status. Each picker stores
 * its choice in fields on the view model, updates the matching header label, then dispatches
 * ListAction.Refresh so the view model reloads the list from those fields. Tapping a row opens a
 * detail screen. Rows with reworkStatus 1 show a button that opens the quality-check screen
 * through an activity-result launcher, and a RESULT_OK from that screen refreshes this list.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.ReworkDetailBean
import com.veldato.zhldl.databinding.ActivityReworkInspectBinding
import com.veldato.zhldl.ui.dialog.ReworkFilterDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.vm.ReworkQualityListViewModel
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils
import action.ListAction
import java.util.Date

@Route(path = "/app/reworkQuality")
class ReworkQualityListActivity :
    GYBaseListActivity<ActivityReworkInspectBinding, ReworkQualityListViewModel, ReworkDetailBean>() {
    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Passes the success on, so whatever opened this list also receives RESULT_OK.
            setResult(RESULT_OK)
            viewModel.dispatch(ListAction.Refresh)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_work_rework
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<ReworkDetailBean, BaseViewHolder>) {
        // The adapter only reports child clicks for view ids registered here, so tv_confirm has to
        // be added before the child listener below can see it.
        adapter.addChildClickViewIds(R.id.tv_confirm)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_confirm -> {
                    val intent = Intent(this, ReworkQualityActivity::class.java)
                    // The record is read from adapter.data at click time, so the id matches the
                    // row as it is currently bound.
                    intent.putExtra("id", adapter.data[position].reworkId)
                    resultLauncher.launch(intent)
                }
            }
        }
        // A tap on the row itself opens a read-only detail screen with startActivity, so returning
        // from it never triggers a refresh.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ReworkQualityDetailActivity::class.java)
            intent.putExtra("id", adapter.data[position].reworkId)
            startActivity(intent)
        }
    }

    override fun convertItem(viewHolder: BaseViewHolder, item: ReworkDetailBean) {
        val name = item.workerName
        // Builds the worker label from workerName and workerNo. Both present gives "A/7" for name
        // "A" and number "7", only one present shows that one alone, and neither gives "-".
        when {
            name.isNullOrEmpty() && item.workerNo.isNullOrEmpty() -> viewHolder.setText(
                R.id.tv_name, "-"
            )

            name.isNullOrEmpty() -> viewHolder.setText(R.id.tv_name, item.workerNo)
            item.workerNo.isNullOrEmpty() -> viewHolder.setText(R.id.tv_name, item.workerName)
            else -> viewHolder.setText(R.id.tv_name, "${item.workerName}/${item.workerNo}")
        }
        viewHolder.setText(R.id.tv_status, item.reworkStatusName)
        // A null passRate leaves rate null and the cell shows "-". Otherwise the value goes
        // through DecimalUtils.floatToString and "%" is appended.
        val rate = item.passRate?.toFloat()?.let { DecimalUtils.floatToString(it) }
        viewHolder.setText(
            R.id.tv_pass_rate,
            if (rate.isNullOrEmpty()) "-" else "$rate%"
        )
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // name shows as 13 characters. A null name passes through to textOrDash.
        val process = item.workflowName?.let { if (it.length > 10) it.subSequence(0, 10).toString() + "..." else it }
        viewHolder.setText(R.id.tv_process, StringUtils.textOrDash(process))
        val category = item.categoryName?.let { if (it.length > 10) it.subSequence(0, 10).toString() + "..." else it }
        viewHolder.setText(R.id.tv_breed, StringUtils.textOrDash(category))
        viewHolder.setText(R.id.tv_work_row, "工作行/面：" + StringUtils.textOrDash(item.rowNo))
        viewHolder.setText(
            R.id.tv_date,
            StringUtils.textOrDash(item.workDate?.split(" ")?.get(0))
        )
        // The confirm button shows only for status 1, the code the status picker maps to
        // "已返工，待质检".
        viewHolder.setGone(R.id.tv_confirm, item.reworkStatus != 1)
        viewHolder.setText(R.id.tv_confirm, "返工质检")
    }

    override fun initData2() {
        viewModel.dispatch(ListAction.Load)
    }

    override fun initViews() {
        super.initViews()
        // Only the header text starts at this status. viewModel.reworkStatus is not set here.
        mViewBinding.tvStatus.text = "已返工，待质检"
        mViewBinding.tvFiler.setSafeClickListener {
            showFilterDialog()
        }
        mViewBinding.tvBase.setSafeClickListener {
            val baseInfoList = viewModel.baseInfoList
            // The base list may still be null or empty, for example before it has loaded, so the
            // user gets a toast instead of an empty picker.
            if (baseInfoList.isNullOrEmpty()) {
                ToastUtils.showToast(this, "基地获取失败，请稍后再试")
            } else {
                showBasePicker(baseInfoList)
            }
        }
        mViewBinding.tvDateRange.setSafeClickListener {
            showDateRangePicker()
        }
        mViewBinding.tvProcess.setSafeClickListener {
            val treeList = viewModel.workFlowTrees
            if (treeList.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无选择工序")
            } else {
                showProcessPicker()
            }
        }
        mViewBinding.tvStatus.setSafeClickListener {
            showStatusPicker()
        }
    }

    private fun showBasePicker(basePoints: List<BaseInfoBean>) {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(basePoints)
            .setSelected(viewModel.workBaseInfo)
            .setOnPicked { base ->
                viewModel.workBaseInfo = base
                // Changing the base clears department and group, so earlier filter-dialog choices
                // do not carry over to the new base.
                viewModel.department = null
                viewModel.group = null
                // The "全部" entry is shown in the header as the all-bases label instead of its raw
                // name.
                if (base.baseName == "全部") {
                    mViewBinding.tvBase.text = "全部工作基地"
                } else {
                    mViewBinding.tvBase.text = base.baseName
                }
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    private fun showDateRangePicker() {
        showStartDatePicker()
    }

    private fun showEndDatePicker(start: Date) {
        // The end picker opens on the chosen start date and is limited to the span from start to
        // today, so the end can never come before the start or lie in the future.
        DatePickDialog.newInstance()
            .setTitle("请选择结束日期")
            .setSelectedDate(start)
            .setDateRange(start, Date())
            .setOnDatePicked {
                // The start is widened to the start of its day and the end to the end of its day.
                // Picking the same day for both therefore covers that whole day.
                viewModel.workDateStart = DateUtils.startOfDay(start)
                viewModel.workDateEnd = DateUtils.endOfDay(it)
                mViewBinding.tvDateRange.text =
                    DateUtils.formatMonthDay(start) + "-" + DateUtils.formatMonthDay(it)
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    override fun observeViewModel() {

    }

    override fun getToolbarTitle(): String {
        return "返工质检"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    private fun showFilterDialog() {
        // The dialog is preselected with the current values. It writes viewModel.baseInfo, which
        // is a separate field from the workBaseInfo that the base picker sets.
        ReworkFilterDialog.newInstance(
            viewModel.baseInfo,
            viewModel.department,
            viewModel.group
        )
            .setOnSelected { base, department, group ->
                viewModel.baseInfo = base
                viewModel.department = department
                viewModel.group = group
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    // Picks the start date first, then asks for the end date starting from it
    private fun showStartDatePicker() {
        // When the picker is reopened, it shows the previously stored start, parsed back with
        // DateUtils.parseDate.
        val dialog = DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
        if (viewModel.workDateStart != null) {
            dialog.setSelectedDate(DateUtils.parseDate(viewModel.workDateStart!!))
        }
        dialog.setOnDatePicked {
            // Nothing is stored yet. The range is written only once an end date is picked, so
            // dismissing the end dialog keeps the old range.
            showEndDatePicker(it)
        }
            .showWhenResumed(this)
    }

    private fun showStatusPicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<String>)
            .setTitle("请选择状态")
            .setItems(
                mutableListOf(
                    "全部",
                    "已质检，待返工",
                    "已返工，待质检",
                    "已质检，已完成",
                    "已确认，无需返工"
                )
            )
            .setSelected(
                when (viewModel.reworkStatus) {
                    // Maps the stored status code back to its label so the current choice is
                    // preselected. Null or any other code selects "全部".
                    0 -> "已质检，待返工"
                    1 -> "已返工，待质检"
                    2 -> "已质检，已完成"
                    3 -> "已确认，无需返工"
                    else -> "全部"
                }
            )
            .setOnPicked {
                // Reverse of the mapping above. For example, "已质检，已完成" stores 2, and "全部" stores
                // null.
                viewModel.reworkStatus = when (it) {
                    "已返工，待质检" -> 1
                    "已质检，已完成" -> 2
                    "已质检，待返工" -> 0
                    "已确认，无需返工" -> 3
                    else -> null
                }
                // The "全部" choice is shown in the header as the all-statuses label.
                mViewBinding.tvStatus.text = if (it == "全部") "全部状态" else it
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    private fun showProcessPicker() {
        // showAllOption adds a "全部" entry to the tree. Picking it is detected below by its label.
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withItems(viewModel.workFlowTrees)
            .withOptions(showAllOption = true)
            .withSelected(viewModel.workFlowNode, viewModel.workFlowCategory, viewModel.workFlowProcess)
            .withOnPicked { selectNode, selectColl, selectItem ->
                viewModel.workFlowNode = selectNode
                viewModel.workFlowCategory = selectColl
                viewModel.workFlowProcess = selectItem

                if (selectItem?.label == "全部") {
                    mViewBinding.tvProcess.text = "全部工序"
                } else {
                    mViewBinding.tvProcess.text = selectItem?.label
                }
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

}
