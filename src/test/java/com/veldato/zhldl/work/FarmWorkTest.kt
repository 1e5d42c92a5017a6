/*
 * Tests farm work entry on a grid of greenhouse rows with an A and a B side each. The entry screen
 * loads its grid for the current work flow and round. Tapping side A of one row and side B of
 * another selects the range, and the entry dialog then takes the hours. Saving goes through a
 * confirm dialog. The backend store shows what was written, or that an overlap in the same round
 * was refused. A farm record can also be changed through the modify screen, which picks new scopes
 * from its own grid. Thread.sleep before many clicks lets real time pass, which idling the looper
 * does not advance.
 */
package com.veldato.zhldl.work

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.enums.FinishStatus
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.ui.activity.work.FarmWorkEntryActivity
import com.veldato.zhldl.ui.activity.work.FarmWorkModifyActivity
import com.veldato.zhldl.ui.activity.work.WorkDetailActivity
import com.veldato.zhldl.ui.activity.work.WorkListActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.work.FarmWorkEntryDialog
import com.veldato.zhldl.ui.dialog.work.FarmWorkEntryListDialog
import com.veldato.zhldl.ui.dialog.work.WorkScopeSelectDialog
import com.veldato.zhldl.ui.fragment.work.WorkScopeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.DATE
import stubs.backend.WorkRecord
import java.time.LocalDate

/** J14, J17: farm work entered on row sides by round, refused on an overlap, and a farm record modified. */
class FarmWorkTest : AppTest() {

    @Before
    fun login() {
        // 王建国 worked rows 5–10 in round 1 of 打叶, so picking those rows in round 2 names him.
        backend.store.workRecords += WorkRecord(id = 69101, personnelFileId = 1001, greenhouseId = 101, workflowId = 111,
            workDate = LocalDate.now().minusDays(20).format(DATE), workingHours = 8.0, workScopes = mutableListOf("5A-10B"), planId = 7001, recordStatus = 3)
        // Each test starts logged in with AppTest's default account and with the seeded round-1
        // record already in the store.
        logInAs()
        // Greenhouse 101 is made current, the same greenhouse the seeded and stored records use.
        GreenHouseManager.getInstance().saveGreenHouse(GreenHouseBean(1, 101, "1号温室", 11, "寿光基地"))
    }

    /** The dialog of type [F] the last step opened (one being dismissed doesn't count). */
    private inline fun <reified F : Fragment> shown(activity: AppCompatActivity): F {
        // Fragments still being removed are ignored, so a dialog of the same type that is closing
        // cannot be returned in place of the new one.
        idleUntil { activity.supportFragmentManager.fragments.any { it is F && !it.isRemoving } }
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().last { !it.isRemoving }
    }

    /**
     * The entry screen must hold exactly one grid fragment, and single() fails otherwise.
     */
    private fun grid(activity: FarmWorkEntryActivity) = activity.supportFragmentManager.fragments.filterIsInstance<WorkScopeFragment>().single()

