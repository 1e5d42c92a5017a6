/*
 * Shows a bottom-anchored dialog that walks through a four-level cascade (base, department, group,
 * worker), one ViewPager2 page per level, with header tabs showing the chain chosen so far. The
 * page fragments call back through IBaseDepGroupSelected. Each callback stores the choice, labels
 * and highlights the next tab, moves the pager forward and tells the next fragment to reload for
 * the parent ids. Tapping an earlier tab clears the deeper choices and goes back to that page.
 * Results reach the caller through onSelected, either from submitSelection or from the search
 * dialog.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.common.lib.util.ViewUtils.setSafeClickListener
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.databinding.DialogWorkerSelectBinding
import com.veldato.zhldl.ui.fragment.BaseSelectFragment
import com.veldato.zhldl.ui.fragment.DepSelectFragment
import com.veldato.zhldl.ui.fragment.GroupSelectFragment
import com.veldato.zhldl.ui.fragment.IBaseDepGroupSelected
import com.veldato.zhldl.ui.fragment.WorkSelectFragment

class WorkerSelectDialog : BaseDialog<DialogWorkerSelectBinding>(), IBaseDepGroupSelected {

    /**
     * The current choice at each level. Tapping an upper tab nulls every deeper one. All four must
     * be non-null when initView runs for the dialog to reopen on the worker page.
     */
    private var selectedBase: BaseInfoBean? = null
    private var selectedDep: NameStatusBean? = null
    private var selectedGroup: NameStatusBean? = null
    private var selectedFilter: FilterWorkerInfoBean? = null
    /**
     * Receives the four-part result. It is invoked with ?. so, until setOnSelected is called,
     * results are dropped without error.
     */
    private var onSelected: ((BaseInfoBean?, NameStatusBean?, NameStatusBean?, FilterWorkerInfoBean?) -> Unit)? = null

    private var searchKey: String? = null
    /**
     * Holds the pages in the fixed order base, department, group, worker. The callbacks fetch
     * pages by index 1 to 3 with safe casts, so reordering this list turns those loads into silent
     * no-ops.
     */
    private var fragments: List<Fragment>? = null
    /**
     * pageSize is read only in setupPager, which runs from initView, so configure must run before
     * the view is built for it to take effect.
     */
    private var pageSize: Int? = null
    private var limit: Int? = null
    private var multiSelect: Boolean = false

    companion object FACTORY {
        /**
         * Stores the given choices as the preselection, then sets the dialog to cancel on an
         * outside touch, sit 86dp from the top and anchor at the bottom.
         */
        fun create(
            selectedBase: BaseInfoBean?,
            selectedDep: NameStatusBean?,
            selectedGroup: NameStatusBean?,
            selectedFilter: FilterWorkerInfoBean?
        ): WorkerSelectDialog {
            return WorkerSelectDialog().apply {
                this.selectedBase = selectedBase
                this.selectedDep = selectedDep
                this.selectedGroup = selectedGroup
                this.selectedFilter = selectedFilter
                setOutCancelFlag(true)
                setTopMargin(ViewUtils.intDpToPx(86))
                setShowBottom(true)
            }
        }

        fun newInstance(
            selectedBase: BaseInfoBean?,
            selectedDep: NameStatusBean?,
            selectedGroup: NameStatusBean?,
            selectedFilter: FilterWorkerInfoBean?
        ): WorkerSelectDialog = create(selectedBase, selectedDep, selectedGroup, selectedFilter)
    }

    /**
     * Returns this dialog so the call can be chained after create.
     */
    fun setOnSelected(callback : (BaseInfoBean?, NameStatusBean?, NameStatusBean?, FilterWorkerInfoBean?) -> Unit) = apply {
        this.onSelected = callback
    }

    fun configure(
        searchKey: String?,
        pageSize: Int?,
        limit: Int?,
        multiSelect: Boolean
    ) = apply {
        this.searchKey = searchKey
        this.pageSize = pageSize
        this.limit = limit
        this.multiSelect = multiSelect
    }

    private fun setupPager() {
        fragments = listOf(
            BaseSelectFragment.create(selectedBase, isMulti = false).withCompanyId(pageSize),
            DepSelectFragment.create(selectedDep, isMulti = false),
            GroupSelectFragment.create(selectedGroup, isMulti = false),
            WorkSelectFragment.create(
                selectedFilter
            )
        )
        val pager = binding.viewPager
        // Swiping is disabled so the page changes only through tab taps and selection callbacks,
        // which keeps the visible page in step with the stored choices.
        pager.isUserInputEnabled = false
        // A limit of 3 keeps all four pages around once created, so loads sent to pages that are
        // not on screen are not lost to page recreation.
        pager.offscreenPageLimit = 3
        pager.adapter = Pager2FragmentStateAdapter(this, fragments!!, null)
    }

    private fun showSearchDialog() {
            // Builds the base, department and group beans from the chosen worker's own fields. The
            // beans are always non-null, even when those fields are null.
            val searchDialog = WorkerSearchDialog.create { selected ->
                onSelected?.invoke(
                    BaseInfoBean(
                        id = selected?.baseId,
                        baseName = selected?.baseName
                    ),
                    NameStatusBean(
                        id = selected?.depId,
                        name = selected?.depName
                    ),
                    NameStatusBean(
                        id = selected?.groupId,
                        name = selected?.groupName
                    ),
                    selected
                )
                // Closes this dialog as well, after the result has been reported.
                dismiss()
            }
        // Scopes the search to whatever levels are chosen so far. multiSelect is passed through as
        // the date argument.
        searchDialog.setSearchParams(
            searchKey,
            baseId = selectedBase?.id,
            depId = selectedDep?.id,
            groupId = selectedGroup?.id,
            date = multiSelect,
        )
            .showWhenResumed(requireActivity() as AppCompatActivity)
    }

    /**
     * Runs when the base page reports a choice. It does not touch selectedDep or selectedGroup;
     * those are replaced only when the later callbacks fire.
     */
    override fun onBaseSelected(base: BaseInfoBean?) {
        selectedBase = base

        val viewBinding = binding

        viewBinding.tvBase.apply {
            isSelected = false
            text = base?.baseName
        }

        viewBinding.tvDep.apply {
            visibility = View.VISIBLE
            text = "请选择"
            isSelected = true
        }

        viewBinding.viewPager.currentItem = 1
        val fragment = (fragments?.get(1) as? DepSelectFragment)
        // isClearSelected is true because any earlier department choice belonged to a different
        // base.
        fragment?.loadDepartments(base?.id, isClearSelected = true, limit)
    }

    override fun onDepSelected(dep: NameStatusBean?) {
        selectedDep = dep

        val viewBinding = binding

        viewBinding.tvDep.apply {
            isSelected = false
            text = dep?.name
        }

        viewBinding.tvGroup.apply {
            visibility = View.VISIBLE
            isSelected = true
            text = "请选择"
        }

        viewBinding.viewPager.currentItem = 2
        val fragment = (fragments?.get(2) as? GroupSelectFragment)
        // The base id comes from the stored selectedBase, since this callback only receives the
        // department.
        fragment?.loadGroups(selectedBase?.id, dep?.id, isClearSelected = true, limit)
    }

    override fun onGroupSelected(group: NameStatusBean?) {
        selectedGroup = group

        val viewBinding = binding

        viewBinding.tvGroup.apply {
            isSelected = false
            text = group?.name
        }

        viewBinding.tvWorker.apply {
            visibility = View.VISIBLE
            isSelected = true
            text = "请选择"
        }

        viewBinding.viewPager.currentItem = 3
        val fragment = (fragments?.get(3) as? WorkSelectFragment)
        // The worker page gets all three ids plus the search key. multiSelect is passed as
        // mUseInfoFieldForSearch.
        fragment?.loadWorkers(
            selectedBase?.id,
            selectedDep?.id,
            group?.id,
            isClearSelected = true,
            searchKey,
            mUseInfoFieldForSearch = multiSelect
        )
    }

    override fun initView() {
        setupPager()
        binding.apply {
            ivClose.setOnClickListener { dismiss() }

            // Caps each of the first three tabs at a third of the screen width minus 120dp,
            // rounded to the nearest pixel. For example, 1080px width at density 3 gives (1080 −
            // 360) / 3 + 0.5 = 240.5, which becomes 240.
            val itemWMax = ((ViewUtils.getScreenWidth() - ViewUtils.intDpToPx(120)) / 3.0 + 0.5).toInt()

            tvBase.maxWidth = itemWMax
            tvDep.maxWidth = itemWMax
            tvGroup.maxWidth = itemWMax

            // Returning to the base level drops every deeper choice. INVISIBLE rather than GONE
            // keeps the tab positions fixed.
            tvBase.setOnClickListener {
                selectedDep = null
                selectedGroup = null
                selectedFilter = null

                binding.tvBase.isSelected = true
                binding.tvDep.visibility = View.INVISIBLE
                binding.tvGroup.visibility = View.INVISIBLE
                binding.tvWorker.visibility = View.INVISIBLE
                viewPager.currentItem = 0
            }

            // Only the group and worker choices are cleared. The base and department stay as they
            // were.
            tvDep.setOnClickListener {
                binding.tvDep.isSelected = true
                selectedGroup = null
                selectedFilter = null
                binding.tvGroup.visibility = View.INVISIBLE
                binding.tvWorker.visibility = View.INVISIBLE
                viewPager.currentItem = 1
            }

            tvGroup.setOnClickListener {
                binding.tvGroup.isSelected = true
                selectedFilter = null
                binding.tvWorker.visibility = View.INVISIBLE
                viewPager.currentItem = 2
            }

            // Restoring the full chain needs all four values. If, say, only selectedFilter is
            // null, the dialog starts on the base page even when the base, department and group
            // are known.
            if (selectedBase != null && selectedDep != null && selectedGroup != null && selectedFilter != null) {
                // 显示下级菜单
                binding.tvDep.visibility = View.VISIBLE
                binding.tvGroup.visibility = View.VISIBLE
                binding.tvWorker.visibility = View.VISIBLE
                binding.tvWorker.isSelected = true

                binding.tvBase.text = selectedBase!!.baseName
                binding.tvDep.text = selectedDep!!.name
                binding.tvGroup.text = selectedGroup!!.name

                // Jumps straight to the worker page without animation. The three loads below use
                // isClearSelected = false so each page keeps its preselected item.
                viewPager.setCurrentItem(3, false)

                (fragments?.get(1) as? DepSelectFragment)?.loadDepartments(
                    selectedBase?.id,
                    isClearSelected = false,
                    limit
                )
                (fragments?.get(2) as? GroupSelectFragment)?.loadGroups(
                    selectedBase?.id,
                    selectedDep?.id,
                    isClearSelected = false,
                    limit
                )
                (fragments?.get(3) as? WorkSelectFragment)?.loadWorkers(
                    selectedBase?.id,
                    selectedDep?.id,
                    selectedGroup?.id,
                    isClearSelected = false,
                    searchKey,
                    mUseInfoFieldForSearch = multiSelect
                )
            } else {
                // With no complete preselection the pager stays on its default page 0, so only the
                // base tab is highlighted.
                binding.tvBase.isSelected = true
            }

            ViewUtils.setSafeClickListener(tvSearch) { showSearchDialog() }
        }
    }

    /**
     * Reports the stored base, department and group together with the given filter rather than
     * selectedFilter, then closes the dialog.
     */
    fun submitSelection(selectFilter: FilterWorkerInfoBean?) {
        onSelected?.invoke(selectedBase,selectedDep,selectedGroup,selectFilter)
        dismiss()
    }

}
