/*
 * Fills a read-only preview of a technical notice from data held in a view model shared with the
 * host activity. Each time that data is emitted, the whole screen is rebound. Plain fields fall
 * back to "--", the HTML content goes into a WebView, and two nested RecyclerView pairs list
 * planting and quality feedback rounds with their date rows. The WebView is prepared in initView,
 * before any content loads: its JavaScript bridge and page-finished hook report the page height
 * back to resize, which then sets the view's height.
 */
package com.veldato.zhldl.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseCommVMFragment
import com.veldato.zhldl.bean.TechnicalNoticeDataBean
import com.veldato.zhldl.bean.WorkFlowInfoBean
import com.veldato.zhldl.bean.WorkFlowItemBean
import com.veldato.zhldl.databinding.FragmentTechnicalNoticePreviewBinding
import com.veldato.zhldl.vm.TechnicalNoticeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.LoadingState

/**
 * Pull-to-refresh is switched off twice, by setSwipeEnabled(false) in initView and by the
 * isSwipeRefreshEnabled override, so onRefresh is left empty.
 */
class TechnicalNoticePreviewFragmentNew :
    GYBaseCommVMFragment<FragmentTechnicalNoticePreviewBinding, TechnicalNoticeViewModel>() {

    companion object {
        /**
         * Stores the flag under "hasProcess"; initView reads it back to decide whether the
         * execution section is shown.
         */
        fun newInstance(hasProcess: Boolean): TechnicalNoticePreviewFragmentNew {
            return TechnicalNoticePreviewFragmentNew().apply {
                arguments = bundleOf("hasProcess" to hasProcess)
            }
        }
    }

    /**
     * Row backgrounds for planter item rows, picked by item status in setupPlanterItemRecycler.
     */
    private val orangeColor by lazy { Color.parseColor("#E6A23C") } // 橙色
    private val greenColor by lazy { Color.parseColor("#65C43A") } // 绿色

    override fun createViewModel(): TechnicalNoticeViewModel {
        // Scoped to requireActivity(), so every fragment in the same activity gets the same
        // instance and sees the same technicalNoticeData.
        return ViewModelProvider(requireActivity())[TechnicalNoticeViewModel::class.java]
    }

    override fun initView(view: View) {
        setSwipeEnabled(false)
        handleState(LoadingState.ShowLoading())
        // Must run before bindAdviceContent loads any page, so the JavaScript bridge and
        // onPageFinished hook are already installed when the content finishes.
        setupWebView()
        // The true default applies only when there is no arguments bundle at all; a bundle without
        // the key gives false from getBoolean.
        val hasProcess = arguments?.getBoolean("hasProcess")?.let { it } ?: true
        if (!hasProcess) {
            binding.llExecute.visibility = View.GONE
        }
    }

    override fun initData() {
        // Every emission rebinds the whole preview, including fresh adapters for both feedback
        // lists.
        viewModel.technicalNoticeData.observe(this@TechnicalNoticePreviewFragmentNew) {
            bindTechnicalNotice(it)
        }
    }

    private fun bindTechnicalNotice(data: TechnicalNoticeDataBean?) {
        // A null value leaves whatever is already bound untouched.
        data?.let {
            // 绑定基础信息
            binding.tvCompanyName.text = if (it.companyName.isNullOrEmpty()) "--" else it.companyName
            // 先同步宽度
            binding.tnDepartment.tvInfo.post { // 在布局完成后执行
                syncPreviewWidth()
            }
            val sendBaseName = it.sendBaseName
            val sendDeptName = it.sendDeptName
            // Concatenates base and department, treating either null as empty: base "A" with a
            // null department gives "A", and "--" appears only when both are null or empty.
            val sendBaseDept = if (sendBaseName.isNullOrEmpty() && sendDeptName.isNullOrEmpty()) {
                "--"
            } else {
                "${it.sendBaseName ?: ""}${it.sendDeptName ?: ""}"
            }
            binding.tnDepartment.tvInfo.text = sendBaseDept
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

            // 绑定执行信息
            binding.tnExecutor.tvInfo.text = if (it.executeWorkerName.isNullOrEmpty()) "--" else it.executeWorkerName
            val advicePlanList = it.advicePlanList
            if (advicePlanList.isNullOrEmpty()) {
                binding.tnExecuteDate.tvInfo.text = "--"
            } else {
                // Only the first plan is shown, as "start至\nend" with "--" for a missing end; an
                // empty start with a present end gives "--至\n" followed by the end.
                val advicePlanInfoBean = advicePlanList[0]
                val planStartDate = advicePlanInfoBean.planStartDate
                val planEndDate = advicePlanInfoBean.planEndDate
                binding.tnExecuteDate.tvInfo.text = StringBuilder()
                    .append(if (planStartDate.isNullOrEmpty()) "--" else planStartDate)
                    .append("至\n")
                    .append(if (planEndDate.isNullOrEmpty()) "--" else planEndDate)
                    .toString()
            }

            // 绑定技联单内容
            binding.tnNoticeTitle.tvInfo.text = if (it.adviceTitle.isNullOrEmpty()) "--" else it.adviceTitle
            // Only operateType 1 selects the new mark; any other value, including null, selects
            // the modify mark.
            if (it.operateType == 1) {
                binding.tnNew.isSelected = true
                binding.tnModify.isSelected = false
            } else {
                binding.tnNew.isSelected = false
                binding.tnModify.isSelected = true
            }
            bindAdviceContent(binding, it.adviceContent)

            // 绑定质量考核项目
            val qualityItemList = it.itemNameList
            binding.llQualityItem.visibility = if (qualityItemList.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!qualityItemList.isNullOrEmpty()) {
                val stringBuilder = StringBuilder()
                // Numbers items from 1 and separates them with three spaces, so ["A", "B"] becomes
                // "1、A   2、B".
                qualityItemList.forEachIndexed { index, s ->
                    if (index > 0) stringBuilder.append("   ")
                    stringBuilder.append("${index + 1}、$s")
                }
                binding.tvQualityItems.text = stringBuilder.toString()
            }

            // 绑定种植工序反馈信息
            val turnCountList = it.workflowCountList
            val planTurnList = it.planTurnList
            // The section stays visible if either list has entries, while the summary text inside
            // it appears only when workflowCountList is non-empty.
            binding.llPlanterFeedback.visibility = if (turnCountList.isNullOrEmpty() && planTurnList.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPlanterFeedback.visibility = if (turnCountList.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!turnCountList.isNullOrEmpty()) {
                val stringBuilder = StringBuilder()
                turnCountList.forEachIndexed { index, planterFeedbackBean ->
                    if (index > 0) stringBuilder.append("\n")
                    // One line per workflow; name "X", rowNum 10 and finishedRowNum 4 give
                    // "X反馈：共计10面, 已完成4面，当前完成率" followed by finishedRate as it is.
                    stringBuilder.append(planterFeedbackBean.workflowName + "反馈：共计" + planterFeedbackBean.rowNum + "面, 已完成" + planterFeedbackBean.finishedRowNum + "面，当前完成率" + planterFeedbackBean.finishedRate)
                }
                binding.tvPlanterFeedback.text = stringBuilder.toString()
                // The extra 10dp bottom padding is added only when no planter round list will be
                // shown under the summary.
                if (planTurnList.isNullOrEmpty()) {
                    binding.tvPlanterFeedback.setPadding(0, 0, 0, ViewUtils.intDpToPx(10))
                }
            }
            // 绑定种植工序反馈信息列表
            setupPlanterRecycler(it.planTurnList?.toMutableList())

            // 绑定质量反馈信息列表
            setupQualityRecycler(it.qualityTurnList?.toMutableList())
        }
    }

    private fun syncPreviewWidth() {
        // Gives llType the same width as the department value so the two line up; assigning
        // layoutParams back requests a new layout.
        val params = binding.llType.layoutParams
        params.width = binding.tnDepartment.tvInfo.width
        binding.llType.layoutParams = params
    }

    /**
     * 绑定技联单内容
     */
    private fun bindAdviceContent(binding: FragmentTechnicalNoticePreviewBinding, content: String?) {
        // Empty or null content hides the WebView and skips loading, so resize is never called for
        // it.
        binding.webView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!content.isNullOrEmpty()) {
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            // setBackgroundResource replaces the transparent colour set just before with the
            // container drawable.
            binding.webView.setBackgroundResource(R.drawable.shape_technical_notice_preview_container_bg) // 设置webview背景
            val srcDoc = wrapHtmlContent(content)
            // about:blank serves as the base URL for the generated page, and the text is decoded
            // as UTF-8.
            binding.webView.loadDataWithBaseURL("about:blank", srcDoc, "text/html", "UTF-8", null)
        }
    }

    private fun wrapHtmlContent(content: String): String {
        // The content is inserted unescaped, so its HTML markup is rendered; the viewport meta and
        // img rule keep images within the screen width.
        val div = "<div class=\"adviceContent\" style=\"font-size: 15px; word-break: break-all;\">$content</div>"

        // 仅处理图片，防止出屏
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$div</body></html>"
    }

    /**
     * 配置种植反馈工序项目列表
     */
    private fun setupPlanterItemRecycler(recyclerView: RecyclerView, data: MutableList<WorkFlowItemBean>?) {
        // Called from the outer adapter's convert, so every bind of a round row builds a new
        // layout manager and adapter for its inner list.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object :
            BaseQuickAdapter<WorkFlowItemBean, BaseViewHolder>(
                R.layout.item_technical_notice_planter_item,
                data
            ) {
            override fun convert(holder: BaseViewHolder, item: WorkFlowItemBean) {
                // Status 0 is green, 2 is orange, and any other value, including null, gives a
                // white row.
                when (item.status) {
                    0 -> {
                        holder.setBackgroundColor(R.id.ll_container, greenColor)
                    }

                    2 -> {
                        holder.setBackgroundColor(R.id.ll_container, orangeColor)
                    }

                    else -> {
                        holder.setBackgroundColor(R.id.ll_container, Color.WHITE)
                    }
                }
                // 日期
                holder.setText(R.id.tv_column_1, item.dateStr)
                // 计划面积
                holder.setText(R.id.tv_column_2, item.planAmount?.toString() ?: "-")
                // 完成面积
                holder.setText(R.id.tv_column_3, item.completedAmount?.toString() ?: "-")
                // 剩余面积
                holder.setText(R.id.tv_column_4, item.surplusAmount?.toString() ?: "-")
                // 完成进度
                holder.setText(R.id.tv_column_5, item.percentageComplete ?: "-")
            }
        }
        // Inflated against the RecyclerView for layout params but not attached; addHeaderView
        // places it above the data rows as the column header.
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_technical_notice_planter_item_header, recyclerView, false)
        adapter.addHeaderView(headerView)
        recyclerView.adapter = adapter
    }

    /**
     * 配置种植反馈信息列表
     */
    private fun setupPlanterRecycler(data: MutableList<WorkFlowInfoBean>?) {
        // The list is hidden and left unbound when there are no rounds.
        binding.planterRecycler.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!data.isNullOrEmpty()) {
            val recyclerView = binding.planterRecycler
            recyclerView.layoutManager = LinearLayoutManager(this@TechnicalNoticePreviewFragmentNew.requireContext())
            recyclerView.adapter = object :
                BaseQuickAdapter<WorkFlowInfoBean, BaseViewHolder>(
                    R.layout.item_technical_notice_feedback,
                    data
                ) {
                override fun convert(holder: BaseViewHolder, item: WorkFlowInfoBean) {
                    // The outer adapter has no header, so adapterPosition matches the data index
                    // and the divider is hidden only on the last round.
                    holder.setGone(R.id.view_divider, holder.adapterPosition == this.data.lastIndex)
                    // workflowName "X" and turnNum 2 give "X工序第2轮次实际执行内容：".
                    val title = item.workflowName + "工序第" + item.turnNum + "轮次实际执行内容："
                    holder.setText(R.id.tv_title, title)
                    val recycler = holder.getView<RecyclerView>(R.id.recycler_view)
                    // Each round carries its own itemList, shown in the nested RecyclerView inside
                    // the row.
                    setupPlanterItemRecycler(recycler, item.itemList?.toMutableList())
                }
            }
        }
    }

    /**
     * 配置质量反馈工序项目列表
     */
    private fun setupQualityItemRecycler(recyclerView: RecyclerView, data: MutableList<WorkFlowItemBean>?) {
        // Unlike the planter rows, quality rows have no status colouring and only four columns,
        // with no planned amount.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object :
            BaseQuickAdapter<WorkFlowItemBean, BaseViewHolder>(
                R.layout.item_technical_notice_quality_item,
                data
            ) {
            override fun convert(holder: BaseViewHolder, item: WorkFlowItemBean) {
                // 日期
                holder.setText(R.id.tv_column_1, item.dateStr)
                // 完成面积
                holder.setText(R.id.tv_column_2, item.completedAmount?.toString() ?: "-")
                // 剩余面积
                holder.setText(R.id.tv_column_3, item.surplusAmount?.toString() ?: "-")
                // 完成进度
                holder.setText(R.id.tv_column_4, item.percentageComplete ?: "-")
            }
        }
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_technical_notice_quality_item_header, recyclerView, false)
        adapter.addHeaderView(headerView)
        recyclerView.adapter = adapter
    }

    /**
     * 配置质量反馈信息列表
     */
    private fun setupQualityRecycler(data: MutableList<WorkFlowInfoBean>?) {
        // This hides the whole quality section container, not just the RecyclerView as in
        // setupPlanterRecycler.
        binding.llQualityFeedback.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!data.isNullOrEmpty()) {
            val recyclerView = binding.qualityRecycler
            recyclerView.layoutManager = LinearLayoutManager(this@TechnicalNoticePreviewFragmentNew.requireContext())
            recyclerView.adapter = object :
                BaseQuickAdapter<WorkFlowInfoBean, BaseViewHolder>(
                    R.layout.item_technical_notice_feedback,
                    data
                ) {
                override fun convert(holder: BaseViewHolder, item: WorkFlowInfoBean) {
                    // Same last-row divider rule as the planter list; no header is added, so
                    // positions match data indices.
                    holder.setGone(R.id.view_divider, holder.adapterPosition == this.data.lastIndex)
                    holder.setText(
                        R.id.tv_title,
                        item.workflowName + "工序第" + item.turnNum + "轮质量反馈内容："
                    )
                    val recycler = holder.getView<RecyclerView>(R.id.recycler_view)
                    setupQualityItemRecycler(recycler, item.itemList?.toMutableList())
                }
            }
        }
    }

    private fun setupWebView() {
        // Exposes this fragment to page scripts as window.handler; only methods marked
        // @JavascriptInterface, here resize, can be called from JavaScript.
        binding.webView.addJavascriptInterface(this, "handler")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once the page has loaded, the body's rendered height in CSS pixels is sent to
                // resize so the view can grow to fit the whole content.
                binding.webView.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)")
            }
        }
        binding.webView.settings.apply {
            // 启用 viewport
            useWideViewPort = true
            // 自适应屏幕 (配合 width=device-width)
            loadWithOverviewMode = true
            // 关闭原生缩放
            builtInZoomControls = false
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Scales page text to 85% of its normal size.
            textZoom = 85
            // Content is always loaded fresh, never taken from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // The resize script injected in onPageFinished needs JavaScript.
            javaScriptEnabled = true
        }
    }

    override fun onRefresh() {}

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding still reaches the WebView; it is detached
        // from its parent and then destroyed.
        binding.webView.apply {
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            destroy()
        }
        super.onDestroyView()
    }

    @JavascriptInterface
    fun resize(height: Float) {
        // JavaScript interface calls arrive on a WebView background thread, so the layout change
        // is launched on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.webView.layoutParams.apply {
                // With width=device-width, CSS pixels match dp, so the height is multiplied by
                // density: 300 at density 2.75 gives 825 px.
                this.height = (height * resources.displayMetrics.density).toInt()
                // Assigning the params back requests a new layout at the new height.
                this@TechnicalNoticePreviewFragmentNew.binding.webView.layoutParams = this
            }
        }
    }

    /**
     * Read alongside setSwipeEnabled(false) in initView; false keeps pull-to-refresh off for this
     * screen.
     */
    override val isSwipeRefreshEnabled: Boolean get() {
        return false
    }
}

/** The 新增 / 修改 marks of the notice's operate type, under the names the fragment uses. */
private val FragmentTechnicalNoticePreviewBinding.tnNew get() = tvNew
private val FragmentTechnicalNoticePreviewBinding.tnModify get() = tvModify
