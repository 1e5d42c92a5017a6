package com.common.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.common.lib.R

/**
 * Image view with rounded corners (attribute riv_corner_radium).
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius: Float
    private val clip = Path()
    private val rect = RectF()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_riv_corner_radium, 0).toFloat()
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius > 0f) {
            clip.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
            canvas.clipPath(clip)
        }
        super.onDraw(canvas)
    }
}
