/*
 * Gives a LinearLayoutCompat rounded solid-colour backgrounds for its normal, selected and
 * disabled states, taken from ll_-prefixed XML attributes. Construction reads the attributes,
 * builds the drawables through ShapeDrawableUtil into the private fields, and applies the one that
 * fits the current state. The setEnabled and setSelected overrides later swap among these stored
 * drawables without rebuilding them.
 */
package com.common.lib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Assigned on both radius paths. The other two fields stay null unless their colour is set to
     * something other than Color.TRANSPARENT.
     */
    private var normalBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    private var disabledBackground: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout)
        //背景色
        val mSolidColor = typedArray.getColor(R.styleable.ShapeLinearLayout_ll_solid_color, Color.TRANSPARENT)
        //选中背景色
        val mSelectedSolidColor = typedArray.getColor(R.styleable.ShapeLinearLayout_ll_selected_solid_color, Color.TRANSPARENT)
        //禁用背景色
        val mDisableSolidColor = typedArray.getColor(R.styleable.ShapeLinearLayout_ll_disable_solid_color, Color.TRANSPARENT)
        //四个弧度相同
        val mRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeLinearLayout_ll_radium, 0)
        //四个弧度不同，不可以和mRadius同时使用
        val mRadiusTopLeft =
                typedArray.getDimensionPixelSize(R.styleable.ShapeLinearLayout_ll_top_left_radium, 0) //左上
        val mRadiusTopRight =
                typedArray.getDimensionPixelSize(R.styleable.ShapeLinearLayout_ll_top_right_radium, 0) //右上
        val mRadiusBottomLeft =
                typedArray.getDimensionPixelSize(R.styleable.ShapeLinearLayout_ll_bottom_left_radium, 0) //左下
        val mRadiusBottomRight =
                typedArray.getDimensionPixelSize(R.styleable.ShapeLinearLayout_ll_bottom_right_radium, 0) //右下

        // All values are read into locals beforehand, because the TypedArray may not be used after
        // recycle().
        typedArray.recycle()
        // An ll_radium above 0 overrides the per-corner values. Example: with ll_radium 0 and
        // corners 12, 12, 0, 0 px (top-left, top-right, bottom-left, bottom-right), the else
        // branch passes 12f, 12f, 0f, 0f to roundRectWithCorners.
        if (mRadius > 0) {
            normalBackground = ShapeDrawableUtil.solidRoundRect(mSolidColor, mRadius.toFloat())
            if (mSelectedSolidColor != Color.TRANSPARENT)
                selectedBackground = ShapeDrawableUtil.solidRoundRect(mSelectedSolidColor, mRadius.toFloat())
            if (mDisableSolidColor != Color.TRANSPARENT)
                disabledBackground = ShapeDrawableUtil.solidRoundRect(mDisableSolidColor, mRadius.toFloat())

        } else {
            normalBackground = ShapeDrawableUtil.roundRectWithCorners(
                mSolidColor, mRadiusTopLeft.toFloat(), mRadiusTopRight.toFloat(), mRadiusBottomLeft.toFloat(),
                mRadiusBottomRight.toFloat()
            )
            if (mSelectedSolidColor != Color.TRANSPARENT)
                selectedBackground = ShapeDrawableUtil.roundRectWithCorners(
                    mSelectedSolidColor, mRadiusTopLeft.toFloat(), mRadiusTopRight.toFloat(), mRadiusBottomLeft.toFloat(),
                    mRadiusBottomRight.toFloat()
                )
            if (mDisableSolidColor != Color.TRANSPARENT)
                disabledBackground = ShapeDrawableUtil.roundRectWithCorners(
                    mDisableSolidColor, mRadiusTopLeft.toFloat(), mRadiusTopRight.toFloat(), mRadiusBottomLeft.toFloat(),
                    mRadiusBottomRight.toFloat()
                )
        }
        // Selection wins only when a selected drawable exists. Otherwise a disabled view uses the
        // disabled drawable or, lacking one, the normal one.
        val currentBackground = if (isSelected && selectedBackground != null) {
            selectedBackground
        } else if (!isEnabled) {
            disabledBackground ?: normalBackground
        } else {
            normalBackground
        }
        setBackground(currentBackground)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Without a disabled drawable this method changes no background at all. Enabling then also
        // leaves whatever background is present, so a selected view keeps its selected drawable.
        disabledBackground ?: return
        if (enabled) {
            background = normalBackground
        } else {
            background = disabledBackground
        }
    }

    /**
     * Deselecting restores normalBackground whatever the enabled state. Selecting leaves the
     * background alone when no selected colour was given.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected()) {
            if (selectedBackground != null) {
                background = selectedBackground
            }
        } else {
            background = normalBackground
        }
    }
}
