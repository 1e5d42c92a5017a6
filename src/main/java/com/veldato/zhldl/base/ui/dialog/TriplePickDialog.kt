/*
 * Shows a dialog with three snapping vertical lists that pick a three-level cascade of options.
 * Each level's list is filled from the second children of the item chosen one level up. When a
 * list comes to rest, the row centred by its LinearSnapHelper becomes that level's selection, and
 * the lower levels reset to their first child. On open, the preset selections are looked up by
 * compareId to scroll each list into place; otherwise every level falls back to its first option.
 * Confirm passes the three current selections to onConfirm, then dismisses.
 */
package com.veldato.zhldl.base.ui.dialog

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.databinding.DialogThiplePickBinding

/**
 * T must be a CascadeOption because rows show its name, presets are matched on compareId, and
 * second supplies the next level's options.
 */
class TriplePickDialog<T : CascadeOption> : BaseDialog<DialogThiplePickBinding>() {
    /** 标题文字 */
    var title = ""

    /** 选项数据 */
    var items: List<T>? = null

    /** 选中的第一级条目 */
    var firstSelected: T? = null
    /** 选中的第二级条目 */
    var secondSelected: T? = null
    /** 选中的第三级条目 */
    var thirdSelected: T? = null

    /** 点击确定时回调 */
    var onConfirm: ((first: T?, second: T?, third: T?) -> Unit)? = null

    /** 第二级列表的适配器 */
    private var secondAdapter: ItemAdapter? = null
    /** 第三级列表的适配器 */
    private var thirdAdapter: ItemAdapter? = null

    override fun initView() {
        binding.run {
            if (title.isNotEmpty())
                titleText.text = title
            cancelText.setOnClickListener { dismiss() }
            confirmText.setOnClickListener {
                // Any of the three values can be null when a level has no options, since the reset
                // paths pick selections with firstOrNull.
                onConfirm?.invoke(
                    firstSelected, secondSelected, thirdSelected
                )
                dismiss()
            }
            // The selection fields set before showing are read inside setupViews, which both
            // builds the lists and restores the preset choice.
            setupViews()
        }
    }

    /**
     * 加载视图
     */
    private fun setupViews() {
        binding.run {
            // 第一个视图
            run {
                firstRecycler.layoutManager = LinearLayoutManager(requireContext())
                val scaleLayoutHelper = LinearSnapHelper()
                scaleLayoutHelper.attachToRecyclerView(firstRecycler)

                val firstAdapter = ItemAdapter()
                firstRecycler.adapter = firstAdapter
                // The callback runs only when a scroll settles, so the initial selection comes
                // from the restore step at the end of setupViews, not from here.
                firstRecycler.doAfterPositionSelected(scaleLayoutHelper) { index ->
                    // 选中第一级时，更新选中数据
                    val box1 = firstAdapter.data[index]
                    firstSelected = box1
                    // Example: settling on index 2 makes items[2] the first selection and shows
                    // its children in the second list. That list's first child and its own first
                    // child become the lower selections, with both lower lists scrolled back to
                    // the top.
                    secondAdapter?.setList(box1.second as List<T>?)
                    // 重置第二层及第三层
                    secondSelected = box1.second?.firstOrNull() as T?
                    secondRecycler.scrollToPosition(0)
                    thirdAdapter?.setList(box1.second?.firstOrNull()?.second as List<T>?)
                    thirdSelected = box1.second?.firstOrNull()?.second?.firstOrNull() as T?
                    thirdRecycler.scrollToPosition(0)
                }
                // Only the first list is filled here; the second and third are filled by the
                // restore or reset step below.
                firstAdapter.setList(items)
            }
            // 第二个视图
            run {
                secondRecycler.layoutManager = LinearLayoutManager(requireContext())
                val scaleLayoutHelper = LinearSnapHelper()
                scaleLayoutHelper.attachToRecyclerView(secondRecycler)

                secondAdapter = ItemAdapter()
                secondRecycler.adapter = secondAdapter
                // Unlike the first level's callback, this leaves firstSelected alone and resets
                // only the third level.
                secondRecycler.doAfterPositionSelected(scaleLayoutHelper) { index ->
                    // 选中第二级时，更新选中数据
                    val box2 = secondAdapter?.data?.get(index)
                    secondSelected = box2
                    thirdAdapter?.setList(box2?.second as List<T>?)
                    // 重置第三层
                    thirdSelected = box2?.second?.firstOrNull() as T?
                    thirdRecycler.scrollToPosition(0)
                }

            }
            // 第三个视图
            run {
                thirdRecycler.layoutManager = LinearLayoutManager(requireContext())
                val scaleLayoutHelper = LinearSnapHelper()
                scaleLayoutHelper.attachToRecyclerView(thirdRecycler)

                thirdAdapter = ItemAdapter()
                thirdRecycler.adapter = thirdAdapter
                // The third level has no children to refresh, so settling here only updates
                // thirdSelected.
                thirdRecycler.doAfterPositionSelected(scaleLayoutHelper) { index ->
                    // 选中第三级时，更新选中数据
                    val thirdBox = thirdAdapter?.data?.get(index)
                    thirdSelected = thirdBox
                }
            }
        }

        // 重置选中
        if (firstSelected == null || secondSelected == null || thirdSelected == null) {
            resetSelection()
            return
        }
        // 查找对应的下标，并设置选中项
        outer@ for ((oneIndex, oneItem) in items.orEmpty().withIndex()) {
            // Matching is by compareId rather than identity. On success the preset objects stay as
            // the selections unchanged.
            if (oneItem.compareId == firstSelected!!.compareId) {  // 从第一层待选中项中找到已选择的项目
                for ((twoIndex, twoItem) in oneItem.second.orEmpty().withIndex()) {
                    if (twoItem.compareId == secondSelected!!.compareId) {  // 从第二层待选中项中找到已选择的项目
                        for ((threeIndex, threeItem) in twoItem.second.orEmpty().withIndex()) {
                            if (threeItem.compareId == thirdSelected!!.compareId) {  // 从第三层待选中项中找到已选择的项目
                                binding.firstRecycler.scrollToPosition(oneIndex)
                                secondAdapter?.setList(oneItem.second as List<T>?)
                                binding.secondRecycler.scrollToPosition(twoIndex)
                                thirdAdapter?.setList(twoItem.second as List<T>?)
                                binding.thirdRecycler.scrollToPosition(threeIndex)
                                // Returning here skips the reset that follows the loop.
                                return
                            }
                        }
                        // The second preset matched but no third child did, so the search stops
                        // and falls through to the reset.
                        break@outer
                    }
                }
                // Only the first item whose compareId matches is tried. If its subtree lacks the
                // other presets, later first-level items are not searched.
                break@outer
            }
        }

        // 未找到已选中项时重置选中
        resetSelection()
    }

