/*
 * Builds a bottom filter dialog with four single-choice groups: department, worker type, position
 * and worker status. Each group is preselected from values the caller passed in. The three setters
 * only store lists and current ids, so they must run before initView reads them. Each group's
 * click handling then overwrites the matching field as the user taps. Confirm hands the four
 * current values to the callback registered in newInstance and closes the dialog, while cancel
 * closes it without calling the callback, so taps made in the dialog are dropped.
 */
package com.veldato.zhldl.ui.dialog

import androidx.recyclerview.widget.GridLayoutManager
import com.common.lib.base.ui.dialog.BaseDialog
import com.veldato.zhldl.adapter.FilterItemAdapter
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.WorkerStatusBean
import com.veldato.zhldl.bean.WorkerTypeBean
import com.veldato.zhldl.databinding.DialogWorkerFilterBinding

class WorkerFilterDialog : BaseDialog<DialogWorkerFilterBinding>() {
    companion object {
        /**
         * The callback receives department id, worker type, position id and worker status in that
         * order, matching the arguments passed on confirm.
         */
        fun newInstance(onFiler: (Long?, Int?, Long?, Int?) -> Unit): WorkerFilterDialog {
            return WorkerFilterDialog().apply {
                onFilter = onFiler
                setShowBottom(true)
            }
        }
    }

    private var depList: List<NameStatusBean>? = null
    private var depId: Long? = null
    private var posList: List<NameStatusBean>? = null
    private var posId: Long? = null
    private var workerType: Int? = null
    private var workerStatus: Int? = null

    private var onFilter: ((Long?, Int?, Long?, Int?) -> Unit)? = null

    /**
     * Chaining setter whose values are read only once, when initView builds the lists, so calls
     * made after the view is set up do not change what is shown.
     */
    fun setDepFilter(depList: List<NameStatusBean>, depId: Long?): WorkerFilterDialog {
        this.depList = depList
        this.depId = depId
        return this
    }

    fun setPosFilter(posList: List<NameStatusBean>, posId: Long?): WorkerFilterDialog {
        this.posList = posList
        this.posId = posId
        return this
    }

    fun setTypeAndStatus(workerType: Int?, workerStatus: Int?): WorkerFilterDialog {
        this.workerType = workerType
        this.workerStatus = workerStatus
        return this
    }

    private fun initDepList() {
        mDialogBinding.recyclerViewDepartment.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = FilterItemAdapter<NameStatusBean>().apply {
            // A tap on the cell that is already checked is ignored. Any other tap switches depId,
            // then rebinds both the previously checked cell and the new one so the check mark
            // moves.
            setOnItemClickListener { baseQuickAdapter, _, position ->
                baseQuickAdapter as FilterItemAdapter<*>
                if (position != baseQuickAdapter.checkedPosition) {
                    val last = baseQuickAdapter.checkedPosition
                    baseQuickAdapter.checkedPosition = position
                    depId = (baseQuickAdapter.data[position] as NameStatusBean).id
                    baseQuickAdapter.notifyItemChanged(last)
                    baseQuickAdapter.notifyItemChanged(baseQuickAdapter.checkedPosition)
                }
            }
        }
        // Preselects the first department whose id equals depId and stops at that match. With no
        // match, checkedPosition keeps the adapter's default.
        run breaking@{
            depList?.forEachIndexed { index, item ->
                if (item.id == depId) {
                    adapter.checkedPosition = index
                    return@breaking
                }
            }
        }
        adapter.setList(depList)
        mDialogBinding.recyclerViewDepartment.adapter = adapter
    }

    private fun initPosList() {
        // Skipped entirely when no position list was set. Inside this run block, `this` is
        // posList, which is what gets handed to setData.
        posList?.run {
            // Stays 0 when no item's id equals posId, so the first position is highlighted while
            // posId keeps its old value until the user picks one.
            var index = 0
            run breaking@{
                posList?.forEachIndexed { position, item ->
                    if (item.id == posId) {
                        index = position
                        return@breaking
                    }
                }
            }
            mDialogBinding.workPositionFilterView.setData(this, index) { item ->
                posId = item.id
            }
        }

    }

    private fun initStatusList() {
        mDialogBinding.recyclerViewWorkerStatus.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = FilterItemAdapter<WorkerStatusBean>().apply {
            setOnItemClickListener { baseQuickAdapter, _, position ->
                baseQuickAdapter as FilterItemAdapter<*>
                if (position != baseQuickAdapter.checkedPosition) {
                    val last = baseQuickAdapter.checkedPosition
                    baseQuickAdapter.checkedPosition = position
                    workerStatus = (baseQuickAdapter.data[position] as WorkerStatusBean).workerStatus
                    baseQuickAdapter.notifyItemChanged(last)
                    baseQuickAdapter.notifyItemChanged(baseQuickAdapter.checkedPosition)
                }
            }
        }
        // The first entry carries null, so a null workerStatus preselects it and picking it sets
        // the status back to null. For example, workerStatus = 3 matches index 2 and workerStatus
        // = 2 matches index 3.
        val list = arrayListOf(
            WorkerStatusBean("全部", null),
            WorkerStatusBean("正式", 1),
            WorkerStatusBean("试用期", 3),
            WorkerStatusBean("离职", 2)
        )
        run breaking@{
            list.forEachIndexed { index, item ->
                if (item.workerStatus == workerStatus) {
                    adapter.checkedPosition = index
                    return@breaking
                }
            }
        }
        adapter.setList(list)
        mDialogBinding.recyclerViewWorkerStatus.adapter = adapter
    }

    private fun initTypeList() {
        mDialogBinding.recyclerViewWorkerType.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = FilterItemAdapter<WorkerTypeBean>().apply {
            setOnItemClickListener { baseQuickAdapter, _, position ->
                baseQuickAdapter as FilterItemAdapter<*>
                if (position != baseQuickAdapter.checkedPosition) {
                    val last = baseQuickAdapter.checkedPosition
                    baseQuickAdapter.checkedPosition = position
                    workerType = (baseQuickAdapter.data[position] as WorkerTypeBean).workerType
                    baseQuickAdapter.notifyItemChanged(last)
                    baseQuickAdapter.notifyItemChanged(baseQuickAdapter.checkedPosition)
                }
            }
        }
        // As with status, a null workerType selects the first entry and picking that entry sets
        // workerType back to null. For example, workerType = 2 matches index 2 and workerType = 1
        // matches index 3.
        val list = arrayListOf(
            WorkerTypeBean("全部", null),
            WorkerTypeBean("本工", 3),
            WorkerTypeBean("劳务工", 2),
            WorkerTypeBean("临时工", 1)
        )
        run breaking@{
            list.forEachIndexed { index, item ->
                if (item.workerType == workerType) {
                    adapter.checkedPosition = index
                    return@breaking
                }
            }
        }
        adapter.setList(list)
        mDialogBinding.recyclerViewWorkerType.adapter = adapter
    }

    override fun initView() {
        initDepList()
        initTypeList()
        initPosList()
        initStatusList()
        mDialogBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mDialogBinding.tvConfirm.setOnClickListener {
            // The arguments follow the callback's order, not the order of the setters: worker type
            // comes second and position id third.
            onFilter?.invoke(depId, workerType, posId, workerStatus)
            dismiss()
        }
    }

}
