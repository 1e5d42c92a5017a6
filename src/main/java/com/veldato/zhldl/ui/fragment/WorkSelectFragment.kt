/*
 * Shows a list of workers returned by one of two search endpoints, marks the current choice, greys
 * out and blocks workers whose personnel file id is in the disabled set, and passes a tapped
 * worker to the parent dialog. initView builds the adapter and a state view that shows loading,
 * empty or error in place of rows. loadWorkers refills that adapter and relies on initView having
 * run first. selectedWorker and disabledFileIds are shared by row binding and the click handler,
 * so both agree on what is chosen and what is blocked.
 */
package com.veldato.zhldl.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.fragment.BaseFragment
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentBaseListBinding
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import api.CommonApi
import api.FilterWorkerApi
import network.ServiceLocator

class WorkSelectFragment : BaseFragment<FragmentBaseListBinding>() {
    companion object {
        /**
         * The initial selection is written straight into the field, so the first bind already
         * shows its check icon.
         */
        fun newInstance(bean: FilterWorkerInfoBean?): WorkSelectFragment {
            val fragment = WorkSelectFragment()
            fragment.selectedWorker = bean
            return fragment
        }

        fun create(bean: FilterWorkerInfoBean?): WorkSelectFragment = newInstance(bean)
    }

    // 保存选中的Worker对象
    private var selectedWorker: FilterWorkerInfoBean? = null
    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<FilterWorkerInfoBean, BaseViewHolder>? = null
    
    // 禁选的PersonnelFileId集合
    private var disabledFileIds: Set<Long>? = null

    private val workerApi: CommonApi by lazy {
        ServiceLocator.getService(CommonApi::class.java)
    }
    private val filterWorkerApi: FilterWorkerApi by lazy {
        ServiceLocator.getService(FilterWorkerApi::class.java)
    }

    override fun initView(view: View) {
        // 保存工人下拉列表的RecyclerView和Adapter
        binding.recyclerViewAlias.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object :
                BaseQuickAdapter<FilterWorkerInfoBean, BaseViewHolder>(
                    R.layout.item_rework_filter
                ) {
                override fun convert(holder: BaseViewHolder, item: FilterWorkerInfoBean) {
                    holder.setText(R.id.tv_item, item.workerUserName)
                    // The check icon is shown only for the item equal to selectedWorker by equals,
                    // so a reloaded list can still mark the kept choice.
                    holder.setGone(R.id.iv_selected, item != selectedWorker)
                    // Disabled workers stay in the list and are only greyed, and a recycled row
                    // gets the layout's colour back; the check is repeated in the click handler so
                    // they also cannot be chosen.
                    if (disabledFileIds?.contains(item.personnelFileId) == true) {
                        holder.setTextColor(R.id.tv_item, Color.GRAY)
                    } else {
                        holder.setTextColor(R.id.tv_item, ContextCompat.getColor(requireContext(), R.color.color_333333))
                    }
                }
            }.apply {
                stateLayout = GYCommonUIStateLayout(requireContext()).apply {
                    showLoading()
                }
                // The state layout is the adapter's empty view, so it only appears while the list
                // has no rows.
                setEmptyView(stateLayout!!)

                setOnItemClickListener { _, _, position ->
                    // 获取对应的worker，同时将UI选中状态和选中的worker值设置
                    val worker = data[position]
                    // 检查是否被禁用 (通过PersonnelFileId检查)
                    if (disabledFileIds?.contains(worker.personnelFileId) == true) {
                        return@setOnItemClickListener
                    }
                    
                    selectedWorker = worker
                    // All rows are redrawn so the icon on the previously chosen row is hidden.
                    notifyDataSetChanged()
                    
                    (parentFragment as WorkerSelectDialog).submitSelection(selectedWorker)
                }

                this@WorkSelectFragment.adapter = this
            }
        }
    }

    /**
     * 加载工人下拉列表信息
     * @param baseId 基地ID
     * @param depId 部门ID
     * @param groupId 班组ID
     * @param isClearSelected 是否清除选择项
     * @param workDate 工作日期
     * @param mUseInfoFieldForSearch 是否使用filterWorkerApi的筛选接口
     */
    fun loadWorkers(
        baseId: Long?,
        depId: Long?,
        groupId: Long?,
        isClearSelected: Boolean,
        workDate: String?,
        mUseInfoFieldForSearch: Boolean
    ) {
        // The block waits until the fragment is at least STARTED, so a call made earlier takes
        // effect only once the fragment starts.
        lifecycleScope.launchWhenStarted {
            if (isClearSelected) {
                selectedWorker = null
            }
            // Emptying the list first makes the empty view, now showing loading, visible during
            // the request.
            adapter?.setList(null)
            stateLayout?.showLoading()
            HttpRequests.launchRequest(lifecycleScope, {
                // baseId, depId and groupId are always sent, even as null. workDate is added only
                // when present, so a null date gives a three-key body.
                val params = mutableMapOf<String, Any?>(
                    "baseId" to baseId,
                    "depId" to depId,
                    "groupId" to groupId
                )
                if (workDate != null) {
                    params["workDate"] = workDate
                }
                val requestBody = JsonBodyUtil.toRequestBody(params)
                // The flag picks the endpoint. Both get the same body.
                if(mUseInfoFieldForSearch) {
                    filterWorkerApi.searchFilterWorker(requestBody)
                }else{
                    workerApi.searchWorker(requestBody)
                }
            }, { list ->

                adapter?.setList(list)

                // showEmpty only becomes visible when the returned list is empty, because rows
                // hide the empty view.
                stateLayout?.showEmpty()
            }, { _, _, data ->

                adapter?.setList(null)

                // Only the third failure argument is shown. The list is cleared first so the error
                // view is visible.
                stateLayout?.showError(data)
            })
        }
    }
}
