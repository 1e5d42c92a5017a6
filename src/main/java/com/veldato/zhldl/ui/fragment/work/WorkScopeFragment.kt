/*
 * Shows work-scope items in a five-column grid, each item with an A side and a B side, and lets
 * the user select or deselect a run of sides with two taps. The first tap marks the tapped side
 * PENDING and records anchor position, side and mode in the view model. The second tap asks the
 * view model to apply the range. The view model reports back through checkResult, whose observer
 * redraws the changed rows, refreshes the counts or restores the anchor, then resets the selection
 * state. Data handed in before the fragment is added waits in pendingList until initView, and the
 * public accessors return empty or null until then.
 */
package com.veldato.zhldl.ui.fragment.work

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.enums.FinishStatus
import app.enums.SideType
import app.util.ToastUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.zhldl.bean.work.CategoryCheckStatus
import com.veldato.zhldl.bean.work.WorkScopeItemBean
import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import com.veldato.zhldl.databinding.FragmentWorkScopeBinding
import com.veldato.zhldl.ui.adapter.WorkScopeAdapter
import com.veldato.zhldl.vm.work.WorkScopeViewModel
import kotlin.math.abs

class WorkScopeFragment : GYBaseVMFragment<FragmentWorkScopeBinding, WorkScopeViewModel>() {

    private lateinit var mAdapter: WorkScopeAdapter
    /**
     * Holds a list passed to setData while the fragment is not added; initView loads it into the
     * view model, so an early setData is not lost.
     */
    private var pendingList: List<WorkScopeItemBean> = ArrayList()

    /**
     * Copied into the adapter's clickable flag only in initView, so a later change does not reach
     * an adapter that already exists.
     */
    var enableAnimation: Boolean = true

