/*
 * Inflates a layout holding a progress bar and a message text into this frame, and switches from
 * the spinner to a message.
 */
package com.veldato.zhldl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.veldato.zhldl.R

class BaseSelectEmptyView : FrameLayout {

    private lateinit var progressBar: ProgressBar
    private lateinit var emptyText: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates straight into this view, which lets the findViewById calls below find the new
        // children, so it must run before them.
        inflate(context, R.layout.empty_base_select, this)
        progressBar = findViewById(R.id.progress_bar)
        emptyText = findViewById(R.id.tv_empty)
    }

    /**
     * Shows the text and hides the spinner; no method here makes the spinner visible again.
     */
    fun showMessage(message: String = "什么都没有哦~") {
        emptyText.apply {
            visibility = View.VISIBLE
            text = message
        }
        progressBar.visibility = View.GONE
    }

    /** The empty state: the default message. */
    fun showEmpty() = showMessage()
}
