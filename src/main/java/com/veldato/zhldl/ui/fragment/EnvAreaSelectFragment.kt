/*
 * Shows a selectable list of environment-control areas inside an EnvAreaSelectDialog, with a check
 * mark beside the current choice. initView builds the adapter and its state layout, which serves
 * as the adapter's empty view. loadAreas then fills the list, either with a lone "全部" entry or
 * with areas fetched for a greenhouse area. Tapping a row updates the shared selectedArea, redraws
 * the rows and reports the choice to the parent dialog.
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
import com.veldato.zhldl.bean.EnvAreaBean
import com.veldato.zhldl.ui.dialog.EnvAreaSelectDialog

import network.ServiceLocator

class EnvAreaSelectFragment : BaseFragment<FragmentBaseListBinding>() {

    companion object {
        /**
         * Sets the starting selection, so the matching row shows its check mark once the list is
         * loaded.
         */
        fun newInstance(bean: EnvAreaBean?): EnvAreaSelectFragment {
            return EnvAreaSelectFragment().apply {
                selectedArea = bean
            }
        }
    }

    private val apiService by lazy {
        ServiceLocator.getService(CommonApi::class.java)
    }
    private var selectedArea: EnvAreaBean? = null
    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<EnvAreaBean, BaseViewHolder>? = null

    override fun initView(view: View) {
        binding.recyclerViewAlias.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = object : BaseQuickAdapter<EnvAreaBean, BaseViewHolder>(
                R.layout.item_rework_filter
            ) {
                override fun convert(holder: BaseViewHolder, item: EnvAreaBean) {
                    holder.setText(R.id.tv_item, item.envControlAreaName)
                    // The check icon is hidden for every row whose item is not equal to
                    // selectedArea.
                    holder.setGone(R.id.iv_selected, item != selectedArea)
                }
            }.apply {
                // The state layout is the adapter's empty view, so it is visible only while the
                // list holds no rows.
                stateLayout = GYCommonUIStateLayout(requireContext()).also {
                    it.showLoading()
                    setEmptyView(it)
                }
                // The parent fragment must be an EnvAreaSelectDialog, or the cast throws.
                setOnItemClickListener { _, _, i ->
                    selectedArea = data[i]
                    notifyDataSetChanged()
                    (parentFragment as EnvAreaSelectDialog).selectEnvArea(selectedArea)
                }
                this@EnvAreaSelectFragment.adapter = this
            }
        }
    }

    fun loadAreas(greenhouseAreaId: Long?, isClearSelected: Boolean) {
        // The body runs only once the fragment is started, after initView has created the adapter
        // and state layout.
        lifecycleScope.launchWhenStarted {
            if (isClearSelected) {
                selectedArea = null
            }
            // With no greenhouse area, only the "全部" entry is offered and no request is made.
            if (greenhouseAreaId == null) {
                adapter?.setList(mutableListOf(EnvAreaBean(null, "全部")))
                return@launchWhenStarted
            }
            // Clearing the list first makes the loading view visible while the request runs.
            adapter?.setList(null)
            stateLayout?.showLoading()
            HttpRequests.launchRequest(
                lifecycleScope,
                { apiService.listEnvControlArea(-1L, greenhouseAreaId, 1) },
                { list ->
                    // Prepend the "all" entry before the loaded areas
                    list?.add(0, EnvAreaBean(null, "全部"))
                    // A null result leaves the list empty, so the empty state is shown.
                    adapter?.setList(list)
                    stateLayout?.showEmpty()
                },
                { _, _, msg ->
                    adapter?.setList(null)
                    stateLayout?.showError(msg)
                }
            )
        }
    }
}
