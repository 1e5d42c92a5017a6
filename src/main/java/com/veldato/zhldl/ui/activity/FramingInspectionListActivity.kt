/*
 * Shows a paged, refreshable list of farming quality-inspection records with filters for date
 * range, workflow, base, status and worker name, each of which writes its value into the view
 * model and then requests a list refresh. Tapping a row opens one of three screens chosen from the
 * row's flags, and the add screen opens from a popup. All of these screens are started through one
 * result launcher, so a successful return refreshes the list and passes RESULT_OK on to this
 * activity's caller. The same popup turns on a selection mode, held in viewModel.flagFilter, where
 * rows not matched to a record can be ticked and deleted in batches of at most 50. Single clears
 * and batch deletes go through the view model, and its success LiveData triggers another refresh.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.InspectionItemBean
import com.veldato.zhldl.databinding.ActivityFarmingInspectionListBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.vm.FarmingInspectionListViewModel
import java.util.Date
import action.ListAction
import state.LoadState
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils

/**
 * Registers this screen with ARouter under this path, so other screens can open it through the
 * router instead of naming the class.
 */
@Route(path = "/app/farmingInspectionList")
class FramingInspectionListActivity :
    GYBaseListActivity<
        ActivityFarmingInspectionListBinding,
        FarmingInspectionListViewModel,
        InspectionItemBean
    >() {

    override fun getItemLayoutId(): Int = R.layout.item_farming_inspector

    override fun isLoadMoreEnabled(): Boolean = true

    override fun getToolbarTitle(): String = "农事质检"

    override fun isToolbarEnabled(): Boolean = true

    fun isStatusFilterEnabled(): Boolean = true

    override fun isRefreshEnabled(): Boolean = true

    // Registered as a field initializer because AndroidX requires registerForActivityResult to be
    // called before the activity reaches STARTED; registering it later, for example inside a click
    // handler, would throw.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes the success on to whoever opened this list, so that screen can react to the
            // changed inspection data too.
            setResult(Activity.RESULT_OK)
            viewModel.handleIntent(ListAction.Refresh)
        }
    }

    // A single clear and a batch delete report success separately; both are handled the same way,
    // by reloading the list so removed or reset rows disappear.
    override fun observeViewModel() {
        viewModel.deleteSuccess.observe(this) { success ->
            if (success) {
                viewModel.handleIntent(ListAction.Refresh)
            }
        }
        viewModel.batchDeleteSuccess.observe(this) { success ->
            if (success) {
                viewModel.handleIntent(ListAction.Refresh)
            }
        }
    }

    // The first fetch uses Load; the filters, returning screens and deletions in this class all
    // request Refresh.
    override fun initData2() {
        viewModel.handleIntent(ListAction.Load)
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<InspectionItemBean, BaseViewHolder>) {
        super.onAdapterCreated(adapter)
        // tv_clear must be registered as a child click view before the child click listener
        // receives its taps; taps anywhere else on the row go to the item click listener below.
        adapter.addChildClickViewIds(R.id.tv_clear)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position] as InspectionItemBean
            if (view.id == R.id.tv_clear) {
                showClearConfirm(item.qualityId)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as InspectionItemBean
            // In selection mode a tap only toggles the row's delete mark, and only for rows with
            // whetherMatchRecord == 0. Matched rows ignore the tap, which matches the disabled
            // checkbox in convertItem.
            if (viewModel.flagFilter) {
                if (item.whetherMatchRecord == 0) {
                    item.isDeleteSelected = !item.isDeleteSelected
                    getAdapter()?.notifyItemChanged(position)
                }
            } else {
                // The checks run in order: a row linked to planting opens the detail list whatever
                // its inspection state. Otherwise an uninspected row opens the inspection screen,
                // and an inspected one opens the edit screen. Both of those receive type 1.
                if (item.whetherRelationPlant == 1) {
                    val intent = Intent(this, InspectionDetailListActivity::class.java)
                    intent.putExtra("qualityId", item.qualityId)
                    resultLauncher.launch(intent)
                } else if (item.whetherQuality == 0) {
                    val intent = Intent(this, FarmingInspectActivity::class.java)
                    intent.putExtra("id", item.qualityId)
                    intent.putExtra("type", 1)
                    resultLauncher.launch(intent)
                } else {
                    val intent = Intent(this, FarmingInspectEditActivity::class.java)
                    intent.putExtra("id", item.qualityId)
                    intent.putExtra("type", 1)
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    override fun convertItem(holder: BaseViewHolder, item: InspectionItemBean) {
        // setGone(id, true) hides the view, so the selection checkbox shows only while selection
        // mode is on.
        holder.setGone(R.id.iv_delete_select, !viewModel.flagFilter)
        holder.getView<View>(R.id.iv_delete_select).isSelected = item.isDeleteSelected
        holder.setText(R.id.tv_name, StringUtils.notNull(item.workerName))
        // The pass rate is shown as formatted text with a percent sign; a missing or empty value
        // shows "-". Uninspected rows hide the field entirely.
        val passRate = item.passRate?.let { DecimalUtils.floatToString(it.toFloat()) }
        holder.setGone(R.id.tv_pass_rate, item.whetherQuality == 0)
        holder.setText(R.id.tv_pass_rate, if (passRate.isNullOrEmpty()) "-" else "$passRate%")

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        if (item.whetherQuality == 0) {
            tvStatus.text = "未质检"
            tvStatus.isSelected = true
        } else {
            tvStatus.text = "已质检"
            tvStatus.isSelected = false
        }
        // Workflow names longer than 7 characters are cut to their first 7 plus "...". A
        // 10-character name becomes 7 characters followed by "...", while a 7-character name is
        // shown as is.
        val process =
            if ((item.workflowName?.length ?: 0) > 7) item.workflowName?.subSequence(0, 7)
                .toString() + "..." else item.workflowName
        holder.setText(R.id.tv_process, StringUtils.notNull(process))
        holder.setGone(R.id.tv_breed, item.categoryName.isNullOrEmpty())
        // Category names use a limit of 8 instead of 7, and the breed view is hidden when the name
        // is null or empty.
        val breed =
            if ((item.categoryName?.length ?: 0) > 8) item.categoryName?.subSequence(0, 8)
                .toString() + "..." else item.categoryName
        holder.setText(R.id.tv_breed, StringUtils.notNull(breed))
        holder.setText(R.id.tv_mate_state, if (item.whetherMatchRecord == 0) "未匹配" else "已匹配")
        holder.setText(R.id.tv_work_range, "工作范围：" + StringUtils.notNull(item.workScope))

        // Keeps only the text before the first space, which is the date part of a "date time"
        // string. A value with no space is shown whole.
        val date = item.workDate?.split(" ")?.get(0)
        holder.setText(R.id.tv_date, StringUtils.notNull(date))

        holder.setText(
            R.id.tv_option,
            when (item.whetherQuality) {
                0 -> "开始质检"
                else -> "查看详情"
            }
        )
        // Despite its name, a true value hides the clear button. So the button shows only for a
        // row that is not linked to planting, has been inspected, and was inspected within the
        // recent-day window checked by isWithinRecentDays.
        val clearVisible: Boolean =
            !(item.whetherRelationPlant == 0 && item.whetherQuality == 1 &&
                    isWithinRecentDays(item.qualityTime))
        holder.setGone(R.id.tv_clear, clearVisible)
        // Clearing is disabled during selection mode, so a single clear cannot run while a batch
        // selection is in progress.
        holder.setEnabled(R.id.tv_clear, !viewModel.flagFilter)
        holder.getView<View>(R.id.tv_option).isSelected = item.whetherQuality == 0
        // Only unmatched rows can be ticked, the same rule the item click and select-all follow.
        holder.setEnabled(R.id.iv_delete_select, item.whetherMatchRecord == 0)
    }

    override fun initViews() {
        super.initViews()
        ViewUtils.setSafeClickListener(binding.tvDateRange) {
            KeyboardHelper.hideKeyboard(this, binding.tvStatus)
            showDateRangePicker()
        }
        ViewUtils.setSafeClickListener(binding.tvProcess) {
            KeyboardHelper.hideKeyboard(this, binding.tvProcess)
            // The workflow and base lists come from the view model; an empty or null list shows a
            // toast instead of opening an empty picker.
            if (viewModel.workFlowTreeList.isNullOrEmpty()) {
                ToastUtils.show(this, "无可选择工序")
            } else {
                showWorkFlowPicker()
            }
        }
        ViewUtils.setSafeClickListener(binding.tvBase) {
            if (viewModel.baseInfoList.isNullOrEmpty()) {
                ToastUtils.show(this, "基地获取失败，请稍后再试")
            } else {
                showBasePicker()
            }
        }
        ViewUtils.setSafeClickListener(binding.tvStatus) {
            KeyboardHelper.hideKeyboard(this, binding.tvStatus)
            showStatusPicker()
        }
        binding.ivOption.setOnClickListener { showOptionsPopup() }

        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.handleIntent(ListAction.Refresh)
                KeyboardHelper.hideKeyboard(this, v)
                true
            } else false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing only stores the name in the view model. The list is refreshed when the
            // keyboard search action fires or tv_search is tapped, not on every keystroke.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewModel.workerName = s?.toString()
            }
        })
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.tvSearch.setOnClickListener {
            viewModel.handleIntent(ListAction.Refresh)
            KeyboardHelper.hideKeyboard(this, binding.etSearch)
        }
        // Leaving selection mode resets the mode flag, the select-all state and every row's delete
        // mark, then redraws all rows so the checkboxes disappear.
        binding.tvDeleteCancel.setOnClickListener {
            binding.clDeleteOption.visibility = View.GONE
            binding.tvSelectAll.isSelected = false
            viewModel.flagFilter = false
            viewModel.allMatched = false
            for (item in viewModel.dataList) {
                item.isDeleteSelected = false
            }
            getAdapter()?.notifyDataSetChanged()
        }
        // Select-all ticks every unmatched row and always unticks matched ones. The state is also
        // stored in viewModel.allMatched so renderListState can restore the checkbox after the
        // list changes.
        binding.tvSelectAll.setOnClickListener {
            it.isSelected = !it.isSelected
            viewModel.allMatched = it.isSelected
            for (item in viewModel.dataList) {
                item.isDeleteSelected = if (item.whetherMatchRecord == 0) it.isSelected else false
            }
            getAdapter()?.notifyDataSetChanged()
        }
        ViewUtils.setSafeClickListener(binding.tvDelete) { showBatchDeleteConfirm() }
    }

    // After an error or newly inserted or appended pages, the select-all checkbox is reset from
    // viewModel.allMatched before the base class renders the state.
    override fun renderListState(state: LoadState) {
        if (state is LoadState.Error || state is LoadState.Inserted || state is LoadState.Appended) {
            binding.tvSelectAll.isSelected = viewModel.allMatched
        }
        super.renderListState(state)
    }

    // The window runs from the start of the day six days ago to the end of today, which is seven
    // calendar days counting today. A time on that first day counts; one from the day before does
    // not. A null or empty input, or any parse failure, returns false.
    private fun isWithinRecentDays(dateTimeStr: String?): Boolean {
        return try {
            if (dateTimeStr.isNullOrEmpty()) return false

            val sevenDaysAgoStart =
                DateUtils.startOfDay(DateUtils.daysAgo(6)).let { DateUtils.parseDateTime(it) }
            val currentDateEnd =
                DateUtils.endOfDay(Date()).let { DateUtils.parseDateTime(it) }
            val qualityDateTime = DateUtils.parseDateTime(dateTimeStr)

            qualityDateTime >= sevenDaysAgoStart && qualityDateTime <= currentDateEnd

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // The status picker maps the three options to viewModel.whetherQuality: 0 for uninspected, 1
    // for inspected, and null for all. The current value is used to preselect the matching option.
    private fun showStatusPicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<String>)
            .setTitle("请选择状态")
            .setItems(mutableListOf("全部", "已质检", "未质检"))
            .setSelected(when (viewModel.whetherQuality) {
                0 -> "未质检"
                1 -> "已质检"
                else -> "全部"
            })
            .setOnPicked {
                viewModel.whetherQuality = when (it) {
                    "未质检" -> 0
                    "已质检" -> 1
                    else -> null
                }
                // The "all" choice is shown with a longer label in the filter bar; other choices
                // are shown as picked.
                binding.tvStatus.text = if (it == "全部") "全部状态" else it
                viewModel.handleIntent(ListAction.Refresh)
            }.showWhenResumed(this)
    }

    // The picker gets the view model's three stored selection levels, tree, type and workflow, as
    // its starting point, and writes all three back when a choice is made.
    private fun showWorkFlowPicker() {
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withItems(viewModel.workFlowTreeList)
            .withSelected(
                viewModel.selectedWorkFlowTree,
                viewModel.selectedWorkFlowType,
                viewModel.selectedWorkFlow
            )
            .withOptions(
                whetherQuality = 1,
                showAllOption = true
            )
            .withOnPicked { workFlowTree, workFlowType, workFlow ->
                viewModel.selectedWorkFlowTree = workFlowTree
                viewModel.selectedWorkFlowType = workFlowType
                viewModel.selectedWorkFlow = workFlow
                // If the picked workflow is null, its label is null and so is the text set here.
                binding.tvProcess.text = if (workFlow?.label == "全部") "全部工序" else workFlow?.label

                viewModel.handleIntent(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    private fun showOptionsPopup() {
        val popupWindow = PopupWindow(this)
        // The background drawable, together with outside touch and focus, lets a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val view = layoutInflater.inflate(R.layout.popwindow_inspect_option, null)

        view.findViewById<View>(R.id.tv_add).setOnClickListener {
            resultLauncher.launch(Intent(this, FarmingInspectionAddActivity::class.java))
            popupWindow.dismiss()
        }

        // Selection mode is entered only when the list has rows; the popup closes in both cases.
        view.findViewById<View>(R.id.tv_delete).setOnClickListener {
            if (viewModel.dataList.isEmpty()) {
                ToastUtils.show(this, "暂无可删除的质检项目")
            } else {
                viewModel.flagFilter = true
                binding.clDeleteOption.visibility = View.VISIBLE
                getAdapter()?.notifyDataSetChanged()
            }
            popupWindow.dismiss()
        }

        popupWindow.contentView = view

        popupWindow.width = ViewUtils.intDpToPx(100)
        popupWindow.height = ViewUtils.intDpToPx(100)

        // The popup is 100dp square and is shifted 72dp left and 13dp down from the options icon,
        // so it sits below the icon.
        popupWindow.showAsDropDown(binding.ivOption, ViewUtils.intDpToPx(-72), ViewUtils.intDpToPx(13))
    }

    private fun showDateRangePicker() {
        showStartDatePicker()
    }

    // Picking a date range takes two dialogs in a row. The start dialog preselects the stored
    // start date if there is one, and picking a start opens the end dialog.
    private fun showStartDatePicker() {
        DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
            .apply {
                viewModel.startWorkDate?.let { dateStr ->
                    setSelectedDate(DateUtils.parseDate(dateStr))
                }
            }
            .setOnDatePicked { startDate ->
                showEndDatePicker(startDate)
            }
            .showWhenResumed(this)
    }

    // The end date is limited to between the picked start and today. The view model is updated
    // only when an end date is picked, so closing this dialog keeps the previous range.
    private fun showEndDatePicker(startDate: Date) {
        DatePickDialog.newInstance()
            .setTitle("请选择结束日期")
            .setSelectedDate(startDate) // 默认选中开始日期
            .setDateRange(startDate, Date()) // 结束日期不能早于开始日期
            .setOnDatePicked { endDate ->
                viewModel.startWorkDate = DateUtils.startOfDay(startDate)
                // Dates are widened to whole days: the start date is stored as the start of its
                // day and the end date as the end of its day, so records on both end days are
                // included.
                viewModel.endWorkDate = DateUtils.endOfDay(endDate)

                binding.tvDateRange.text = "${DateUtils.formatMonthDay(startDate)}-${DateUtils.formatMonthDay(endDate)}"
                viewModel.handleIntent(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    // Confirming passes the row's id to deleteInspection; deleteSuccess then refreshes the list
    // through the observer in observeViewModel.
    private fun showClearConfirm(id: Long?) {
        ConfirmWithTipDialog.create()
            .withTitle("清空")
            .withMessage("是否确认清空该质检数据？")
            .withTip("注：清空成功后，该数据恢复成为质检的状态！")
            .withRight(
                callback = { dialog ->
                    dialog.dismiss()
                    viewModel.deleteInspection(id)
                }
            ).showWhenResumed(this)
    }

    // The !! depends on the caller showing this picker only after checking that baseInfoList is
    // neither null nor empty.
    private fun showBasePicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(viewModel.baseInfoList!!)
            .setSelected(viewModel.workBase)
            .setOnPicked {
                viewModel.workBase = it
                binding.tvBase.text = if (it.baseName == "全部") "全部工作基地" else it.baseName
                viewModel.handleIntent(ListAction.Refresh)
            }.showWhenResumed(this)
    }

    // The selected ids come from the view model's rows. None selected, or more than 50, stops here
    // with a toast. Otherwise the count is confirmed before deleteInspections runs, and
    // batchDeleteSuccess refreshes the list.
    private fun showBatchDeleteConfirm() {
        val ids = viewModel.getSelectedQualityIds()

        if (ids.isEmpty()) {
            ToastUtils.show(this, "请选择要删除的质检项目")
            return
        }
        if (ids.size > 50) {
            ToastUtils.show(this, "最多只能删除50条数据")
            return
        }

        ConfirmDialog.newInstance()
            .setTitle("批量删除")
            .setMessage("本次删除${ids.size}条数据，是否确认删除？")
            .setRightButton(
                callback = { dialog ->
                    dialog.dismiss()
                    viewModel.deleteInspections(ids)
                }
            ).showWhenResumed(this)
    }
}
