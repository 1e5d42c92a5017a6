/*
 * Shows worker statistics for one base: a grid of headcounts per worker type, then pie, percentage
 * and bar charts, each inside a container that is hidden when its data is missing or empty. The
 * lifecycle hooks send Load and Refresh intents to the view model. The view model publishes
 * results through statisticData and the current base through baseInfoLiveData, and
 * observeViewModel binds both to the layout. Picking a base writes baseInfo on the view model
 * before Refresh is sent.
 */
package com.veldato.zhldl.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.ToastUtils
import com.common.lib.util.setSafeClickListener as setOnSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseCommVMActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.WorkerStatisticDataBean
import com.veldato.zhldl.bean.WorkerTypeNumberDetailBean
import com.veldato.zhldl.databinding.ActivityWorkerStatisticBinding
import com.veldato.zhldl.vm.WorkerStatisticViewModel
import intent.MenuIntent

@Route(path = "/app/workerInfoStatistic")
class WorkerStatisticActivity : GYBaseCommVMActivity<ActivityWorkerStatisticBinding, WorkerStatisticViewModel>() {

    /**
     * Created in setupWorkTypeRecycler from initView. It is nullable, so type data that arrives
     * while it is still null is skipped by the observer's ?.let instead of throwing.
     */
    private var workTypeAdapter: BaseQuickAdapter<WorkerTypeNumberDetailBean, BaseViewHolder>? = null
    override fun getToolbarTitle(): String = "劳工信息"
    override fun isToolbarEnabled(): Boolean = true
    /**
     * 请求刷新数据
     */
    override fun onRefresh() {
        mViewModel.handleIntent(MenuIntent.Refresh)
    }

    /**
     * 请求初始数据
     */
    override fun initData2() {
        mViewModel.handleIntent(MenuIntent.Load)
    }

    private fun setupWorkTypeRecycler() {
        // Four columns, so a total row plus five types (six items) fills one row of four and a
        // second row of two.
        mViewBinding.recyclerTypeNum.layoutManager = GridLayoutManager(this, 4)
        workTypeAdapter = object : BaseQuickAdapter<WorkerTypeNumberDetailBean, BaseViewHolder>(R.layout.item_worker_type_num) {
            override fun convert(holder: BaseViewHolder, item: WorkerTypeNumberDetailBean) {
                holder.setText(R.id.tv_name, "${item.employeeTypeName}/人")
                // A null count shows "-" instead of the text "null".
                val cnt = item.num?.toString() ?: "-"
                holder.setText(R.id.tv_count, cnt)
            }
        }
        mViewBinding.recyclerTypeNum.adapter = workTypeAdapter
    }

    override fun initView() {
        setupWorkTypeRecycler()
        mViewBinding.departPercentageChart.setUnit("人")
        mViewBinding.eduPercentageChart.setUnit("人")
        mViewBinding.posPercentageChart.setUnit("人")
        // The guard tests baseInfo, not the list given to the picker, so with no current base a
        // tap only shows the 暂无可用基地 toast.
        mViewBinding.tvBase.setOnSafeClickListener {
            if (mViewModel.baseInfo == null) {
                ToastUtils.showToast(this, "暂无可用基地")
            } else {
                showBasePicker()
            }
        }
    }

