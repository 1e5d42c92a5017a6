/*
 * FrameLayout that lays loading, empty and error states over its own content children, which stay
 * in place and are only hidden. The loading view and the shared empty/error view are built lazily,
 * tagged loadingView and emptyView, and tracked by the loadingAdded and emptyAdded flags.
 * showError and showEmpty both use the one emptyView and only change its image and text.
 * showChildByTag shows the tagged child and hides every other child. clearStateViews removes both
 * state views, shows the content again and resets the flags, so the next call rebuilds them;
 * setLoadingLayout therefore only takes effect before the first loading view or after a clear.
 */
package com.veldato.zhldl.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R

class GYCommonUIStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var stateTextView: TextView? = null
    /**
     * These point into the emptyView built by ensureEmptyView; they are null until then, and after
     * clearStateViews they still refer to the removed views until it runs again.
     */
    private var stateImageView: ImageView? = null

    private var loadingAdded: Boolean = false
    private var emptyAdded: Boolean = false
    private var loadingLayoutId: Int? = null

    init {
        // A fixed id lets a screen find this layout by R.id.common_ui_state_layout, as
        // GYWebViewActivity does.
        id = R.id.common_ui_state_layout
    }

    private fun ensureEmptyView() {
        if (!emptyAdded) {
            LinearLayout(context).apply {
                // With weightSum 48 and the image at weight 21, the image gets 21/48 of the height
                // left after the text; for example, 672 px left over gives it 294 px. The
                // unassigned weight stays as blank space, and FIT_END keeps the picture at the
                // bottom of its band, next to the text.
                weightSum = 48f
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                ImageView(context).let {
                    it.scaleType = ImageView.ScaleType.FIT_END
                    it.layoutParams = LinearLayout.LayoutParams(ViewUtils.intDpToPx(175), 0).apply {
                        weight = 21f
                    }
                    stateImageView = it
                    addView(it)
                }
                TextView(context).let {
                    it.textSize = 12f
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.color_999999))
                    it.layoutParams = LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = ViewUtils.intDpToPx(30)
                    }
                    stateTextView = it
                    addView(it)
                }
                tag = "emptyView"
                this@GYCommonUIStateLayout.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            emptyAdded = true
        }
    }

    private fun showChildByTag(tag: String) {
        // Only GONE and VISIBLE are switched, so a child that is INVISIBLE stays as it is either
        // way.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (tag == child.tag) {
                if (child.visibility == View.GONE) {
                    child.visibility = View.VISIBLE
                }
            } else {
                if (child.visibility == View.VISIBLE) {
                    child.visibility = View.GONE
                }
            }
        }
    }

    fun clearStateViews() {
        // Children are removed through the iterator, so the walk over the child list stays
        // consistent while views are taken out.
        val iterator = iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it.tag == "loadingView"
                || it.tag == "emptyView"
            ) {
                iterator.remove()
            } else {
                if (it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
            }
        }
        // These are reset so ensureEmptyView and showLoading add fresh views next time.
        loadingAdded = false
        emptyAdded = false
    }

    fun showEmpty(message: String? = null, @DrawableRes resId: Int? = null) {

        ensureEmptyView()

        // Without a resId the default empty image is used, since the shared image view may still
        // hold the error image.
        if (resId == null) {
            stateImageView?.setImageResource(R.drawable.common_empty_image)
        } else {
            stateImageView?.setImageResource(resId)
        }

        if (message.isNullOrEmpty()) {
            stateTextView?.text = "什么都没有哦~"
        } else {
            stateTextView?.text = message
        }

        showChildByTag("emptyView")
    }

    fun showError(message: String?) {
        ensureEmptyView()

        stateImageView?.setImageResource(R.drawable.common_error_image)

        if (message.isNullOrEmpty()) {
            stateTextView?.text = "服务器开小差了，请稍后再试~"
        } else {
            stateTextView?.text = message
        }
        showChildByTag("emptyView")
    }

    fun showLoading(addLackState: Boolean = true) {

        // With addLackState false, no loading view is created; if none exists, showChildByTag then
        // hides every child, including the content.
        if (addLackState && !loadingAdded) {
            val view: View = if (loadingLayoutId == null) {
                val progressBar = ProgressBar(context)
                progressBar.layoutParams = LayoutParams(ViewUtils.intDpToPx(60), ViewUtils.intDpToPx(60)).apply {
                    gravity = Gravity.CENTER
                    // CENTER gravity plus a 102 dp bottom margin lifts the 60 dp spinner above the
                    // middle of the frame.
                    bottomMargin = ViewUtils.intDpToPx(102)
                }
                progressBar
            } else {
                // loadingLayoutId was checked as non-null just above, so the !! holds here.
                val layoutView: View = View.inflate(context, loadingLayoutId!!, null)
                layoutView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                layoutView
            }
            view.tag = "loadingView"
            addView(view)
            loadingAdded = true
        }

        showChildByTag("loadingView")
    }

    fun setLoadingLayout(@LayoutRes layoutId: Int) {
        this.loadingLayoutId = layoutId
    }

    companion object
}
