/*
 * Shows a bottom dialog where the user picks one row side string from a server-provided list,
 * narrows it with a search keyword and confirms the choice through a callback. newInstance stores
 * the id, the preselected value and the callback, and initView wires the buttons and the search
 * watcher before building the list and starting the load. On success, the full list fills the
 * adapter and the dialog scrolls to the preselected entry. The click handler, the search and the
 * confirm button all share selectedRowSide, and the adapter draws its check mark by comparing each
 * row with that value.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.PlantMaintainApi
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.common.lib.widget.HorizontalLineItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.databinding.DialogRowSelectBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.ServiceLocator

/**
 * 选择行面
 */
class RowSelectDialog : BaseDialog<DialogRowSelectBinding>() {

    /**
     * Used as the heading and also as the toast text when confirm is pressed with nothing
     * selected.
     */
    private var title: CharSequence? = null
    /**
     * Null means nothing is chosen, and confirm refuses to close. The check mark follows this
     * value rather than selectedPosition.
     */
    private var selectedRowSide: String? = null
    /**
     * Sent to getRowSideOptions, and a null id is sent as -1.
     */
    private var id: Long? = null

    private var stateLayout: GYCommonUIStateLayout? = null
    private var adapter: ItemAdapter? = null

    /**
     * Each keystroke cancels the previous job, so only the last keyword typed within 200 ms is
     * applied.
     */
    private var searchJob: Job? = null

    companion object {
        fun newInstance(
            id: Long?, selectedRowSide: String?, onRowSideSelected: (String) -> Unit,
        ) =
            RowSelectDialog().also {
                it.id = id
                it.onRowSideSelected = onRowSideSelected
                it.selectedRowSide = selectedRowSide
                it.showBottom = true
                it.setHeight(ViewUtils.intDpToPx(600))
            }
    }

    /**
     * Unfiltered server list. Filtering always builds new lists from it, and clearing the keyword
     * restores it.
     */
    private var rowSides: MutableList<String>? = null

    /**
     * Returns this for chaining. initView reads the title once for the heading, while the confirm
     * toast reads it at click time.
     */
    fun setTitle(title: CharSequence): RowSelectDialog {
        this.title = title
        return this
    }

    private var onRowSideSelected: ((String) -> Unit)? = null

    private fun loadRowSides() {
        // The arguments are the request, the success handler and the failure handler, in that
        // order.
        HttpRequests.launchRequest(lifecycleScope, {
            ServiceLocator.get(PlantMaintainApi::class.java)
                .getRowSideOptions(id ?: -1)
        }, { data ->
            rowSides = data
            adapter?.setList(rowSides)
            if (rowSides.isNullOrEmpty()) {
                stateLayout?.showEmpty()
            } else {
                if (!selectedRowSide.isNullOrEmpty()) {
                    // Waits until the dialog is resumed before touching views. The search runs on
                    // IO and switches back to Main to update the adapter and scroll.
                    lifecycleScope.launchWhenResumed {
                        withContext(Dispatchers.IO) {
                            rowSides?.let { list ->
                                // Scroll to the first entry matching the preselected row side
                                for ((index, item) in list.withIndex()) {
                                    // Only the first match is used: with ["A","B","A"] and
                                    // preselection "A", index 0 is selected.
                                    if (item == selectedRowSide) {
                                        withContext(Dispatchers.Main) {
                                            adapter?.selectedPosition = index
                                            binding.recyclerView.scrollToPosition(index)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, { _, _, msg ->
            stateLayout?.showError(msg)
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(
            HorizontalLineItemDeco(
                ViewUtils.dpToPx(0.5f),
                Color.parseColor("#F3F3F3"),
                ViewUtils.intDpToPx(15),
                ViewUtils.intDpToPx(15)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // In initView order rowSides is still null here, so the adapter starts empty and shows the
        // loading state.
        val adapter = ItemAdapter(rowSides)
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedRowSide != adapter.data[position]) {
                selectedRowSide = adapter.data[position]
                // The old row is rebound to drop its check mark. With before = 2 and a tap on 5,
                // rows 2 and 5 are both redrawn.
                val before = adapter.selectedPosition
                if (before != null) {
                    adapter.notifyItemChanged(before)
                }
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
            }
        }

        // Starts in the loading state and is installed as the empty view, so it shows until data
        // or an error arrives.
        stateLayout = GYCommonUIStateLayout(requireContext())
        stateLayout!!.showLoading()
        adapter.setEmptyView(stateLayout!!)
        this.adapter = adapter

        binding.recyclerView.adapter = adapter
    }

    override fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            val rowSide = selectedRowSide
            if (rowSide == null) {
                if (title.isNullOrEmpty()) {
                    ToastUtils.showFragmentToast(this, "请选择行面")
                } else {
                    ToastUtils.showFragmentToast(this, title!!)
                }
                return@setOnClickListener
            }
            onRowSideSelected?.invoke(rowSide)
            dismiss()
        }
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Filtering is ignored until the list has loaded.
                if (rowSides.isNullOrEmpty()) return
                val keyword = s?.toString()
                // An empty keyword cancels any pending filter, restores the full list and drops
                // the selection.
                if (TextUtils.isEmpty(keyword)) {
                    searchJob?.cancel()
                    selectedRowSide = null
                    adapter?.selectedPosition = null
                    adapter?.setList(rowSides)
                    return
                }
                adapter?.let {
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launchWhenResumed {
                        delay(200)
                        // The selection is cleared on every filter because positions change in the
                        // filtered list.
                        selectedRowSide = null
                        it.selectedPosition = null
                        withContext(Dispatchers.IO) {
                            val list = mutableListOf<String>()
                            rowSides?.forEach { item ->
                                if (item.contains(keyword!!, true)) {
                                    list.add(item)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                it.setList(list)
                                if (list.isEmpty()) {
                                    stateLayout?.showEmpty()
                                }
                            }
                        }
                    }
                }
            }

        })

        // Must run before loadRowSides, because the success handler reaches the adapter and state
        // layout only through nullable references.
        setupRecyclerView()
        loadRowSides()
    }

    /**
     * Declared inner so convert can read the dialog's selectedRowSide.
     */
    inner class ItemAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_row_select, data) {

        /**
         * Only records which row to repaint on the next click. Drawing uses selectedRowSide
         * instead.
         */
        var selectedPosition: Int? = null

        override fun convert(
            holder: BaseViewHolder,
            item: String
        ) {
            holder.setText(R.id.tv_row_side, item)
            // The check icon is hidden unless the item equals the selection, so duplicate strings
            // are all checked.
            holder.setGone(R.id.iv_checked, item != selectedRowSide)
        }
    }

}
