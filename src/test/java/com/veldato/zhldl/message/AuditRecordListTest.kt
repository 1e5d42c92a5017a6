/*
 * Checks the audit record list against the backend's messages of type 1 or 2. The list starts
 * unfiltered, the base picker narrows it to a base with no records and then back, and a
 * today-to-today date range leaves one notice. Pickers are moved with synthetic drags on their
 * wheels, and dialogs are found among the screen's fragments. idleUntil loops repeat taps that may
 * be ignored or may come before data has loaded.
 */
package com.veldato.zhldl.message

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.ui.activity.AuditRecordListActivity
import com.veldato.zhldl.ui.dialog.RecordFilterDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** J11: the audit records of the company, narrowed by base and by date range. */
class AuditRecordListTest : AppTest() {

    /**
     * The !! fails the test if the adapter is not set yet.
     */
    private fun titles(screen: AuditRecordListActivity): List<String?> = screen.getAdapter()!!.data.map { it.msgTitle }

    /** Drags the picker's wheel up by [rows] rows, as a finger would. */
    private fun dragWheel(wheel: RecyclerView, rows: Int) {
        // The row height comes from the first child, so the wheel must be laid out with at least
        // one child.
        val row = wheel.getChildAt(0).height.toFloat()
        val t = SystemClock.uptimeMillis()
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 50 ms apart, each a tenth of the way. For 2 rows of 80 px, y rises by 16 px a
        // step up to 160 px above the centre. A negative rows value drags downward.
        for (i in 1..10) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, MotionEvent.ACTION_MOVE, x, y - row * rows * i / 10, 0))
        }
        // UP comes 1.5 s after the last move, at the same point, so the release carries no speed.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - row * rows, 0))
        idle()
    }

    @Test
    fun filtersByBaseAndDate() {
        logIn()
        val screen = start(AuditRecordListActivity::class.java)
        idleUntil { screen.getAdapter()!!.data.isNotEmpty() }
        // Unfiltered, the list holds every message of type 1 or 2.
        val all = backend.store.messages.filter { it.msgType == 1 || it.msgType == 2 }
        assertEquals(all.size, screen.getAdapter()!!.data.size)

        // Base: the picker lists "全部" and the company's bases; 莘县基地 has no notices. The bases
        // load beside the list: tap until the picker opens.
        idleUntil {
            screen.binding.tvBase.performClick()
            idle()
            // Each round clicks, idles and then checks for the picker, so a click that came before
            // the bases loaded is simply repeated.
            screen.supportFragmentManager.fragments.any { it is SinglePickDialog<*> }
        }
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<SinglePickDialog<*>>().single()
        assertEquals(listOf("全部", "寿光基地", "莘县基地"), (0 until picker.binding.recycler.adapter!!.itemCount).map {
            (picker.binding.recycler.findViewHolderForAdapterPosition(it)?.itemView as? android.widget.TextView)?.text?.toString()
        })
        // Dragging two rows from the first entry selects the third, 莘县基地.
        dragWheel(picker.binding.recycler, 2)
        picker.binding.confirmText.performClick()
        idleUntil { screen.getAdapter()!!.data.isEmpty() }
        assertEquals("莘县基地", screen.binding.tvBase.text.toString())

        // The base button ignores a tap within half a second of the last one it took: tap until a new picker opens.
        idleUntil {
            screen.binding.tvBase.performClick()
            idle()
            // The identity check skips the earlier picker, which may still be listed among the
            // fragments.
            screen.supportFragmentManager.fragments.any { it is SinglePickDialog<*> && it !== picker }
        }
        val again = screen.supportFragmentManager.fragments.filterIsInstance<SinglePickDialog<*>>().last { it !== picker }
        // Drags down one row, and the list must come back to the full count.
        dragWheel(again.binding.recycler, -1)
        again.binding.confirmText.performClick()
        idleUntil { screen.getAdapter()!!.data.size == all.size }

        // Date: today to today keeps only today's notice.
        screen.binding.tvFilter.performClick()
        idle()
        val filter = screen.supportFragmentManager.fragments.filterIsInstance<RecordFilterDialog>().single()
        filter.binding.llDateSelect.performClick()
        // The start picker's confirm opens the end picker: each round waits for a picker it has not confirmed yet.
        var confirmed: DatePickDialog? = null
        repeat(2) {
            val picker = { screen.supportFragmentManager.fragments.filterIsInstance<DatePickDialog>().lastOrNull() }
            idleUntil { picker().let { it != null && it !== confirmed && (it.binding.dayRecycler.adapter?.itemCount ?: 0) > 0 } }
            confirmed = picker()!!
            confirmed!!.binding.tvConfirm.performClick()
        }
        idle()
        // LocalDate.toString gives yyyy-MM-dd, so the dialog must show dates in that form, and
        // both defaults must be today.
        val today = LocalDate.now().toString()
        assertEquals(listOf(today, today), listOf(filter.binding.tvStartDate.text.toString(), filter.binding.tvEndDate.text.toString()))
        filter.binding.tvConfirm.performClick()
        // Exactly one record falls on today.
        idleUntil { screen.getAdapter()!!.data.size == 1 }
        assertEquals(listOf("技术通知单待一级审核"), titles(screen))
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
    }
}
