/*
 * Gives an AppCompatTextView a per-state background and text colour for its normal, selected and
 * disabled states. Construction builds up to three rounded drawables through ShapeDrawableUtil
 * from tv_-prefixed attributes. It records the text colour the superclass resolved as the normal
 * one, then applies the background and colour that match the current state. The setEnabled and
 * setSelected overrides switch both from the stored fields afterwards; a stored colour of
 * Color.TRANSPARENT means that state has no colour of its own.
 */
package com.common.lib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var normalBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    private var disabledBackground: Drawable? = null
    /**
     * The normal text colour, captured in init from currentTextColor; it stays 0 until then.
     */
    private var textColor: Int = 0
    /**
     * The selected and disabled text colours use Color.TRANSPARENT as "unset", so a fully
     * transparent text colour cannot be chosen for those states.
     */
    private var selectedTextColor: Int = 0
    private var disabledTextColor: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        //背景色
        val mSolidColor = typedArray.getColor(R.styleable.ShapeTextView_tv_solid_color, Color.TRANSPARENT)
        //选中背景色
        val mSelectedSolidColor = typedArray.getColor(R.styleable.ShapeTextView_tv_selected_solid_color, Color.TRANSPARENT)
        //禁用背景色
        val mDisableSolidColor = typedArray.getColor(R.styleable.ShapeTextView_tv_disable_solid_color, Color.TRANSPARENT)
        //选中文字颜色
        selectedTextColor = typedArray.getColor(R.styleable.ShapeTextView_tv_selected_text_color, Color.TRANSPARENT)
        //禁用文字颜色
        disabledTextColor = typedArray.getColor(R.styleable.ShapeTextView_tv_disable_text_color, Color.TRANSPARENT)
        //四个弧度相同
        val mRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_tv_radium, 0)
        //四个弧度不同，不可以和mRadius同时使用
        val mRadiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_tv_top_left_radium, 0) //左上
        val mRadiusTopRight = typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_tv_top_right_radium, 0) //右上
        val mRadiusBottomLeft =
            typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_tv_bottom_left_radium, 0) //左下
        val mRadiusBottomRight =
            typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_tv_bottom_right_radium, 0) //右下

        typedArray.recycle()
        // A positive tv_radium overrides the four corner attributes.
        if (mRadius > 0) {
            normalBackground = ShapeDrawableUtil.solidRoundRect(mSolidColor, mRadius.toFloat())
            if (mSelectedSolidColor != Color.TRANSPARENT)
                selectedBackground =
                    ShapeDrawableUtil.solidRoundRect(mSelectedSolidColor, mRadius.toFloat())
            if (mDisableSolidColor != Color.TRANSPARENT)
                disabledBackground =
                    ShapeDrawableUtil.solidRoundRect(mDisableSolidColor, mRadius.toFloat())

        } else {
            normalBackground = ShapeDrawableUtil.roundRectWithCorners(
                mSolidColor,
                mRadiusTopLeft.toFloat(),
                mRadiusTopRight.toFloat(),
                mRadiusBottomLeft.toFloat(),
                mRadiusBottomRight.toFloat()
            )
            if (mSelectedSolidColor != Color.TRANSPARENT)
                selectedBackground = ShapeDrawableUtil.roundRectWithCorners(
                    mSelectedSolidColor,
                    mRadiusTopLeft.toFloat(),
                    mRadiusTopRight.toFloat(),
                    mRadiusBottomLeft.toFloat(),
                    mRadiusBottomRight.toFloat()
                )

            if (mDisableSolidColor != Color.TRANSPARENT)
                disabledBackground = ShapeDrawableUtil.roundRectWithCorners(
                    mDisableSolidColor,
                    mRadiusTopLeft.toFloat(),
                    mRadiusTopRight.toFloat(),
                    mRadiusBottomLeft.toFloat(),
                    mRadiusBottomRight.toFloat()
                )
        }
        // Selection wins only when a selected drawable exists. A disabled view falls back to
        // normalBackground when no disabled colour was given.
        val currentBackground =
            if (isSelected && selectedBackground != null) {
                selectedBackground
            } else if (!isEnabled) {
                disabledBackground ?: normalBackground
            } else {
                normalBackground
            }
        setBackground(currentBackground)
        // This must run before setTextColor below, while the colour still comes from
        // android:textColor or the style. Reading it afterwards would store a state colour as the
        // normal one.
        textColor = currentTextColor
        // The text colour is chosen independently of the background. Example: a selected view with
        // a selected text colour but no selected solid colour gets the selected text colour on the
        // normal background.
        val resultColor = if (isSelected && selectedTextColor != Color.TRANSPARENT) {
            selectedTextColor
        } else if (!isEnabled) {
            disabledTextColor.takeIf { it != Color.TRANSPARENT } ?: textColor
        } else {
            textColor
        }
        // setTextColor(Int) replaces any colour state list with this single colour, so later state
        // changes take effect only through the overrides below.
        setTextColor(resultColor)
    }

    /**
     * Enabling restores both the normal background and textColor, even while the view is selected.
     * Disabling changes each one only when its disabled value exists.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            background = normalBackground
            setTextColor(textColor)
        } else {
            if (disabledBackground != null) {
                background = disabledBackground
            }
            if (disabledTextColor != Color.TRANSPARENT) {
                setTextColor(disabledTextColor)
            }
        }
    }

    /**
     * Deselecting restores the normal background and text colour regardless of the enabled state.
     * Selecting changes each one only when its selected value exists.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            if (selectedBackground != null) {
                background = selectedBackground
            }
            if (selectedTextColor != Color.TRANSPARENT) {
                setTextColor(selectedTextColor)
            }
        } else {
            background = normalBackground
            setTextColor(textColor)
        }
    }

}
