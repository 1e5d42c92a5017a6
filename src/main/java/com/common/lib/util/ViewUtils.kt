/*
 * Density, status-bar, system-UI and click helpers as extension and top-level functions, with
 * same-named aliases and a ViewUtils object that forward to them. Every dp conversion ends in
 * Float.dpToPx, which reads the system display metrics. The system-UI flag helpers either add to
 * or replace the decor view's flags, so their call order matters.
 */
@file:Suppress("DEPRECATION")

package com.common.lib.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup

fun Float.dpToPx(): Int {
    // Adds 0.5 before truncating in order to round: at density 2.75, 10 dp gives 27.5 + 0.5 = 28
    // px.
    return (this * Resources.getSystem().displayMetrics.density + 0.5).toInt()
}

fun Int.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen does not exist. In that case, or when the size is
    // zero, 80 dp is used.
    return if (resourceId > 0 && resources.getDimensionPixelSize(resourceId) > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        80.dpToPx()
    }
}

/**
 * 隐藏底部导航栏
 */
fun Activity.hideNavigationBar() {
    val decorView = window.decorView
    val visibility = (decorView.systemUiVisibility
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // 隐藏导航栏
    decorView.systemUiVisibility = visibility
}

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

fun View.setSafeClickListener(interval: Long = 500L, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval, onSafeClick))
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The cast throws if layoutParams is null or is not margin params. A null argument leaves that
    // side unchanged, and reassigning layoutParams makes the view apply the new margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun Activity.setStatusBarColor2(color: Int) {
    window.statusBarColor = color
}

fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.makeStatusBarTransparent() {
    // Replaces all flags rather than OR-ing them, so it clears flags set earlier by
    // hideNavigationBar or setLightStatusBar. Call it before those two.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * JvmName keeps this apart from Int.intDpToPx(), which would otherwise compile to the same static
 * intDpToPx(int) signature. The two JvmNames below do the same for the Context and Activity
 * extensions.
 */
@JvmName("intDpToPxOf")
fun intDpToPx(dp: Int): Int = dp.dpToPx()

val Int.dp: Int get() = dpToPx()

val Int.intDpToPx: Int get() = dpToPx()

fun Int.intDpToPx(): Int = dpToPx()

fun dp2px(dp: Int): Int = dp.dpToPx()

@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

@JvmName("hideNavigationBarOf")
fun hideNavigationBar(activity: Activity) = activity.hideNavigationBar()

/** The view helpers above, for callers that name them through an object. */
object ViewUtils {
    fun intDpToPx(dp: Int): Int = dp.dpToPx()
    fun dpToPx(dp: Float): Int = dp.dpToPx()
    // Fully qualified so that it reaches the top-level function instead of calling this member
    // again; isMainThread below does the same.
    fun getScreenWidth(): Int = com.common.lib.util.getScreenWidth()
    fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()
    fun isMainThread(): Boolean = com.common.lib.util.isMainThread()

    fun setSafeClickListener(view: View, interval: Long = 500L, clickAction: (View) -> Unit) =
        view.setSafeClickListener(interval, clickAction)

    fun clickThrottle(view: View, clickAction: (View) -> Unit) = view.setSafeClickListener(500L, clickAction)

    fun setMarginsDefault(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.setMargins(left, top, right, bottom)
}
