/*
 * Shows a paged list of plant maintenance records. The list can be filtered by base and
 * greenhouse, greenhouse area and env area, date range, operation type and search text. Each
 * picker or listener writes its choice into the view model fields and then dispatches
 * ListAction.Refresh. initView sets a seven-day default range and asks for the greenhouse tree;
 * the first list load only starts when greenhouseData arrives and its observer dispatches
 * ListAction.Filter. Rows open a detail screen chosen by operateType. Entry screens started from
 * the add popup go through a result launcher that refreshes the list on RESULT_OK, and confirmed
 * deletes refresh it through the positionData observer.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.PlantMaintainDetailBean
import com.veldato.zhldl.bean.PlantMaintenanceTypeBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.databinding.ActivityPlantMaintenanceBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.EnvAreaSelectDialog
import com.veldato.zhldl.vm.PlantMaintenanceViewModel
import action.ListAction
import state.LoadState
import java.util.Date

/**
 * 种植维护
 */
@Route(path = "/app/plantMaintain")
class PlantMaintenanceActivity :
    GYBaseListActivity<ActivityPlantMaintenanceBinding, PlantMaintenanceViewModel, PlantMaintainDetailBean>() {

    /**
     * Registered as a property so it exists before the activity is started, which the Activity
     * Result API requires. Only RESULT_OK triggers a reload; a cancelled entry screen leaves the
     * list as it is.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.dispatch(ListAction.Refresh)
        }
    }

    override fun isLoadMoreEnabled(): Boolean = true

    override fun isRefreshEnabled(): Boolean = true

    override fun getToolbarTitle(): String = "种植维护"

    override fun isToolbarEnabled(): Boolean = true

    override fun convertItem(holder: BaseViewHolder, item: PlantMaintainDetailBean) {
        holder.setText(R.id.tv_type, StringUtils.formatText(item.operateTypeName))
        holder.setText(R.id.tv_row_side, "${item.startRowSide}-${item.endRowSide}")
        holder.setText(
            R.id.tv_head_count_changed,
            when {
                // A null count shows "-". Otherwise addFlag true gives a plus sign, and false or
                // null gives a minus sign: a count of 5 with addFlag null shows "-5".
                item.changeHeadCount == null -> "-"
                item.addFlag == true -> "+${item.changeHeadCount}"
                else -> "-${item.changeHeadCount}"
            }
        )
        // The delete action is shown only for types other than 1 and 7, and only for records
        // created between the start of yesterday and the end of today.
        holder.setVisible(
            R.id.tv_delete,
            item.operateType != 1 && item.operateType != 7 && isWithinCurrentRange(item.createTime)
        )

        // The last row gets the rounded bottom shape and every other row plain white. Because this
        // compares against viewModel.list, the former last row must be rebound when rows are
        // appended (see notifyDataRange).
        if (holder.adapterPosition == viewModel.list.size - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_bottom_8)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<PlantMaintainDetailBean, BaseViewHolder>) {
        super.onAdapterCreated(adapter)
        // BaseQuickAdapter only reports child clicks for ids registered here, so tv_delete would
        // be ignored without this call.
        adapter.addChildClickViewIds(R.id.tv_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_delete) {
                showDeleteConfirm(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Operation types 1, 2, 5, 6 and 7 each have their own detail screen, and 3, 4, 8 and
            // 9 share one. Any other value, including null, makes the tap do nothing.
            when (item.operateType) {
                1 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            PlantingDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

                2 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            FillSeedlingDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

                5 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            AddHeadDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

                6 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            CleanDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

                7 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            UpRootDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                        }
                    )
                }

                3, 4, 8, 9 -> {
                    startActivity(
                        Intent(
                            this@PlantMaintenanceActivity,
                            DensityOperateDetailActivity::class.java
                        ).apply {
                            putExtra("id", item.id)
                            // operateType has just matched a number, so it is non-null here. The
                            // shared screen uses the extra to tell the four types apart.
                            putExtra("type", item.operateType!!)
                        }
                    )
                }
            }
        }
    }

    override fun initView() {
        initListeners()
        // The loading view stays up until the greenhouse tree has arrived and the first Filter
        // load has run.
        uiStateLayout?.showLoading()
        // daysAgo(6) together with today gives a seven-day range that includes both ends. The
        // stored bounds are stretched to the start and end of those days, while the label shows
        // only month and day.
        val startOfWeek = DateUtils.daysAgo(6)
        val endDateOfWeek = Date()
        viewModel.updateDateStart = DateUtils.startOfDay(startOfWeek)
        viewModel.updateDateEnd = DateUtils.endOfDay(endDateOfWeek)
        mViewBinding.tvDateRange.text =
            "${DateUtils.formatMonthDay(startOfWeek)}-${
                DateUtils.formatMonthDay(
                    endDateOfWeek
                )
            }"
        // The result comes back through greenhouseData, whose observer starts the first list load.
        viewModel.loadGreenhouseTree()
    }

    override fun getItemLayoutId(): Int = R.layout.item_plant_maintenance

    private fun initListeners() {
        // Pull-to-refresh stays off until the greenhouseData observer turns it on, so no refresh
        // can run before a greenhouse context exists.
        mViewBinding.swipeRefreshLayout.isEnabled = false
        mViewBinding.tvGreenhouse.setSafeClickListener() {
            if (viewModel.treeList.isNullOrEmpty()) {
                ToastUtils.showToast(this@PlantMaintenanceActivity, "无可用基地/温室")
            } else {
                showGreenhousePicker()
            }
        }

        mViewBinding.ivFilter.setSafeClickListener() {
            if (viewModel.greenhouse == null) {
                ToastUtils.showToast(this@PlantMaintenanceActivity, "请选择温室")
            } else {
                showEnvAreaSelector()
            }
        }

        mViewBinding.ivAdd.setSafeClickListener {
            showAddPopup()
        }

        // operateName is already up to date from the text watcher, so this only needs to hide the
        // keyboard and reload.
        mViewBinding.tvSearch.setOnClickListener {
            KeyboardHelper.hideKeyboard(this, mViewBinding.etSearch)
            viewModel.dispatch(ListAction.Refresh)
        }

        mViewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.dispatch(ListAction.Refresh)
                KeyboardHelper.hideKeyboard(this, mViewBinding.etSearch)
                // Returning true consumes the search action; any other IME action is left to the
                // default handling.
                true
            } else {
                false
            }
        }

        mViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit updates the view model but does not reload; the new text only takes
                // effect on the next search or refresh.
                viewModel.operateName = s?.toString()
                mViewBinding.ivClear.isVisible = !s?.toString().isNullOrEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Setting empty text goes through the watcher, which stores "" as operateName and hides
        // this icon. The list is not reloaded.
        mViewBinding.ivClear.setOnClickListener { mViewBinding.etSearch.setText("") }

        mViewBinding.tvDateRange.setSafeClickListener() {
            showStartDatePicker()
        }

        mViewBinding.tvOperationType.setSafeClickListener() {
            showOperationTypePicker()
        }
    }

    private fun showDeleteConfirm(position: Int) {
        // On confirm, the adapter position goes to viewModel.deleteItem. The list reload then
        // comes from the positionData observer, not from here.
        ConfirmWithTipDialog.create()
            .withTitle("删除还原")
            .withMessage("确认删除还原该操作记录数据吗？")
            .withTip("注：删除成功后，该操作记录的数据将会还原！")
            .withRight(callback = {
                it.dismiss()
                viewModel.deleteItem(position)
            }).showWhenResumed(this)
    }

    /**
     * Two-step range selection. The start picker preselects the stored start, and nothing is
     * applied until an end date is picked, so cancelling either step keeps the old range.
     */
    private fun showStartDatePicker() {
        DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
            .apply {
                viewModel.updateDateStart?.let { date ->
                    setSelectedDate(DateUtils.parseDate(date))
                }
            }
            .setOnDatePicked { date ->
                showEndDatePicker(date)
            }
            .showWhenResumed(this)
    }

    /**
     * The end date is limited to the span from the chosen start to now, so the end can never fall
     * before the start or lie in the future.
     */
    private fun showEndDatePicker(startDate: Date) {
        DatePickDialog.newInstance()
            .setTitle("请选择结束日期")
            .setSelectedDate(startDate)
            .setDateRange(startDate, Date())
            .setOnDatePicked { date ->
                viewModel.updateDateStart = DateUtils.startOfDay(startDate)
                viewModel.updateDateEnd = DateUtils.endOfDay(date)
                mViewBinding.tvDateRange.text =
                    "${DateUtils.formatMonthDay(startDate)}-${DateUtils.formatMonthDay(date)}"
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    /**
     * The dialog gets the current greenhouse value and the current area choices so it can
     * preselect them. The click handler only calls this after a greenhouse is set.
     */
    private fun showEnvAreaSelector() {
        EnvAreaSelectDialog.factory.create(
            viewModel.greenhouse?.value,
            viewModel.greenhouseArea,
            viewModel.envArea
        )
            .setOnSelected { greenArea, envArea ->
                viewModel.greenhouseArea = greenArea
                viewModel.envArea = envArea
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    /**
     * The greenhouse tree is shown as two levels, base then greenhouse.
     */
    private fun showGreenhousePicker() {
        (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
            .setTitle("请选择温室")
            .setItems(viewModel.treeList.orEmpty())
            .setSelection(viewModel.base, viewModel.greenhouse)
            .setOnPicked { base, greenhouse ->
                viewModel.base = base
                viewModel.greenhouse = greenhouse
                mViewBinding.tvGreenhouse.text = greenhouse?.label
                // Area and env area belong to the previously chosen greenhouse, so they are
                // cleared before reloading with the new greenhouse.
                viewModel.greenhouseArea = null
                viewModel.envArea = null
                viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    private fun showAddPopup() {
        val popup = PopupWindow(this@PlantMaintenanceActivity).apply {
            // A background drawable lets the popup react to outside touches, so a tap outside
            // dismisses it. isFocusable lets it take key events such as back.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            isFocusable = true
        }

        val contentView = layoutInflater.inflate(R.layout.popwindow_pant_bank_add_option, null)
        contentView.findViewById<View>(R.id.tv_record).setOnClickListener {
            // These entries go through activityLauncher, so returning with RESULT_OK reloads the
            // list.
            activityLauncher.launch(Intent(this@PlantMaintenanceActivity, FillSeedlingActivityNew::class.java))
            popup.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_add_head).setOnClickListener {
            activityLauncher.launch(Intent(this@PlantMaintenanceActivity, AddHeadActivityNew::class.java))
            popup.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_clean).setOnClickListener {
            activityLauncher.launch(Intent(this@PlantMaintenanceActivity, CleanActivityNew::class.java))
            popup.dismiss()
        }

        popup.contentView = contentView
        popup.width = intDpToPx(100)
        popup.height = intDpToPx(140)
        // The 100 by 140 dp popup is shifted 72 dp left and 8 dp down, which puts it under ivAdd
        // instead of extending right from its left edge.
        popup.showAsDropDown(
            mViewBinding.ivAdd,
            intDpToPx(-72),
            intDpToPx(8)
        )
    }

    override fun observeViewModel() {
        viewModel.greenhouseData.observe(this) {
            // A missing or empty label falls back to the "please select greenhouse" placeholder
            // text.
            mViewBinding.tvGreenhouse.text = if (it?.label.isNullOrEmpty()) "请选择温室" else it?.label
            mViewBinding.swipeRefreshLayout.isEnabled = true
            // Filter rather than Refresh starts the first load once the greenhouse context is
            // ready.
            viewModel.dispatch(ListAction.Filter)
        }
        viewModel.countData.observe(this) {
            mViewBinding.tvHeadCountChanged.text =
                "头数变化共计：${StringUtils.formatCount(it?.changeHeadCount)}头"
        }
        // Emitted after deleteItem; the full reload brings in the server state of the deleted
        // record.
        viewModel.positionData.observe(this) {
            viewModel.dispatch(ListAction.Refresh)
        }
    }

    /**
     * The chosen type object is stored whole, and its typeName becomes the button label.
     */
    private fun showOperationTypePicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<PlantMaintenanceTypeBean>)
            .setItems(viewModel.types)
            .setSelected(viewModel.operateType)
            .setOnPicked { item ->
                mViewBinding.tvOperationType.text = item.typeName
                viewModel.operateType = item
                viewModel.dispatch(ListAction.Refresh)
            }
            .setTitle("请选择操作类型")
            .showWhenResumed(this)
    }

    override fun renderListState(state: LoadState) {
        super.renderListState(state)
        // The header strip llListTop is hidden while a refresh or load-more is running. It comes
        // back once loading ends in any way, including an empty result or an error.
        when (state) {
            is LoadState.Refreshing, is LoadState.LoadingMore -> {
                mViewBinding.llListTop.visibility = View.GONE
            }

            is LoadState.LoadMoreSuccess, is LoadState.Refreshed, is LoadState.Empty, is LoadState.Error -> {
                mViewBinding.llListTop.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun notifyDataRange(inserted: Int, total: Int) {
        super.notifyDataRange(inserted, total)
        // Index inserted - 1 is rebound so convertItem recomputes its background against the new
        // list size. For example, with inserted 20, row 19 is rebound. When inserted is 0 nothing
        // is rebound, which also avoids index -1.
        if (inserted > 0) {
            getAdapter()?.notifyItemChanged(inserted - 1)
        }
    }

    /**
     * The window runs from the start of yesterday to the end of today, with both ends included. A
     * record created yesterday passes, while one from two days ago fails.
     */
    private fun isWithinCurrentRange(dateString: String?): Boolean {
        try {
            // A null or empty time hides the delete action.
            if (dateString.isNullOrEmpty()) return false

            val from = DateUtils.parseDateTime(
                DateUtils.startOfDay(DateUtils.daysAgo(1))
            )
            val to = DateUtils.parseDateTime(
                DateUtils.endOfDay(Date())
            )
            val target = DateUtils.parseDateTime(dateString)

            return target.time in from.time..to.time
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