    /**
     * 重置选中
     */
    private fun resetSelection() {
        // firstOrNull yields null for an empty list, and a null list also yields null.
        firstSelected = items?.firstOrNull()
        binding.firstRecycler.scrollToPosition(0)
        // Each level takes the first option under the first option of the level above. An empty or
        // null list makes that level and every level below it null, and their adapters are given a
        // null list.
        secondSelected = items?.firstOrNull()?.second?.firstOrNull() as T?
        secondAdapter?.setList(items?.firstOrNull()?.second as List<T>?)
        binding.secondRecycler.scrollToPosition(0)
        thirdSelected = items?.firstOrNull()?.second?.firstOrNull()?.second?.firstOrNull() as T?
        thirdAdapter?.setList(items?.firstOrNull()?.second?.firstOrNull()?.second as List<T>?)
        binding.thirdRecycler.scrollToPosition(0)
    }


    /**
     * Passes layout id 0 because onCreateDefViewHolder builds every row as a plain TextView in
     * code instead.
     */
    inner class ItemAdapter : BaseQuickAdapter<T, BaseViewHolder>(0) {
        /**
         * Every row has the same fixed 42dp height, so the snap helper centres rows of equal size.
         */
        private val itemHeight = 42.intDpToPx()

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            val view = TextView(context)
            view.setPadding(5.intDpToPx(), 0, 5.intDpToPx(), 0)
            view.gravity = Gravity.CENTER
            view.textSize = 16f
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_333333))
            view.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            // Single line with an end ellipsis keeps long names inside the fixed row height.
            view.setSingleLine()
            view.ellipsize = TextUtils.TruncateAt.END
            return BaseViewHolder(view)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: T
        ) {
            val view = holder.itemView as TextView
            view.text = item.name
        }
    }

    /**
     * RecyclerView绑定自动滚动选择效果
     * @param helper 吸附帮助类
     * @param listener 滚动停止后回调选中的下标
     */
    private fun RecyclerView.doAfterPositionSelected(
        helper: LinearSnapHelper,
        listener: (index: Int) -> Unit
    ) {
        // Acting only on the change to SCROLL_STATE_IDLE gives one selection per settle instead of
        // one per scrolled step.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = helper.findSnapView(layoutManager)
                    // A null snap view maps to -1, which equals RecyclerView.NO_POSITION. The
                    // listener is therefore skipped when nothing is centred or the centred row has
                    // no adapter position.
                    val pos = if (centerView != null) getChildAdapterPosition(centerView) else -1
                    if (pos != RecyclerView.NO_POSITION) {
                        listener(pos)
                    }
                }
            }
        })
    }

    companion object

}