    /** The farm work screen as the menu opens it, once its grid (1号温室, 打叶, the current round) is loaded. */
    private fun openEntry(): FarmWorkEntryActivity {
        // The screen is started the way the menu starts it, by an intent with no extras.
        val entry = Robolectric.buildActivity(FarmWorkEntryActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FarmWorkEntryActivity::class.java)).setup().get()
        // If the grid never fills, the failure carries the latest toast text, which usually tells
        // why loading stopped.
        runCatching { idleUntil { grid(entry).items.isNotEmpty() } }.onFailure { throw AssertionError(ShadowToast.getTextOfLatestToast(), it) }
        assertEquals("打叶", entry.mViewBinding.tvWorkflow.text.toString())
        assertEquals("第2轮", entry.mViewBinding.tvWorkRound.text.toString())
        return entry
    }

    private fun side(entry: FarmWorkEntryActivity, row: Int, side: Int) = side(grid(entry), row, side)

    /** Side [side] of row [row] as the grid lays it out on the screen, scrolled to; it must be in sight to be tapped. */
    private fun side(grid: WorkScopeFragment, row: Int, side: Int): View {
        val rv = grid.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows are numbered from 1 and adapter positions from 0, so row 9 is position 8.
        rv.scrollToPosition(row - 1)
        runCatching { idleUntil(3000) { rv.findViewHolderForAdapterPosition(row - 1) != null } }
            .onFailure { throw AssertionError("row $row is not laid out in a ${rv.width}x${rv.height} px grid", it) }
        val view = rv.findViewHolderForAdapterPosition(row - 1)!!.itemView.findViewById<View>(side)
        // A view outside the visible area would take no tap, so the test fails with a clear
        // message instead of clicking it silently.
        assertTrue("row $row's side is out of sight", view.getGlobalVisibleRect(Rect()))
        return view
    }

    /** Taps side A of row [from] and side B of row [to], then fills 填写信息 with [hours]; returns the worker it showed. */
    private fun enter(entry: FarmWorkEntryActivity, from: Int, to: Int, hours: String): String {
        side(entry, from, R.id.tv_work_scope_side_a).performClick()
        idle()
        side(entry, to, R.id.tv_work_scope_side_b).performClick()
        // A range selects both sides of every row in it: rows 5 to 6 give (6 - 5 + 1) * 2 = 4
        // selected sides.
        idleUntil { grid(entry).selectedItems.size == (to - from + 1) * 2 }
        Thread.sleep(600)
        entry.mViewBinding.tvFarmWorkEntry.performClick()
        val dialog = shown<FarmWorkEntryDialog>(entry)
        // The worker name is read before the dialog is confirmed, because the dialog fills it in
        // from the selected range.
        val worker = dialog.requireView().findViewById<android.widget.TextView>(R.id.tv_worker_name).text.toString()
        dialog.requireView().findViewById<EditText>(R.id.et_work_hour).setText(hours)
        dialog.binding.stvConfirm.performClick()
        idle()
        return worker
    }

    /**
     * Saving needs two steps: the save tap opens ConfirmWithTipDialog, and its right button sends
     * the entry.
     */
    private fun save(entry: FarmWorkEntryActivity) {
        Thread.sleep(600)
        entry.mViewBinding.tvWorkSave.performClick()
        shown<ConfirmWithTipDialog>(entry).binding.tvRight.performClick()
        idle()
    }

    @Test
    fun enterFarmWorkOnARangeOfRowsThenSeeThemFinished() {
        val entry = openEntry()
        // The current work list is kept so that a reload can be detected by reference once the
        // flow is confirmed.
        val loaded = entry.mViewModel.worksLive.value
        Thread.sleep(600)
        entry.mViewBinding.clWorkflow.performClick()
        shown<WorkFlowSelectDialog>(entry).binding.tvConfirm.performClick()
        // The wait passes only when a new work list has arrived and the round still reads 第2轮.
        idleUntil { entry.mViewModel.worksLive.value !== loaded && entry.mViewBinding.tvWorkRound.text.toString() == "第2轮" }
        assertEquals("王建国", enter(entry, 5, 6, "6"))
        // Items are indexed from 0, so items[5] is row 6. Its side B is finished right after the
        // entry is confirmed, before anything is saved.
        assertEquals(FinishStatus.FINISHED, grid(entry).items[5].sideB.status)

        Thread.sleep(600)
        entry.mViewBinding.tvFarmWorkEntryList.performClick()
        val list = shown<FarmWorkEntryListDialog>(entry)
        val listed = texts(list.requireView())
        // The entry list dialog shows the pending entry with its worker and the range written as
        // 5A-6B.
        assertTrue(listed.toString(), "王建国" in listed && "5A-6B" in listed)
        list.binding.tvConfirm.performClick()
        idle()

        save(entry)
        // The save, once stored, opens the list (the entry wasn't started from one) and closes the entry.
        runCatching { idleUntil { shadowOf(entry).peekNextStartedActivity()?.component?.className == WorkListActivity::class.java.name } }
            .onFailure { throw AssertionError(ShadowToast.getTextOfLatestToast(), it) }
        assertTrue(entry.isFinishing)
        // planId 7002 marks the round-2 record, which sets it apart from the seeded round-1 record
        // with planId 7001.
        val stored = backend.store.workRecords.single { it.personnelFileId == 1001L && it.planId == 7002L && it.workScopes == listOf("5A-6B") }
        assertEquals(6.0, stored.workingHours, 0.0)
        assertEquals(1, stored.recordStatus)

        val again = openEntry()
        // Reopening the screen loads the saved record: items 4 and 5, rows 5 and 6, are finished
        // on both sides, and row 7 is still unfinished.
        assertTrue((4..5).all { grid(again).items[it].sideA.status == FinishStatus.FINISHED && grid(again).items[it].sideB.status == FinishStatus.FINISHED })
        assertEquals(FinishStatus.UNFINISHED, grid(again).items[6].sideA.status)
    }

    @Test
    fun anOverlappingRangeInTheSameRoundIsRefused() {
        val entry = openEntry()
        Thread.sleep(600)
        entry.mViewBinding.clWorkRound.performClick()
        // The list is kept after the round picker has opened and before it is confirmed, so the
        // wait below sees the reload that confirming triggers.
        val loaded = entry.mViewModel.worksLive.value
        shown<SinglePickDialog<*>>(entry).binding.confirmText.performClick()
        idleUntil { entry.mViewModel.worksLive.value !== loaded }
        assertEquals("第2轮", entry.mViewBinding.tvWorkRound.text.toString())
        enter(entry, 9, 10, "4")
        // Meanwhile another foreman enters row 10 side A in the same round.
        backend.store.workRecords += WorkRecord(id = 69102, personnelFileId = 1002, greenhouseId = 101, workflowId = 111,
            workDate = LocalDate.now().format(DATE), workingHours = 2.0, workScopes = mutableListOf("10A"), planId = 7002)
        // The conflicting record is added after the selection but before saving, so only the
        // save's own check can notice the overlap.
        save(entry)
        // The toast names the whole range being entered, 9A-10B, even though only row 10's side A
        // overlaps.
        idleUntil { ShadowToast.showedToast("同一轮次作业范围存在重叠，如需提交，请将作业范围 9A-10B 和 其他工序或工时数据合并后再提交") }
        assertFalse(entry.isFinishing)
        // The refused entry leaves the screen open and writes no record for the range.
        assertTrue(backend.store.workRecords.none { it.personnelFileId == 1001L && it.workScopes == listOf("9A-10B") })
    }

    @Test
    fun modifyAFarmRecordsHours() {
        // Record 60003 is opened by its work_id extra, and the modify option shows only once the
        // record has loaded.
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkDetailActivity::class.java).putExtra("work_id", 60003L)).setup().get()
        idleUntil { detail.mViewBinding.tvWorkModify.visibility == View.VISIBLE }
        detail.mViewBinding.tvWorkModify.performClick()
        val modify = next(detail) as FarmWorkModifyActivity
        val hours = modify.mViewBinding.farmWorkEntryView.findViewById<EditText>(R.id.et_work_hour)
        // The stored hours may be shown as 6.0 or as 6, so either text counts as loaded.
        idleUntil { hours.text.toString() == "6.0" || hours.text.toString() == "6" }
        hours.setText("6.5")
        modify.mViewBinding.farmWorkEntryView.findViewById<View>(R.id.ll_work_scope_modify).performClick()
        val picker = shown<WorkScopeSelectDialog>(modify)
        idleUntil { picker.childFragmentManager.fragments.any { it is WorkScopeFragment && it.items.isNotEmpty() } }
        val scopes = picker.childFragmentManager.fragments.filterIsInstance<WorkScopeFragment>().single()
        // The scope picker has its own grid inside the dialog's child fragment manager, and the
        // same side helper taps row 9's two sides there.
        side(scopes, 9, R.id.tv_work_scope_side_a).performClick()
        idle()
        side(scopes, 9, R.id.tv_work_scope_side_b).performClick()
        idle()
        Thread.sleep(600)
        picker.binding.tvConfirm.performClick()
        idle()
        Thread.sleep(600)
        modify.mViewBinding.tvWorkSave.performClick()
        shown<ConfirmWithTipDialog>(modify).binding.tvRight.performClick()
        // The stored change comes back as the screen's result, with the record's id.
        runCatching { idleUntil { shadowOf(modify).resultIntent?.getLongExtra("work_id", -1L) == 60003L } }
            .onFailure { throw AssertionError(ShadowToast.getTextOfLatestToast(), it) }
        assertTrue(modify.isFinishing)
        val rec = backend.store.workRecords.single { it.id == 60003L }
        assertEquals(6.5, rec.workingHours, 0.0)
        // The scope already stored, 7A-8A, is kept, and the new pick adds row 9 as 9A-9B.
        assertEquals(listOf("7A-8A", "9A-9B"), rec.workScopes)
    }
}
