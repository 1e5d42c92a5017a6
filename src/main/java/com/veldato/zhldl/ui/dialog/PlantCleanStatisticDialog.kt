/*
 * Bottom filter dialog that collects a date range, a sort option and a plant protection type, and
 * passes all four values to the caller's callback only when confirm is pressed. Callers set the
 * starting values through the chainable setters before the dialog is shown. initView reads those
 * fields once to fill the date labels and preselect grid cells. Item clicks and the two-step date
 * picking then overwrite the same private fields, so confirm reports whatever was picked last,
 * while cancel only dismisses and leaves the callback uncalled.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.adapter.FilterItemAdapter
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.bean.PlantCleanStatisticTypeBean
import com.veldato.zhldl.bean.SortInfoBean
import com.veldato.zhldl.databinding.DialogPlantCleanStatisticFilterBinding
import java.util.Date

/**
 * 植保统计筛选弹窗
 */
class PlantCleanStatisticDialog : BaseDialog<DialogPlantCleanStatisticFilterBinding>() {
    private var startDate: String? = null
    private var endDate: String? = null
    private var sortId: Long? = null
    private var sortList: List<SortInfoBean>? = null
    private var type: Int? = null
    /**
     * Arguments arrive in the order start date, end date, sort id, type; if setOnFilter is never
     * called, confirm only dismisses.
     */
    private var onFilter: ((String?, String?, Long?, Int?) -> Unit)? = null

    companion object {
        /**
         * 创建筛选弹窗实例
         */
        fun newInstance(): PlantCleanStatisticDialog {
            return PlantCleanStatisticDialog().apply {
                setShowBottom(true)
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        mDialogBinding.apply {
            tvStartDate.text = startDate
            tvEndDate.text = endDate
            ViewUtils.clickThrottle(llDate) { showStartDatePicker() }
            tvCancel.setOnClickListener { onCancelClick() }
            tvConfirm.setOnClickListener { onConfirmClick() }
        }
        initSortView()
        initTypeView()
    }

    /**
     * 设置筛选回调
     * @param onFilter 筛选回调Lambda
     */
    fun setOnFilter(onFilter: (String?, String?, Long?, Int?) -> Unit): PlantCleanStatisticDialog {
        this.onFilter = onFilter
        return this
    }

    /**
     * 设置日期范围
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    fun setDateRange(startDate: String?, endDate: String?): PlantCleanStatisticDialog {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    /**
     * 设置排序ID
     * @param sortId 排序ID
     */
    fun setSortId(sortId: Long?): PlantCleanStatisticDialog {
        this.sortId = sortId
        return this
    }

    /**
     * 设置类型
     * @param type 类型
     */
    fun setType(type: Int?): PlantCleanStatisticDialog {
        this.type = type
        return this
    }

    /**
     * 设置排序列表
     * @param sortList 排序列表
     */
    fun setSortList(sortList: List<SortInfoBean>): PlantCleanStatisticDialog {
        this.sortList = sortList
        return this
    }

    /**
     * 初始化排序列表
     */
    private fun initSortView() {
        mDialogBinding.recyclerSort.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            val sortAdapter = FilterItemAdapter<SortInfoBean>().apply {
                setOnItemClickListener { adapter, view, position ->
                    onSortItemClick(adapter, view, position)
                }
            }
            // A null sortList leaves nothing preselected and hands null to setList; a sortId
            // matching no id also keeps the adapter's default selection, while sortId 7 with ids
            // [3, 7, 9] preselects position 1.
            sortList?.let { list ->
                val index = list.indexOfFirst { it.id == sortId }
                if (index >= 0) {
                    sortAdapter.selectedPosition = index
                }
            }
            sortAdapter.setList(sortList)
            adapter = sortAdapter
        }
    }

    /**
     * 排序项点击事件处理
     */
    private fun onSortItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = adapter as FilterItemAdapter<SortInfoBean>
        // Tapping the already selected cell does nothing, so a sort cannot be cleared by
        // re-tapping; otherwise both the old and the new positions are refreshed so the highlight
        // moves.
        if (position != adapter.selectedPosition) {
            val oldIndex = adapter.selectedPosition
            adapter.selectedPosition = position
            sortId = adapter.data[position].id
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
    }

    /**
     * 初始化类型列表
     */
    private fun initTypeView() {
        mDialogBinding.recyclerViewType.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            val typeAdapter = FilterItemAdapter<PlantCleanStatisticTypeBean>().apply {
                setOnItemClickListener { adapter, view, position ->
                    onTypeItemClick(adapter, view, position)
                }
            }
            // The first entry carries a null type, so a null type preselects position 0 and
            // choosing it sends null to the callback; types 1 to 4 sit at positions 1 to 4.
            val typeList = listOf(
                PlantCleanStatisticTypeBean("全部", null),
                PlantCleanStatisticTypeBean("病害", 1),
                PlantCleanStatisticTypeBean("虫害", 2),
                PlantCleanStatisticTypeBean("人为", 3),
                PlantCleanStatisticTypeBean("其他", 4)
            )
            // A type outside null and 1 to 4, such as 5, matches nothing and leaves the adapter's
            // default selection.
            val index = typeList.indexOfFirst { it.type == type }
            if (index >= 0) {
                typeAdapter.selectedPosition = index
            }
            typeAdapter.setList(typeList)
            adapter = typeAdapter
        }
    }

