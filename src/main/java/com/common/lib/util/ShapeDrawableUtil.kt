package com.common.lib.util

import android.graphics.drawable.GradientDrawable

/**
 * Solid rectangle backgrounds with rounded corners (radii in px).
 */
object ShapeDrawableUtil {

    fun solidRoundRect(color: Int, radius: Float): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    fun roundRectWithCorners(
        color: Int,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