    override fun initView(view: View) {
        // Loaded before the adapter is built so the adapter wraps viewModel.items already holding
        // any pending data.
        viewModel.setItems(pendingList)
        mAdapter = WorkScopeAdapter(viewModel.items)
        // Five cells per row; scrollToPositionDelayed reads this span count back to work out rows.
        val gridLayoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = this@WorkScopeFragment.mAdapter
        }
        mAdapter.apply {
            clickable = enableAnimation
            addChildClickViewIds(R.id.tv_work_scope_side_a, R.id.tv_work_scope_side_b)
            setOnItemChildClickListener { adapter, view, position ->
                // 需要被点击的item数据
                val workScopeItemBean = adapter.getItem(position) as WorkScopeItemBean
                // Only the two registered ids reach this handler, so the when always picks one of
                // them.
                var sideType = SideType.SideA
                when (view.id) {
                    R.id.tv_work_scope_side_a -> {
                        // 需要被点击的内容所在的规格数据，是A面还是B面
                        sideType = SideType.SideA
                    }

                    R.id.tv_work_scope_side_b -> {
                        sideType = SideType.SideB
                    }
                }
                // 需要进行限制:被点击的item的状态，不是未完/已选/待定状态时不允许被点击选中
                // 不符合上面的条件，A面的状态则需要Toast提示
                if (sideType == SideType.SideA
                    && (workScopeItemBean.sideA.status != FinishStatus.UNFINISHED && workScopeItemBean.sideA.status != FinishStatus.SELECTED && workScopeItemBean.sideA.status != FinishStatus.PENDING)
                ) {
                    ToastUtils.showFragmentToast(
                        this@WorkScopeFragment,
                        getString(R.string.current_item_non_selectable)
                    )
                    return@setOnItemChildClickListener
                }
                // 不符合上面的条件，B面的状态则需要Toast提示
                if (sideType == SideType.SideB
                    && (workScopeItemBean.sideB.status != FinishStatus.UNFINISHED && workScopeItemBean.sideB.status != FinishStatus.SELECTED && workScopeItemBean.sideB.status != FinishStatus.PENDING)
                ) {
                    ToastUtils.showFragmentToast(
                        this@WorkScopeFragment,
                        getString(R.string.current_item_non_selectable)
                    )
                    return@setOnItemChildClickListener
                }

                if (!viewModel.isSelecting) {
                    // 当前未处于选择中,即第一次点击,记录当前选中的item的状态，以便做下次的判定
                    var status = if (sideType == SideType.SideA) {
                        workScopeItemBean.sideA.status
                    } else {
                        workScopeItemBean.sideB.status
                    }

                    if (sideType == SideType.SideA) {
                        workScopeItemBean.sideA.status = FinishStatus.PENDING
                    } else {
                        workScopeItemBean.sideB.status = FinishStatus.PENDING
                    }

                    notifyItemChanged(position)
                    viewModel.setSelecting(true)
                    // 当前点中的序号作为锚点
                    viewModel.setAnchorIndex(position)
                    viewModel.setSide(sideType)
                    // 当前选中的条目状态是已选，那么就是需要反选，反之就是选中模式
                    viewModel.setSelectMode(if (status == FinishStatus.SELECTED) WorkScopeViewModel.SelectMode.UNSELECT else WorkScopeViewModel.SelectMode.SELECT)
                } else {
                    // 第二次点击
                    if (viewModel.anchorIndex == null || viewModel.side == null) {
                        // 锚点或面未记录时不处理
                        return@setOnItemChildClickListener
                    }
                    if (viewModel.selectMode == WorkScopeViewModel.SelectMode.SELECT) {
                        viewModel.selectRange(
                            viewModel.anchorIndex!!,
                            viewModel.side!!,
                            position,
                            sideType
                        )
                    } else {
                        viewModel.deselectRange(
                            viewModel.anchorIndex!!,
                            viewModel.side!!,
                            position,
                            sideType
                        )
                    }
                }
            }
        }
        // Counts and legend visibility reflect any pending data loaded above.
        updateCounts()
        updateEmptyView()
    }

    fun getItems(): List<WorkScopeItemBean> {
        // Before the fragment is added, callers get a new empty list instead of the view model's
        // list.
        return if (isAdded) viewModel.items else ArrayList()
    }

    fun getViewModelOrNull(): WorkScopeViewModel? {
        return if (isAdded) viewModel else null
    }

    fun refreshAdapter() {
        if (isAdded) {
            // mAdapter is lateinit and only assigned in initView, hence the guard.
            mAdapter.notifyDataSetChanged()
        }
    }

    fun resetSelection() {
        // Empties only selectedSides; anchor, side, mode and item statuses stay as they are.
        viewModel.clearSelectedSides()
    }

    fun clearData() {
        if (isAdded) {
            viewModel.items.clear()
            viewModel.selectedSides.clear()
            viewModel.reset()
            mAdapter.notifyDataSetChanged()
            updateEmptyView()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<WorkScopeItemBean>, scrollToTop: Boolean = true): WorkScopeFragment {
        if (isAdded) {
            viewModel.setItems(dataList)
            mAdapter.setList(viewModel.items)
            if (scrollToTop) {
                scrollToPositionDelayed(0)
            }
            updateCounts()
            updateEmptyView()
        } else {
            pendingList = dataList
        }
        return this
    }

    /**
     * The 300 ms delay lets the grid lay out first. Row height is then estimated from the visible
     * rows, and the target row is placed about half the visible rows down. Example: visible
     * positions 0 to 19 with span 5 give 20 items and 4 rows; with a height of 800, rowHeight is
     * 200. For index 12 the scroll goes to item 11 with an offset of 200 × 2 = 400.
     */
    fun scrollToPositionDelayed(index: Int) {
        binding.recyclerView.postDelayed({
            val layoutManager =
                binding.recyclerView.layoutManager as GridLayoutManager // 这步转换不加的话，没有findLastVisibleItemPosition()这个方法
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val spanCount = layoutManager.spanCount
            // 可见的条目数
            val itemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1
            // 可见的行数
            val rowCount = itemCount / spanCount
            // With fewer than five visible items rowCount is 0, and returning here avoids dividing
            // by zero. When nothing is visible both positions are -1, giving itemCount 1 and
            // rowCount 0.
            if (rowCount == 0) {
                return@postDelayed
            }
            val rowHeight = binding.recyclerView.height / rowCount
            // The target is index minus one, clamped to the list: an index past the end goes to
            // the last item, and index 0 gives -1, which becomes 0.
            var scrollToIndex = index - 1
            if (index > viewModel.items.size) {
                scrollToIndex = viewModel.items.size - 1
            }
            if (scrollToIndex < 0) {
                scrollToIndex = 0
            }
            layoutManager.scrollToPositionWithOffset(scrollToIndex, rowHeight * (rowCount / 2))
        }, 300)
    }

    /**
     * Only UNFINISHED, FINISHED and UNPLANNED are counted; SELECTED and PENDING sides appear in
     * none of the three labels.
     */
    private fun updateCounts() {
        binding.tvUnfinishedCount.text =
            viewModel.countByStatus(FinishStatus.UNFINISHED).toString()
        binding.tvFinishedCount.text =
            viewModel.countByStatus(FinishStatus.FINISHED).toString()
        binding.tvUnplannedCount.text =
            viewModel.countByStatus(FinishStatus.UNPLANNED).toString()
    }

    /**
     * The legend is shown only while there are items.
     */
    private fun updateEmptyView() {
        if (viewModel.items.isNotEmpty()) {
            binding.llLegend.visibility = View.VISIBLE
        } else {
            binding.llLegend.visibility = View.GONE
        }
    }

    override fun initData() {
        // On OVERLAP the anchor side, if still PENDING, is put back: SELECTED under UNSELECT mode,
        // since it was selected before the first tap, otherwise UNFINISHED.
        viewModel.checkResult.observe(viewLifecycleOwner) { result ->
            if (result.status == CategoryCheckStatus.OVERLAP) {
                ToastUtils.showFragmentToast(this, getString(R.string.selection_data_overlap))
                if (viewModel.anchorIndex != null && viewModel.side != null) {
                    val item =
                        mAdapter.getItem(viewModel.anchorIndex!!) as WorkScopeItemBean
                    if (viewModel.side == SideType.SideA) {
                        if (item.sideA.status == FinishStatus.PENDING){
                            item.sideA.status =
                                if (viewModel.selectMode == WorkScopeViewModel.SelectMode.UNSELECT) FinishStatus.SELECTED else FinishStatus.UNFINISHED
                            mAdapter.notifyItemChanged(viewModel.anchorIndex!!)
                        }
                    } else {
                        if (item.sideB.status == FinishStatus.PENDING) {
                            item.sideB.status =
                                if (viewModel.selectMode == WorkScopeViewModel.SelectMode.UNSELECT) FinishStatus.SELECTED else FinishStatus.UNFINISHED
                            mAdapter.notifyItemChanged(viewModel.anchorIndex!!)
                        }
                    }
                }
                // Resetting makes the next tap count as a first tap again.
                viewModel.reset()
                return@observe
            }

            if (result.status == CategoryCheckStatus.UNSELECT) {
                // This path redraws every item rather than a range.
                mAdapter.notifyDataSetChanged()
                updateCounts()
                viewModel.reset()
                return@observe
            }

            // Only the rows between startRowNum and endRowNum are redrawn, whichever order they
            // come in; for example, start 7 and end 3 redraw 5 items from position 3.
            mAdapter.notifyItemRangeChanged(
                minOf(result.startRowNum, result.endRowNum),
                abs(result.endRowNum - result.startRowNum) + 1
            )
            updateCounts()
            viewModel.reset()
        }
    }

    /**
     * 恢复锚点item的状态并重置选择
     */
    fun refreshCurrentItem() {
        // Uses the same restore as the OVERLAP branch but shows no toast; the reset below runs
        // even when there is no anchor.
        if (viewModel.anchorIndex != null) {
            val item =
                mAdapter.getItem(viewModel.anchorIndex!!) as WorkScopeItemBean
            if (viewModel.side == SideType.SideA && item.sideA.status == FinishStatus.PENDING) {
                item.sideA.status =
                    if (viewModel.selectMode == WorkScopeViewModel.SelectMode.UNSELECT) FinishStatus.SELECTED else FinishStatus.UNFINISHED
            }
            if (viewModel.side == SideType.SideB && item.sideB.status == FinishStatus.PENDING) {
                item.sideB.status =
                    if (viewModel.selectMode == WorkScopeViewModel.SelectMode.UNSELECT) FinishStatus.SELECTED else FinishStatus.UNFINISHED
            }
            mAdapter.notifyItemChanged(viewModel.anchorIndex!!)
        }
        viewModel.reset()
    }

    /**
     * Returns the view model's selectedSides collection itself, which clearData and resetSelection
     * empty.
     */
    fun getSelectedItems() = viewModel.selectedSides

    /**
     * Without a distinct JVM name, this property's getter would have the same JVM signature as the
     * getItems() function; the other three properties below use the same pattern.
     */
    @get:JvmName("itemsValue")
    val items: List<WorkScopeItemBean> get() = getItems()

    @get:JvmName("viewModelOrNullValue")
    val viewModelOrNull: WorkScopeViewModel? get() = getViewModelOrNull()

    @get:JvmName("selectedItemsValue")
    val selectedItems get() = getSelectedItems()

    @get:JvmName("statusListValue")
    val statusList get() = getStatusList()

    fun getStatusList() = viewModel.getDistinctSelectedSides()

    fun updateItemStatus(
        itemList: List<WorkScopeSideItemBean>,
        updateStatus: FinishStatus
    ) {
        // Calls made before the fragment is added are dropped, unlike setData, which stores its
        // list for later.
        if (isAdded) {
            viewModel.updateSideStatus(itemList, updateStatus)
        }
    }

    companion object {
        fun newInstance(): WorkScopeFragment {
            return WorkScopeFragment()
        }
    }
}
