/*
 * Walks one grade inspection through its whole life: added on the add screen, found in the list,
 * then edited on the edit screen. The add screen refuses to save without a number, then takes a
 * date, greenhouse and work flow from pickers, the bad counts from the quality rows and a total
 * count. It then saves and closes with RESULT_OK. The saved record is read straight from the
 * backend store, and the same object is checked again after the edit. Each wait polls until the
 * screen's asynchronous loading or saving has settled.
 */
package com.veldato.zhldl.quality

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.ui.activity.GradeInspectEditActivity
import com.veldato.zhldl.ui.activity.GradeInspectionAddActivity
import com.veldato.zhldl.ui.activity.GradeInspectionListActivity
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J28–J30: add a grade inspection, find it in the list, open and edit it. */
class GradeInspectionTest : QualityTest() {

    @Test
    fun addFindAndEditGradeInspection() {
        login()
        val add = open(GradeInspectionAddActivity::class.java)
        // Pressing 完成 while the number is still empty must stop at the 请输入编号 toast before any
        // picker has been used.
        click(add.binding.root, "完成")
        assertEquals("请输入编号", toast())

        add.binding.etNo.setText("12")
        add.binding.clWorkDate.performClick()
        // minTexts keeps the wait going until the date picker shows at least six texts, so 确定 is
        // pressed on a picker whose columns are filled.
        click(dialog<DatePickDialog>(add, minTexts = 6).requireView(), "确定")

        add.binding.clGreenhouse.performClick()
        click(dialog<DoublePickDialog<*>>(add, minTexts = 4).requireView(), "确定")
        add.binding.clWorkFlow.performClick()

        click(dialog<WorkFlowSelectDialog>(add, minTexts = 6).requireView(), "确定")
        // Confirming the work flow loads the quality items into the view model, and the rows below
        // exist only once both items are there.
        idleUntil { add.vm.qualityItems.size == 2 }

        // Two bad items in the first quality item, ten inspected: 80%.
        val firstItem = row(add.binding.recyclerView, 1)
        // Each plus tap adds one bad plant to that row, and the bad count field sums the rows,
        // which gives 2 after two taps.
        firstItem.findViewById<android.view.View>(R.id.btn_plus).performClick()
        firstItem.findViewById<android.view.View>(R.id.btn_plus).performClick()
        // A total beyond Int range meets the cap like any other large total.
        add.binding.etTotalCount.setText("12345678901")
        // The total field keeps at most 100000000. 12345678901 is larger than Int's maximum of
        // 2147483647, and it is still capped rather than failing to parse.
        assertEquals("100000000", add.binding.etTotalCount.text.toString())
        add.binding.etTotalCount.setText("10")
        // The pass rate is recomputed from the new total: 10 inspected minus 2 bad leaves 8, and 8
        // / 10 gives 80%.
        assertEquals("2", add.binding.etBadCount.text.toString())
        assertEquals("80%", add.binding.tvPassRate.text.toString())

        click(add.binding.root, "完成")
        // Saving is asynchronous, so the wait requires all three at once: the record is stored,
        // the screen is finishing, and it set RESULT_OK.
        idleUntil { backend.store.gradedQualities.any { it.workerNo == 12 } && add.isFinishing && shadowOf(add).resultCode == Activity.RESULT_OK }
        val saved = backend.store.gradedQualities.single { it.workerNo == 12 }

        assertEquals(12, saved.workerNo)
        assertEquals(2, saved.result.badAmount)
        assertEquals(10, saved.result.qualityTotalAmount)

        val list = open(GradeInspectionListActivity::class.java)
        // The list loads its pages asynchronously, so the new record's position is known only
        // after it arrives.
        idleUntil { list.vm.dataList.any { it.id == saved.id } }
        val position = list.vm.dataList.indexOfFirst { it.id == saved.id }
        val rowView = row(list.binding.recyclerView, position)
        assertTrue(texts(rowView).containsAll(listOf("12", "80%")))

        rowView.performClick()
        // next(list) is the activity that the row click started, which must be the edit screen.
        val edit = next(list) as GradeInspectEditActivity
        idleUntil { edit.binding.etNo.text.toString() == "12" }
        // The edit screen opens read-only. 编辑 on tvOption turns on editing, and the same view then
        // offers 完成 to save.
        click(edit.binding.tvOption, "编辑")
        edit.binding.etNo.setText("")
        click(edit.binding.tvOption, "完成")
        assertEquals("请输入编号", toast())
        edit.binding.etNo.setText("34")
        click(edit.binding.tvOption, "完成")
        // The wait reads the object fetched before the edit, so it passes only if the store
        // updates that record in place.
        idleUntil { saved.workerNo == 34 && edit.isFinishing && shadowOf(edit).resultCode == Activity.RESULT_OK }
        assertEquals(34, saved.workerNo)
        // The empty remark stays empty; the dash shown for a missing value is not saved.
        assertEquals("", saved.result.remark.orEmpty())
        assertEquals("编辑成功", toast())
    }

    /**
     * Lays the list out 1080 px wide and up to 4000 px tall so that the row's view holder exists.
     * A row outside that height has no holder, and the !! then throws.
     */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
