/*
 * Gives a RecyclerView one rounded solid-colour background, built once from recycler_-prefixed XML
 * attributes. Unlike the other shape views, it stores no drawables and does not react to selected
 * or enabled changes.
 */
package com.common.lib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.common.lib.R
import com.common.lib.util.ShapeDrawableUtil

class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRecyclerView)
        //背景色
        val mSolidColor = typedArray.getColor(R.styleable.ShapeRecyclerView_recycler_solid_color, Color.TRANSPARENT)
        //四个弧度相同
        val mRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeRecyclerView_recycler_radium, 0)
        //四个弧度不同，不可以和mRadius同时使用
        val mRadiusTopLeft =
                typedArray.getDimensionPixelSize(R.styleable.ShapeRecyclerView_recycler_top_left_radium, 0) //左上
        val mRadiusTopRight =
                typedArray.getDimensionPixelSize(R.styleable.ShapeRecyclerView_recycler_top_right_radium, 0) //右上
        val mRadiusBottomLeft =
                typedArray.getDimensionPixelSize(R.styleable.ShapeRecyclerView_recycler_bottom_left_radium, 0) //左下
        val mRadiusBottomRight =
                typedArray.getDimensionPixelSize(R.styleable.ShapeRecyclerView_recycler_bottom_right_radium, 0) //右下

        typedArray.recycle()

        // A positive recycler_radium rounds all corners alike, and the corner attributes are
        // ignored. With no attributes set, the colour defaults to Color.TRANSPARENT and every
        // radius to 0f, yet a drawable is still built and assigned.
        if (mRadius > 0) {
            background = ShapeDrawableUtil.solidRoundRect(mSolidColor, mRadius.toFloat())

        } else {
            // Corner radii are passed in top-left, top-right, bottom-left, bottom-right order,
            // matching the other shape views.
            background = ShapeDrawableUtil.roundRectWithCorners(
                mSolidColor, mRadiusTopLeft.toFloat(), mRadiusTopRight.toFloat(), mRadiusBottomLeft.toFloat(),
                mRadiusBottomRight.toFloat()
            )
        }

    }


}
