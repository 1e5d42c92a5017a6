/*
 * Builds one main tab from a layout, with a title and icon fixed at construction and a count badge
 * that setCount can show, hide or cap.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.veldato.zhldl.R

class MainTabView @JvmOverloads constructor(
    context: Context,
    title: String,
    iconRes: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept as a field because only the badge changes after construction.
     */
    private var countView: TextView

    init {
        View.inflate(context, R.layout.view_main_tab, this)
        val titleView: TextView = findViewById(R.id.tv_title)
        val iconView: ImageView = findViewById(R.id.iv_icon)
        countView = findViewById(R.id.tv_count)
        titleView.text = title
        iconView.setImageResource(iconRes)
    }

    /**
     * null and 0 hide the badge, and counts above 99 read "99+", so 150 shows 99+ while 7 shows 7.
     */
    fun setCount(count: Int?) {
        if (count == null || count == 0) {
            countView.visibility = GONE
        } else {
            countView.visibility = VISIBLE
            countView.text = if (count > 99) "99+" else "$count"
        }
    }
}
