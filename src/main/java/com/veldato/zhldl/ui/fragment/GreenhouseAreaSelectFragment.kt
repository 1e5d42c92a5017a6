/*
 * Shows a list of greenhouse areas inside an EnvAreaSelectDialog and marks the chosen one.
 * initView reads the area id and current choice from the arguments, then builds an adapter whose
 * empty view is a state layout. It then calls loadAreas, which sends the request through
 * HttpRequests. Three helper objects handle that request and reach back into the internal adapter,
 * stateLayout and apiService fields. A tap stores the new choice, redraws the rows and passes the
 * choice to the parent dialog.
 */
package com.veldato.zhldl.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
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
import com.veldato.zhldl.bean.GreenhouseAreaBean
import com.veldato.zhldl.ui.dialog.EnvAreaSelectDialog
import network.ServiceLocator

/**
 * 大棚区域选择
 */
class GreenhouseAreaSelectFragment : BaseFragment<FragmentBaseListBinding>() {

    companion object {
        fun newInstance(
            agriculturalAreaId: Long?,
            selectedArea: GreenhouseAreaBean?
        ): GreenhouseAreaSelectFragment {
            // Both values go into the arguments, so a fragment that the system recreates loads the
            // same areas and keeps the chosen one.
            return GreenhouseAreaSelectFragment().apply {
                arguments = bundleOf("areaId" to agriculturalAreaId, "selectedArea" to selectedArea)
            }
        }
    }

    private var selectedArea: GreenhouseAreaBean? = null

    internal var areaId: Long? = null

    internal var adapter: BaseQuickAdapter<GreenhouseAreaBean, BaseViewHolder>? = null

    internal var stateLayout: GYCommonUIStateLayout? = null

    // 注入公共服务
    internal val apiService: CommonApi by lazy { ServiceLocator.instance.get(CommonApi::class.java) }

    override fun initView(view: View) {
        // A missing key or a value of another type gives null, and FetchAreasFunction sends that
        // null to the request.
        areaId = arguments?.get("areaId") as? Long
        selectedArea = arguments?.getSerializable("selectedArea") as? GreenhouseAreaBean
        val agriculturalRv = binding.recyclerViewAlias
        agriculturalRv.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object :
            BaseQuickAdapter<GreenhouseAreaBean, BaseViewHolder>(
                R.layout.item_rework_filter,
                null
            ) {
            override fun convert(
                holder: BaseViewHolder,
                item: GreenhouseAreaBean
            ) {
                holder.setText(
                    R.id.tv_item,
                    item.greenhouseAreaName
                )
                // The mark depends on equality with selectedArea, so while selectedArea is null
                // every row hides its icon.
                holder.setGone(
                    R.id.iv_selected,
                    item != selectedArea
                )
            }
        }
        // The loading state appears as the adapter's empty view until a result or an error
        // replaces it.
        stateLayout = GYCommonUIStateLayout(requireContext()).apply {
            showLoading()
        }
        adapter.setEmptyView(stateLayout!!)
        adapter.setOnItemClickListener { adapterNormal, view, position ->
            onAreaItemClick(adapter, adapterNormal, view, position)
        }
        agriculturalRv.adapter = adapter
        // The reference is stored so the load callbacks can fill or clear the list.
        this.adapter = adapter
        loadAreas() // 加载区域列表
    }

    /**
     * 区域选择
     */
    private fun onAreaItemClick(
        adapterApply: BaseQuickAdapter<GreenhouseAreaBean, BaseViewHolder>,
        adapterNormal: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedArea = adapterApply.data[position]
        // Every row is rebound, so the previous row loses its icon and the tapped row gains it.
        adapterApply.notifyDataSetChanged()
        // The parent must be an EnvAreaSelectDialog; any other parent, or none, makes the cast
        // throw.
        val parent = parentFragment
        (parent as EnvAreaSelectDialog).selectGreenhouseArea(selectedArea)
    }

    /**
     * 加载区域
     */
    private fun loadAreas() {
        // The block waits until the fragment is started. Clearing the list first brings back the
        // empty view, so the loading state stays visible while the request runs.
        lifecycleScope.launchWhenStarted {
            adapter?.setList(null)
            stateLayout?.showLoading()
            HttpRequests.launchRequest(
                lifecycleScope,
                FetchAreasFunction(this@GreenhouseAreaSelectFragment),
                OnAreasLoaded(this@GreenhouseAreaSelectFragment),
                OnAreasLoadError(this@GreenhouseAreaSelectFragment)
            )
        }
    }
}
