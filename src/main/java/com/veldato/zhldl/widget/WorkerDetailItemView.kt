/*
 * Shows a fixed label and a changeable value. The label is read once from the workerDetailNameText
 * XML attribute, and callers fill the value through setValueText.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.veldato.zhldl.R

/**
 * 人员详情item
 */
class WorkerDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var nameView: TextView
    private lateinit var valueView: TextView


    init {
        View.inflate(context, R.layout.view_worker_detail_item, this)

        nameView = findViewById(R.id.tv_name)
        valueView = findViewById(R.id.tv_value)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.WorkerDetailItemView
        )


        // getString yields null when the attribute is not set, which leaves the label empty.
        nameView.text = typedArray.getString(R.styleable.WorkerDetailItemView_workerDetailNameText)


        typedArray.recycle()
    }


    /**
     * Null or empty values display as a dash, so a missing field never shows as blank.
     */
    fun setValueText(sequence: CharSequence?) {
        valueView.text =
                if (sequence.isNullOrEmpty().not()) sequence else "-"
    }


}
