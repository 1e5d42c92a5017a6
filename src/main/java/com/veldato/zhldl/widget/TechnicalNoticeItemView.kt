/*
 * Shows a description line and a value line, both read from the TechnicalNoticeItemView XML
 * attributes when the view is inflated; the value can later be replaced through setInfoText or the
 * public tvInfo.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.veldato.zhldl.R

/**
 * 技术交底item
 */
class TechnicalNoticeItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Public so callers can also style or read the value view directly.
     */
    lateinit var tvInfo: TextView

    init {
        View.inflate(context, R.layout.view_technical_notice_item, this)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvInfo = findViewById<TextView>(R.id.tv_info)

        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.TechnicalNoticeItemView)

        val descStr = typedArray.getString(R.styleable.TechnicalNoticeItemView_technicalNoticeItemDesc)
        val infoStr = typedArray.getString(R.styleable.TechnicalNoticeItemView_technicalNoticeItemInfo)

        tvDesc.text = descStr
        // A missing info attribute makes getString return null, so "--" is shown instead.
        tvInfo.text = infoStr ?: "--"

        // The TypedArray is returned to the system once both strings are read and must not be used
        // afterwards.
        typedArray.recycle()
    }

    fun setInfoText(info: CharSequence) {
        tvInfo.text = info
    }
}
