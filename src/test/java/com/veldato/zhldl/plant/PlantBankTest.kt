/*
 * Checks that heads added through the add-head screen raise the plant bank's totals and show up in
 * the maintenance list. The bank is kept as a controller so it can be recreated at the end. The
 * add screen is built from the exact intent the bank started, and that same intent carries the
 * result back to the bank.
 */
package com.veldato.zhldl.plant

import android.app.Activity
import android.widget.PopupWindow
import com.common.lib.base.ui.dialog.SimpleDialog
import com.veldato.zhldl.R
import com.veldato.zhldl.ui.activity.AddHeadActivity
import com.veldato.zhldl.ui.activity.PlantBankActivity
import com.veldato.zhldl.ui.activity.PlantMaintenanceActivity
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** J18 + J21 (old add-head screen) + J19: heads added on a row's bays show in the plant bank and the maintenance list. */
class PlantBankTest : PlantTest() {

    @Test
    fun addedHeadsRaiseTheBankAndAppearInTheMaintenanceList() {
        signIn()
        val bankScreen = Robolectric.buildActivity(PlantBankActivity::class.java).setup()
        val bank = bankScreen.get()
        // Finds the label among the info list's texts and returns the text that follows it.
        fun info(name: String) = texts(bank.binding.infoRecyclerView).let { it[it.indexOf(name) + 1] }
        // Waits until the total no longer reads "-", which means the info has been filled in.
        idleUntil { info("现有总头数") != "-" }
        assertEquals("1-12", info("行号区间"))
        val heads = info("现有总头数").toInt()
        // By rows, the bank lists one item per row, twelve in all, which matches the 1-12 range
        // above.
        assertEquals(12, bank.binding.recyclerView.adapter!!.itemCount)
        assertEquals("番茄-粉果：6行，黄瓜-水果型：4行", bank.binding.tvSortInfo.text.toString())

        bank.binding.tvAdd.performClick()
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<android.view.View>(R.id.tv_add_head).performClick()
        // Takes the intent the bank started for a result, so the add screen gets the same extras.
        val request = shadowOf(bank).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddHeadActivity::class.java, request.intent).setup().get()
        // Waits for bayNum to load before any entries are made.
        idleUntil { add.mViewModel.bayNum != null }

        add.binding.clDate.performClick()
        pickToday(add)
        assertEquals(today(), add.binding.tvDate.text.toString())
        add.binding.clRow.performClick()
        val rows = dialog<RowSelectDialog>(add)
        idleUntil { texts(rows.binding.recyclerView).contains("3A") }
        clickText(rows.binding.recyclerView, "3A")
        rows.binding.tvConfirm.performClick()
        idle()
        val list = add.binding.recyclerView
        // Child 0 holds the add button and entries start at child 1.
        setText(list.getChildAt(1), R.id.et_bay, "2")
        setText(list.getChildAt(1), R.id.et_head_count, "2")
        // Adds a second entry as child 2, which exists only after the idle below.
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_add).performClick()
        idle()
        setText(list.getChildAt(2), R.id.et_bay, "3")
        setText(list.getChildAt(2), R.id.et_head_count, "1")
        clickText(add.binding.root, "提交")
        idleUntil { shadowOf(add).resultCode == Activity.RESULT_OK }
        // Reads the newest stored record while holding the store's monitor.
        val stored = synchronized(backend.store) { backend.store.plantMaintains.last() }
        assertEquals(5, stored.operateType)
        // Each entry is stored as side, bay and head count, in the order it was entered.
        assertEquals(listOf("3A-2-2", "3A-3-1"), stored.extras.map { "${it.rowSide}-${it.bayNum}-${it.headCount}" })

        // Hands RESULT_OK back to the bank for the add request, so the wait below expects the
        // total to rise by 3 (2 heads plus 1 head).
        shadowOf(bank).receiveResult(request.intent, Activity.RESULT_OK, null)
        idleUntil { info("现有总头数") == "${heads + 3}" }
        // By sides the summary counts each category's sides.
        bank.binding.rbFace.performClick()
        idleUntil { bank.binding.tvSortInfo.text.toString() == "番茄-粉果：12面，黄瓜-水果型：8面" }
        // Twelve rows at two sides each give 24 items, and 6 rows become 12 sides and 4 become 8
        // in the summary.
        assertEquals(24, bank.binding.recyclerView.adapter!!.itemCount)

        val maintain = start(PlantMaintenanceActivity::class.java)
        val records = maintain.binding.recyclerView
        idleUntil { maintain.getAdapter()!!.data.isNotEmpty() && maintain.binding.tvHeadCountChanged.text.isNotEmpty() }
        // The new record's row shows its type, the 3A-3A span and +3.
        assertTrue(rowOf(records, maintain.getAdapter()!!.data.indexOfFirst { it.id == stored.id }).containsAll(listOf("增头", "3A-3A", "+3")))
        assertEquals("头数变化共计：1头", maintain.binding.tvHeadCountChanged.text.toString())

        // A row's detail open when the bank is recreated closes rather than showing unfilled.
        bank.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only confirms that the row's detail dialog is shown before the bank is recreated.
        dialog<SimpleDialog>(bank)
        bankScreen.recreate()
        idle()
        assertFalse(bankScreen.get().supportFragmentManager.fragments.any { it is SimpleDialog })
    }
}
