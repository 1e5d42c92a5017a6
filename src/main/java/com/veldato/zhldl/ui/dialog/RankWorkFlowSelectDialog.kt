/*
 * Shows a selectable list of ranking workflows in a dialog, lets the user filter it by text, and
 * hands the chosen item to a callback on confirm. The dialog is configured through newInstance;
 * initView wires the buttons and search box, builds the list, and only then sends the request. The
 * response fills the cached workFlowList and the adapter, and any preselected item is then
 * located, marked and scrolled into view. Search filters that cached list into the adapter after a
 * 200 ms pause. The adapter draws each checkmark by comparing the row's value with
 * selectedWorkFlow, which the click, search and confirm paths all change.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.RankingApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.dpToPx
import com.common.lib.util.intDpToPx
import com.common.lib.util.toRequestBody
import com.common.lib.widget.HorizontalLineItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.RankWorkFlowInfoBean
import com.veldato.zhldl.databinding.DialogRankWorkFlowSelectBinding
import date.DateFormatUtils
import app.enums.RankTimeFilterType
import app.enums.RankType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.ServiceLocator
import app.util.ToastUtils

/**
 * 排行榜公共页面选择工序dialog
 */
class RankWorkFlowSelectDialog: BaseDialog<DialogRankWorkFlowSelectBinding>() {
    
    /**
     * 请求接口用
     */
    private var baseId: Long? = null
    
    /**
     * 选择回调
     */
    private var onWorkFlowSelected: ((RankWorkFlowInfoBean) -> Unit)? = null
    
    /**
     * 当前选择的工序
     */
    private var selectedWorkFlow: RankWorkFlowInfoBean? = null
    
    /**
     * 接口返回的工序列表
     */
    private var workFlowList: List<RankWorkFlowInfoBean>? = null
    
    /**
     * 排行榜类型
     */
    private var workFlowType: RankType? = null
    
    /**
     * 时间类型
     */
    private var timeFilterType: RankTimeFilterType? = null
    
    /**
     * Adapter reference kept by the dialog; assigned in initRecyclerView and null before it runs,
     * so every use goes through ?.
     */
    private var adapter: ItemAdapter? = null
    
    /**
     * Empty view of the list; it starts in loading state and is switched to empty or error by the
     * request and search results.
     */
    private var stateLayout: GYCommonUIStateLayout? = null
    
    /**
     * 提示文本，为空时提示"请选择工序"
     */
    private var tipText: CharSequence? = null
    
    /**
     * 没有工序时回调
     */
    private var noWorkFlowCallback: (() -> Unit)? = null
    
    /**
     * Pending debounced filter; each new edit cancels it before starting another.
     */
    private var searchJob: Job? = null
    
    
    companion object {
        
        /**
         * Stores the arguments on a new instance and sets a fixed height of 600 dp; bean becomes
         * the initial selection.
         */
        fun newInstance(
            baseId: Long?,
            type: RankType,
            rankTimeFilterType: RankTimeFilterType,
            bean: RankWorkFlowInfoBean?,
            onWorkFlowSelected: (RankWorkFlowInfoBean) -> Unit,
        ): RankWorkFlowSelectDialog {
            return RankWorkFlowSelectDialog().apply {
                this.baseId = baseId
                this.onWorkFlowSelected = onWorkFlowSelected
                this.selectedWorkFlow = bean
                this.workFlowType = type
                this.timeFilterType = rankTimeFilterType
                setShowBottom(true)
                setHeight(600.intDpToPx)
            }
        }
    }
    
    /**
     * Returns the dialog so it can be chained after newInstance; the callback runs when the
     * request returns no workflows.
     */
    fun setNoWorkFlowCallback(onNoWorkFLow: () -> Unit): RankWorkFlowSelectDialog {
        noWorkFlowCallback = onNoWorkFLow
        return this
    }
    
    private fun requestWorkFlows() {
        HttpRequests.launchRequest(lifecycleScope, {
            // The request type is 1 for the two star rankings and 2 for every other value,
            // including a null workFlowType.
            val type = if (workFlowType == RankType.WORK_STAR || workFlowType == RankType.EFFICIENCY_STAR) 1 else 2
            val body = hashMapOf(
                "baseId" to baseId,
                "startDateTime" to DateFormatUtils.formatStart(timeFilterType),
                "endDateTime" to DateFormatUtils.formatEnd(timeFilterType),
                "type" to type
            )
            ServiceLocator.get<RankingApi>().listRankingWorkflow(body.toRequestBody())
        }, {
            // The full result is cached because search always filters this list, not the adapter's
            // current rows.
            this.workFlowList = it
            adapter?.setList(it)
            // With nothing to pick, the selection is cleared so that confirm falls through to the
            // tip toast.
            if (it.isNullOrEmpty()) {
                stateLayout?.showEmpty()
                noWorkFlowCallback?.invoke()
                selectedWorkFlow = null
            } else {
                // Finds the preselected item by equals on a background thread, then sets the
                // adapter position and scrolls on the main thread; return@withContext stops at the
                // first match.
                selectedWorkFlow?.apply {
                    lifecycleScope.launchWhenResumed {
                        withContext(Dispatchers.Default) {
                            workFlowList?.forEachIndexed { index, item ->
                                if (item == selectedWorkFlow) {
                                    withContext(Dispatchers.Main) {
                                        adapter?.selectedPosition = index
                                        binding.recyclerView.scrollToPosition(index)
                                    }
                                    return@withContext
                                }
                            }
                        }
                    }
                }
            }
        }, { _, _, msg ->
            stateLayout?.showError(msg)
        })
    }
    
