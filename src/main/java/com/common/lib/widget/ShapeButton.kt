/*
 * Builds a button's backgrounds and text colors from styled attributes and swaps them as its
 * enabled and selected states change. The constructor always creates a normal drawable, creates
 * selected or disabled ones only when their color attribute is nonzero, and then picks the initial
 * look. setEnabled and setSelected later replace the background and text color from those same
 * fields. A color of 0 means unset, so fully transparent black cannot serve as a selected or
 * disabled color.
 */
package com.common.lib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): AppCompatButton(context, attrs, defStyle) {

    private var normalBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    private var disabledBackground: Drawable? = null
    private var normalTextColor = 0
    private var selectedTextColor = 0
    private var disabledTextColor = 0

    init {
        //获取自定义属性的值
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeButton)
        // With no attrs, as when the button is built in code, every color and radius reads as 0.
        val normalSolidColor =  ta.getColor(R.styleable.ShapeButton_btn_solid_color, 0)
        val selectedSolidColor =  ta.getColor(R.styleable.ShapeButton_btn_selected_solid_color, 0)
        val disabledSolidColor =  ta.getColor(R.styleable.ShapeButton_btn_disable_solid_color, 0)
        selectedTextColor =  ta.getColor(R.styleable.ShapeButton_btn_selected_text_color, 0)
        disabledTextColor =  ta.getColor(R.styleable.ShapeButton_btn_disable_text_color, 0)
        // 圆角值
        val radius = ta.getDimensionPixelSize(R.styleable.ShapeButton_btn_radium, 0)
        // These four corner values shape the drawables only when the uniform radius above is 0 or
        // less.
        val topLeftRadius  = ta.getDimensionPixelSize(R.styleable.ShapeButton_btn_top_left_radium, 0)
        val topRightRadius  = ta.getDimensionPixelSize(R.styleable.ShapeButton_btn_top_right_radium, 0)
        val bottomLeftRadius   = ta.getDimensionPixelSize(R.styleable.ShapeButton_btn_bottom_left_radium, 0)
        val bottomRightRadius   = ta.getDimensionPixelSize(R.styleable.ShapeButton_btn_bottom_right_radium, 0)
        //回收 TypedArray
        ta.recycle()

        // 圆角值 > 0  代表四个角圆角一致
        if (radius > 0) {
            normalBackground  = ShapeDrawableUtil.solidRoundRect(normalSolidColor, radius.toFloat())
            if (selectedSolidColor != 0) {
                selectedBackground = ShapeDrawableUtil.solidRoundRect(selectedSolidColor, radius.toFloat())
            }
            if (disabledSolidColor != 0) {
                disabledBackground  = ShapeDrawableUtil.solidRoundRect(disabledSolidColor, radius.toFloat())
            }
        } else {
            normalBackground  = ShapeDrawableUtil.roundRectWithCorners(
                normalSolidColor,
                topLeftRadius.toFloat(),
                topRightRadius.toFloat(),
                bottomLeftRadius.toFloat(),
                bottomRightRadius.toFloat()
            )
            if (selectedSolidColor != 0) {
                selectedBackground = ShapeDrawableUtil.roundRectWithCorners(
                    selectedSolidColor,
                    topLeftRadius.toFloat(),
                    topRightRadius.toFloat(),
                    bottomLeftRadius.toFloat(),
                    bottomRightRadius.toFloat()
                )
            }
            if (disabledSolidColor != 0) {
                disabledBackground  = ShapeDrawableUtil.roundRectWithCorners(
                    disabledSolidColor,
                    topLeftRadius.toFloat(),
                    topRightRadius.toFloat(),
                    bottomLeftRadius.toFloat(),
                    bottomRightRadius.toFloat()
                )
            }
        }

        // Selected wins only if a selected drawable exists; a disabled button without a disabled
        // drawable falls back to the normal one.
        val bg = when {
            isSelected && selectedBackground != null -> selectedBackground
            isEnabled -> normalBackground
            disabledBackground != null -> disabledBackground
            else -> normalBackground
        }
        background = bg

        // Read before setTextColor below, so it keeps the color from XML or theme rather than a
        // selected or disabled one.
        normalTextColor = currentTextColor
        val textColor = when {
            isSelected && selectedTextColor != 0 -> selectedTextColor
            isEnabled -> normalTextColor
            disabledTextColor != 0 -> disabledTextColor
            else -> normalTextColor
        }
        setTextColor(textColor)

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling restores the normal look without checking isSelected, so setSelected(true)
        // followed by setEnabled(true) shows the normal background and text.
        if (enabled) {
            background = normalBackground
            setTextColor(normalTextColor)
        } else {
            // Without a disabled drawable or color, the current background or text color stays.
            if (disabledBackground != null) {
                background = disabledBackground
            }
            if (disabledTextColor != 0) {
                setTextColor(disabledTextColor)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            if (selectedBackground != null) {
                background = selectedBackground
            }
            if (selectedTextColor != 0) {
                setTextColor(selectedTextColor)
            }
        } else {
            // Deselecting restores the normal look even while disabled; whichever of the two
            // setters ran last decides what is shown.
            background = normalBackground
            setTextColor(normalTextColor)
        }
    }
}