    /**
     * The cast gives the dialog a BaseInfoBean type, so sel in setOnPicked is typed. setSelected
     * marks the current base in the list.
     */
    private fun showBasePicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(mViewModel.workers)
            .setSelected(mViewModel.baseInfo)
            .setOnPicked { sel ->
                mViewModel.baseInfo = sel
                // Writes the label right away from the pick. The baseInfoLiveData observer writes
                // the same view and falls back to 请选择基地 when the value is null.
                mViewBinding.tvBase.text = sel.baseName
                mViewModel.handleIntent(MenuIntent.Refresh)
            }
            .showWhenResumed(this)
    }

    /**
     * 观察数据流的变化
     */
    override fun observeViewModel() {
        // Every emission rebuilds all six sections from the new bean. Each section follows the
        // same rule: a null or empty value hides its container, and otherwise the container is
        // shown and its chart is rebound with a new mutable list made by toMutableList.
        mViewModel.statisticData.observe(this) {
            //类型人数
            it.typeNumData?.let { typeNumData ->
                val list = typeNumData.data
                // A null or empty list hides the grid even when totalNum has a value, so a total
                // never shows alone.
                if (list.isNullOrEmpty()) {
                    mViewBinding.recyclerTypeNum.visibility = View.GONE
                } else {
                    mViewBinding.recyclerTypeNum.visibility = View.VISIBLE
                    workTypeAdapter?.let {
                        // Puts the "总劳工数" row with typeNumData.totalNum before a copy of the
                        // emitted list, so the same data delivered again shows one total row.
                        it.setList(listOf(WorkerTypeNumberDetailBean("总劳工数",typeNumData.totalNum)) + list)
                    }
                }
            } ?: run {
                // Reached when typeNumData is null. The adapter keeps its earlier rows, but they
                // are hidden until later data shows the grid again.
                mViewBinding.recyclerTypeNum.visibility = View.GONE
            }

            //劳工人数占比
            it.typeRateData?.let { typeRateData ->
                if (typeRateData.isEmpty()) {
                    mViewBinding.flType.visibility = View.GONE
                } else {
                    mViewBinding.flType.visibility = View.VISIBLE
                    // The pie chart receives its own mutable copy rather than the list held by the
                    // emitted bean.
                    mViewBinding.typePieChart.bindPieData(typeRateData.toMutableList())
                }
            } ?: run {
                mViewBinding.flType.visibility = View.GONE
            }

            //岗位分布
            it.positionData?.let { positionData ->
                if (positionData.isEmpty()) {
                    mViewBinding.flPos.visibility = View.GONE
                } else {
                    mViewBinding.flPos.visibility = View.VISIBLE
                    mViewBinding.posPercentageChart.bindPercentData(positionData.toMutableList())
                }
            } ?: run {
                mViewBinding.flPos.visibility = View.GONE
            }

            //年龄分布
            it.ageRateData?.let { ageRateData ->
                if (ageRateData.isEmpty()) {
                    mViewBinding.flAge.visibility = View.GONE
                } else {
                    mViewBinding.flAge.visibility = View.VISIBLE
                    mViewBinding.agePieChart.bindPieData(ageRateData.toMutableList())
                }
            } ?: run {
                mViewBinding.flAge.visibility = View.GONE
            }

            //学历分布
            it.eduRateData?.let { eduRateData ->
                if (eduRateData.isEmpty()) {
                    mViewBinding.flEdu.visibility = View.GONE
                } else {
                    mViewBinding.flEdu.visibility = View.VISIBLE
                    mViewBinding.eduPercentageChart.bindPercentData(eduRateData.toMutableList())
                }
            } ?: run {
                mViewBinding.flEdu.visibility = View.GONE
            }

            //离职原因
            it.leaveReasonData?.let { leaveReasonData ->
                if (leaveReasonData.isEmpty()) {
                    mViewBinding.flDepart.visibility = View.GONE
                } else {
                    mViewBinding.flDepart.visibility = View.VISIBLE
                    mViewBinding.departPercentageChart.bindPercentData(leaveReasonData.toMutableList())
                }
            } ?: run {
                mViewBinding.flDepart.visibility = View.GONE
            }

            //部门分布
            it.depAnalysisData?.let { depAnalysisData ->
                if (depAnalysisData.isEmpty()) {
                    mViewBinding.flDep.visibility = View.GONE
                } else {
                    mViewBinding.flDep.visibility = View.VISIBLE
                    // Department data is the only section drawn as a bar chart. The other sections
                    // use pie or percentage views, and those got their "人" unit in initView.
                    mViewBinding.departmentBarChart.bindBarData(depAnalysisData.toMutableList())
                }
            } ?: run {
                mViewBinding.flDep.visibility = View.GONE
            }
        }

        // A null value, or a base with a null baseName, shows the 请选择基地 prompt.
        mViewModel.baseInfoLiveData.observe(this) {
            mViewBinding.tvBase.text = it?.baseName?: "请选择基地"
        }
    }
}
