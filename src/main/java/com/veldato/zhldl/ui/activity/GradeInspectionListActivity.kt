/*
 * Shows a paged, searchable list of graded quality inspection records that can be filtered by work
 * base, process, worker keyword and date range, and supports adding, editing and batch deleting
 * them. Every filter change writes its value into the view model and then sends
 * ListAction.Refresh, so the view model rebuilds the list from its own filter fields. Delete mode
 * is held in viewModel.pending, and the select-all state is held in viewModel.hasMore. Both must
 * be set before the adapter is notified, because convertItem reads them to draw each row's
 * checkbox.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.InspectionItemBean
import com.veldato.zhldl.databinding.ActivityGradeInspectionListBinding
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.vm.GradeInspectionListViewModel
import app.util.DateUtils
import app.util.StringUtils.orDash
import app.util.showToast as toast
import action.ListAction
import state.LoadState
import java.util.Date

/**
 * 分级质检列表页
 * 内置搜索栏、选择工作基地、选择工序、时间选择、新增、删除、列表滚动到底部加载更多
 *
 */
@Route(path = "/app/gradeQualityList")
class GradeInspectionListActivity : GYBaseListActivity<ActivityGradeInspectionListBinding, GradeInspectionListViewModel, InspectionItemBean>() {

    /**
     * The add and edit screens are both started through this launcher, so one result path handles
     * both.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK is passed on to whatever opened this screen, so a change made deeper down
            // also reaches that caller.
            setResult(Activity.RESULT_OK)
            // The list is reloaded only when the child screen reports success, so backing out
            // leaves the current page and scroll position as they are.
            viewModel.handleIntent(ListAction.Refresh)
        }
    }

    override fun observeViewModel() {
        // A true result from deleteItems reloads the list, so the deleted rows disappear. A false
        // result changes nothing on screen.
        viewModel.deleteResult.observe(this) { needRefresh ->
            if (needRefresh) {
                viewModel.handleIntent(ListAction.Refresh)
            }
        }
    }

    override fun initData2() {
        // Uses Load rather than Refresh for the first fill. Later filter changes always send
        // Refresh.
        viewModel.handleIntent(ListAction.Load)
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): String {
        return "分级质检"
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_grade_inspector
    }

    /**
     * 列表项点击：删除模式下切换勾选状态，否则进入编辑页
     */
    override fun onAdapterCreated(myAdapter: BaseQuickAdapter<InspectionItemBean, BaseViewHolder>) {
        super.onAdapterCreated(myAdapter)
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val data = myAdapter.data[position]
            // In delete mode a tap only flips the row's flag and redraws that single row. It does
            // not update the select-all button.
            if (viewModel.pending) {
                data.isDeleteSelected = !data.isDeleteSelected
                getAdapter()?.notifyItemChanged(position)
            } else {
                // type 1 is passed as it stands. The edit screen's result comes back through
                // resultLauncher.
                val bundle = Intent(this, GradeInspectEditActivity::class.java).apply {
                    putExtra("id", data.id)
                    putExtra("type", 1)
                }
                resultLauncher.launch(bundle)
            }
        }
    }

    override fun renderListState(state: LoadState) {
        // 加载中或加载成功时同步“全选”按钮状态
        if (state is LoadState.Refreshing || state is LoadState.Inserted || state is LoadState.Appended) {
            // The select-all button follows hasMore again whenever rows are loaded or added. When
            // select-all is on, newly appended rows are not marked here.
            binding.tvSelectAll.isSelected = viewModel.hasMore
        }
        super.renderListState(state)
    }

    override fun initView() {
        super.initView()
        // 点击日期范围选择框
        binding.tvDateRange.setSafeClickListener { view ->
            KeyboardHelper.hideKeyboard(this, binding.tvDateRange)
            // Picking a range takes two dialogs: the start-date picker opens the end-date picker
            // in its callback.
            chooseStartDate()
        }

        // 点击工序选择框
        binding.tvProcess.setSafeClickListener { view ->
            KeyboardHelper.hideKeyboard(this, binding.tvProcess)
            val tree = viewModel.workFlowTrees
            // Without this check the picker would open with no process tree to choose from.
            if (tree.isNullOrEmpty()) {
                toast("无选择工序")
            } else {
                showWorkFlowPicker()
            }
        }

        // 点击基地选择框
        binding.tvBase.setSafeClickListener { view ->
            val bases = viewModel.baseInfos
            // This check is what allows showBasePicker to use baseInfos!!, since this listener is
            // its only caller.
            if (bases.isNullOrEmpty()) {
                toast("基地获取失败，请稍后再试")
            } else {
                showBasePicker()
            }
        }

        // 更多操作菜单（新增/删除）
        binding.ivOption.setOnClickListener { view ->
            showPopupMenu()
        }

        // 搜索框回车键搜索
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search key. Any other IME action returns false and
                // falls through to the default handling.
                viewModel.handleIntent(ListAction.Refresh)
                KeyboardHelper.hideKeyboard(this, v)
                return@OnEditorActionListener true
            }
            false
        })

        // 搜索内容变更时控制清除图标可见性，并同步姓名/工号关键词
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon is shown only while the field holds text. Clearing the field
                // hides it again through this same callback.
                binding.ivClear.visibility = if (editable?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                // The keyword is stored on every edit, but it is applied only when the next
                // Refresh happens, such as a search tap, the IME search key or a filter change.
                viewModel.workerName = editable?.toString()
            }

        })
        // Clearing the text fires afterTextChanged, which empties workerName. It does not reload
        // the list.
        binding.ivClear.setOnClickListener { v -> clearSearchText(v) }

        // 搜索
        binding.tvSearch.setOnClickListener { view ->
            viewModel.handleIntent(ListAction.Refresh)
            KeyboardHelper.hideKeyboard(this, binding.etSearch)
        }
        // 取消删除
        binding.tvDeleteCancel.setOnClickListener { view ->
            binding.clDeleteOption.visibility = View.GONE
            // Leaving delete mode resets the select-all button, both view model flags and every
            // row's flag, so the next delete session starts with nothing selected.
            binding.tvSelectAll.isSelected = false
            viewModel.pending = false
            viewModel.hasMore = false
            viewModel.dataList.forEach { it.isDeleteSelected = false }
            getAdapter()?.notifyDataSetChanged()
        }

        // 全选
        binding.tvSelectAll.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            // hasMore mirrors the button so that renderListState can restore the button after
            // later loads.
            viewModel.hasMore = view.isSelected
            viewModel.dataList.forEach { it.isDeleteSelected = view.isSelected }
            getAdapter()?.notifyDataSetChanged()
        }

        // 批量删除
        binding.tvDelete.setSafeClickListener { view ->
            batchDelete()
        }
    }

    /**
     * Rows are drawn from the view model's current flags, so changes to pending or the selection
     * show up only after notifyItemChanged or notifyDataSetChanged.
     */
    override fun convertItem(holder: BaseViewHolder, item: InspectionItemBean) {
        // 删除模式下显示勾选框
        holder.setGone(R.id.iv_delete_select, !viewModel.pending)
        holder.getView<View>(R.id.iv_delete_select).isSelected = item.isDeleteSelected
        // 姓名和工号：若均无则显示 "-"；仅有一方则直接显示；均有时以 "姓名/工号" 格式拼接
        if (item.workerName.isNullOrEmpty() && item.workerNo.isNullOrEmpty()) {
            holder.setText(R.id.tv_name, "-")
        } else if (item.workerName.isNullOrEmpty()) {
            holder.setText(R.id.tv_name, item.workerNo)
        } else if (item.workerNo.isNullOrEmpty()) {
            holder.setText(R.id.tv_name, item.workerName)
        } else {
            holder.setText(R.id.tv_name, item.workerName + "/" + item.workerNo)
        }
        // passRate is converted to Float before DecimalUtils formats it. A null passRate gives a
        // null rate, and the row then shows "-" instead of a percentage.
        val rate = item.passRate?.let { DecimalUtils.floatToString(it.toFloat()) }
        // whetherQuality 为 0 时隐藏合格率
        holder.setGone(R.id.tv_pass_rate, item.whetherQuality == 0)
        // A formatted rate of "95" appears as "95%". The text is set even when the view is hidden
        // because whetherQuality is 0.
        holder.setText(R.id.tv_pass_rate, if (rate.isNullOrEmpty()) "-" else "${rate}%")
        holder.setText(R.id.tv_process, item.workflowName.orDash())
        // Keeps only the part of workDate before the first space, so a time part after a space is
        // dropped. A null workDate shows a dash.
        holder.setText(R.id.tv_date, item.workDate?.split(" ")?.get(0).orDash())
    }

    /**
     * 显示更多操作菜单（新增/删除）
     */
    private fun showPopupMenu() {
        val popupWindow = android.widget.PopupWindow(this)
        // An empty ColorDrawable background, together with outside-touchable, lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(android.graphics.drawable.ColorDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val view = layoutInflater.inflate(R.layout.popwindow_inspect_option, null)
        view.findViewById<View>(R.id.tv_add).setOnClickListener { v ->
            onAddClick(popupWindow, v)
        }
        view.findViewById<View>(R.id.tv_delete).setOnClickListener { v ->
            onDeleteMenuClick(popupWindow, v)
        }
        popupWindow.contentView = view
        popupWindow.width = ViewUtils.intDpToPx(100)
        popupWindow.height = ViewUtils.intDpToPx(100)
        // The negative x offset moves the 100dp popup to the left of the option icon, and the y
        // offset moves it slightly below.
        popupWindow.showAsDropDown(binding.ivOption, ViewUtils.intDpToPx(-72), ViewUtils.intDpToPx(13))
    }

    private fun onAddClick(popupWindow: android.widget.PopupWindow, v: View) {
        resultLauncher.launch(Intent(this, GradeInspectionAddActivity::class.java))
        popupWindow.dismiss()
    }

    private fun onDeleteMenuClick(popupWindow: android.widget.PopupWindow, v: View) {
        val items = viewModel.dataList
        // Delete mode is not entered when there are no rows to select.
        if (items.isEmpty()) {
            toast("暂无可删除的质检项目")
            popupWindow.dismiss()
            return
        }
        // 启用多选删除模式，显示复选框
        viewModel.pending = true
        binding.clDeleteOption.visibility = View.VISIBLE
        getAdapter()?.notifyDataSetChanged()
        popupWindow.dismiss()
    }

    /**
     * 清空搜索框中的文本
     */
    private fun clearSearchText(v: View) {
        binding.etSearch.setText("")
    }

    /**
     * 弹出工序单选对话框
     */
    private fun showWorkFlowPicker() {
        WorkFlowSelectDialog.newInstance()
            .withTitle("请选择工序")
            .withItems(viewModel.workFlowTrees)
            .withOptions(whetherQuality = 2, showAllOption = true)
            .withSelected(
                viewModel.defaultWorkFlow,
                viewModel.selectedWorkFlow,
                viewModel.workflowFilter
            )
            .withOnPicked { def, selected, workflow ->
                viewModel.defaultWorkFlow = def
                viewModel.selectedWorkFlow = selected
                viewModel.workflowFilter = workflow
                // The picker's "all" label is replaced with a longer caption. A null workflow
                // leaves the label empty.
                binding.tvProcess.text = if (workflow?.label == "全部") "全部工序" else workflow?.label
                // 工序筛选变更后自动刷新列表
                viewModel.handleIntent(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    /**
     * 弹出基地单选对话框（带“全部”选项）
     */
    private fun showBasePicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(viewModel.baseInfos!!)
            .setSelected(viewModel.workBaseFilter)
            .setOnPicked { base ->
                viewModel.workBaseFilter = base
                // The "all" base is shown with a fuller caption. Any other base shows its own
                // name.
                binding.tvBase.text = if (base.baseName == "全部") "全部工作基地" else base.baseName
                // 基地筛选变更后自动刷新列表
                viewModel.handleIntent(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    /**
     * 开始时间选择：弹出开始日期选择对话框
     */
    private fun chooseStartDate() {
        showStartDatePicker()
    }

    private fun batchDelete() {
        // The ids come from the view model's own selection, not from the adapter.
        val items = viewModel.getSelectedIds()

        if (items.isEmpty()) {
            toast("请选择要删除的质检项目")
            return
        }
        // A batch of 51 selected ids is rejected here, and the dialog is never shown. A batch of
        // 50 goes through.
        if (items.size > 50) {
            toast("最多只能删除50条数据")
            return
        }
        ConfirmDialog.newInstance()
            .setTitle("批量删除")
            .setMessage("本次删除${items.size}条数据，是否确认删除？")
            .setRightButton {
                it.dismiss()
                // The dialog is dismissed before the delete starts. The refresh then comes through
                // the deleteResult observer.
                viewModel.deleteItems(items)
            }
            .showWhenResumed(this)
    }

    /**
     * 弹出开始日期选择对话框，并预填当前已选的开始日期
     */
    private fun showStartDatePicker() {
        DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
            .apply {
                // The picker is pre-filled only when a start date was chosen before. Otherwise the
                // dialog uses its own default date.
                if (viewModel.startWorkDate != null) {
                    setSelectedDate(DateUtils.parseDate(viewModel.startWorkDate!!))
                }
            }
            .setOnDatePicked { start ->
                // 选定开始日期后弹出结束日期选择对话框
                showEndDatePicker(start)
            }
            .showWhenResumed(this)
    }

    /**
     * 弹出结束日期选择对话框，可选范围为开始日期至今天
     */
    private fun showEndDatePicker(startDate: Date) {
        DatePickDialog.newInstance()
            .setTitle("请选择结束日期")
            .setSelectedDate(startDate)
            .setDateRange(startDate, Date())
            .setOnDatePicked { end ->
                viewModel.startWorkDate = DateUtils.startOfDay(startDate)
                viewModel.endWorkDate = DateUtils.endOfDay(end)
                val startStr = DateUtils.formatMonthDay(startDate)
                val endStr = DateUtils.formatMonthDay(end)
                // The label joins the two month-day strings with a hyphen.
                binding.tvDateRange.text = "$startStr-$endStr"
                viewModel.handleIntent(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }
}
