/*
 * Shows the top-ten ranking for one RankType on top of the list fragment base, with a workflow
 * filter for the rank types that allow one. A host calls loadRankData with a base, a name status
 * and a time filter. That method writes the date range label and emits the three values into the
 * view model's eventFlow. initData collects them, stores them on the view model, and sends Init
 * for the first base or Refresh after that. The rank type is passed through the fragment arguments
 * and restored in beforeInit, and picking a workflow in the dialog stores it and refreshes.
 */
package com.veldato.zhldl.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.ViewUtils
import com.common.lib.util.collectFlow
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseListFragment
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.RankInfoBean
import com.veldato.zhldl.bean.RankWorkFlowInfoBean
import com.veldato.zhldl.databinding.FragmentRankBinding
import com.veldato.zhldl.ui.dialog.RankWorkFlowSelectDialog
import com.veldato.zhldl.vm.RankListViewModel
import app.enums.RankTimeFilterType
import app.enums.RankType
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils
import action.ListAction
import state.LoadState
import java.util.Date

class RankFragment :
    GYBaseListFragment<FragmentRankBinding, RankListViewModel, RankInfoBean>() {
    override val itemLayoutRes: Int = R.layout.item_rank

    override fun isLoadMoreEnabled(): Boolean = false

    override fun hasSwipeRefresh(): Boolean = true

    override fun onDataLoaded() {
    }

    override fun handleListState(it: LoadState) {
        // The base class handles the state first. While loading, rankTop shows over a transparent
        // list (colour 0); success or error hides it and turns the list white. Other states leave
        // both unchanged.
        super.handleListState(it)
        if (it is LoadState.Loading) {
            binding.rankTop.visibility = View.VISIBLE
            binding.recyclerView.setBackgroundColor(0)
        } else if (it is LoadState.Success || it is LoadState.Error) {
            binding.rankTop.visibility = View.GONE
            binding.recyclerView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.valueName.text = viewModel.rankType.valueName
        binding.rankName.text = viewModel.rankType.rankName + "Top10"
        // The workflow filter is offered for every rank type except SALARY and WORK_TIME.
        if (viewModel.rankType != RankType.SALARY && viewModel.rankType != RankType.WORK_TIME) {
            binding.workFlow.visibility = View.VISIBLE
        } else {
            binding.workFlow.visibility = View.GONE
        }
        ViewUtils.setSafeClickListener(binding.workFlow) {
            // The dialog needs a base id, so while no base is stored a click only shows a toast
            // asking for one.
            if (viewModel.baseInfo == null) {
                ToastUtils.showFragmentToast(this, "请选择基地")
            } else {
                showWorkFlowDialog()
            }
        }
    }

    override fun initData() {
        // Each event is the triple of base, name status and time filter that loadRankData emits.
        collectFlow(viewModel.eventFlow, viewLifecycleOwner, Lifecycle.State.RESUMED) {
            viewModel.nameStatus = it.second
            viewModel.dateRange = it.third
            // A different base id clears the chosen workflow, so a workflow picked under one base
            // is not carried into the next load.
            if (it.first?.id != viewModel.baseInfo?.id || it.third != viewModel.dateRange) {
                viewModel.workFlowInfo = null
            }
            //加载数据
            if (viewModel.baseInfo == null) {
                // Init runs while no base is stored, including after an event whose base was null;
                // once a base is stored, later events send Refresh.
                viewModel.baseInfo = it.first
                viewModel.handleAction(ListAction.Init)
            } else {
                viewModel.baseInfo = it.first
                viewModel.handleAction(ListAction.Refresh)
            }

        }
        viewModel.rankLiveData.observe(viewLifecycleOwner) {
            updateWorkFlowLabel(it)
        }
    }

    private fun updateWorkFlowLabel(bean: RankWorkFlowInfoBean?) {

        // A null bean or null label falls back to the select-workflow prompt.
        binding.workFlow.text = bean?.label ?: "请选择工序"
    }

    companion object Factory {
        /**
         * Returns the companion object itself.
         */
        val factory: Factory get() = this

        /**
         * The enum name is stored as an argument so that beforeInit can rebuild the value with
         * valueOf when the fragment is recreated.
         */
        fun newInstance(rankType: RankType): RankFragment {
            val fragment = RankFragment()
            val args = Bundle()
            args.putString("rankType", rankType.name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun beforeInit() {
        super.beforeInit()
        // Without the argument, rankType keeps the value the view model already has; a name that
        // matches no constant would make valueOf throw IllegalArgumentException.
        arguments?.getString("rankType")?.let {
            viewModel.rankType = RankType.valueOf(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RankInfoBean) {
        // The first three positions show a medal image and hide the number. From position 3 on,
        // the number shows instead, so position 4 reads 5.
        holder.setGone(R.id.tv_rank, holder.adapterPosition < 3)
        holder.setGone(R.id.iv_rank, holder.adapterPosition > 2)
        when (holder.adapterPosition) {
            0 -> {
                holder.setImageResource(R.id.iv_rank, R.drawable.rank_1)
            }

            1 -> {
                holder.setImageResource(R.id.iv_rank, R.drawable.rank_2)
            }

            2 -> {
                holder.setImageResource(R.id.iv_rank, R.drawable.rank_3)
            }

            else -> {
                holder.setText(R.id.tv_rank, (holder.adapterPosition + 1).toString())
            }
        }
        holder.setText(R.id.tv_name, StringUtils.orDash(item.workerName))
        holder.setText(R.id.tv_rank_value, StringUtils.orDash(item.value))

        // Only the last row gets the shape_white_bottom_8 drawable. The background is set in both
        // branches because holders are recycled and would otherwise keep an old one.
        if (holder.adapterPosition == viewModel.dataList.lastIndex) {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_bottom_8)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    fun loadRankData(
        baseInfo: BaseInfoBean?,
        nameStatus: NameStatusBean?,
        rankTimeFilterType: RankTimeFilterType
    ) {
        // launchWhenStarted holds the block until the fragment is at least started, so a call made
        // earlier updates the label and emits only then.
        lifecycleScope.launchWhenStarted {


            // Each filter gives start-end in slash format: LAST_DAY puts yesterday at both ends,
            // and NOW_WEEK and NOW_MONTH end at today's date.
            binding.time.text = when (rankTimeFilterType) {
                RankTimeFilterType.LAST_DAY -> DateUtils.daysAgo(1)
                    .let { "${DateUtils.formatSlashDate(it)}-${DateUtils.formatSlashDate(it)}" }

                RankTimeFilterType.LAST_WEEK -> "${DateUtils.formatSlashDate(DateUtils.lastWeekStart())}-${
                    DateUtils.formatSlashDate(
                        DateUtils.lastWeekEnd()
                    )
                }"

                RankTimeFilterType.NOW_WEEK -> "${DateUtils.formatSlashDate(DateUtils.thisWeekStart())}-${
                    DateUtils.formatSlashDate(
                        Date()
                    )
                }"

                RankTimeFilterType.LAST_MONTH -> "${DateUtils.formatSlashDate(DateUtils.firstDayOfPreviousMonth())}-${
                    DateUtils.formatSlashDate(
                        DateUtils.lastDayOfPreviousMonth()
                    )
                }"

                RankTimeFilterType.NOW_MONTH -> "${DateUtils.formatSlashDate(DateUtils.firstDayOfMonth())}-${
                    DateUtils.formatSlashDate(
                        Date()
                    )
                }"
            }
            // This emission triggers the load: the collector in initData stores the values and
            // sends Init or Refresh.
            viewModel.eventFlow.emit(Triple(baseInfo, nameStatus, rankTimeFilterType))
        }
    }

    private fun showWorkFlowDialog() {
        RankWorkFlowSelectDialog.newInstance(
            viewModel.baseInfo?.id,
            viewModel.rankType,
            viewModel.dateRange,
            viewModel.workFlowInfo
        ) {
            // A chosen workflow is stored, labelled and reloaded at once; the no-workflow callback
            // below only clears the selection and label, with no refresh.
            viewModel.workFlowInfo = it
            binding.workFlow.text = it?.label
            viewModel.handleAction(ListAction.Refresh)
        }.setNoWorkFlowCallback {
            viewModel.workFlowInfo = null
            binding.workFlow.text = "请选择工序"
        }.showInFragment(this)
    }
}