    private fun initRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(HorizontalLineItemDeco(0.5f.dpToPx(), Color.parseColor("#F3F3F3"), 15.intDpToPx, 15.intDpToPx))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ItemAdapter(workFlowList).apply {
                setOnItemClickListener { _, _, position ->
                    if (selectedWorkFlow == this.data[position]) {
                        return@setOnItemClickListener
                    }
                    selectedWorkFlow = this.data[position]
                    // Rebinds only the old and new rows; convert reads the new selectedWorkFlow to
                    // move the checkmark.
                    this.selectedPosition?.let { this.notifyItemChanged(it) }
                    this.selectedPosition = position
                    this.notifyItemChanged(position)
                }
                // Used as the empty view, so an empty list shows loading until the request result
                // replaces that state.
                stateLayout = GYCommonUIStateLayout(requireContext()).apply {
                    showLoading()
                }
                setEmptyView(stateLayout!!)
            }.apply {
                // Inside apply, a bare adapter refers to the RecyclerView's property, so the
                // dialog's field is set through the qualified this.
                this@RankWorkFlowSelectDialog.adapter = this
            }
        }
    }
    
    override fun initView() {
        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            // With a selection, this invokes the callback and dismisses; without one, it toasts
            // tipText or the default prompt and keeps the dialog open.
            tvConfirm.setOnClickListener {
                selectedWorkFlow?.apply {
                    onWorkFlowSelected?.invoke(this)
                    dismiss()
                } ?: run {
                    tipText.takeIf { !it.isNullOrEmpty() }?.apply {
                        ToastUtils.showFragmentToast(this@RankWorkFlowSelectDialog, this)
                    } ?: ToastUtils.showFragmentToast(this@RankWorkFlowSelectDialog, "请选择工序")
                }
            }
            
            // A non-empty tipText is also shown as the title.
            if (!tipText.isNullOrEmpty()) {
                binding.tvTitle.text = tipText
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
                }
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
                }
                
                
                override fun afterTextChanged(editable: Editable?) {
                    val s = editable?.toString()
                    binding.ivClear.isVisible = !s.isNullOrEmpty()
                    // Until the list has loaded, typing only toggles the clear icon and filters
                    // nothing.
                    if (workFlowList.orEmpty().isNotEmpty()) {
                        // Empty text cancels any pending filter, clears the selection and restores
                        // the full cached list.
                        if (TextUtils.isEmpty(s)) {
                            searchJob?.cancel()
                            selectedWorkFlow = null
                            adapter?.selectedPosition = null
                            adapter?.setList(workFlowList)
                        } else {
                            adapter?.run {
                                searchJob?.cancel()
                                // 延迟200ms后在后台线程过滤工序列表
                                searchJob = lifecycleScope.launchWhenResumed {
                                    // If "a" then "ab" are typed within 200 ms, the "a" job is
                                    // cancelled during this delay, so only "ab" is filtered.
                                    delay(200L)
                                    // Row positions change after filtering, so any previous
                                    // selection is dropped.
                                    selectedWorkFlow = null
                                    selectedPosition = null
                                    withContext(Dispatchers.Default) {
                                        val searchResultList = ArrayList<RankWorkFlowInfoBean>()
                                        workFlowList?.forEach {
                                            // This is a case-insensitive substring match on label,
                                            // and items with a null label never match.
                                            if (it.label?.contains(s!!, true) == true) {
                                                searchResultList.add(it)
                                            }
                                        }
                                        withContext(Dispatchers.Main) {
                                            setList(searchResultList)
                                            // Puts the empty view into its empty state, since it
                                            // may still show loading or an earlier error.
                                            if (searchResultList.isEmpty()) {
                                                stateLayout?.showEmpty()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Setting empty text fires afterTextChanged, which restores the full list.
            binding.ivClear.setOnClickListener {
                binding.etSearch.setText("")
            }
            initRecyclerView()
            requestWorkFlows()
        }
    }
    
    /**
     * Declared inner so that convert can read the dialog's selectedWorkFlow; the given list is
     * copied into a mutable list for the adapter.
     */
    inner class ItemAdapter(list: List<RankWorkFlowInfoBean>?):
        BaseQuickAdapter<RankWorkFlowInfoBean, BaseViewHolder>(R.layout.item_rank_work_flow_select, list?.toMutableList()) {
        
        /**
         * Row index to refresh on the next click, or null when nothing is marked; the checkmark
         * itself is decided by value in convert.
         */
        var selectedPosition: Int? = null
        
        override fun convert(holder: BaseViewHolder, item: RankWorkFlowInfoBean) {
            holder.apply {
                setText(R.id.tv_work_flow, item.allLabel)
                // The checkmark is hidden whenever the row's value differs from the selected
                // item's value.
                setGone(R.id.iv_checked, item.value != selectedWorkFlow?.value)
            }
        }
    }
}
