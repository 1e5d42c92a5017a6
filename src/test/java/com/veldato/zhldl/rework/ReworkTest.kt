/*
 * Tests the rework rules and screens, each test starting from a fresh login. The confirm dialog
 * must refuse 无需返工 without an explanation and leave the job untouched. A re-inspection from the
 * rework quality list edits the stored counts and sets status 2, and the job then reappears only
 * under the finished status filter. The detail screens show a confirmed job and an inspected job
 * with their people and results.
 */
package com.veldato.zhldl.rework

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.ui.activity.ReworkDetailActivity
import com.veldato.zhldl.ui.activity.ReworkQualityActivity
import com.veldato.zhldl.ui.activity.ReworkQualityDetailActivity
import com.veldato.zhldl.ui.activity.ReworkQualityListActivity
import com.veldato.zhldl.ui.dialog.ReworkConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J31/J32: the confirm rule, the re-inspection and both detail screens. */
class ReworkTest : ReworkAppTest() {

    @Test
    fun noReworkWithoutInstructionIsRefused() {
        login()
        val detail = open(ReworkDetailActivity::class.java, "id" to 8501L)
        idleUntil { texts(detail.binding.root).contains("劳工姓名：李秀英") }
        click(detail.binding.root, "返工确认")
        val confirm = dialog<ReworkConfirmDialog>(detail)
        // 无需返工 needs an explanation of up to 30 characters, and here none is typed before 确定.
        click(confirm.requireView(), "无需返工")
        click(confirm.requireView(), "确定")
        assertEquals("请输入30个字符以内的无需返工说明", toast())
        // The refusal keeps the dialog open and writes nothing, so the job stays at reworkStatus
        // 0.
        assertTrue(confirm.isAdded)
        assertEquals(0, backend.store.rework(8501)!!.reworkStatus)
    }

    @Test
    fun reinspectShowsJobDoneInReworkQualityList() {
        login()
        val list = open(ReworkQualityListActivity::class.java)
        idleUntil { list.vm.dataList.any { it.reworkId == 8502L } }
        click(row(list.binding.recyclerView, list.vm.dataList.indexOfFirst { it.reworkId == 8502L }), "返工质检")

        // The started intent is peeked before next consumes it, so it can be answered later with
        // receiveResult.
        val request = shadowOf(list).peekNextStartedActivity()
        val edit = next(list) as ReworkQualityActivity
        // The screen has loaded once the stored total of 24 appears, and the bad count then shows
        // the stored 4.
        idleUntil { edit.binding.etTotalCount.text.toString() == "24" }
        assertEquals("4", edit.binding.etBadCount.text.toString())
        // One bad plant less in the first item (漏绕 3 -> 2): 3 of 24 bad.
        row(edit.binding.recyclerView, 1).findViewById<android.view.View>(R.id.btn_minus).performClick()
        assertEquals("3", edit.binding.etBadCount.text.toString())
        // 24 inspected minus 3 bad leaves 21, and 21 / 24 = 0.875, shown as 87.5%.
        assertEquals("87.5%", edit.binding.tvPassRate.text.toString())
        edit.binding.etRemark.setText("返工后复检")
        click(edit.binding.root, "完成")
        val rework = backend.store.rework(8502)!!
        // rework is the stored object itself, so the wait sees the status change to 2 only when
        // the store updates it in place.
        idleUntil { rework.reworkStatus == 2 && edit.isFinishing && shadowOf(edit).resultCode == Activity.RESULT_OK }
        assertEquals(2, rework.reworkStatus)
        assertEquals(3, rework.reInspection!!.badAmount)

        // Handing RESULT_OK back to the list makes it refresh, and the finished job then leaves
        // the default status filter.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, Intent())
        idleUntil { list.vm.dataList.none { it.reworkId == 8502L } }
        list.binding.tvStatus.performClick()
        val picker = dialog<SinglePickDialog<*>>(list)
        // The wheel starts on 已返工，待质检; one row down is 已质检，已完成.
        val wheel = picker.requireView().findViewById<RecyclerView>(com.veldato.zhldl.base.R.id.recycler)
        // Scrolls by one child's height, which moves the wheel one entry down, and the wait then
        // lets the scroll come to rest before 确定 is pressed.
        wheel.smoothScrollBy(0, wheel.getChildAt(0).height)
        idle(); idleUntil { wheel.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        click(picker.requireView(), "确定")
        idleUntil { list.vm.dataList.any { it.reworkId == 8502L } }
        assertEquals("已质检，已完成", list.binding.tvStatus.text.toString())
        val done = row(list.binding.recyclerView, list.vm.dataList.indexOfFirst { it.reworkId == 8502L })
        // The finished row shows the worker, the new status and the pass rate saved by the
        // re-inspection.
        assertTrue(texts(done).containsAll(listOf("张伟/W0003", "已质检，已完成", "87.5%")))
    }

    @Test
    fun detailScreensShowTheJob() {
        login()
        // messageId -1 opens the detail without a message attached to it.
        val job = open(ReworkDetailActivity::class.java, "id" to 8504L, "messageId" to -1L)
        idleUntil { texts(job.binding.root).contains("劳工姓名：赵磊") }
        assertTrue(texts(job.binding.root).containsAll(listOf("返工确认人：张经理", "已现场核实无需返工", "编号：W0007")))

        val quality = open(ReworkQualityDetailActivity::class.java, "id" to 8503L)
        idleUntil { texts(quality.binding.root).contains("劳工姓名：王建国") }
        // The quality detail shows the inspector, the result, the 100% pass rate and the name of
        // an item.
        assertTrue(texts(quality.binding.root).containsAll(listOf("质检人：杨丽", "返工合格", "100%", "漏打")))
    }
}
