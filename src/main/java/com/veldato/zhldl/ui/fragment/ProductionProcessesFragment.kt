/*
 * Shows a read-only list of production processes, one card per AdvicePlanInfoBean, inside the list
 * framework of GYBaseListFragment. The base class handles loading and state, while this class
 * turns off paging and pull-to-refresh, toggles a title view by load state and binds each card.
 * The view model comes from the host activity and receives adviceId and messageId from the
 * fragment arguments.
 */
package com.veldato.zhldl.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseListFragment
import com.veldato.zhldl.bean.AdvicePlanInfoBean
import com.veldato.zhldl.databinding.FragmentProductionProcessBinding
import com.veldato.zhldl.vm.ProductionProcessesViewModel
import com.veldato.zhldl.widget.ProcessItemView
import state.LoadState

class ProductionProcessesFragment : GYBaseListFragment<FragmentProductionProcessBinding, ProductionProcessesViewModel, AdvicePlanInfoBean>() {

    companion object {}

    /**
     * Success and Loading hide the title, Error and Empty show it, and any other state leaves it
     * as it was.
     */
    override fun handleListState(state: LoadState) {
        super.handleListState(state)
        when (state) {
            is LoadState.Success,
            is LoadState.Loading -> binding.title.visibility = View.GONE
            is LoadState.Error,
            is LoadState.Empty -> binding.title.visibility = View.VISIBLE
            else -> {}
        }
    }

    override fun isLoadMoreEnabled() = false

    override fun hasSwipeRefresh() = false

    override fun initData() {
        super.initData()
        // Bundle.getLong gives 0 when the key is missing from a present bundle, and the safe call
        // gives null when there are no arguments.
        viewModel.adviceId = arguments?.getLong("adviceId")
        viewModel.messageId = arguments?.getLong("messageId")
    }

    override fun initView(view: View) {
        super.initView(view)
        addFooter(com.veldato.zhldl.base.R.layout.footer_list_end)
    }

    override fun convert(holder: BaseViewHolder, item: AdvicePlanInfoBean) {
        // The step number is adapterPosition + 1, so the first card is numbered 1.
        holder.setText(R.id.tv_process, "工序${holder.adapterPosition + 1}")
        holder.getView<ProcessItemView>(R.id.name).setInfoText(item.workflowName ?: "--")
        holder.getView<ProcessItemView>(R.id.exec_date).setInfoText("${item.planStartDate ?: "--"}至${item.planEndDate ?: "--"}")
        holder.getView<ProcessItemView>(R.id.green_house).setInfoText(item.greenHouseName?:"--")
        holder.getView<ProcessItemView>(R.id.range).setInfoText("${item.startLineNum?:"--"}至${item.endLineNum?:"--"}")
        // The schedule block is shown only when hasPlan is exactly 1; a null or any other value
        // hides it.
        holder.setGone(R.id.ll_schedule_container, item.hasPlan != 1)
        if (item.hasPlan == 1) {
            holder.getView<ProcessItemView>(R.id.work_schedule).setInfoText("是")
            // planTimes 1 gives the one-time text, and any other value, including null, gives the
            // cyclic text.
            holder.getView<ProcessItemView>(R.id.frequency).setInfoText(if (item.planTimes==1) "仅一次" else "计划时间内循环生成")
            // The cycle fields show only for planTimes 0, so planTimes 2 shows the cyclic text
            // with no cycle details.
            holder.setGone(R.id.ll_cycle_container, item.planTimes != 0)
            if (item.planTimes == 0) {
                holder.getView<ProcessItemView>(R.id.cycle).setInfoText(item.cycleDays?.toString()?:"--")
                holder.getView<ProcessItemView>(R.id.first_cycle_date).setInfoText(item.firstCycleDate ?: "--")
            }
        }
    }

    override val itemLayoutRes = R.layout.item_production_processes

    /**
     * The view model is scoped to the activity, so any other code that gets this class from the
     * same activity's provider shares its state.
     */
    override fun createViewModel(): ProductionProcessesViewModel = ViewModelProvider(requireActivity()).get()

    fun initObservers() {}

}
