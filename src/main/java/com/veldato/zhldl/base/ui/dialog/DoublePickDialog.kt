/*
 * Shows a bottom dialog with two snapping lists: the left holds the top-level options and the
 * right holds the children of whichever left option is settled on. Callers chain the setters
 * before showing it; initView then builds both lists, restores a preset pair if it is found, and
 * wires the buttons. Selections change only when a list stops scrolling, and confirm passes the
 * current pair, either of which may be null, to the callback.
 */
package com.veldato.zhldl.base.ui.dialog

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.databinding.DialogDoublePickBinding

/**
 *
 * description 通用二级滚轮选择(仅适用两列选择, 触发时机为在列滚动结束时)
 */
class DoublePickDialog<T : CascadeOption> : BaseDialog<DialogDoublePickBinding>() {

    /**
     * Applied to the title view only when non-empty, so the layout's own title text stays
     * otherwise.
     */
    private var title = ""
    private var items: List<T>? = null

    private var onPicked: ((T?, T?) -> Unit)? = null

    /**
     * Hold the current pair, preset by setSelection and then overwritten by scrolling or by the
     * fallback to the first options.
     */
    private var firstSelected: T? = null
    private var secondSelected: T? = null

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onPicked?.invoke(firstSelected, secondSelected)
        dismiss()
    }

    /**
     * Retypes the same instance instead of making a new one, so chained setOnPicked and
     * setSelection calls take the caller's element type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : CascadeOption> setItems(list: List<R>?): DoublePickDialog<R> {
        this.items = list as List<T>?
        return this as DoublePickDialog<R>
    }

    fun setOnPicked(onPicked: (T?, T?) -> Unit): DoublePickDialog<T> {
        this.onPicked = onPicked
        return this
    }

    /**
     * Used only when both values are non-null and both match by compareId inside items; otherwise
     * setupRecyclers falls back to the first options.
     */
    fun setSelection(f: T?, s: T?): DoublePickDialog<T> {
        this.firstSelected = f
        this.secondSelected = s
        return this
    }

    fun setTitle(title: String): DoublePickDialog<T> {
        this.title = title
        return this
    }

    /**
     * Reports the adapter position of the snapped child each time the list comes to rest, so a
     * fling reports only where it ends; a position of -1 is ignored.
     */
    private fun doAfterPositionSelected(
        recycler: RecyclerView,
        helper: LinearSnapHelper,
        onSelected: (Int) -> Unit,
    ) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val v = helper.findSnapView(recycler.layoutManager)
                    if (v != null) {
                        val index = recycler.getChildAdapterPosition(v)
                        if (index != -1)
                            onSelected.invoke(index)
                    }
                }
            }
        })
    }

    private fun setupRecyclers() {
        //左侧选项
        binding.firstRecycler.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(it)
            val adapter = ItemAdapter()
            it.adapter = adapter

            // A new left option always resets the right column to that option's first child and
            // scrolls it to the top, so the right selection is always one of the children shown.
            doAfterPositionSelected(it, helper) { index ->
                firstSelected = adapter.data[index]
                // If the chosen option's second list is empty or null, the second selection
                // becomes null.
                secondSelected = firstSelected?.second?.firstOrNull() as T?
                secondAdapter?.setList(firstSelected?.second as List<T>?)
                binding.secondRecycler.scrollToPosition(0)
            }

            adapter.setList(items)
        }
        //右侧选项
        binding.secondRecycler.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(it)
            secondAdapter = ItemAdapter()
            it.adapter = secondAdapter

            doAfterPositionSelected(it, helper) { index ->
                secondSelected = secondAdapter?.data?.get(index)
            }
        }
        // Looks up the preset pair by compareId. With items A(a1, a2) and B(b1, b2, b3) and preset
        // (B, b3), the left list scrolls to 1, and the right list is filled with B's children and
        // scrolls to 2. The break in the inner loop's header leaves the outer loop when the
        // matched option has no children.
        if (firstSelected != null && secondSelected != null) {
            for ((index, data) in items.orEmpty().withIndex()) {
                if (data.compareId == firstSelected?.compareId) {
                    for ((secondIndex, item) in ((data.second as List<T>?)?.withIndex())
                        ?: break) {
                        if (item.compareId == secondSelected?.compareId) {
                            //选中已知选项
                            binding.firstRecycler.scrollToPosition(index)
                            secondAdapter?.setList(data.second as List<T>?)
                            binding.secondRecycler.scrollToPosition(secondIndex)
                            return
                        }
                    }
                    // The left option matched but none of its children did, so the search stops
                    // and the default is used.
                    break
                }
            }
        }
        //未匹配到已选项, 默认选中第一项
        updateSecondItems()

    }

    /**
     * Created in setupRecyclers before either list can settle, so the left list's listener finds
     * it set.
     */
    private var secondAdapter: ItemAdapter? = null

    /**
     * The left list is not scrolled here.
     */
    private fun updateSecondItems() {
        // When items is null or empty, everything stays null.
        firstSelected = items?.firstOrNull()
        secondSelected = items?.firstOrNull()?.second?.firstOrNull() as T?
        secondAdapter?.setList(items?.firstOrNull()?.second as List<T>?)
    }

    override fun initView() {
        setupRecyclers()
        if (title.isNotEmpty()) binding.tvTitle.text = title
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    /**
     * Inner, so it shares T with the dialog; onCreateDefViewHolder builds each row as a
     * single-line TextView in code.
     */
    inner class ItemAdapter : BaseQuickAdapter<T, BaseViewHolder>(0) {
        private val itemHeight = ViewUtils.intDpToPx(42)

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            return BaseViewHolder(TextView(context).apply {
                setPadding(ViewUtils.intDpToPx(5), 0, ViewUtils.intDpToPx(5), 0)
                gravity = Gravity.CENTER
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            })
        }

        override fun convert(holder: BaseViewHolder, item: T) {
            (holder.itemView as TextView).text = item.name
        }

    }

    companion object {

        /**
         * Typed to CascadeOption until setItems retypes it; the height is fixed at 284 dp.
         */
        fun newInstance(): DoublePickDialog<CascadeOption> {
            return DoublePickDialog<CascadeOption>().apply {
                setHeight(ViewUtils.intDpToPx(284))
                setShowBottom(true)
                setOutCancel(true)
            }
        }

    }

}
