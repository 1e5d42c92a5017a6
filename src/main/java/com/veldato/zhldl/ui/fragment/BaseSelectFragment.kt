/*
 * Shows a tappable list of base entries for the current greenhouse's company and reports each tap
 * to the parent fragment, which must implement IBaseDepGroupSelected. Callers build it with
 * newInstance or create, which preset the selected entry and whether an "all" row is added. They
 * can then chain withCompanyId before the fragment is shown. initView sets up the adapter and
 * state layout, then loadData fetches the list. The selected entry is shared by the click handler
 * and convert.
 */
package com.veldato.zhldl.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentBaseListBinding
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.BaseInfoBean
import api.CommonApi
import network.ServiceLocator
import kotlinx.coroutines.launch

/**
 * Base部门/组选择界面
 */
class BaseSelectFragment : BaseFragment<FragmentBaseListBinding>() {

    private var layoutState: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<BaseInfoBean, BaseViewHolder>? = null
    private var selectedItem: BaseInfoBean? = null
    private var showAll = true
    private var companyId: Int? = null

    fun withCompanyId(companyId: Int?): BaseSelectFragment {
        this.companyId = companyId
        return this
    }

    private val viewModel: CommonApi by lazy {
        ServiceLocator.getService(CommonApi::class.java)
    }

    override fun initView(view: View) {
        binding.recyclerViewAlias.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseQuickAdapter<BaseInfoBean, BaseViewHolder>(R.layout.item_rework_filter) {
            override fun convert(holder: BaseViewHolder, item: BaseInfoBean) {
                holder.setText(R.id.tv_item, item.baseName)
                // The check mark shows only on the row equal to selectedItem, so a bean preset
                // through newInstance is marked only if it equals a loaded item.
                holder.setGone(R.id.iv_selected, item != selectedItem)
            }
        }

        layoutState = GYCommonUIStateLayout(requireContext()).apply {
            showLoading()
        }
        // The state layout is the adapter's empty view, so loading, empty and error states appear
        // only while the list has no rows.
        adapter!!.setEmptyView(layoutState!!)
        adapter!!.setOnItemClickListener { _, _, position ->
            selectedItem = adapter?.data?.get(position)
            // Redraws every row so the previous row's check mark is hidden.
            adapter?.notifyDataSetChanged()
            (parentFragment as IBaseDepGroupSelected).onBaseInfoSelected(selectedItem)
        }

        binding.recyclerViewAlias.adapter = adapter
        loadData()
    }

    private fun loadData() {
        adapter?.setList(null)
        layoutState?.showLoading()
        // This greenhouse company id is null when no greenhouse is set; the request also sends the
        // fragment's own companyId.
        val companyId: Long? = GreenHouseManager.getInstance().getGreenHouse()?.companyId
        lifecycleScope.launch {
            HttpRequests.launchRequest(
                lifecycleScope,
                {
                    viewModel.getBaseListByCompanyId(companyId, 1, this@BaseSelectFragment.companyId)
                },
                {
                    // 在列表首位插入“全部”选项
                    if (showAll) {
                        // Putting the "all" row at index 0 makes it position 0 for clicks. It
                        // carries a null id, and it is skipped when the result is null.
                        it?.add(0, BaseInfoBean(null, baseName = "全部"))
                    }
                    adapter?.setList(it)
                    layoutState?.showEmpty()
                },
                { _, _, msg ->
                    adapter?.setList(null)
                    layoutState?.showError(msg)
                }
            )
        }
    }

    companion object {
        fun newInstance(bean: BaseInfoBean?, showAll: Boolean = true): BaseSelectFragment {
            return BaseSelectFragment().apply {
                selectedItem = bean
                this.showAll = showAll
            }
        }

        /**
         * isMulti is passed on as showAll.
         */
        fun create(bean: BaseInfoBean?, isMulti: Boolean = true): BaseSelectFragment = newInstance(bean, isMulti)
    }
}
