/*
 * Shows a bottom dialog where the user picks a workflow from a three-level tree, with one snapping
 * column per level, and can refill the tree through a keyword search. Each column is an
 * ItemAdapter of plain text rows. When a column stops scrolling, the row under the snap centre
 * becomes that level's selection, and the columns below are refilled from its `second` list and
 * reset to their first entry. The with... builder methods store the tree, the preselected triple,
 * the request filters, the title and the pick type, and setupRecyclers reads them when the view is
 * built. Confirm hands the three current selections to onPicked, and any of them may be null.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.JsonBodyUtil
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R
import com.veldato.zhldl.base.http.HttpRequests
import com.veldato.zhldl.bean.WorkFlowTreeBean
import com.veldato.zhldl.databinding.DialogTriplePickWithSearchBinding
import api.CommonApi
import app.util.ToastUtils
import network.ServiceLocator
import kotlinx.coroutines.Job

class WorkFlowSelectDialog : BaseDialog<DialogTriplePickWithSearchBinding>() {


    /**
     * Sent as baseId for WorkEntry requests and as workBaseId otherwise. Both withIdsAndStatus and
     * withOptions set it, so the later call wins.
     */
    private var baseId : Long? = null
    /**
     * Only sent in WorkEntry requests.
     */
    private var whetherRelationPlant : Int? = null
    /**
     * The current pick at each level. It starts as whatever withSelected passed, and scrolling,
     * search and selectDefaults rewrite it. A level below an empty list stays null.
     */
    private var selectedFirst: WorkFlowTreeBean? = null
    private var selectedSecond: WorkFlowTreeBean? = null
    private var selectedThird: WorkFlowTreeBean? = null
    /**
     * The tree backing the first column. withItems sets it before the view exists, and a non-empty
     * search result replaces it.
     */
    private var items: List<WorkFlowTreeBean>? = null
    private var onPicked: ((WorkFlowTreeBean?, WorkFlowTreeBean?, WorkFlowTreeBean?) -> Unit)? =
        null
    private var firstAdapter: ItemAdapter? = null
    private var secondAdapter: ItemAdapter? = null
    private var thirdAdapter: ItemAdapter? = null

    private var searchJob: Job? = null

    /**
     * This field, qualityTemplate and showAllOption come only from withOptions and are only used
     * by DEFAULT requests.
     */
    private var whetherQuality : Int? = null
    private var status : Int? = null
    private var qualityTemplate : Int? = null
    private var showAllOption: Boolean? = null
    /**
     * When left empty, the layout's own title text is kept.
     */
    private var title = ""

    /**
     * Chooses which request body search builds.
     */
    private var pickType = PickType.DEFAULT

    companion object {

        enum class PickType {
            DEFAULT,

            //工单
            WorkEntry,
        }

        /**
         * The with... calls must be chained on this instance before the view is built, because
         * setupRecyclers reads items and the selections only once.
         */
        fun newInstance(): WorkFlowSelectDialog {
            val dialog = WorkFlowSelectDialog()
            dialog.setShowBottom(true)
            dialog.setOutCancel(true)
            return dialog
        }
    }

    override fun initView() {


        setupRecyclers()


        // viewTop and tvBack both close the dialog without calling onPicked.
        binding.viewTop.setOnClickListener {
            dismiss()
        }

        if (title.isNotEmpty()){
            binding.tvTitle.text = title
        }
        binding.tvBack.setOnClickListener {
            dismiss()
        }
        // Passes the selections exactly as they stand, nulls included, then closes.
        binding.tvConfirm.setOnClickListener {
            onPicked?.invoke(
                selectedFirst, selectedSecond, selectedThird
            )
            dismiss()
        }
        // Only the keyboard's search action starts a search and is consumed. Other actions return
        // false so the default handling runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.text?.toString())
                KeyboardHelper.hideKeyboard(requireContext(), v)
                true
            } else false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This only toggles the clear icon. Typing or clearing text never starts a search by
            // itself.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.isVisible = !s?.toString().isNullOrEmpty()
            }
        })
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.tvSearch.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireContext(), binding.etSearch)
            search("${binding.etSearch.text}")
        }

        binding.etSearch.hint = "请输入工序"
    }

    /**
     * Reports a position only once a scroll settles. The snap helper's centred view is mapped to
     * its adapter position, and a view with no adapter position is skipped. Each call adds another
     * listener, so calling it twice on one RecyclerView reports every settle twice.
     */
    fun doAfterPositionSelected(
        view: RecyclerView,
        snapHelper: LinearSnapHelper,
        onSelected: (position: Int) -> Unit
    ) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当滚动停止时触发
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取当前居中视图
                    val centerView = snapHelper.findSnapView(view.layoutManager)
                    centerView?.let {
                        val position = view.getChildAdapterPosition(it)
                        if (position != RecyclerView.NO_POSITION) {
                            onSelected(position)
                        }
                    }
                }
            }
        })
    }

    /**
     * Passes layout id 0 because onCreateDefViewHolder builds every row in code as a single-line,
     * ellipsized TextView that is 42dp tall, so all rows share one height.
     */
    inner class ItemAdapter(
    ) : BaseQuickAdapter<WorkFlowTreeBean, BaseViewHolder>(0) {

        private val itemHeight = ViewUtils.intDpToPx(42)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = TextView(context).apply {
                setPadding(
                    ViewUtils.intDpToPx(5),
                    0,
                    ViewUtils.intDpToPx(5),
                    0
                )
                gravity = Gravity.CENTER
                textSize = 16F
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            }
            return BaseViewHolder(view)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: WorkFlowTreeBean
        ) {
            // Rows are only created by onCreateDefViewHolder, so this cast holds.
            val view = holder.itemView as TextView
            view.text = item.name
        }
    }

    /**
     * The request is launched once the dialog reaches the resumed state. An empty or null result
     * only shows a toast and leaves the columns as they were. A null keyword is sent as a null
     * workflowName.
     */
    fun search(keyword: String?) {
        searchJob = lifecycleScope.launchWhenResumed {
            HttpRequests.launchRequest(lifecycleScope, request = {
                val hashMapOf = if (pickType == PickType.WorkEntry){
                    hashMapOf(
                        "baseId" to baseId,
                        "status" to status,
                        "whetherRelationPlant" to whetherRelationPlant,
                        "workflowName" to keyword
                    )
                } else{
                    hashMapOf(
                        "workBaseId" to baseId,
                        "status" to status,
                        "whetherQuality" to whetherQuality,
                        "isQualityTemplate" to qualityTemplate,
                        "workflowName" to keyword
                    )
                }
                ServiceLocator.getService(CommonApi::class.java).getWorkflowTree(JsonBodyUtil.toBody(hashMapOf))
            }, success = {
                if (it.isNullOrEmpty()) {
                    ToastUtils.showFragmentToast(this@WorkFlowSelectDialog, "暂无此工序")
                } else {
                    // With no keyword and showAllOption true, a synthetic chain of three "全部"
                    // entries with null ids, one child per level, is inserted at index 0. It
                    // therefore becomes the default selection at every level, and a keyword search
                    // never gets it.
                    if (keyword.isNullOrEmpty() && showAllOption == true) {
                        val first = WorkFlowTreeBean(null, "全部", children = ArrayList<WorkFlowTreeBean>())
                        (first.children as? MutableList<WorkFlowTreeBean>)?.apply {
                            val second = WorkFlowTreeBean(null, "全部", children = ArrayList<WorkFlowTreeBean>()).apply {
                                (children as? MutableList<WorkFlowTreeBean>)?.apply {
                                    val third = WorkFlowTreeBean(null, "全部")
                                    add(third)
                                }
                            }
                            add(second)
                        }
                        it.add(0, first)
                    }
                    items = it
                    // After a search, the first entry in each column is selected. An empty child
                    // list leaves the lower selections null.
                    selectedFirst = items?.get(0)
                    selectedSecond = items?.get(0)?.children?.getOrNull(0)
                    selectedThird = items?.get(0)?.children?.getOrNull(0)?.children?.getOrNull(0)
                    // Like a scroll selection, this refills the columns and scrolls them to the
                    // top, so the visible rows match the stored selection.
                    firstAdapter?.setList(items)
                    binding.rvFirst.scrollToPosition(0)
                    secondAdapter?.setList(items?.get(0)?.children)
                    binding.rvSecond.scrollToPosition(0)
                    thirdAdapter?.setList(
                        items?.get(0)?.children?.getOrNull(0)?.children
                    )
                    binding.rvThird.scrollToPosition(0)
                }
            })
        }
    }

    /**
     * Only stores the list. The first column picks it up in setupRecyclers, so a call made after
     * the view is built does not refresh it.
     */
    fun withItems(list: List<WorkFlowTreeBean>?): WorkFlowSelectDialog {
        items = list
        return this
    }

    /**
     * Picks the first entry at each level and refills the second and third columns to match. The
     * first column is left alone because setupRecyclers has already filled it. getOrNull turns an
     * empty tree or an empty lower list into null selections. Returns the third setList result, or
     * null when the third adapter does not exist yet.
     */
    fun selectDefaults(): Unit? {
        selectedFirst = items ?.getOrNull(0)
        selectedSecond = items ?.getOrNull(0) ?.second ?.getOrNull(0)
        selectedThird = items ?.getOrNull(0) ?.second ?.getOrNull(0) ?.second ?.getOrNull(0)
        secondAdapter ?.setList(
            items ?.getOrNull(0) ?.second
        )
        return thirdAdapter ?.setList(
            items ?.getOrNull(0) ?.second ?.getOrNull(0) ?.second
        )
    }

    /**
     * Invoked only from the confirm button.
     */
    fun withOnPicked(onPicked: (WorkFlowTreeBean?, WorkFlowTreeBean?, WorkFlowTreeBean?) -> Unit): WorkFlowSelectDialog {
        this.onPicked = onPicked
        return this
    }

    /**
     * These are kept only if setupRecyclers finds all three by compareId in items; otherwise
     * selectDefaults replaces them. A null at any level skips the lookup entirely.
     */
    fun withSelected(
        first: WorkFlowTreeBean?,
        second: WorkFlowTreeBean?,
        third: WorkFlowTreeBean?
    ): WorkFlowSelectDialog {
        this.selectedFirst = first
        this.selectedSecond = second
        this.selectedThird = third
        return this
    }

    /**
     * Filters for WorkEntry requests. whetherRelationPlant is never sent for other pick types.
     */
    fun withIdsAndStatus(
        baseId: Long?, whetherRelationPlant: Int?, status: Int?): WorkFlowSelectDialog {
        this.baseId = baseId
        this.whetherRelationPlant = whetherRelationPlant
        this.status = status
        return this
    }

    /**
     * Filters for DEFAULT requests. showAllOption has no default value, and the "全部" chain is
     * added only when it is true.
     */
    fun withOptions(baseId: Long? = null, whetherQuality : Int? = null, status : Int? = null,qualityTemplate : Int? = null,showAllOption: Boolean): WorkFlowSelectDialog {
        this.baseId = baseId
        this.whetherQuality = whetherQuality
        this.status = status
        this.qualityTemplate = qualityTemplate
        this.showAllOption = showAllOption
        return this
    }

    fun withTitle(title: String): WorkFlowSelectDialog {
        this.title = title
        return this
    }

    fun withPickType(type: PickType): WorkFlowSelectDialog {
       this.pickType = type
        return this
    }

    /**
     * Must run after the binding exists and after the with... calls, because it creates the three
     * adapters and reads items and the stored selections.
     */
    fun setupRecyclers() {
        binding.rvFirst.apply {

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            this.layoutManager = LinearLayoutManager(requireContext())
            firstAdapter = ItemAdapter()
            this.adapter = firstAdapter

            // Settling the first column resets both lower columns. For example, settling on row 2
            // fills the second column with row 2's `second` list and selects entry 0 of that list
            // and its first child.
            doAfterPositionSelected(this, snapHelper) { position ->
                val selected = firstAdapter!!.data[position]
                selectedFirst = selected
                secondAdapter?.setList(selected.second)
                // An empty or null child list leaves the lower selections null.
                selectedSecond = selected.second?.getOrNull(0)
                binding.rvSecond.scrollToPosition(0)
                thirdAdapter?.setList(selected.second?.getOrNull(0)?.second)
                selectedThird = selected.second?.getOrNull(0)?.second?.getOrNull(0)
                binding.rvThird.scrollToPosition(0)
            }

            // Only the first column is filled here. The lower columns are filled by the restore
            // loop or by selectDefaults below.
            firstAdapter!!.setList(items)
        }


        binding.rvSecond.apply {

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            this.layoutManager = LinearLayoutManager(requireContext())
            secondAdapter = ItemAdapter()
            this.adapter = secondAdapter

            // Resets only the third column and keeps selectedFirst.
            doAfterPositionSelected(this, snapHelper) { position ->
                val selected = secondAdapter?.data?.get(position)
                selectedSecond = selected
                thirdAdapter?.setList(selected?.second)
                selectedThird = selected?.second?.getOrNull(0)
                binding.rvThird.scrollToPosition(0)
            }
        }

        binding.rvThird.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)
            thirdAdapter = ItemAdapter()
            this.adapter = thirdAdapter
            // Nothing sits below this column, so it only updates selectedThird.
            doAfterPositionSelected(this, snapHelper) { ending ->
                selectedThird = thirdAdapter?.data?.get(ending)
            }
        }

        // 定位到已选中的工序，找不到时默认选中第一项
        val firstId = selectedFirst?.compareId
        val secondId = selectedSecond?.compareId
        val thirdId = selectedThird?.compareId
        // Example: ids found at indices 2, 1 and 0 scroll the first column to 2, fill and scroll
        // the second to 1, and fill and scroll the third to 0. The method then returns, so the
        // stored triple stays. Only the first matching id at each level is tried. A miss at any
        // level breaks out and falls through to selectDefaults.
        if (firstId != null && secondId != null && thirdId != null) {
            items ?.apply {
                for ((i1, first) in withIndex()) {
                    if (first.compareId == firstId) {
                        first.second?.apply {
                            for ((i2, second) in withIndex()) {
                                if (second.compareId == secondId) {
                                    second.second?.apply {
                                        for ((i3, third) in withIndex()) {
                                            if (third.compareId == thirdId) {
                                                binding.rvFirst.scrollToPosition(i1)
                                                secondAdapter?.setList(first.second)
                                                binding.rvSecond.scrollToPosition(i2)
                                                thirdAdapter?.setList(second.second)
                                                binding.rvThird.scrollToPosition(i3)
                                                return
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                        break
                    }
                }
            }
        }
        // This runs when no selection was restored, and it overwrites whatever withSelected set
        // with the first entry at each level. If items is empty, the selections are left null.
        selectDefaults()
    }

}

/**
 * These aliases map the names used in the dialog onto the binding's view fields, so rvFirst is
 * firstRecycler and tvBack is tvCancel.
 */
private val DialogTriplePickWithSearchBinding.rvFirst get() = firstRecycler
private val DialogTriplePickWithSearchBinding.rvSecond get() = secondRecycler
private val DialogTriplePickWithSearchBinding.rvThird get() = thirdRecycler
private val DialogTriplePickWithSearchBinding.tvBack get() = tvCancel
