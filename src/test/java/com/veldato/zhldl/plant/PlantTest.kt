/*
 * Shared helpers for the plant tests, built on top of AppTest. They cover signing in with the
 * default greenhouse, starting an activity with an id extra, and finding and clicking views by
 * their text. They also wait for dialog fragments, confirm the date picker, and read the texts of
 * a list row. Most helpers idle the looper or poll with idleUntil, so they return only after the
 * screen has reacted.
 */
package com.veldato.zhldl.plant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The plant tests: signed in as the stand-in's admin, with the greenhouse the app picks after login. */
abstract class PlantTest : AppTest() {

    fun signIn() {
        logInAs()
        useDefaultGreenhouse()
    }

    fun <A : Activity> start(cls: Class<A>, id: Long): A =
        Robolectric.buildActivity(cls, Intent().setClassName("com.veldato.zhldl", cls.name).putExtra("id", id)).setup().get()

    /** Clicks the visible view under [root] that shows [text] (or its clickable parent). */
    fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View = found.first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs from the matched text to the nearest ancestor that has a click listener, so text
        // inside a clickable layout works; it stops below a RecyclerView so that the list's own
        // view is never clicked.
        while (!view.hasOnClickListeners() && view.parent is View) {
            val parent = view.parent as View
            if (parent is RecyclerView) break
            view = parent
        }
        view.performClick()
    }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D {
        // Waits until the dialog's view exists as well, since its binding is used next; last picks
        // the newest dialog when an older one of the same type is still in the manager.
        idleUntil { activity.supportFragmentManager.fragments.any { it is D && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<D>().last()
    }

    /** Confirms the date picker on its default day (the last day it allows: today). */
    fun pickToday(activity: FragmentActivity) {
        val picker = dialog<DatePickDialog>(activity)
        // The day list is filled after the dialog shows, so confirming waits until it has items.
        idleUntil { (picker.binding.dayRecycler.adapter?.itemCount ?: 0) > 0 }
        picker.binding.tvConfirm.performClick()
        idle()
    }

    fun setText(row: View, id: Int, text: String) {
        row.findViewById<EditText>(id).setText(text)
    }

    fun today(): String = java.time.LocalDate.now().toString()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts of the list's row at adapter [position], scrolled into view. */
    fun rowOf(list: RecyclerView, position: Int): List<String> {
        // A -1 from indexOfFirst fails here with a clear message instead of waiting for a row that
        // never appears.
        check(position >= 0) { "no such row" }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
