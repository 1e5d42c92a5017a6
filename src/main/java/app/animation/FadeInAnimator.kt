/*
 * Builds one 300 ms ObjectAnimator that moves a view's alpha at constant speed from startAlpha up
 * to fully opaque, returned as a one-element array.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 渐显动画 - 从起始透明度到1
 * @param startAlpha 起始透明度（默认0）
 */
class FadeInAnimator(@JvmField val startAlpha: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator() // 恒定速度
            }
        )
    }

    companion object
}