    /**
     * 类型项点击事件处理
     */
    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = adapter as FilterItemAdapter<PlantCleanStatisticTypeBean>
        if (position != adapter.selectedPosition) {
            val oldIndex = adapter.selectedPosition
            adapter.selectedPosition = position
            // The type is read from the bean at the tapped position, so picking the first cell
            // stores null.
            type = adapter.data[position].type
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
    }

    /**
     * 显示开始日期选择器
     */
    private fun showStartDatePicker() {
        val startDatePick = DatePickDialog.newInstance()
            .setTitle("请选择开始日期")
        // The stored start string, written by DateUtils.formatDate or passed to setDateRange, is
        // parsed back into a Date to preset the picker.
        startDate?.let {
            startDatePick.setSelectedDate(DateUtils.parseDate(it))
        }
        startDatePick.setOnDatePicked(this::onStartDatePicked).showInFragment(this)
    }

    /**
     * 开始日期选择后回调
     * @param startDate 选择的开始日期
     */
    private fun onStartDatePicked(startDate: Date) {
        // Nothing is stored yet; if the end picker is abandoned, the earlier range stays
        // untouched.
        showEndDatePicker(startDate)
    }

    /**
     * 显示结束日期选择器
     * @param startDate 开始日期
     */
    private fun showEndDatePicker(startDate: Date) {
        // The end date may lie from the start date up to 179 days after it, or today, whichever is
        // earlier; a start 10 days ago caps at today, a start 200 days ago caps 21 days ago.
        val maxDate = DateUtils.addDays(startDate, 179)
        val maxDate2 = Date()
        DatePickDialog.newInstance()
            .setTitle("请选择结束日期")
            .setDateRange(
                startDate,
                if (maxDate.time < maxDate2.time) maxDate else maxDate2
            )
            .setOnDatePicked {
                // Both dates are formatted and stored together, so the fields and labels only ever
                // change as a matched pair.
                val startDateString = DateUtils.formatDate(startDate)
                val endDateString = DateUtils.formatDate(it)
                this@PlantCleanStatisticDialog.startDate = startDateString
                this@PlantCleanStatisticDialog.endDate = endDateString
                mDialogBinding.apply {
                    tvStartDate.text = startDateString
                    tvEndDate.text = endDateString
                }
            }
            .showInFragment(this)
    }

    /**
     * 取消按钮点击事件
     */
    private fun onCancelClick() {
        dismiss()
    }

    /**
     * 确认按钮点击事件
     */
    private fun onConfirmClick() {
        // Values not changed in the dialog are passed back exactly as the setters supplied them.
        onFilter?.invoke(
            startDate, endDate, sortId, type
        )
        dismiss()
    }

}
