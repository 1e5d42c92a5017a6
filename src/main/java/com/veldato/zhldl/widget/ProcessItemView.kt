/*
 * Inflates view_process_item into a row with a fixed description taken from the XML desc attribute
 * and an info line set later through setInfoText.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.veldato.zhldl.R

class ProcessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var infoView: TextView

    init {
        inflate(context, R.layout.view_process_item, this)
        // The description is only set here from XML, so no field keeps a reference to it, unlike
        // infoView.
        val descView = findViewById<TextView>(R.id.tv_desc)
        infoView = findViewById(R.id.tv_info)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ProcessItemView)
        descView.text = array.getString(R.styleable.ProcessItemView_desc)
        array.recycle()
    }

    fun setInfoText(info: CharSequence) {
        infoView.text = info
    }
}
