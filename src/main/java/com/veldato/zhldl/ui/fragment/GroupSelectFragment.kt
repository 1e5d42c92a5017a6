/*
 * Shows a selectable list of groups and reports each tapped group to the parent fragment. The
 * factory seeds the preselected item and whether an "all" entry with null id is prepended.
 * initView builds the adapter, with a state layout as its empty view, and must run before
 * loadGroups. loadGroups then fills the list, either with the "all" entry alone or from the group
 * list request, while selectedBean drives the check mark.
 */
package com.veldato.zhldl.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.CommonApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.fragment.BaseFragment
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentBaseListBinding
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.NameStatusBean
import network.ServiceLocator

class GroupSelectFragment : BaseFragment<FragmentBaseListBinding>() {

    /**
     * Set by the factory before the view exists, replaced on each tap, and cleared by loadGroups
     * when isClearSelected is true.
     */
    private var selectedBean: NameStatusBean? = null

    companion object {
        fun newInstance(
            bean: NameStatusBean?,
            includeAll: Boolean = true
        ): GroupSelectFragment {
            val fragment = GroupSelectFragment()
            fragment.selectedBean = bean
            fragment.includeAll = includeAll
            return fragment
        }

        fun create(bean: NameStatusBean?, isMulti: Boolean = true): GroupSelectFragment = newInstance(bean, isMulti)
    }

    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: BaseQuickAdapter<NameStatusBean, BaseViewHolder>? = null
    private var includeAll: Boolean = true

    override fun initView(view: View) {
        val rvAlias = binding.recyclerViewAlias
        rvAlias.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseQuickAdapter<NameStatusBean, BaseViewHolder>(
            R.layout.item_rework_filter
        ) {
            override fun convert(
                baseViewHolder: BaseViewHolder,
                item: NameStatusBean
            ) {
                // The check mark stays visible only on the item equal to selectedBean, so after
                // notifyDataSetChanged exactly the tapped row shows it.
                baseViewHolder.setText(R.id.tv_item, item.name)
                    .setGone(R.id.iv_selected, item != selectedBean)
            }
        }
        stateLayout = GYCommonUIStateLayout(requireContext()).apply {
            showLoading()
        }
        // The state layout only appears while the adapter holds no data, so it carries the
        // loading, empty and error states.
        adapter?.setEmptyView(stateLayout!!)
        // The parent fragment must implement IBaseDepGroupSelected, or the cast throws on the
        // first tap.
        adapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            selectedBean = adapter!!.data.get(position)
            adapter?.notifyDataSetChanged()
            (parentFragment as IBaseDepGroupSelected).onGroupSelected(selectedBean)
        }
        rvAlias.adapter = adapter

    }

    /**
     * @param isClearSelected 是否清除选中
     */
    fun loadGroups(
        baseId: Long?, depId: Long?,
        isClearSelected: Boolean,
        status: Int? = null
    ) {
        // Deferred until the fragment is started, so loadGroups can be called before the view is
        // ready.
        lifecycleScope.launchWhenStarted {
            if (isClearSelected) {
                this@GroupSelectFragment.selectedBean = null
            }
            // With no department, no request is made and only the null-id entry labelled 全部 is
            // shown.
            if (depId == null) {
                adapter?.setList(mutableListOf(NameStatusBean(null, "全部")))
                return@launchWhenStarted
            }
            // Emptying the list makes the state layout visible so the loading indicator shows
            // during the request.
            adapter?.setList(null)
            stateLayout?.showLoading()
            HttpRequests.launchRequest(lifecycleScope, {
                val body = JsonBodyUtil.toJsonBody(
                    mutableMapOf<String, Any?>(
                        "baseId" to baseId,
                        "depId" to depId
                    ).apply {
                        // status is sent only when given, so a null status omits the key from the
                        // body.
                        status?.let {
                            put("status", status)
                        }
                    }
                )
                apiService.getGroupList(body)
            }, success = {
                if (includeAll == true) {
                    // A null reply skips the prepend and leaves the list empty.
                    it?.add(0, NameStatusBean(null, "全部"))
                }
                adapter?.setList(it)
                stateLayout?.showEmpty()
            }, error = { c, m, e ->
                adapter?.setList(null)
                stateLayout?.showError(e)
            })
        }

    }

    private val apiService: CommonApi by lazy {
        ServiceLocator.get(CommonApi::class.java)
    }

}
