/*
 * Lets the user look up workers by typed text, pick one row from the results and return it through
 * the callback given to newInstance. A search runs once when the view is set up and again on the
 * search button or the keyboard's search action. Each run cancels the previous request job and
 * clears the current pick. setSearchParams decides which of two APIs answers. Results fill
 * ItemAdapter, whose check icon follows selectedWorker, and empty or failed results appear through
 * the state layout installed as the adapter's empty view.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.CommonApi
import api.FilterWorkerApi
import app.util.showFragmentToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.common.lib.util.toJsonBody
import com.common.lib.widget.HorizontalLineItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.databinding.DialogWorkerSearchBinding
import kotlinx.coroutines.Job
import network.ServiceLocator

class WorkerSearchDialog : BaseDialog<DialogWorkerSearchBinding>() {
    companion object {
        fun newInstance(onWorkerSelected: (FilterWorkerInfoBean) -> Unit): WorkerSearchDialog {
            return WorkerSearchDialog().apply {
                setOutCancelFlag(true)
                setTopMargin(ViewUtils.intDpToPx(86))
                setShowBottom(true)
                this@apply.onWorkerSelected = onWorkerSelected
            }
        }

        fun create(onWorkerSelected: (FilterWorkerInfoBean) -> Unit): WorkerSearchDialog = newInstance(onWorkerSelected)
    }

    private var baseId: Long? = null
    private var depId: Long? = null
    private var groupId: Long? = null

    /**
     * Sent only when dateFilter is true, together with the typed text.
     */
    private var workDate: String? = null
    private var dateFilter: Boolean = false

    private var workers: List<FilterWorkerInfoBean>? = null
    private var selectedWorker: FilterWorkerInfoBean? = null
    private var adapter: ItemAdapter? = null
    private var searchJob: Job? = null
    private var stateLayout: GYCommonUIStateLayout? = null
    private var onWorkerSelected: ((FilterWorkerInfoBean) -> Unit)? = null

    fun setSearchParams(
        workDate: String?, baseId: Long?, depId: Long?, groupId: Long?,
        date: Boolean
    ): WorkerSearchDialog {
        this.baseId = baseId
        this.depId = depId
        this.groupId = groupId
        this.workDate = workDate
        this.dateFilter = date
        return this
    }

    private fun search() {
        // Cleared first so confirm cannot return a worker from a list that is about to be
        // replaced; the running job is then cancelled before a new one starts.
        selectedWorker = null
        searchJob?.cancel()
        searchJob = HttpRequests.launchRequest(
            lifecycleScope,
            {
                // The text is read when the request block runs, not at the moment search() is
                // called.
                val name = mDialogBinding.etSearch.text?.toString()
                // Date-scoped searches go to a separate endpoint
                if (dateFilter) {
                    // The date-scoped endpoint takes the text under "info" along with workDate,
                    // while the other endpoint takes it under "workerName".
                    val params = hashMapOf(
                        "workDate" to workDate,
                        "info" to name
                    )
                    ServiceLocator.get<FilterWorkerApi>().searchWorker(toJsonBody(params))
                } else {
                    val params = hashMapOf(
                        "workerName" to name
                    )
                    ServiceLocator.get<CommonApi>().searchWorker(toJsonBody(params))
                }
            },
            { info ->
                workers = info
                // adapter and stateLayout are null-checked because they exist only after initList,
                // which initView calls before its first search().
                adapter?.setList(info)
                // showEmpty is called even when rows arrive; because the layout is the adapter's
                // empty view, it only appears when the list has no rows. On failure the list keeps
                // its previous rows and the message goes to the state layout.
                stateLayout?.showEmpty()
            },
            error = { _, _, msg ->
                stateLayout?.showError(msg)
            },
        )
    }

    private fun initList() {
        val list = mDialogBinding.recyclerView
        list.addItemDecoration(
            HorizontalLineItemDeco(
                ViewUtils.dpToPx(0.5f), Color.parseColor("#F3F3F3"),
                ViewUtils.intDpToPx(15), ViewUtils.intDpToPx(15)
            )
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = ItemAdapter(workers).apply {
            // Repeated taps on the selected worker do nothing. Otherwise the previously checked
            // row, if any, and the new one are rebound, since convert draws the check icon by
            // comparing each item with selectedWorker.
            setOnItemClickListener { baseQuickAdapter, _, position ->
                if (selectedWorker == data[position]) return@setOnItemClickListener
                selectedWorker = data[position]
                checkedPosition?.run { notifyItemChanged(this) }
                checkedPosition = position
                notifyItemChanged(position)
            }
        }
        stateLayout = GYCommonUIStateLayout(requireContext()).apply { clearStateViews() }
        adapter?.setEmptyView(stateLayout!!)
        list.adapter = adapter
    }

    override fun initView() {
        mDialogBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mDialogBinding.tvConfirm.setOnClickListener {
            if (selectedWorker == null) {
                // Without a pick the dialog stays open and only shows a toast.
                showFragmentToast("请选择劳工")
            } else {
                onWorkerSelected?.invoke(selectedWorker!!)
                dismiss()
            }
        }
        initList()
        mDialogBinding.tvSearch.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireContext(), mDialogBinding.etSearch)
            search()
        }
        mDialogBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(requireContext(), mDialogBinding.etSearch)
                search()
                true
            } else {
                false
            }
        }
        mDialogBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                mDialogBinding.ivClear.visibility =
                    if (p0?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        mDialogBinding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the clear icon; it does not
            // start a new search.
            mDialogBinding.etSearch.setText("")
        }
        // The first search runs with whatever the field holds and only after initList, so its
        // callbacks find the adapter and state layout.
        search()
    }

    /**
     * Inner class so that convert can read the dialog's selectedWorker; the given list is copied
     * into a new mutable list.
     */
    inner class ItemAdapter(list: List<FilterWorkerInfoBean>?) :
        BaseQuickAdapter<FilterWorkerInfoBean, BaseViewHolder>(R.layout.item_row_select, list?.toMutableList()) {
        var checkedPosition: Int? = null
        override fun convert(holder: BaseViewHolder, item: FilterWorkerInfoBean) {
            // Row text joins base, department, group and worker user name with hyphens. For
            // example, the parts A, B, C and D give "A-B-C-D".
            holder.setText(
                R.id.tv_row_side,
                "${item.baseName}-${item.depName}-${item.groupName}-${item.workerUserName}"
            )
            holder.setGone(R.id.iv_checked, item != selectedWorker)
        }

    }

}
