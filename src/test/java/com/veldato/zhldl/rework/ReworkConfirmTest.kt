/*
 * Confirms that a rework job moves on once the foreman confirms it from the rework list. The list
 * must hold job 8501 and its bases before the base picker can open. Confirming in
 * ReworkConfirmDialog writes status 1 and the confirming user to the backend store, and the job
 * then drops out of this list. The same job must then appear in the rework quality list with the
 * action for re-inspection.
 */
package com.veldato.zhldl.rework

import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.ui.activity.ReworkListActivity
import com.veldato.zhldl.ui.activity.ReworkQualityListActivity
import com.veldato.zhldl.ui.dialog.ReworkConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J31: the foreman confirms a rework job done from the rework list. */
class ReworkConfirmTest : ReworkAppTest() {

    @Test
    fun confirmDoneMovesJobToAwaitingReinspection() {
        login()
        val list = open(ReworkListActivity::class.java)
        // The base filter offers the bases loaded with the first page.
        idleUntil { list.vm.dataList.any { it.reworkId == 8501L } && list.vm.bases != null }
        // Opening the base filter and cancelling checks that the picker appears with the bases
        // that were loaded, and that the list is left as it was.
        click(list.binding.root, "全部工作基地")
        click(dialog<SinglePickDialog<*>>(list).requireView(), "取消")
        val rowView = row(list.binding.recyclerView, list.vm.dataList.indexOfFirst { it.reworkId == 8501L })
        // The row shows the worker as name/number and the status for a job inspected but still
        // waiting for rework.
        assertTrue(texts(rowView).containsAll(listOf("李秀英/W0002", "已质检，待返工")))

        click(rowView, "返工确认")
        // 确定 is pressed with the dialog's default choice, which the store records as reworkStatus
        // 1.
        click(dialog<ReworkConfirmDialog>(list).requireView(), "确定")
        // The stand-in stores the confirmation; the refreshed list no longer holds the job.
        idleUntil { backend.store.rework(8501)!!.reworkStatus == 1 && list.vm.dataList.none { it.reworkId == 8501L } }
        assertEquals(1, backend.store.rework(8501)!!.reworkStatus)
        // The confirming user's name comes from the logged-in admin account.
        assertEquals("张经理", backend.store.rework(8501)!!.confirmUserName)

        val quality = open(ReworkQualityListActivity::class.java)
        idleUntil { quality.vm.dataList.any { it.reworkId == 8501L } }
        val moved = row(quality.binding.recyclerView, quality.vm.dataList.indexOfFirst { it.reworkId == 8501L })
        // After confirmation the job carries the status of reworked and awaiting inspection, and
        // it offers 返工质检.
        assertTrue(texts(moved).containsAll(listOf("李秀英/W0002", "已返工，待质检", "返工质检")))
    }
}
