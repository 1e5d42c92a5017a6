/*
 * SwipeRefreshLayout with a fixed id and colour that keeps the refresh indicator showing for at
 * least one second once it starts. setRefreshing(true) records the start time.
 * setRefreshing(false) either stops the indicator at once or posts a delayed task that calls the
 * superclass directly. Detaching from the window cancels that task.
 */
package com.veldato.zhldl.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R

class GYSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var refreshStartTime = 0L

    private val mStopRefreshingTask: Runnable by lazy {
        Runnable {
            super.setRefreshing(false)
        }
    }

    init {
        id = R.id.swipe_refresh_layout

        setColorSchemeResources(R.color.color_6B91F4)
    }

    fun updateProgressEndTarget() {
        // Sets the indicator's resting point 64 dp below the status bar.
        setProgressViewEndTarget(false, ViewUtils.getStatusBarHeight(context) + ViewUtils.intDpToPx(64))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(mStopRefreshingTask)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Repeated calls with the current state do nothing, so a second true does not reset the
        // start time.
        if (refreshing == this.isRefreshing) {
            return
        }
        if (refreshing) {
            refreshStartTime = System.currentTimeMillis()
            super.setRefreshing(refreshing)
        } else {
            // keep the indicator visible for at least one second
            val duration = System.currentTimeMillis() - refreshStartTime
            if (duration < 1000) {
                // For example, a stop 300 ms after the start runs the task 700 ms later; the task
                // calls super, which skips the check above.
                postDelayed(mStopRefreshingTask, 1000L - duration)
            } else {
                super.setRefreshing(refreshing)
            }
        }
    }
}
