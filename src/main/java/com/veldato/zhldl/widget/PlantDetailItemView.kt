/*
 * Shows one name/value row inflated from view_plant_detail_item. The name starts from the
 * plantDetailNameText XML attribute, and both setters show "-" when given null or empty text.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.veldato.zhldl.R

class PlantDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var nameView: TextView
    private var valueView: TextView

    init {
        View.inflate(context, R.layout.view_plant_detail_item, this)
        nameView = findViewById(R.id.tv_name)
        valueView = findViewById(R.id.tv_value)

        // The XML name is applied as read, without the "-" fallback, and the typed array is
        // recycled once the value is copied.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlantDetailItemView)
        val nameText = array.getString(R.styleable.PlantDetailItemView_plantDetailNameText)
        nameView.text = nameText
        array.recycle()
    }

    fun setNameText(text: CharSequence?) {
        nameView.text = if (text.isNullOrEmpty()) "-" else text
    }

    fun setValueText(text: CharSequence?) {
        valueView.text = if (text.isNullOrEmpty()) "-" else text
    }
}
