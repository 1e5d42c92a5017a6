/*
 * Checks two refusals by the new add-head form, which is opened from the maintenance list's popup.
 * The first is two bay lines with the same bay number; the second is an operation date ten days
 * back. The test waits for each dialog to load before using it: the greenhouse picker, the date
 * picker and the row picker. At the end it compares the record count taken before submitting, to
 * show that neither attempt reached the backend.
 */
package com.veldato.zhldl.plant

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.ui.activity.AddHeadActivityNew
import com.veldato.zhldl.ui.activity.PlantMaintenanceActivity
import com.veldato.zhldl.ui.dialog.RowSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** J21 (new add-head screen, from the maintenance list): a repeated bay and a date outside the effective period are refused. */
class PlantEntryTest : PlantTest() {

    @Test
    fun repeatedBayAndDateOutsideThePeriodAreRefused() {
        signIn()
        val list = start(PlantMaintenanceActivity::class.java)
        idleUntil { list.getAdapter()!!.data.isNotEmpty() }
        list.binding.ivAdd.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_add_head).performClick()
        val add = next(list) as AddHeadActivityNew
        // The count is taken before any submit and must be unchanged at the end.
        val records = backend.store.plantMaintains.size
        val form = add.binding.recyclerView

        form.getChildAt(0).findViewById<View>(R.id.cl_greenhouse).performClick()
        val houses = dialog<DoublePickDialog<*>>(add)
        idleUntil { houses.binding.firstRecycler.childCount > 0 }
        houses.binding.tvConfirm.performClick()
        // Confirming a greenhouse loads its bayNum, and the date and row are picked only after it
        // arrives.
        idleUntil { add.mViewModel.bayNum != null }
        form.getChildAt(0).findViewById<View>(R.id.cl_date).performClick()
        pickToday(add)
        form.getChildAt(1).findViewById<View>(R.id.cl_row).performClick()
        val rows = dialog<RowSelectDialog>(add)
        idleUntil { texts(rows.binding.recyclerView).contains("3A") }
        clickText(rows.binding.recyclerView, "3A")
        rows.binding.tvConfirm.performClick()
        idle()
        // The add button on form row 1 adds a second bay line to that row's nested list, so the
        // lines are at indexes 0 and 1.
        form.getChildAt(1).findViewById<View>(R.id.btn_add).performClick()
        idle()
        val bays = form.getChildAt(1).findViewById<RecyclerView>(R.id.recycler_view)
        // Both bay lines get bay 2, which submit refuses as a repeated bay.
        for (i in 0..1) {
            setText(bays.getChildAt(i), R.id.et_bay, "2")
            setText(bays.getChildAt(i), R.id.et_head_count, "1")
        }
        clickText(add.binding.root, "提交")
        idleUntil { lastToast() == "开间号不能相同" }

        // The second line now uses bay 3, so only the date can cause the next refusal.
        setText(bays.getChildAt(1), R.id.et_bay, "3")
        // The date is written straight into the view model, without the picker; ten days back
        // falls outside the effective period that submit checks.
        add.mViewModel.operateDate = LocalDate.now().minusDays(10).toString()
        Thread.sleep(600)
        clickText(add.binding.root, "提交")
        idleUntil { lastToast() == "作业日期不在有效作业周期内" }
        assertEquals(records, backend.store.plantMaintains.size)
    }
}
