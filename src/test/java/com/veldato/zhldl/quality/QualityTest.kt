/*
 * Shared base for the quality screen tests: it logs in as the inspector, starts screens by intent,
 * finds dialogs, and clicks views by their shown text. open builds a screen through Robolectric
 * with extras. dialog waits for a fragment of a type and lets its pickers settle. click finds a
 * visible text depth-first, presses it, and then waits on both the looper clock and the wall
 * clock. Tests are expected to call login first and then open screens.
 */
package com.veldato.zhldl.quality

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.AppTest
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The inspector logs in through the app's login view model and gets the first greenhouse of the org tree. */
abstract class QualityTest : AppTest() {

    fun login() {
        // Logs in with the inspector's account rather than the default one that ReworkAppTest
        // uses.
        logInAs("zhijian", "654321")
        useDefaultGreenhouse()
    }

    /** A screen the menu opens, started with an intent as the app does. */
    fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
        // Long values are put as Long extras. Every other value is cast to Int, so a String or
        // Boolean extra throws ClassCastException here.
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v as Int) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The dialog of type [T] the screen shows now. */
    inline fun <reified T : DialogFragment> dialog(activity: AppCompatActivity, minTexts: Int = 0): T {
        // A dialog counts only once its view exists and holds at least minTexts texts, which is
        // zero by default, so any shown dialog of type T qualifies.
        try {
            idleUntil {
                activity.supportFragmentManager.fragments.any { it is T && it.view != null && texts(it.requireView()).size >= minTexts }
            }

        } catch (e: IllegalStateException) {
            // If the wait throws IllegalStateException, the failure is replaced by one that names
            // the dialog type, the screen, its current fragments and the latest toast.
            error("no ${T::class.java.simpleName} on ${activity.javaClass.simpleName}: ${activity.supportFragmentManager.fragments}, toast ${toast()}")
        }

        // Pickers fill their columns a moment after they open.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // The newest instance of T is returned when several are in the fragment manager.
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    }

    /** Clicks the visible view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        // The click goes to the first match found, and the error lists every text under root when
        // nothing matches.
        find(root, text)?.performClick() ?: error("no \"$text\" in ${texts(root)}")
        // Past the screens' click debounce, which reads the wall clock.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        Thread.sleep(510)


    }

    /**
     * Searches depth-first in child order. A view that is not VISIBLE is pruned with its whole
     * subtree, so texts inside hidden or gone containers are never found.
     */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks row [position] of a list, laying it out first. */
    fun clickRow(list: RecyclerView, position: Int) {
        // Measures at most 1920 px high, so a row beyond that has no view holder and the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Returns the text of the most recent toast, or null when none has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
