/*
 * Shared base for the rework screen tests: it logs in as the admin foreman, starts rework screens
 * by intent with Long extras, and finds dialogs and rows. click finds a visible text depth-first
 * and only idles the looper afterwards. It does not wait out the wall clock the way
 * QualityTest.click does. row lays out a RecyclerView so a given adapter position has a view
 * holder.
 */
package com.veldato.zhldl.rework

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The foreman (admin) logs in through the app's login view model; the rework screens open from the menu by intent. */
abstract class ReworkAppTest : AppTest() {

    fun login() {
        // logInAs with no arguments uses AppTest's default account, which the rework confirmations
        // record as their confirming user.
        logInAs()
        useDefaultGreenhouse()
    }

    fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Long>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // Every extra is a Long, which matches how the rework screens read their ids.
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    inline fun <reified T : DialogFragment> dialog(activity: AppCompatActivity): T {
        // Returns as soon as a T with a view exists, with neither a minimum text count nor a pause
        // for pickers to fill.
        idleUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Clicks the visible view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        find(root, text)?.performClick() ?: error("no \"$text\" in ${texts(root)}")
        // Only the looper is idled here, with no real-time pause between clicks.
        idle()
    }

    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Row [position] of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        // The list is laid out 1080 px wide and up to 4000 px tall. A position outside that height
        // returns no holder and fails on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
