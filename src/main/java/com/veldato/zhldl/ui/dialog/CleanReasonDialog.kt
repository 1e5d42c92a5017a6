/*
 * Shows a bottom dialog with two snapping lists for picking a clean reason and one of its
 * sub-reasons, plus a search box that reloads both lists from the server. The caller configures it
 * through the chaining with-methods before it is shown, because initView, via setupRecyclers,
 * reads the reasons, ids and title only at that point. When a list stops scrolling, selectedFirst
 * or selectedSecond is updated, a first-level pick also refills the second list, and a successful
 * search replaces both lists. Confirm hands the current pair, either of which may be null, to
 * onPicked and closes the dialog.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import api.PlantMaintainApi
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.bean.CleanPlantReasonBean
import com.veldato.zhldl.databinding.DialogDoublePickWithSearchBinding
import kotlinx.coroutines.Job
import network.ServiceLocator

class CleanReasonDialog : BaseDialog<DialogDoublePickWithSearchBinding>() {
    /**
     * First-level reasons shown in the left list; replaced wholesale by a successful search.
     */
    private var reasons: List<CleanPlantReasonBean>? = null
    private var onPicked: ((first: CleanPlantReasonBean?, second: CleanPlantReasonBean?) -> Unit)? = null
    private var firstAdapter: ItemAdapter? = null
    private var secondAdapter: ItemAdapter? = null
    /**
     * Current picks, kept in step with the snapped rows and passed unchanged to onPicked on
     * confirm.
     */
    private var selectedFirst: CleanPlantReasonBean? = null
    private var selectedSecond: CleanPlantReasonBean? = null
    private var searchJob: Job? = null
    /**
     * Ids of the pair to preselect; both must be non-null for the lookup in setupRecyclers to run,
     * otherwise the first reason and its first child are used.
     */
    private var compareId: Long? = null
    private var secondCompareId: Long? = null
    private var title = ""

    /**
     * 设置选中监听
     */
    private fun doAfterPositionSelected(
        recyclerView: RecyclerView,
        layoutManager: LinearSnapHelper,
        positionSelected: (selectedPosition: Int) -> Unit
    ) {
        // Selection only changes once scrolling settles, so flings through many rows fire the
        // callback once, for the row the snap helper centres on.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.findSnapView(recyclerView.layoutManager)?.let { snapView ->
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        // -1 is RecyclerView.NO_POSITION, returned when the snapped view is no
                        // longer bound to an adapter row.
                        if (position != -1) {
                            positionSelected.invoke(position)
                        }
                    }
                }
            }
        })
    }

    /**
     * 初始化recycler
     */
    private fun setupRecyclers() {
        binding.apply {
            firstRecycler.apply {
                val snap = LinearSnapHelper()
                snap.attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireContext())
                firstAdapter = ItemAdapter()
                adapter = firstAdapter
                doAfterPositionSelected(this, snap) {
                    // Changing the first-level pick always resets the second level to the new
                    // reason's first child and scrolls the second list back to the top, so both
                    // stay consistent. An empty second list leaves the second pick null.
                    selectedFirst = firstAdapter!!.data[it]
                    selectedSecond = selectedFirst?.second?.firstOrNull()
                    secondAdapter?.setList(selectedFirst?.second)
                    secondRecycler.scrollToPosition(0)
                }

                // The first list is filled before the preselect lookup so scrollToPosition below
                // has rows to target; the second list is filled by the lookup or by
                // resetSelection.
                firstAdapter!!.setList(reasons)
            }
            secondRecycler.apply {
                val snap = LinearSnapHelper()
                snap.attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireContext())
                secondAdapter = ItemAdapter()
                adapter = secondAdapter
                doAfterPositionSelected(this, snap) {
                    // Reads the adapter's current data, which the first list's callback or a
                    // search may have swapped.
                    selectedSecond = secondAdapter?.data?.get(it)
                }
            }
            if (compareId != null && secondCompareId != null) {
                // 一级匹配但二级未匹配时，回退到默认选中
                run lookup@{
                    // Only the first reason with a matching compareId is examined; return@lookup
                    // stops the search there even if a later reason with the same id holds the
                    // wanted child.
                    reasons?.forEachIndexed { index, reason ->
                        if (reason.compareId == compareId) {
                            reason.second?.forEachIndexed { secondIndex, ser ->
                                if (ser.compareId == secondCompareId) {
                                    binding.firstRecycler.scrollToPosition(index)
                                    selectedFirst = reason
                                    secondAdapter?.setList(reason.second)
                                    selectedSecond = ser
                                    binding.secondRecycler.scrollToPosition(secondIndex)
                                    // Because every enclosing lambda is inline, this returns from
                                    // setupRecyclers itself and skips resetSelection. E.g. ids (7,
                                    // 12) with reason 7 at index 2 owning child 12 at index 1
                                    // scrolls the lists to rows 2 and 1.
                                    return
                                }
                            }
                            return@lookup
                        }
                    }
                }
                // Reached when no reason matches compareId, or when the matching reason has no
                // child with secondCompareId.
                resetSelection()
            } else {
                resetSelection()
            }
        }
    }

    /**
     * Falls back to the first reason and its first child and shows that reason's children, without
     * scrolling either list.
     */
    private fun resetSelection() {
        // An empty or null list, or a first reason without children, leaves the picks null.
        selectedFirst = reasons?.firstOrNull()
        selectedSecond = reasons?.firstOrNull()?.second?.firstOrNull()
        secondAdapter?.setList(reasons?.firstOrNull()?.second)
    }

    /**
     * 搜索编辑区监听
     */
    class SearchTextWatcher(private val binding: DialogDoublePickWithSearchBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * The clear icon is shown only while the field has text, so clearing it through ivClear
         * also hides the icon.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.apply {
                ivClear.visibility = if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    }

    override fun initView() {
        setupRecyclers()
        binding.apply {
            viewTop.setOnClickListener {
                dismiss()
            }
            // An empty title keeps whatever text tvTitle already has in the layout.
            if (title.isNotEmpty()) {
                tvTitle.text = title
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                // Either pick may be null when the lists were empty or the chosen reason has no
                // children.
                onPicked?.invoke(selectedFirst, selectedSecond)
                dismiss()
            }
            etSearch.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    // Only the keyboard's search action is consumed; returning false for other
                    // actions leaves them to the default handling.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        search(etSearch.text.toString())
                        KeyboardHelper.hideKeyboard(requireContext(), v)
                        return@setOnEditorActionListener true
                    }

                    else -> false
                }
            }
            etSearch.addTextChangedListener(SearchTextWatcher(this))
            ivClear.setOnClickListener {
                etSearch.setText("")
            }
            tvSearch.setOnClickListener {
                KeyboardHelper.hideKeyboard(requireContext(), etSearch)
                search(etSearch.text.toString())
            }
            etSearch.hint = "请输入清理原因"
        }
    }

    /**
     * The query is sent as typed, so an empty field is sent as an empty string.
     */
    private fun search(content: String) {
        searchJob = lifecycleScope.launchWhenResumed {
            HttpRequests.launchRequest(lifecycleScope, { //请求数据
                ServiceLocator.get(PlantMaintainApi::class.java).cleanPlantReasonTree(content)
            }, { result -> //请求成功
                if (result.isNullOrEmpty()) {
                    ToastUtils.showFragmentToast(this@CleanReasonDialog, "暂无此清理原因")
                    return@launchRequest
                }
                val it = result.iterator()
                while (it.hasNext()) {
                    // Reasons without children are removed from the result in place, so every
                    // reason in the list offers a second-level pick. E.g. [A with no children, B
                    // with b1 and b2] becomes [B], and the picks become B and b1.
                    if (it.next().children.isNullOrEmpty()) it.remove()
                }
                // If every reason was dropped, the previous lists and picks stay as they were,
                // just as for an empty response.
                if (result.isEmpty()) {
                    ToastUtils.showFragmentToast(this@CleanReasonDialog, "暂无此清理原因")
                    return@launchRequest
                }
                // A new result resets the picks to the first reason and its first child, matching
                // what the refilled adapters show.
                reasons = result
                selectedFirst = reasons?.get(0)
                selectedSecond = reasons?.get(0)?.children?.firstOrNull()

                firstAdapter?.setList(reasons)
                secondAdapter?.setList(reasons?.get(0)?.children)
            })
        }
    }


    /**
     * Passes layout id 0 because onCreateDefViewHolder builds each row as a plain TextView instead
     * of inflating a layout.
     */
    private inner class ItemAdapter :
        BaseQuickAdapter<CleanPlantReasonBean, BaseViewHolder>(0) {
        private val itemHeight = ViewUtils.intDpToPx(42)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(TextView(context).apply {
                setPadding(ViewUtils.intDpToPx(5), 0, ViewUtils.intDpToPx(5), 0)
                gravity = Gravity.CENTER
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                // Every row has the same 42dp height, which lets the snap helper line the rows up
                // evenly.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                // Long reason names stay on one line and are cut with an ellipsis at the end, so
                // they never grow the row.
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            })
        }

        override fun convert(holder: BaseViewHolder, item: CleanPlantReasonBean) {
            (holder.itemView as TextView).text = item.name
        }


    }

    /**
     * Must be called before the dialog is shown; a later call changes the field but does not
     * refill either list.
     */
    fun withReasons(reasons: List<CleanPlantReasonBean>?): CleanReasonDialog {
        this.reasons = reasons
        return this
    }

    fun withOnPicked(onPicked: (first: CleanPlantReasonBean?, second: CleanPlantReasonBean?) -> Unit): CleanReasonDialog {
        this.onPicked = onPicked
        return this
    }

    /**
     * Both ids are needed for preselection; passing null for either shows the default first pair.
     */
    fun withIds(first: Long?, second: Long?): CleanReasonDialog {
        compareId = first
        secondCompareId = second
        return this
    }

    fun withTitle(title: String): CleanReasonDialog {
        this.title = title
        return this
    }

    companion object {
        fun createInstance(): CleanReasonDialog {
            // Opens as a bottom sheet that is dismissed by touching outside it, in addition to
            // viewTop and the cancel button.
            return CleanReasonDialog().apply {
                setShowBottom(true)
                setOutCancel(true)
            }
        }

        fun newInstance(): CleanReasonDialog = createInstance()
    }

}
