/*
 * Draws one dot per ViewPager2 page in a centred horizontal row and marks the current page's dot
 * selected. setupWithViewPager builds the dots from the adapter's item count, then registers a
 * page callback that moves the selection once scrolling settles.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.viewpager2.widget.ViewPager2
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.R

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setupWithViewPager(viewPager2: ViewPager2) {
        // Removes old dots; a null adapter leaves none, yet the selection and callback steps below
        // still run.
        removeAllViews()
        viewPager2.adapter?.apply {
            val itemCount = this.itemCount
            // This return leaves setupWithViewPager itself, so with one page or fewer there are no
            // dots and no callback.
            if (itemCount <= 1) return
            repeat(itemCount) {
                addView(View(context).apply {
                    layoutParams = LayoutParams(
                        ViewUtils.intDpToPx(6),
                        ViewUtils.intDpToPx(6)
                    ).apply {
                        // Every dot except the first gets a 10dp left gap.
                        if (it > 0) leftMargin = ViewUtils.intDpToPx(10)
                    }
                    setBackgroundResource(R.drawable.selector_dot_indicator_bg)
                })
            }
        }
        // Null-safe because there may be no dot at currentItem.
        getChildAt(viewPager2.currentItem)?.isSelected = true
        // Each call registers another callback; nothing here removes an earlier one.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Updating only when idle moves the highlight after the page settles, not during a
                // swipe.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    repeat(childCount) {
                        val child = getChildAt(it)
                        child.isSelected = it == viewPager2.currentItem
                    }
                }
            }
        })
    }

}
