/*
 * Small popup that shows the label, percentage and count of a chart entry whose data is an
 * IPieData, with the given unit after the count.
 */
package com.veldato.zhldl.ui.dialog

import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.intDpToPx
import com.common.lib.util.toPlainString2
import com.veldato.zhldl.bean.IPieData
import com.veldato.zhldl.databinding.DialogPercentageBarValueBinding
import com.github.mikephil.charting.data.Entry

/**
 * Build this with newInstance; entry and unit are plain fields, not arguments, so they are not
 * kept in the bundle.
 */
class PercentageBarValueDialog :
    BaseDialog<DialogPercentageBarValueBinding>(
        factory = DialogPercentageBarValueBinding::inflate
    ) {
    companion object {
        fun newInstance(entry: Entry, unit: String?) =
            PercentageBarValueDialog().apply {
                this.entry = entry
                this.unit = unit
                isOutCancel = true
                dimAmount = 0.2f
                height = 115.intDpToPx
                width = 150.intDpToPx
            }
    }

    private var entry: Entry? = null
    private var unit: String? = null

    override fun initView() {
        // When the entry, its data or the cast is missing, the name label is left empty and the
        // two templates print null in place of their values.
        val data = entry?.data
        val pieData = data as? IPieData
        mDialogBinding.tvName.text = pieData?.labelName
        mDialogBinding.tvPercentage.text =
            "占比：${pieData?.value?.toDouble()?.toPlainString2()}%"
        // A null unit is printed as the text null.
        mDialogBinding.tvCount.text = "数量：${pieData?.count}${unit}"
    }
}
