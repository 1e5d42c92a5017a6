/*
 * Toolbar that adds a centred title, a right-side text button and a right-side icon, all created
 * hidden in the constructor. Each setter makes its view visible and fills it in, and setRightText
 * and setRightIcon also attach the click listener. None of these setters hides a view again. The
 * title is a separate TextView, so setToolbarTitle and setToolbarTitleTextColor act on it, not on
 * the Toolbar's own title.
 */
package com.veldato.zhldl.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.base.R

class GYToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var titleTextView: TextView
    private var rightTextView: TextView
    private var rightImageView: ImageView
    init {
        titleTextView = TextView(context).apply {
            visibility = View.GONE
            textSize = 18f
            isSingleLine = true
            // Long titles are cut to one line ending in an ellipsis instead of growing the
            // toolbar.
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // Inside this class, LayoutParams is Toolbar.LayoutParams, so the gravity here is what
            // the Toolbar reads when it places its custom views.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.CENTER
                }
        }
        addView(titleTextView)

        rightTextView = TextView(context).apply {
            visibility = View.GONE
            textSize = 15f
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.color_6B91F4))
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // The text button keeps 15 dp from the end edge, and the icon below keeps 13
                    // dp.
                    marginEnd = ViewUtils.intDpToPx(15)
                }
        }
        addView(rightTextView)

        rightImageView = ImageView(context).apply {
            visibility = View.GONE
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    marginEnd = ViewUtils.intDpToPx(13)
                }
        }
        addView(rightImageView)
    }

    /**
     * Calling this again replaces both the icon and the listener on the same view.
     */
    fun setRightIcon(@DrawableRes iconRes: Int, listener: OnClickListener) {
        rightImageView.visibility = View.VISIBLE
        rightImageView.setImageResource(iconRes)
        rightImageView.setOnClickListener(listener)
    }

    fun setRightText(text: CharSequence, listener: OnClickListener) {
        rightTextView.visibility = View.VISIBLE
        rightTextView.text = text
        rightTextView.setOnClickListener(listener)
    }

    /**
     * The title shows only after this is first called, since init leaves it GONE.
     */
    fun setToolbarTitle(text: CharSequence) {
        titleTextView.visibility = View.VISIBLE
        titleTextView.text = text
    }

    /**
     * This replaces the color_333333 set in init; only the custom title changes.
     */
    fun setToolbarTitleTextColor(@ColorInt color: Int) {
        titleTextView.setTextColor(color)
    }
}
