/*
 * Gives an edit text one rounded background, built once from styled attributes, with no state
 * handling afterwards. Because the default style is editTextStyle, theme attributes still apply,
 * but the background set here replaces the themed one.
 */
package com.common.lib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
): AppCompatEditText(context, attrs, defStyle) {

    init {
        //获取自定义属性的值
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeEditText)
        // Unlike the other shape views, a color of 0 is not skipped here; the drawable is built
        // with whatever value is read.
        val rippleColor =  ta.getColor(R.styleable.ShapeEditText_et_solid_color, 0)
        // 圆角值
        val radius = ta.getDimensionPixelSize(R.styleable.ShapeEditText_et_radium, 0)
        // The four corner radii are used only when the uniform radius is 0 or less.
        val topLeftRadius  = ta.getDimensionPixelSize(R.styleable.ShapeEditText_et_top_left_radium, 0)
        val topRightRadius  = ta.getDimensionPixelSize(R.styleable.ShapeEditText_et_top_right_radium, 0)
        val bottomLeftRadius   = ta.getDimensionPixelSize(R.styleable.ShapeEditText_et_bottom_left_radium, 0)
        val bottomRightRadius   = ta.getDimensionPixelSize(R.styleable.ShapeEditText_et_bottom_right_radium, 0)
        //回收 TypedArray
        ta.recycle()

        // 圆角值 > 0  代表四个角圆角一致
        background =   if (radius > 0) {
            ShapeDrawableUtil.solidRoundRect(rippleColor, radius.toFloat())
        } else {
            ShapeDrawableUtil.roundRectWithCorners(
                rippleColor,
                topLeftRadius.toFloat(), topRightRadius.toFloat(), bottomLeftRadius.toFloat(), bottomRightRadius.toFloat()
            )
        }

    }

}
