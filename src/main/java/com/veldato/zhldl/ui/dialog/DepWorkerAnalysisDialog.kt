/*
 * Shows a department name above a list of legend rows, one per value, each with a color swatch and
 * "label：value" text. create copies the arrays into lists on the instance, and initView zips them
 * by index into triples that the inline adapter binds. Tapping anywhere closes the dialog.
 */
package com.veldato.zhldl.ui.dialog

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.lib.base.ui.dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldato.zhldl.R
import com.veldato.zhldl.databinding.DialogDepWorkerAnalysisBinding

class DepWorkerAnalysisDialog : BaseDialog<DialogDepWorkerAnalysisBinding>() {
    private var depName: String? = null
    private var values: List<Float>? = null
    private var colors: List<Int>? = null
    private var labels: List<String?>? = null
    /**
     * Read in initView, so it must be set before the view is built.
     */
    var noPadding = false

    override fun initView() {
        binding.apply {
            if (noPadding) {
                root.setPadding(0, 0, 0, 0)
            }
            root.setOnClickListener(::dismissOnClick)
            tvDep.text = depName
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val list = mutableListOf<Triple<Int?, Float?, String?>>()
            // colors and labels are read at each value's index; if either is shorter, get throws,
            // the catch ends the loop, and the rows built so far stay.
            try {
                values?.forEachIndexed { index, fl ->
                    list.add(Triple(colors?.get(index), fl, labels?.get(index)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            recyclerView.adapter =
                    object : BaseQuickAdapter<Triple<Int?, Float?, String?>, BaseViewHolder>(R.layout.item_chart_x_value, list) {
                        override fun convert(holder: BaseViewHolder, item: Triple<Int?, Float?, String?>) {
                            // A null colors list yields a null color, which is drawn as white.
                            holder.setBackgroundColor(R.id.view_color, item.first ?: Color.WHITE)
                            // toInt drops the fraction, so 12.7 shows as 12.
                            holder.setText(R.id.tv_value, "${item.third}：${item.second?.toInt()}")
                        }
                    }
        }
    }

    fun dismissOnClick(v: View?) {
        dismiss()
    }

    companion object {
        val factory: Companion get() = this

        fun create(
            dep: String,
            yValues: FloatArray,
            colors: IntArray,
            list: List<String?>?
        ): DepWorkerAnalysisDialog {
            return DepWorkerAnalysisDialog().apply {
                depName = dep
                values = yValues.toList()
                this@apply.colors = colors.toList()
                labels = list
                setOutCancel(true)
            }
        }
    }
}
