/*
 * Gives a ConstraintLayout state-dependent backgrounds from styled attributes. It always builds a
 * normal drawable, and builds selected and disabled ones only for nonzero colors, with 0 meaning
 * unset. The radii are kept in fields so that setSolidColor can later rebuild the normal drawable
 * with the same shape. setEnabled and setSelected swap the background from those fields; unlike
 * ShapeButton, there are no text colors.
 */
package com.common.lib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read after construction only by setSolidColor, so the shape of a rebuilt drawable matches
     * the original.
     */
    private var radius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0

    private var normalBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    private var disabledBackground: Drawable? = null

    init {
        //获取自定义属性的值
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)
        // attrs may be null for layouts built in code; every value then reads as 0, so only the
        // normal drawable is built.
        val normalColor =  ta.getColor(R.styleable.ShapeConstraintLayout_cl_solid_color, 0)
        val selectedColor =  ta.getColor(R.styleable.ShapeConstraintLayout_cl_selected_solid_color, 0)
        val disableColor =  ta.getColor(R.styleable.ShapeConstraintLayout_cl_disable_solid_color, 0)
        // 圆角值
        radius = ta.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_cl_radium, 0)
        // These four corner values are used only when the uniform radius above is 0 or less.
        topLeftRadius  = ta.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_cl_top_left_radium, 0)
        topRightRadius  = ta.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_cl_top_right_radium, 0)
        bottomLeftRadius   = ta.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_cl_bottom_left_radium, 0)
        bottomRightRadius   = ta.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_cl_bottom_right_radium, 0)
        //回收 TypedArray
        ta.recycle()

        // 圆角值 > 0  代表四个角圆角一致
        if (radius > 0) {
            normalBackground  = ShapeDrawableUtil.solidRoundRect(normalColor, radius.toFloat())
            if (selectedColor != 0) {
                selectedBackground = ShapeDrawableUtil.solidRoundRect(selectedColor, radius.toFloat())
            }
            if (disableColor != 0) {
                disabledBackground  = ShapeDrawableUtil.solidRoundRect(disableColor, radius.toFloat())
            }
        } else {
            normalBackground  = ShapeDrawableUtil.roundRectWithCorners(
                normalColor,
                topLeftRadius.toFloat(),
                topRightRadius.toFloat(),
                bottomLeftRadius.toFloat(),
                bottomRightRadius.toFloat()
            )
            if (selectedColor != 0) {
                selectedBackground = ShapeDrawableUtil.roundRectWithCorners(
                    selectedColor,
                    topLeftRadius.toFloat(),
                    topRightRadius.toFloat(),
                    bottomLeftRadius.toFloat(),
                    bottomRightRadius.toFloat()
                )
            }
            if (disableColor != 0) {
                disabledBackground  = ShapeDrawableUtil.roundRectWithCorners(
                    disableColor,
                    topLeftRadius.toFloat(),
                    topRightRadius.toFloat(),
                    bottomLeftRadius.toFloat(),
                    bottomRightRadius.toFloat()
                )
            }
        }

        // The initial pick is the selected drawable if selected and present, else normal if
        // enabled, else disabled if present, else normal.
        val bg = when {
            isSelected && selectedBackground != null -> selectedBackground
            isEnabled -> normalBackground
            disabledBackground != null -> disabledBackground
            else -> normalBackground
        }
        background = bg

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling always shows the normal drawable, even while selected. Disabling without a
        // disabled drawable keeps the current one.
        if (enabled) {
            background = normalBackground
        } else {
            if (disabledBackground != null) {
                background = disabledBackground
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // isSelected is read after super.setSelected, so it equals selected. Deselecting shows the
        // normal drawable even while disabled.
        if (isSelected) {
            if (selectedBackground != null) {
                background = selectedBackground
            }
        } else {
            background = normalBackground
        }
    }

    fun setSolidColor(color: Int) {
        // Replaces only the normal drawable and shows it at once, whatever the selected or enabled
        // state. The selected and disabled drawables keep their colors, and the next deselect or
        // enable shows this new color.
        normalBackground = if (radius > 0) {
            ShapeDrawableUtil.solidRoundRect(color, radius.toFloat())
        } else {
            ShapeDrawableUtil.roundRectWithCorners(
                color,
                topLeftRadius.toFloat(),
                topRightRadius.toFloat(),
                bottomLeftRadius.toFloat(),
                bottomRightRadius.toFloat()
            )
        }
        background = normalBackground
    }
}
