package app.animation

import android.animation.Animator
import android.view.View

/** Makes the animators that show a view (e.g. an item appearing in a list). */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
