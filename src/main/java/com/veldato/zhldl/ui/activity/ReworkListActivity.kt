/*
 * Shows a paged, refreshable list of rework records, and lets the user narrow it by base, date
 * range, workflow step, status and a combined filter dialog. Each picker writes its choice into
 * ReworkListViewModel, updates the matching header label, then dispatches ListAction.Refresh, so
 * the list reloads from the filter state held in the view model. Rows are bound in convertItem
 * from ReworkDetailBean. Tapping a row opens ReworkDetailActivity through resultLauncher, while
 * the confirm button opens ReworkConfirmDialog, whose answer goes to confirmRework. A RESULT_OK
 * from the detail screen, or a true refreshSignal, triggers another refresh.
 */
package com.veldato.zhldl.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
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
import com.veldato.zhldl.databinding.ActivityWorkReworkBinding
import com.veldato.zhldl.ui.dialog.ReworkConfirmDialog
import com.veldato.zhldl.ui.dialog.ReworkFilterDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.vm.ReworkListViewModel
import action.ListAction
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils
import java.util.Date

@Route(path = "/app/rework")
class ReworkListActivity :
    GYBaseListActivity<ActivityWorkReworkBinding, ReworkListViewModel, ReworkDetailBean>() {

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK it passes RESULT_OK on to this screen's own
     * caller and reloads the list; any other result code is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(
                RESULT_OK
            )
            mViewModel.dispatch(
                ListAction.Refresh
            )
        }
    }

    val pageTitle: String
        get() = "工作返工"

    val showBackButton: Boolean
        get() = true

    /**
     * The first fetch uses ListAction.Load; every later reload in this class dispatches
     * ListAction.Refresh instead.
     */
    override fun initData2() {
        mViewModel.dispatch(ListAction.Load)
    }

    override fun getItemLayoutId(): Int
        = R.layout.item_work_rework

    override fun isRefreshEnabled(): Boolean
        = true

    override fun isLoadMoreEnabled(): Boolean
        = true

    override fun onAdapterCreated(baseQuickAdapter: BaseQuickAdapter<ReworkDetailBean, BaseViewHolder>) {
        // The child click listener below only fires for views registered here, so tv_confirm must
        // be added first.
        baseQuickAdapter.addChildClickViewIds(R.id.tv_confirm)
        baseQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_confirm) {
                // The confirm action reads the record from the view model's mDataList by adapter
                // position, while a row tap reads from the adapter's own data.
                showConfirmDialog(mViewModel.mDataList[position])
            }
        }
        baseQuickAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                this,
                ReworkDetailActivity::class.java
            )
            intent.putExtra(
                "id",
                baseQuickAdapter.data[position].reworkId
            )
            // Launching through resultLauncher is what lets a RESULT_OK from the detail screen
            // refresh this list.
            resultLauncher.launch(intent)
        }
    }

    override fun convertItem(holder: BaseViewHolder, item: ReworkDetailBean) {
        val name = item.workerName
        val no = item.workerNo

        // Worker label cases: name "Li" and number "07" give "Li/07"; if only one is present, that
        // one is shown alone; if neither is present, a dash is shown.
        when {
            name.isNullOrEmpty() && no.isNullOrEmpty() -> {
                holder.setText(R.id.tv_name, "-")
            }

            name.isNullOrEmpty() -> {
                holder.setText(R.id.tv_name, no)
            }

            no.isNullOrEmpty() -> {
                holder.setText(R.id.tv_name, name)
            }

            else -> {
                holder.setText(R.id.tv_name, "$name/$no")
            }
        }
        holder.setText(
            R.id.tv_status,
            item.reworkStatusName
        )
        // passRate is converted to Float before DecimalUtils formats it; a null rate, or an empty
        // formatted result, shows "-", otherwise a percent sign is appended.
        val passRate = item.passRate?.let {
            DecimalUtils.floatToString(
                it.toFloat()
            )
        }
        holder.setText(
            R.id.tv_pass_rate,
            if (passRate.isNullOrEmpty()) "-" else "$passRate%"
        )
        // Text longer than 10 characters is cut to its first 10 plus "...", so a 12-character name
        // shows 10 characters and the ellipsis; null becomes a dash through orDash.
        holder.setText(
            R.id.tv_process,
            StringUtils.orDash(
                item.workflowName?.let { if (it.length > 10) "${it.subSequence(0, 10)}..." else it })
        )
        holder.setText(
            R.id.tv_breed,
            StringUtils.orDash(
                item.categoryName?.let { if (it.length > 10) "${it.subSequence(0, 10)}..." else it })
        )
        holder.setText(
            R.id.tv_work_row,
            "工作行/面：${StringUtils.orDash(item.rowNo)}"
        )
        // Only the text before the first space is kept, so a "day time" value shows just its day
        // part.
        holder.setText(
            R.id.tv_date,
            StringUtils.orDash(item.workDate?.split(" ")?.get(0))
        )
        // The confirm button stays visible only when reworkStatus is 0; any other value hides it.
        holder.setGone(
            R.id.tv_confirm,
            (item.reworkStatus != 0)
        )
    }

    override fun observeViewModel() {
        // The observer is tied to this activity's lifecycle; a false signal does nothing.
        mViewModel.refreshSignal.observe(this) { shouldRefresh ->
            if (shouldRefresh) {
                mViewModel.dispatch(ListAction.Refresh)
            }
        }
    }

    override fun initView() {
        super.initView()

        mViewBinding.tvFilter.setSafeClickListener(
            onSafeClick = {
                showFilterDialog()
            }
        )

        // A null or empty base list only shows a toast; the !! in the else branch relies on this
        // check.
        mViewBinding.tvBase.setSafeClickListener(
            onSafeClick = {
                if (mViewModel.bases.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        this,
                        "基地获取失败，请稍后再试"
                    )
                } else {
                    showBasePicker(
                        mViewModel.bases!!
                    )
                }
            }
        )

        mViewBinding.tvDateRange.setSafeClickListener(
            onSafeClick = {
                showDateRangePicker()
            }
        )

        mViewBinding.tvProcess.setSafeClickListener(
            onSafeClick = {
                if (mViewModel.workFlows.isNullOrEmpty()) {
                    ToastUtils.showToast(
                        this,
                        "无选择工序"
                    )
                } else {
                    showWorkFlowPicker()
                }
            }
        )

        mViewBinding.tvStatus.setSafeClickListener(
            onSafeClick = {
                showStatusPicker()
            }
        )
    }

    private fun showBasePicker(list: MutableList<BaseInfoBean>) {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>).setTitle("请选择基地").setItems(
            list
        ).setSelected(
            mViewModel.selectedBase
        ).setOnPicked { item ->
            mViewModel.selectedBase = item
            // Choosing a base resets both the name and group selections to null before the
            // refresh.
            mViewModel.setNameStatus(null)
            mViewModel.setGroupStatus(null)
            // The entry named 全部 gets a longer all-bases label; every other base shows its own
            // name.
            if (item.baseName == "全部") {
                mViewBinding.tvBase.text = "全部工作基地"
            } else {
                mViewBinding.tvBase.text = item.baseName
            }
            mViewModel.dispatch(ListAction.Refresh)
        }.showWhenResumed(this)
    }

    private fun showDateRangePicker() {
        showStartDatePicker()
    }

    /**
     * The range is chosen in two steps, start then end. View model dates change only inside the
     * end picker's callback.
     */
    private fun showStartDatePicker() {
        val dialog = DatePickDialog.newInstance().setTitle("请选择开始日期")
        // The current start text, if any, is parsed back to a Date to preselect it.
        if (mViewModel.getStartDateText() != null) {
            dialog.setSelectedDate(
                DateUtils.parseDate(mViewModel.getStartDateText()!!)
            )
        }
        dialog.setOnDatePicked { date ->
            showEndDatePicker(date)
        }.showWhenResumed(this)
    }

    private fun showEndDatePicker(start: Date) {
        // The end picker opens on the start date and is bounded from start to the current time, so
        // the end cannot precede the start or lie in the future.
        DatePickDialog.newInstance().setTitle("请选择结束日期").setSelectedDate(
            start
        ).setDateRange(
            start,
            Date()
        ).setOnDatePicked { end ->
            mViewModel.setStartDate(
                DateUtils.startOfDay(
                    start
                )
            )
            // Start is stored as start of day and end as end of day, so a range of a single day
            // still covers that whole day.
            mViewModel.setEndDate(
                DateUtils.endOfDay(
                    end
                )
            )
            // The label joins the two month-day strings with "-".
            mViewBinding.tvDateRange.text = DateUtils.formatMonthDay(
                start
            ) + "-" + DateUtils.formatMonthDay(
                end
            )
            mViewModel.dispatch(ListAction.Refresh)
        }.showWhenResumed(this)
    }

    private fun showStatusPicker() {
        // Status codes 0 to 3 match the four specific labels in list order; null or any other code
        // preselects 全部.
        val currentSelected = when (mViewModel.reworkStatusFilter) {
            0 -> "已质检，待返工"
            1 -> "已返工，待质检"
            2 -> "已质检，已完成"
            3 -> "已确认，无需返工"
            else -> "全部"
        }

        (SinglePickDialog.newInstance() as SinglePickDialog<String>).setTitle("请选择状态").setItems(
            mutableListOf(
                "全部",
                "已质检，待返工",
                "已返工，待质检",
                "已质检，已完成",
                "已确认，无需返工"
            )
        ).setSelected(
            currentSelected
        ).setOnPicked { status ->
            mViewModel.reworkStatusFilter =
                when (status) {
                    "已质检，待返工" -> 0
                    "已返工，待质检" -> 1
                    "已质检，已完成" -> 2
                    "已确认，无需返工" -> 3
                    else -> null
                }
            // Picking 全部 stores a null filter, as mapped above, and shows the longer all-status
            // label.
            mViewBinding.tvStatus.text = if (status == "全部") "全部状态" else status
            mViewModel.dispatch(ListAction.Refresh)
        }.showWhenResumed(this)
    }

    /**
     * Shown only when workFlows is non-empty, which is checked in initView.
     */
    private fun showWorkFlowPicker() {
        WorkFlowSelectDialog.newInstance().withTitle(
            "请选择工序"
        ).withItems(
            mViewModel.workFlows
        ).withOptions(
            showAllOption = true
        ).withSelected(
            mViewModel.getWorkFlowFirst(),
            mViewModel.getWorkFlowSecond(),
            mViewModel.getWorkFlowThird()
        ).withOnPicked { first, second, third ->
            mViewModel.setWorkFlowFirst(first)
            // All three levels are stored; only the third level's label drives the header text.
            mViewModel.setWorkFlowSecond(second)
            mViewModel.setWorkFlowThird(third)
            if (third?.label == "全部") {
                mViewBinding.tvProcess.text = "全部工序"
            } else {
                // If third is null, the header text is set to null.
                mViewBinding.tvProcess.text = third?.label
            }
            mViewModel.dispatch(ListAction.Refresh)
        }.showWhenResumed(this)
    }

    /**
     * The dialog opens with the current baseInfo, name status and group status; on selection, all
     * three are written back before the refresh.
     */
    private fun showFilterDialog() {
        ReworkFilterDialog.newInstance(
            mViewModel.baseInfo,
            mViewModel.getNameStatus(),
            mViewModel.getGroupStatus()
        ).setOnSelected { bases, names, groups ->
            mViewModel.baseInfo = bases
            mViewModel.setNameStatus(names)
            mViewModel.setGroupStatus(groups)
            mViewModel.dispatch(ListAction.Refresh)
        }.showWhenResumed(this)
    }

    private fun showConfirmDialog(bean: ReworkDetailBean) {
        // The tapped bean is captured so confirmRework gets its reworkId together with the chosen
        // type and remark.
        ReworkConfirmDialog().setOnConfirm { type, remark ->
            mViewModel.confirmRework(
                bean.reworkId,
                type,
                remark
            )
        }.showWhenResumed(this)
    }

    /**
     * Toolbar title and back button come from the pageTitle and showBackButton properties.
     */
    override fun getToolbarTitle() = pageTitle

    override fun isToolbarEnabled() = showBackButton
}
