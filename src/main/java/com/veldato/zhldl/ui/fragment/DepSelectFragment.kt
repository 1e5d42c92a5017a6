/*
 * Shows the departments of a base as a tappable list, marks the chosen row with an icon and
 * reports each tap to the parent fragment. newInstance sets the starting selection and the "all"
 * flag before the fragment is shown. loadDepartments then either shows only the "all" entry or
 * requests the list, and the state layout switches between loading, empty and error.
 */
package com.veldato.zhldl.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.CommonApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentBaseListBinding
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.NameStatusBean
import network.ServiceLocator

class DepSelectFragment : BaseFragment<FragmentBaseListBinding>() {
    var selectedItem: NameStatusBean? = null
    private val apiService: CommonApi by lazy { ServiceLocator.get(CommonApi::class.java) }
    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<NameStatusBean, BaseViewHolder>? = null
    // When set, an "all" entry is prepended to every loaded list
    private var clearSelected = true

    override fun initView(view: View) {
        binding.recyclerViewAlias.layoutManager = LinearLayoutManager(requireContext())

        adapter = object : BaseQuickAdapter<NameStatusBean, BaseViewHolder>(R.layout.item_rework_filter) {
            override fun convert(holder: BaseViewHolder, item: NameStatusBean) {
                holder.setText(R.id.tv_item, item.name)
                // Uses != on NameStatusBean, so its equality decides which row shows the selected
                // icon.
                holder.setGone(R.id.iv_selected, item != selectedItem)
            }
        }
        stateLayout = GYCommonUIStateLayout(requireContext())
        stateLayout?.showLoading()
        // As the adapter's empty view, the state layout is visible only while the list has no
        // rows.
        adapter?.setEmptyView(stateLayout!!)
        adapter?.setOnItemClickListener { _, _, position ->
            selectedItem = adapter?.data?.get(position)
            // Redraws every row so the previously selected row loses its icon.
            adapter?.notifyDataSetChanged()
            (parentFragment as IBaseDepGroupSelected).onDepSelected(selectedItem)
        }
        binding.recyclerViewAlias.adapter = adapter
    }

    fun loadDepartments(baseId: Long?, isClearSelected: Boolean, status: Int? = null) {
        // Waits until the lifecycle is at least STARTED, so the adapter and state layout from
        // initView exist.
        lifecycleScope.launchWhenStarted {
            if (isClearSelected) {
                selectedItem = null
            }
            if (baseId == null) {
                // With no base id nothing is requested, and the list holds only the "all" entry,
                // whose id is null.
                adapter?.setList(mutableListOf(NameStatusBean(null, "全部")))
                return@launchWhenStarted
            }
            // Emptying the list brings back the empty view so its loading state is seen.
            adapter?.setList(null)
            stateLayout?.showLoading()
            HttpRequests.launchRequest(
                    coroutineScope = lifecycleScope,
                    request = { apiService.listDepartment(baseId, status) },
                    success = { list ->
                        if (clearSelected && list != null) {
                            // Index 0 keeps "all" first, and a null list skips it and falls to the
                            // empty state.
                            list.add(0, NameStatusBean(null, "全部"))
                        }
                        adapter?.setList(list)
                        stateLayout?.showEmpty()
                    },
                    error = { _, _, msg ->
                        adapter?.setList(null)
                        stateLayout?.showError(msg)
                    })
        }
    }

    companion object {
        fun newInstance(bean: NameStatusBean?, clearSelected: Boolean = true): DepSelectFragment {
            val fragment = DepSelectFragment()
            fragment.selectedItem = bean
            fragment.clearSelected = clearSelected
            return fragment
        }

        /**
         * isMulti is passed on as clearSelected.
         */
        fun create(bean: NameStatusBean?, isMulti: Boolean = true): DepSelectFragment = newInstance(bean, isMulti)
    }
}
