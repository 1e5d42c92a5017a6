/*
 * Shows one legend entry, a color swatch beside a name, inflated from a layout when the view is
 * built. Its look follows the view's selected state: overriding setSelected means each isSelected
 * assignment swaps the swatch background, the check image and the text color together.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.veldato.zhldl.R

class LegendItemView @JvmOverloads constructor(
    context: Context,
    val selectViewColor: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var colorView: ImageView
    /**
     * Public so the owning legend can set the label text right after construction.
     */
    lateinit var tvName: TextView
    /**
     * The three greys are parsed once on first use and then reused by both branches of
     * setSelected.
     */
    private val unSelectedViewColor by lazy {
        Color.parseColor("#4D999999")
    }
    private val unSelectedTextColor by lazy {
        Color.parseColor("#80999999")
    }
    private val selectedTextColor by lazy {
        Color.parseColor("#999999")
    }

    init {
        // The lookups must follow the inflate, and setSelected relies on both lateinit fields
        // being assigned here.
        View.inflate(context, R.layout.item_statistic_legend, this)
        colorView = findViewById(R.id.view_color)
        tvName = findViewById(R.id.tv_name)
    }

    /**
     * In the unselected branch the check image is cleared by loading a transparent color resource.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            colorView.setBackgroundColor(selectViewColor)
            tvName.setTextColor(selectedTextColor)
            colorView.setImageResource(R.drawable.legend_check)
        } else {
            colorView.setBackgroundColor(unSelectedViewColor)
            tvName.setTextColor(unSelectedTextColor)
            colorView.setImageResource(R.color.transparent)
        }
    }
}
