/*
 * Lists the inspected rows of one quality-check record, with a header view and divider lines,
 * while paging and refresh come from the list base class. initData2 stores "qualityId" in the view
 * model and dispatches Load. Row taps and the option button open either the inspection screen or
 * the edit/detail screen through one result launcher. An OK result, or any successState emission,
 * marks this screen's result as OK and dispatches Refresh, so both the caller and the list update.
 * The option label and its action depend on whetherQuality and on whether qualityTime falls within
 * the last seven calendar days.
 */
package com.veldato.zhldl.ui.activity

import action.ListAction
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.intDpToPx
import com.common.lib.widget.HorizontalLineItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.bean.InspectionItemDetailBean
import com.veldato.zhldl.databinding.ActivityInspectionDetailListBinding
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.vm.InspectionDetailListViewModel
import java.util.Date
import app.util.DateUtils
import app.util.StringUtils

/**
 * 质检详情列表页
 */
class InspectionDetailListActivity :
    GYBaseListActivity<ActivityInspectionDetailListBinding, InspectionDetailListViewModel, InspectionItemDetailBean>() {

    companion object

    /**
     * The launcher is registered in a property initializer, which runs during construction. That
     * satisfies the Activity Result API rule that registration happens before the activity is
     * started.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onActivityResultReceived(result)
        }

    private fun onActivityResultReceived(result: ActivityResult) {
        // Only OK results are passed on. Any other result leaves both the list and this screen's
        // result untouched.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            viewModel.dispatch(ListAction.Refresh)
        }
    }

    override fun getToolbarTitle(): String = "质检列表"

    override fun isToolbarEnabled(): Boolean = true

    override fun initView() {
        super.initView()

        // The header is added once and only if the base class has already created an adapter.
        getAdapter()?.apply {

            val headerView = layoutInflater.inflate(
                R.layout.header_item_inspection_detail,
                getRecyclerView(),
                false
            )
            addHeaderView(headerView)
        }

        getRecyclerView().addItemDecoration(
            HorizontalLineItemDeco(
                intDpToPx(1),
                Color.parseColor("#F3F3F3"),
                intDpToPx(15),
                intDpToPx(15)
            )
        )
    }

    override fun initData2() {
        // When the extra is missing, 0 is stored as the quality id.
        val id = intent.getLongExtra("qualityId", 0L)
        viewModel.qualityId = id
        viewModel.dispatch(ListAction.Load)
    }

    override fun observeViewModel() {
        viewModel.successState.observe(this) {
            onDataChanged(it)
        }
    }

    /**
     * The emitted value is not read. True, false or null all set RESULT_OK and trigger a refresh.
     */
    private fun onDataChanged(success: Boolean?) {
        setResult(RESULT_OK)
        viewModel.dispatch(ListAction.Refresh)
    }

    override fun getItemLayoutId(): Int = R.layout.item_inspection_detail

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun onAdapterCreated(adapter: BaseQuickAdapter<InspectionItemDetailBean, BaseViewHolder>) {
        super.onAdapterCreated(adapter)

        // The option button is registered as a child click view so that its taps reach the child
        // listener below instead of the row listener.
        adapter.addChildClickViewIds(R.id.tv_option)
        // 清空
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position]

            if (view.id == R.id.tv_option) {
                // Routing for whetherQuality 1: a recent check opens the clear confirmation, and
                // an older one opens the edit screen. Value 0 opens FarmingInspectActivity, and
                // any other value opens FarmingInspectEditActivity.
                if (item.whetherQuality == 1) {
                    if (isWithinRecentDays(item.qualityTime)) {
                        showClearConfirm(item.qualityDetailId)
                    } else {
                        // 直接跳转详情页
                        val intent = Intent(this, FarmingInspectEditActivity::class.java).apply {
                            putExtra("type", 2) // 跳转详情页
                            putExtra("id", item.qualityDetailId)
                        }
                        launcher.launch(intent)
                    }
                } else {
                    // 跳转质检
                    val intent = when (item.whetherQuality) {
                        0 -> Intent(this, FarmingInspectActivity::class.java)
                        else -> Intent(this, FarmingInspectEditActivity::class.java)
                    }.apply {
                        putExtra("type", 2) // 跳转质检页（待质检）/详情页（已质检）
                        putExtra("id", item.qualityDetailId)
                    }
                    launcher.launch(intent)
                }
            }
        }

        // 查看
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.data[position]
            // 跳转质检-详情页
            val intent = when (item.whetherQuality) {
                0 -> Intent(this, FarmingInspectActivity::class.java)
                else -> Intent(this, FarmingInspectEditActivity::class.java)
            }.apply {
                putExtra("type", 2) // 跳转质检页（待质检）/详情页（已质检）
                putExtra("id", item.qualityDetailId)
            }
            launcher.launch(intent)
        }
    }

    override fun convertItem(holder: BaseViewHolder, item: InspectionItemDetailBean) {

        // A null row number is shown as "-".
        holder.setText(R.id.tv_row_side, item.rowNo ?: "-")
        holder.setText(R.id.tv_real_head_amount, StringUtils.numberToText(item.totalPlantsAmount))
        holder.setText(
            R.id.tv_percentage,
            item.passRate?.let { DecimalUtils.floatToString(it.toFloat()) + "%" } ?: "-"
        )

        // The label mirrors the click routing: "清空" for recent checked rows, "详情" for older
        // checked rows, "质检" for 0, and "详情" for any other value.
        when (item.whetherQuality) {
            1 -> {
                if (isWithinRecentDays(item.qualityTime)) {
                    holder.setText(R.id.tv_option, "清空")
                } else {
                    holder.setText(R.id.tv_option, "详情")
                }
            }

            0 -> {
                holder.setText(R.id.tv_option, "质检")
            }

            else -> {
                holder.setText(R.id.tv_option, "详情")
            }
        }
        holder.setText(R.id.tv_inspect_man, StringUtils.nullToDash(item.qualityUserName))
    }

    /**
     * The window runs inclusively from the start of the day six days ago to the end of today,
     * which is seven calendar days. For example, if today is day 10, times from day 4 at 00:00
     * through the end of day 10 pass. A null, empty or unparseable value yields false, so that row
     * shows "详情".
     */
    private fun isWithinRecentDays(dateString: String?): Boolean {
        try {
            if (dateString.isNullOrEmpty()) return false
            val today = DateUtils.startOfDay(DateUtils.daysAgo(6))
            val dateTime1 = DateUtils.parseDateTime(today) // 6天前零时

            val today1 = DateUtils.endOfDay(Date())
            val dateTime2 = DateUtils.parseDateTime(today1) // 今天最后时刻

            val dateTime = DateUtils.parseDateTime(dateString) // 日期文本
            return dateTime >= dateTime1 && dateTime <= dateTime2
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * The id may be null and is handed to clearQuality unchanged. The dialog is dismissed first,
     * and nothing is cleared unless the right button is tapped.
     */
    private fun showClearConfirm(id: Long?) {
        ConfirmWithTipDialog.create()
            .withTitle("清空")
            .withMessage("是否确认清空该质检数据？")
            .withTip("注：清空成功后，该数据恢复成为质检的状态！")
            .withRight {
                it.dismiss()
                viewModel.clearQuality(id)
            }
            .showWhenResumed(this)

    }

}
