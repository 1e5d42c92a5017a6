/*
 * Shows a read-only preview of one technical notice and the feedback recorded against it.
 * beforeInit hands the notice and message ids from the fragment arguments to the view model.
 * initData then observes the view model's notice LiveData, and each emission rewrites every label,
 * loads the HTML body into the WebView, and rebuilds the two feedback lists. Each of those lists
 * nests a RecyclerView inside every row, and a fresh inner adapter is built each time a row binds.
 * The WebView is detached and destroyed in onDestroyView, before the base class tears the view
 * down.
 */
package com.veldato.zhldl.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseCommVMFragment
import com.veldato.zhldl.bean.WorkFlowInfoBean
import com.veldato.zhldl.bean.WorkFlowItemBean
import com.veldato.zhldl.databinding.FragmentTechnicalNoticePreviewBinding
import com.veldato.zhldl.vm.TechnicalNoticePreviewViewModel
import state.LoadingState

/**
 * The layout comes from FragmentTechnicalNoticePreviewBinding and the data from
 * TechnicalNoticePreviewViewModel, both supplied through the generic base fragment.
 */
class TechnicalNoticePreviewFragment :
    GYBaseCommVMFragment<FragmentTechnicalNoticePreviewBinding, TechnicalNoticePreviewViewModel>() {

    /**
     * Parsed lazily, once, the first time an inner planter row has status 2; greenColor below
     * works the same way for status 0.
     */
    private val orangeColor by lazy { Color.parseColor("#E6A23C") }

    private val greenColor by lazy { Color.parseColor("#65C43A") }

    /**
     * Pull-to-refresh is turned off here and again in initView, so the empty onRefresh below has
     * no gesture that reaches it.
     */
    override fun isSwipeRefreshEnabled(): Boolean = false

    override fun onRefresh() {
    }

    override fun beforeInit() {
        super.beforeInit()
        // Bundle.getLong returns 0L when the key is absent, so the view model gets null only when
        // the fragment has no arguments at all.
        viewModel.setAdviceId(arguments?.getLong("adviceId"))
        viewModel.setMessageId(arguments?.getLong("messageId"))
    }

    override fun initView(view: View) {
        setSwipeEnabled(false)
        // The loading state is raised before setup, ahead of any notice data reaching the observer
        // in initData.
        handleState(LoadingState.ShowLoading())
        setupWebView()
    }

    private fun setupWebView() {
        binding.webView.settings.apply {
            // Together with loadWithOverviewMode, this zooms the page out so that its full width
            // fits the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            displayZoomControls = false
            // The HTML itself is passed in directly, so this setting affects only resources the
            // page requests while loading.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun onDestroyView() {
        val webView = binding.webView
        (webView.parent as ViewGroup?)?.removeView(webView)
        webView.destroy()
        // The superclass runs last, so binding is still valid for the cleanup steps above.
        super.onDestroyView()
    }

    override fun initData() {
        // The observer is bound to the view lifecycle, so it stops with the view and a new view
        // gets a fresh subscription.
        viewModel.getNoticeData().observe(viewLifecycleOwner) {
            // Once laid out, give the type row the same width as the department value
            binding.tnDepartment.tvInfo.post {
                // Reassigning layoutParams, rather than only mutating them, makes the row request
                // a new layout with the copied width.
                binding.llType.layoutParams = binding.llType.layoutParams.apply {
                    width = binding.tnDepartment.tvInfo.width
                }
            }
            // Every text field follows the same rule: a null or empty value is shown as "--".
            binding.tnDepartment.tvInfo.text = if (it.sendDeptName.isNullOrEmpty()) "--" else it.sendDeptName
            binding.tnNo.tvInfo.text = if (it.adviceNo.isNullOrEmpty()) "--" else it.adviceNo
            binding.tnClassify.tvInfo.text = if (it.secrecyDegreeLabel.isNullOrEmpty()) "--" else it.secrecyDegreeLabel
            binding.tnCategory.tvInfo.text = if (it.adviceTypeLabel.isNullOrEmpty()) "--" else it.adviceTypeLabel
            binding.tnName.tvInfo.text = if (it.adviceName.isNullOrEmpty()) "--" else it.adviceName
            binding.tnSendBase.tvInfo.text = if (it.sendBaseName.isNullOrEmpty()) "--" else it.sendBaseName
            binding.tnReceiveBase.tvInfo.text = if (it.receiveBaseName.isNullOrEmpty()) "--" else it.receiveBaseName
            binding.tnSendDepartment.tvInfo.text = if (it.sendDeptName.isNullOrEmpty()) "--" else it.sendDeptName
            binding.tnReceiveDepartment.tvInfo.text = if (it.receiveDeptName.isNullOrEmpty()) "--" else it.receiveDeptName
            binding.tnSender.tvInfo.text = if (it.sendWorkerName.isNullOrEmpty()) "--" else it.sendWorkerName
            binding.tnSendDate.tvInfo.text = if (it.sendDate.isNullOrEmpty()) "--" else it.sendDate
            binding.tnReceiver.tvInfo.text = if (it.receiveUserName.isNullOrEmpty()) "--" else it.receiveUserName
            binding.tnMaterial.tvInfo.text = if (it.adviceMaterial.isNullOrEmpty()) "--" else it.adviceMaterial
            binding.tnExecutor.tvInfo.text = if (it.executeWorkerName.isNullOrEmpty()) "--" else it.executeWorkerName
            if (it.advicePlanList.isNullOrEmpty()) {
                binding.tnExecuteDate.tvInfo.text = "--"
            } else {
                // Only the first plan is shown. For example, start "S" with no end date gives "S至"
                // on one line and "--" on the next.
                val plan = it.advicePlanList[0]
                binding.tnExecuteDate.tvInfo.text =
                    "${if (plan.planStartDate.isNullOrEmpty()) "--" else plan.planStartDate}至\n${if (plan.planEndDate.isNullOrEmpty()) "--" else plan.planEndDate}"
            }
            binding.tnNoticeTitle.tvInfo.text = if (it.adviceTitle.isNullOrEmpty()) "--" else it.adviceTitle
            // Any operateType other than 1 selects the modify tag; only 1 selects the new tag.
            // Exactly one of the two is selected.
            if (it.operateType != 1) {
                binding.tnNew.isSelected = false
                binding.tnModify.isSelected = true
            } else {
                binding.tnNew.isSelected = true
                binding.tnModify.isSelected = false
            }
            // A null adviceContent falls back to "--", like every other field on this
            // page. The base URL is fixed, so relative links in the HTML
            // resolve against nothing.
            binding.webView.loadDataWithBaseURL(
                "about:blank",
                it.adviceContent ?: "--",
                "text/html",
                "UTF-8",
                null
            )
            // The quality item row is hidden when the name list is null or empty; otherwise it is
            // filled below.
            binding.llQualityItem.isGone = it.itemNameList.isNullOrEmpty()
            if (!it.itemNameList.isNullOrEmpty()) {
                val builder = StringBuilder()
                // Entries are joined with no separator between them. For example, ["A", "B"]
                // becomes "1、A2、B".
                it.itemNameList.forEachIndexed { index, string ->
                    builder.append("${index + 1}、${string}")
                }
                binding.tvQualityItems.text = builder.toString()
            }
            // The feedback block hides only when both lists are empty, so the round list can still
            // show without the summary text.
            binding.llPlanterFeedback.isGone =
                it.workflowCountList.isNullOrEmpty() && it.planTurnList.isNullOrEmpty()
            binding.tvPlanterFeedback.isGone = it.workflowCountList.isNullOrEmpty()
            if (!it.workflowCountList.isNullOrEmpty()) {
                val builder = StringBuilder()
                it.workflowCountList.forEachIndexed { index, bean ->
                    if (index > 0) {
                        builder.append("\n")
                    }
                    // For example, name "W" with 10 rows, 4 finished and rate "40%" gives
                    // "W:共计10面, 已完成4面，当前完成率40%". Entries after the first start on a new line.
                    builder.append("${bean.workflowName}:共计${bean.rowNum}面, 已完成${bean.finishedRowNum}面，当前完成率${bean.finishedRate}")
                }
                binding.tvPlanterFeedback.text = builder.toString()
            }
            // Both setup calls run on every emission and replace the adapters outright, so stale
            // rows never survive a new notice.
            setupPlanterRecycler(it.planTurnList)
            setupQualityRecycler(it.qualityTurnList)
        }
    }

    private fun setupPlanterRecycler(list: List<WorkFlowInfoBean>?) {
        val recyclerView = binding.planterRecycler
        // Here only the list is hidden when empty; the surrounding block was already decided by
        // the visibility rule above.
        recyclerView.isGone = list.isNullOrEmpty()
        if (!list.isNullOrEmpty()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val adapter =
                object : BaseQuickAdapter<WorkFlowInfoBean, BaseViewHolder>(
                    R.layout.item_technical_notice_feedback,
                    list
                ) {
                    override fun convert(holder: BaseViewHolder, item: WorkFlowInfoBean) {
                        // The divider is hidden on the last row only, so it appears between rounds
                        // but not after the final one.
                        holder.setGone(R.id.view_divider, holder.adapterPosition == data.lastIndex)
                        holder.setText(R.id.tv_title, "${item.workflowName}第${item.turnNum}轮次实际执行内容：")
                        // Rows are recycled, so each bind gives the inner list a new adapter for
                        // this row's items and drops whatever it showed before.
                        setupPlanterItemRecycler(
                            holder.getView(R.id.recycler_view),
                            item.itemList
                        )
                    }
                }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Fills one round's inner table: date, planned, completed and remaining amounts, and
     * completion percentage.
     */
    private fun setupPlanterItemRecycler(recyclerView: RecyclerView, list: List<WorkFlowItemBean>?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter =
            object :
                BaseQuickAdapter<WorkFlowItemBean, BaseViewHolder>(
                    R.layout.item_technical_notice_planter_item,
                    list
                ) {
                override fun convert(holder: BaseViewHolder, item: WorkFlowItemBean) {
                    // Status 0 and status 2 each get their own color; every other status, null
                    // included, falls back to white.
                    holder.setBackgroundColor(R.id.ll_container, when (item.status) {
                        0 -> greenColor
                        2 -> orangeColor
                        else -> Color.WHITE
                    })
                    holder.setText(R.id.tv_column_1, item.dateStr)
                    // Missing numbers show as "--". dateStr is passed through as-is, with no
                    // placeholder.
                    holder.setText(R.id.tv_column_2, item.planAmount?.toString() ?: "--")
                    holder.setText(R.id.tv_column_3, item.completedAmount?.toString() ?: "--")
                    holder.setText(R.id.tv_column_4, item.surplusAmount?.toString() ?: "--")
                    holder.setText(R.id.tv_column_5, item.percentageComplete ?: "--")
                }
            }
        adapter.h(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.item_technical_notice_planter_item_header,
                recyclerView,
                false
            )
        )
        recyclerView.adapter = adapter
    }

    private fun setupQualityRecycler(list: List<WorkFlowInfoBean>?) {
        // Unlike the planter list, the whole quality block hides when this list is null or empty.
        binding.llQualityFeedback.isGone = list.isNullOrEmpty()
        if (!list.isNullOrEmpty()) {
            val recyclerView = binding.qualityRecycler
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val adapter =
                object : BaseQuickAdapter<WorkFlowInfoBean, BaseViewHolder>(
                    R.layout.item_technical_notice_feedback,
                    list
                ) {
                    override fun convert(holder: BaseViewHolder, item: WorkFlowInfoBean) {
                        holder.setGone(R.id.view_divider, holder.adapterPosition == data.lastIndex)
                        holder.setText(R.id.tv_title, "${item.workflowName}第${item.turnNum}轮次实际执行内容：")
                        setupQualityItemRecycler(
                            holder.getView(R.id.recycler_view),
                            item.itemList
                        )
                    }
                }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Quality rows have one column fewer than planter rows, with no planned amount, and no
     * status-based background.
     */
    private fun setupQualityItemRecycler(recyclerView: RecyclerView, list: List<WorkFlowItemBean>?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter =
            object :
                BaseQuickAdapter<WorkFlowItemBean, BaseViewHolder>(
                    R.layout.item_technical_notice_quality_item,
                    list
                ) {
                override fun convert(holder: BaseViewHolder, item: WorkFlowItemBean) {
                    holder.setText(R.id.tv_column_1, item.dateStr)
                    holder.setText(R.id.tv_column_2, item.completedAmount?.toString() ?: "--")
                    holder.setText(R.id.tv_column_3, item.surplusAmount?.toString() ?: "--")
                    // A null percentage shows as "--", matching the planter table.
                    holder.setText(R.id.tv_column_4, item.percentageComplete ?: "--")
                }
            }
        adapter.h(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.item_technical_notice_quality_item_header,
                recyclerView,
                false
            )
        )
        recyclerView.adapter = adapter
    }
}
