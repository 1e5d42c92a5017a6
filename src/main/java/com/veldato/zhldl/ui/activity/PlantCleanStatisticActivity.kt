package com.veldato.zhldl.ui.activity

import android.view.View
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.PlantCleanStatisticPieData
import com.veldato.zhldl.bean.SortInfoBean
import com.veldato.zhldl.bean.StatisticDataBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.databinding.ActivityPlantCleanStatisticBinding
import com.veldato.zhldl.ui.dialog.PlantCleanStatisticDialog
import intent.MenuIntent

@Route(path = "/app/plantCleanStatistic")
class PlantCleanStatisticActivity : GYBaseCommVMActivity<ActivityPlantCleanStatisticBinding, PlantCleanStatisticViewModel>() {

    override fun getToolbarTitle(): String = "植株清理统计"

    override fun isToolbarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.tvBaseGreenhouse.setOnClickListener(this::onGreenhouseClick)
        mViewBinding.tvFilter.setSafeClickListener { mViewModel.loadSortList() }
        mViewBinding.statisticLineChart.unitText = "单位：例"
        mViewBinding.percentageBarView.unit = "例"
    }

    override fun observeViewModel() {
        mViewModel.statisticLiveData.observe(this) { renderStatistics(it) }
        mViewModel.sortLiveData.observe(this) { categories ->
            showFilterDialog(categories)
        }
        mViewModel.baseLiveData.observe(this) { selectedItem -> showSelectedGreenhouse(selectedItem) }
    }

    override fun initData2() {
        mViewModel.handleIntent(MenuIntent.Load)
    }

    override fun onRefresh() {
        mViewModel.handleIntent(MenuIntent.Refresh)
    }

    /**
     * The pair carries the line-chart data first and the pie data second; each section hides
     * itself when its data is null or empty.
     */
    private fun renderStatistics(statistics: Pair<StatisticDataBean?, PlantCleanStatisticPieData?>) {
        // A null total keeps the bare heading instead of printing "null" as the count.
        if (statistics.first?.totalCount == null) {
            mViewBinding.tvCleanReason.text = "植株清理原因"
        } else {
            mViewBinding.tvCleanReason.text = "植株清理原因（共计：${statistics.first?.totalCount}例）"
        }
        if (statistics.first?.dataCount.isNullOrEmpty()) {
            mViewBinding.tvStatistic.visibility = View.GONE
        } else {
            mViewBinding.tvStatistic.visibility = View.VISIBLE
            // Builds e.g. "分别为：A3例，B5例" from entries (A,3) and (B,5); the comma is only put
            // between entries.
            val sb = StringBuilder("分别为：")
            // The non-null assertions hold because the isNullOrEmpty check above already failed.
            statistics.first!!.dataCount!!.forEachIndexed { index, bean ->
                if (index > 0) {
                    sb.append("，")
                }
                sb.append(bean.name)
                sb.append(bean.count)
                sb.append("例")
            }
            mViewBinding.tvStatistic.text = sb.toString()
        }
        if (statistics.first?.data.isNullOrEmpty()) {
            mViewBinding.flLine.visibility = View.GONE
        } else {
            mViewBinding.flLine.visibility = View.VISIBLE
            mViewBinding.statisticLineChart.bindData(statistics.first!!)
        }
        if (statistics.second?.dataAnalysisPieGraphChildViewList.isNullOrEmpty()) {
            mViewBinding.flPie.visibility = View.GONE
        } else {
            mViewBinding.flPie.visibility = View.VISIBLE
            // Passes a copy made by toList, so later changes to the bean's list do not reach the
            // view.
            mViewBinding.percentageBarView.setPieData(statistics.second?.dataAnalysisPieGraphChildViewList!!.toList())
        }
    }

    /**
     * The dialog starts from the view model's current filters; confirming writes all four back and
     * then refreshes.
     */
    private fun showFilterDialog(categories: List<SortInfoBean>) {
        PlantCleanStatisticDialog.newInstance()
            .setSortList(categories)
            .setDateRange(mViewModel.startDate, mViewModel.endDate)
            .setSortId(mViewModel.plantCategoryId)
            .setType(mViewModel.cleanTypeId)
            .setOnFilter { startDate, endDate, plantCategoryId, cleanTypeId ->
                mViewModel.startDate = startDate
                mViewModel.endDate = endDate
                mViewModel.plantCategoryId = plantCategoryId
                mViewModel.cleanTypeId = cleanTypeId
                mViewModel.handleIntent(MenuIntent.Refresh)
            }
            .showWhenResumed(this)
    }

    private fun onGreenhouseClick(view: View) {
        // Without greenhouse data the picker would open empty, so a toast is shown instead.
        if (mViewModel.baseList.isNullOrEmpty()) {
            ToastUtils.showToast(this, "无可用基地/温室")
            return
        }
        showGreenhouseDialog()
    }

    private fun showSelectedGreenhouse(selectedItem: Pair<String?, String?>?) {
        // A null selection shows the prompt; otherwise the label reads "base/greenhouse".
        mViewBinding.tvBaseGreenhouse.text = when (selectedItem) {
            null -> "请选择温室"
            else -> "${selectedItem.first}/${selectedItem.second}"
        }
    }

    private fun showGreenhouseDialog() {
        DoublePickDialog.newInstance<ValueLabelTreeBean>()
            .setTitle("请选择温室")

            .setItems(mViewModel.baseList)
            .setSelection(mViewModel.selectedBase, mViewModel.selectedGreenHouse)
            .setOnPicked { first, second ->
                mViewModel.selectedBase = first
                mViewModel.selectedGreenHouse = second
                // A pick with a null value stands for "all", so the label shows the all-bases or
                // all-greenhouses text rather than that item's label.
                mViewBinding.tvBaseGreenhouse.text = "${if (first?.value == null) "全部基地" else first.label}/${if (second?.value == null) "全部温室" else second.label}"
                mViewModel.handleIntent(MenuIntent.Refresh)
            }
            .showWhenResumed(this)
    }
}
