/*
 * Builds one selectable tab from a fixed title and an indicator view. Each selection change
 * switches the title between bold and regular type and shows or hides the indicator.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.veldato.zhldl.R

/**
 * 技术交底tab
 */
class TechnicalNoticeTabView constructor(
    context: Context,
    title: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    private lateinit var titleView: TextView
    private lateinit var indicatorView: View


    /**
     * Reads isSelected after the super call, so the styling follows the state the view holds. Both
     * views are assigned in init, which must have run first.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            titleView.typeface = Typeface.DEFAULT_BOLD
            indicatorView.isVisible = true
        } else {
            titleView.typeface = Typeface.DEFAULT
            indicatorView.isGone = true
        }
    }


    init {
        inflate(context, R.layout.view_technical_notice_tab, this)

        titleView = findViewById(R.id.tv_title)
        indicatorView = findViewById(R.id.view_indicator)


        titleView.text = title
    }


}
