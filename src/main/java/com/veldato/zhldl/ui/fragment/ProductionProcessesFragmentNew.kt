/*
 * Shows production process plans from a TechnicalNoticeViewModel shared through the activity, as a
 * list of cards. initView builds the adapter, whose empty view starts out loading, and adds a
 * list-end footer. initData then observes a triple from the view model: the third value fills the
 * list, and the first and second values pick the state shown when the list is empty.
 * bindProcessItem fills each card and uses hasPlan and planTimes to show or hide the schedule and
 * cycle sections.
 */
package com.veldato.zhldl.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.AdvicePlanInfoBean
import com.veldato.zhldl.databinding.FragmentProductionProcessBinding
import com.veldato.zhldl.vm.TechnicalNoticeViewModel
import com.veldato.zhldl.widget.ProcessItemView

class ProductionProcessesFragmentNew :
    GYBaseVMFragment<FragmentProductionProcessBinding, TechnicalNoticeViewModel>() {

    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<AdvicePlanInfoBean, BaseViewHolder>? = null

    override fun initView(view: View) {
        // Pull-to-refresh is switched off, so new data comes only through the observer in
        // initData.
        binding.swipeRefresh.isEnabled = false
        binding.recyclerView.apply {
            // 列表适配器
            layoutManager = LinearLayoutManager(requireContext())
            val list = object : BaseQuickAdapter<AdvicePlanInfoBean, BaseViewHolder>(
                R.layout.item_production_processes
            ) {
                override fun convert(holder: BaseViewHolder, item: AdvicePlanInfoBean) {
                    bindProcessItem(holder, item)
                }
            }.apply {
                // It is created already loading, so before the first emission an empty list shows
                // loading rather than an empty or error message.
                stateLayout = GYCommonUIStateLayout(requireContext()).apply { showLoading() }
                setEmptyView(stateLayout!!)
                addFooterView(
                    LayoutInflater.from(requireContext())
                        .inflate(com.veldato.zhldl.base.R.layout.footer_list_end, binding.recyclerView, false)
                )
            }


            // Inside apply, a bare adapter means the RecyclerView's, so the fragment field is set
            // by its qualified name; initData needs it for setList.
            this@ProductionProcessesFragmentNew.adapter = list
            this.adapter = list
        }
    }

    override fun initData() {
        viewModel.dataLiveData.observe(viewLifecycleOwner, Observer {

            adapter?.setList(it?.third)
            binding.title.isVisible = it?.third?.isNotEmpty() == true
            // The state layout sits in the adapter's empty slot, so the state is seen only when no
            // items show: true gives empty, false gives the error with second as its text.
            if (it.first) {
                stateLayout?.showEmpty()
            } else {
                stateLayout?.showError(it.second)
            }
        })
    }

    private fun bindProcessItem(
        holder: BaseViewHolder,
        bean: AdvicePlanInfoBean
    ) {
        // The label counts from 1, so the card at adapter position 2 reads 工序3.
        holder.setText(R.id.tv_process, "工序${holder.adapterPosition + 1}")
        holder.getView<ProcessItemView>(R.id.name).setInfoText(bean.workflowName ?: "--")
        holder.getView<ProcessItemView>(R.id.exec_date)
            .setInfoText("${bean.planStartDate ?: "--"}至${bean.planEndDate ?: "--"}")
        holder.getView<ProcessItemView>(R.id.green_house)
            .setInfoText(bean.greenHouseName ?: "--")
        if (bean.workScope.isNullOrEmpty()) {
            holder.getView<ProcessItemView>(R.id.range).setInfoText("-")
        } else {
            val workScopeStringBuild = StringBuilder()
            // This joins scopes with a full-width comma, so ["A", "B"] becomes A，B.
            bean.workScope?.forEachIndexed { index, scope ->
                if (index != 0) {
                    workScopeStringBuild.append("，")
                }
                workScopeStringBuild.append(scope)
            }
            holder.getView<ProcessItemView>(R.id.range)
                .setInfoText(workScopeStringBuild.toString())
        }
        // The schedule section shows only when hasPlan is exactly 1; otherwise its rows are left
        // unset.
        holder.setGone(R.id.ll_schedule_container, bean.hasPlan != 1)
        if (bean.hasPlan == 1) {
            holder.getView<ProcessItemView>(R.id.work_schedule).setInfoText("是")
            holder.getView<ProcessItemView>(R.id.frequency)
                .setInfoText(
                    if (bean.planTimes == 1) {
                        "仅一次"
                    } else {
                        "计划时间内循环生成"
                    }
                )

            // The cycle rows show only for planTimes 0, so a value other than 0 or 1 gets the
            // repeating label with no cycle details.
            holder.setGone(R.id.ll_cycle_container, bean.planTimes != 0)
            if (bean.planTimes == 0) {
                holder.getView<ProcessItemView>(R.id.cycle)
                    .setInfoText("${bean.cycleDays ?: "--"}")
                holder.getView<ProcessItemView>(R.id.first_cycle_date)
                    .setInfoText("${bean.firstCycleDate ?: "--"}")


            }
        }
    }

    /**
     * It is taken from the activity's provider, so the instance is shared with other users of
     * TechnicalNoticeViewModel in that activity and outlives this fragment.
     */
    override fun createViewModel(): TechnicalNoticeViewModel {
        return ViewModelProvider(requireActivity())[TechnicalNoticeViewModel::class.java]

    }


}
