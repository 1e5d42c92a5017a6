/*
 * A popup that lists, for one x position of a chart, the value of each selected series next to its
 * palette color, under a date heading. Data comes in through newInstance, or through init, which
 * refills an existing dialog and rebuilds its view once the lifecycle is resumed. Series are
 * filtered by selectStatus index for index, and each row reads its series' data at dataIndex.
 * Tapping anywhere on the root closes the popup.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.DecimalUtils
import com.veldato.zhldl.R
import com.veldato.zhldl.bean.DataInfoBean
import com.veldato.zhldl.bean.StatisticDataBean
import com.veldato.zhldl.databinding.DialogChartXValuesBinding
import ui.color.ColorPalette

// 显示图表某个x轴位置上各项数值的弹框
internal class ChartXValuesDialog : BaseDialog<DialogChartXValuesBinding>() {

    /**
     * These fields stay null until newInstance or init fills them.
     */
    private var datePrefix: String? = null
    private var date: String? = null
    private var dataIndex: Int? = null
    private var statisticData: StatisticDataBean? = null
    private var selectStatus: List<Boolean>? = null

    /**
     * 为true时去掉根布局的内边距
     */
    private var compact: Boolean = false
    fun init(
        datePrefix: String,
        date: String,
        index: Int,
        statisticDataBean: StatisticDataBean,
        selectStatus: List<Boolean>
    ) {
        this.datePrefix = datePrefix
        this.date = date
        this.dataIndex = index
        this.statisticData = statisticDataBean
        this.selectStatus = selectStatus
        // Waits until the dialog is resumed, so the binding exists before the view is built again
        // with the new data.
        lifecycleScope.launchWhenResumed {
            initView()
        }
    }

    override fun initView() {
        // Only newInstance sets compact, and init leaves it as it is.
        if (compact) {
            binding.root.setPadding(0, 0, 0, 0)
        }
        binding.root.setOnClickListener(::onRootClick)
        binding.tvDate.text = datePrefix + "：" + date
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dataList = ArrayList<Pair<Int, DataInfoBean>>().apply {
            try {
                // Colors come from each series' original index, so hidden series don't shift them:
                // with selectStatus [true,false,true], the rows show series 0 and 2 in the palette
                // colors for 0 and 2.
                statisticData?.data?.forEachIndexed { index, item ->
                    if(selectStatus?.get(index) ?: false) {
                        add(Pair(
                            ColorPalette.colorOf(index),
                            item
                        ))
                    }
                }
            } catch (e: Exception) {
                // After an exception the list keeps the series that were added before the failure.
                e.printStackTrace()
            }
        }
        binding.recyclerView.adapter = object : BaseQuickAdapter<Pair<Int, DataInfoBean>, BaseViewHolder>(
            R.layout.item_chart_x_value,
            dataList
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, DataInfoBean>) {
                // When dataIndex is null, nothing is bound into the row.
                dataIndex?.let { index ->
                    holder.setBackgroundColor(R.id.view_color, item.first)
                    holder.setText(
                        R.id.tv_value,
                        item.second.name + '：' + item.second.data?.let {
                            // Reads this series' value at the chosen x index and formats it with
                            // DecimalUtils.toPlainString2.
                            DecimalUtils.toPlainString2(it[index].toDouble())
                        }
                    )
                }
            }
        }
    }

    private fun onRootClick(v: View) {
        dismiss()
    }

    companion object {

        /**
         * @param datePrefix 日期栏的前缀
         * @param date 日期
         * @param index 用于读取statisticData的指定索引，显示在图表x轴上的位置
         * @param statisticDataBean 统计信息
         * @param selectStatus 类型是否选中状态
         * @param compact 为true时去掉根布局的内边距
         */
        fun newInstance(
            datePrefix: String,
            date: String,
            index: Int,
            statisticDataBean: StatisticDataBean,
            selectStatus: List<Boolean>,
            compact: Boolean = false
        ): ChartXValuesDialog {
            return ChartXValuesDialog().apply {
                this.datePrefix = datePrefix
                this.date = date
                this.dataIndex = index
                this.statisticData = statisticDataBean
                this.selectStatus = selectStatus
                // Saves the compact flag, which initView checks to remove the root padding.
                this.compact = compact
                this.setOutCancel(true)
                this.setDimAmount(0.2F)
            }
        }

    }

}
