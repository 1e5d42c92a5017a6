/*
 * Lets the user drill down an organization tree loaded from the network. The user picks a company,
 * then one of that company's bases, then one of that base's greenhouses, and the chosen greenhouse
 * is passed to a listener before the dialog closes. A single adapter shows whichever level is
 * current, and `level` plus the position fields record how deep the user has gone. The tab
 * handlers step back up by reloading the matching list from the cached `orgTree`. `initView` wires
 * everything, starting the panel animation, setting up the tabs and recycler, and then requesting
 * the tree.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.OrgService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.bean.IBaseSelect
import com.veldato.zhldl.base.bean.OrgTreeBean
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.databinding.DialogGreenHouseSelectBinding
import com.veldato.zhldl.widget.BaseSelectEmptyView
import network.ServiceLocator

class GreenHouseSelectDialog : BaseDialog<DialogGreenHouseSelectBinding>() {

    // Current list level: 0 = company, 1 = base, 2 = greenhouse
    private var level = 0

    /**
     * One adapter serves every level; `convert` reads `level` at bind time, so `level` must be
     * updated before `setList` triggers a rebind.
     */
    private var adapter: BaseQuickAdapter<IBaseSelect, BaseViewHolder>? = null

    /**
     * `companyId`, `baseId` and `baseName` are captured on the first two clicks and copied into
     * the `GreenHouseBean` built on the third.
     */
    private var companyId: Long = 0
    private var baseId: Long = 0
    private var baseName: String? = null

    /**
     * Null until the request succeeds; the tab handlers index into it to rebuild earlier levels.
     */
    private var orgTree: List<OrgTreeBean>? = null

    private var selectedGreenHouse: GreenHouseBean? = null

    private var onSelectedListener: ((GreenHouseBean) -> Unit)? = null

    private var animator: ViewPropertyAnimator? = null

    private var emptyView: BaseSelectEmptyView? = null

    /**
     * A value of -1 means nothing is chosen at that level; otherwise it is the data index compared
     * with `holder.adapterPosition` to highlight a row.
     */
    var companyPosition: Int = -1
    var basePosition: Int = -1
    var groupPosition: Int = -1
    var itemPosition: Int = -1


    override fun initView() {
        ViewUtils.setMarginsDefault(binding.root, null, ViewUtils.intDpToPx(40))
        // Animates `llDialog` to a translation of 0 over 200 ms; the animation starts at the
        // `start()` call below.
        animator = binding.llDialog.animate()
        animator?.setDuration(200)
        animator?.translationY(0f)

        // A click listener makes the panel consume its own taps, so only taps outside it reach the
        // root listener that dismisses.
        binding.llDialog.setOnClickListener { ignoreClick(it) }
        binding.root.setOnClickListener { onRootClick(it) }

        animator?.start()
        setupTabs()
        setupRecycler()

        loadOrgTree()
    }

    override fun onDestroyView() {
        // Cancelled here so the animation does not keep driving a view that is being destroyed.
        animator?.cancel()
        super.onDestroyView()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemAdapter = object : BaseQuickAdapter<IBaseSelect, BaseViewHolder>(R.layout.item_base_select) {
            override fun convert(holder: BaseViewHolder, item: IBaseSelect) {
                holder.setText(R.id.tv_name, item.name)
                // Example: at level 1 with `basePosition` = 2, row 2 gets the selected name style
                // and a visible check icon, and every other row hides the icon.
                when (level) {
                    0 -> {
                        val isSelected = holder.adapterPosition == companyPosition
                        holder.getView<View>(R.id.tv_name).setSelected(isSelected)
                        holder.setGone(R.id.iv_selected, !isSelected)
                    }
                    1 -> {
                        val isSelected = holder.adapterPosition == basePosition
                        holder.getView<View>(R.id.tv_name).setSelected(isSelected)
                        holder.setGone(R.id.iv_selected, !isSelected)
                    }
                    2 -> {
                        val isSelected = holder.adapterPosition == groupPosition
                        holder.getView<View>(R.id.tv_name).setSelected(isSelected)
                        holder.setGone(R.id.iv_selected, !isSelected)
                    }
                    3 -> {
                        val isSelected = holder.adapterPosition == itemPosition
                        holder.getView<View>(R.id.tv_name).setSelected(isSelected)
                        holder.setGone(R.id.iv_selected, !isSelected)
                    }

                    else -> {
                        holder.getView<View>(R.id.tv_name).setSelected(false)
                        holder.setGone(R.id.iv_selected, true)
                    }
                }
            }
        }

        itemAdapter.setOnItemClickListener { _, _, i ->
            onItemClick(itemAdapter, i)
        }
        adapter = itemAdapter
        binding.recyclerView.adapter = itemAdapter

        emptyView = BaseSelectEmptyView(requireContext())
        adapter?.setEmptyView(emptyView!!)
    }

    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<IBaseSelect, BaseViewHolder>,
        i: Int
    ) {
        when (level) {
            0 -> {
                // The position and level are saved before `setList`, so the rebind highlights with
                // the new level's position.
                companyId = baseQuickAdapter.data[i].id
                companyPosition = i
                level = 1
                selectTab(binding.tvSelectBase)

                // Assumes level 0 and 1 rows are `OrgTreeBean`; any other `IBaseSelect` would
                // throw a ClassCastException here.
                val item = baseQuickAdapter.data[i] as OrgTreeBean
                baseQuickAdapter.setList(item.children)
                // Resets the empty view to its empty state, replacing any error text from
                // `loadOrgTree`, in case this company has no children.
                emptyView?.showEmpty()
            }
            1 -> {
                baseId = baseQuickAdapter.data[i].id
                baseName = baseQuickAdapter.data[i].name
                basePosition = i
                level = 2
                selectTab(binding.tvSelectGreenHouse)

                val item = baseQuickAdapter.data[i] as OrgTreeBean
                baseQuickAdapter.setList(item.children)
                emptyView?.showEmpty()

            }
            2 -> {
                // At greenhouse level the clicked row supplies the id and name; the company and
                // base come from the earlier clicks.
                val item =  baseQuickAdapter.data[i]
                selectedGreenHouse =
                    GreenHouseBean(companyId, item.id, item.name, baseId, baseName)
                // The listener runs before `dismiss`; with no listener set, the choice is simply
                // dropped.
                onSelectedListener?.invoke(selectedGreenHouse!!)
                dismiss()
            }
            else -> {
            }
        }
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun ignoreClick(view: View) {
        // do nothing
    }

    private fun setupTabs() {
        binding.tvSelectCompany.isSelected = true
        binding.tvSelectCompany.setOnClickListener { onCompanyClick(it) }
        binding.tvSelectBase.setOnClickListener { onBaseClick(it) }
        binding.tvSelectGreenHouse.setOnClickListener { onGreenHouseClick(it) }
    }

    private fun onCompanyClick(view: View) {
        // Acts only when going back up. It clears the deeper positions but keeps
        // `companyPosition`, so the previous company stays highlighted. Example: at level 2 with
        // `companyPosition` = 1, tapping the tab shows the companies with row 1 marked.
        if (level > 0) {
            level = 0
            selectTab(binding.tvSelectCompany)
            basePosition = -1
            groupPosition = -1
            itemPosition = -1
            adapter?.setList(orgTree)
        }
    }

    private fun onBaseClick(view: View) {
        if (level > 1) {
            level = 1
            selectTab(binding.tvSelectBase)
            groupPosition = -1
            itemPosition = -1
            // `level` > 1 implies a company was clicked, so `companyPosition` is a valid index
            // into `orgTree`.
            adapter?.setList(orgTree?.get(companyPosition)?.children)
        }
    }

    private fun onGreenHouseClick(view: View) {
        if (level > 2) {
            level = 2
            selectTab(binding.tvSelectGreenHouse)
            itemPosition = -1
            adapter?.setList(orgTree?.get(companyPosition)?.children?.get(basePosition)?.children)
        }
    }

    /**
     * Marks only the given tab as selected and clears every other child of `llContainer`.
     */
    fun selectTab(view: View) {
        binding.llContainer.let {
            for (i in 0 until it.childCount) {
                var child = it.getChildAt(i)
                child.setSelected(view == child)
            }
        }
    }

    private fun loadOrgTree() {
        // The request waits until the lifecycle is resumed. On success an empty or null list shows
        // the empty state, and the result is displayed and cached. On failure the message appears
        // in the empty view.
        lifecycleScope.launchWhenResumed {
            HttpRequests.launchRequest(this, {
                ServiceLocator.get(OrgService::class.java).getOrgTree()
            }, {
                if (it.isNullOrEmpty()) {
                    emptyView?.showEmpty()
                }
                adapter?.setList(it)
                orgTree = it
            }, { _, _, msg ->
                emptyView?.showMessage(msg)
            })
        }
    }

    /**
     * Returns this so it can be chained after `newInstance()`.
     */
    fun setOnSelectedListener(onGreenHouseSelectedListener: (GreenHouseBean) -> Unit): GreenHouseSelectDialog {
        this.onSelectedListener = onGreenHouseSelectedListener
        return this
    }

    companion object {
        fun newInstance(): GreenHouseSelectDialog {
            val dialog = GreenHouseSelectDialog()
            dialog.setOutCancel(true)
            dialog.setDimAmount(0f)
            dialog.setCustomDimBottom(true)
            return dialog
        }
    }
}
