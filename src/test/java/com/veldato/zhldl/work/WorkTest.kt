/*
 * Drives the work-record screens end to end under Robolectric: each test opens an activity, clicks
 * its views and dialogs as a user would, then checks toasts, started activities, results and the
 * records in backend.store. Before each test a login runs and a greenhouse is saved, and entry
 * tests wait for the view model to hold that greenhouse before filling any row. fillRow and
 * pickWorker build on shown, clickRow and lay: they wait for a dialog, lay out its RecyclerView by
 * hand, then pick a row by its text.
 */
package com.veldato.zhldl.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.ui.activity.work.WorkDetailActivity
import com.veldato.zhldl.ui.activity.work.WorkEntryActivity
import com.veldato.zhldl.ui.activity.work.WorkListActivity
import com.veldato.zhldl.ui.activity.work.WorkModifyActivity
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** J12, J13, J16: work records entered, listed, modified, submitted and deleted through the screens. */
class WorkTest : AppTest() {

    @Before
    fun login() {
        logInAs()
        // The base name 寿光基地 given here is the text pickWorker clicks on the worker dialog's first
        // page.
        GreenHouseManager.getInstance().saveGreenHouse(GreenHouseBean(1, 101, "1号温室", 11, "寿光基地"))
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and view model
     * exist when this returns.
     */
    private fun <A : Activity> open(cls: Class<A>): A =
        Robolectric.buildActivity(cls, Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), cls)).setup().get()

    /** The dialog of type [F] the last step opened (one being dismissed doesn't count). */
    private inline fun <reified F : Fragment> shown(activity: AppCompatActivity): F {
        // Polled rather than checked once: DialogFragment.show commits its transaction
        // asynchronously, so the dialog is there only after the looper runs.
        idleUntil { activity.supportFragmentManager.fragments.any { it is F && !it.isRemoving } }
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().last { !it.isRemoving }
    }

    /** Clicks the row of [rv] that shows [text], once the list holds it. */
    private fun clickRow(rv: RecyclerView, text: String) {
        // Laid out on every poll because a RecyclerView turns adapter rows into child views only
        // when it is measured and laid out.
        idleUntil { lay(rv); (0 until rv.childCount).any { text in texts(rv.getChildAt(it)) } }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in texts(it) }.performClick()
        idle()
    }

    private fun lay(rv: RecyclerView) {
        // An exact 1080×6000 size makes every row of a list that fits in 6000 px a child, with
        // child i showing row i; the getChildAt(index) calls elsewhere rely on this.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
    }

    private fun pickWorker(activity: WorkEntryActivity, name: String) {
        val dialog = shown<WorkerSelectDialog>(activity)
        // A lambda, so each call re-reads the child fragments' current views; view!! throws if a
        // page has none yet.
        val pages = { dialog.childFragmentManager.fragments.map { it.view!!.findViewById<RecyclerView>(R.id.recycler_view_alias) } }
        // The clicks below run in page order, and clickRow waits for each text, so a page that
        // fills only after the previous click still works.
        idleUntil { dialog.childFragmentManager.fragments.size == 4 }
        clickRow(pages()[0], "寿光基地")
        clickRow(pages()[1], "生产一部")
        clickRow(pages()[2], "一组")
        clickRow(pages()[3], name)
    }

    /** Fills row [index]: worker, the first workflow offered, hours and amount. */
    private fun fillRow(activity: WorkEntryActivity, index: Int, name: String?, hours: String) {
        val rows = activity.mViewBinding.rvWorkerList
        idleUntil { lay(rows); rows.childCount > index }
        // Null leaves the row's worker as it is, as for a row added by btnAddWorker, whose click
        // already opens the worker picker.
        if (name != null) {
            rows.getChildAt(index).findViewById<View>(R.id.tv_value_worker).performClick()
            pickWorker(activity, name)
        }
        rows.getChildAt(index).findViewById<View>(R.id.tv_value_workflow).performClick()
        shown<WorkFlowSelectDialog>(activity).binding.tvConfirm.performClick()
        idle()
        // Laid out again after the dialog closes so the getChildAt calls below read the row as it
        // now stands.
        lay(rows)
        rows.getChildAt(index).findViewById<EditText>(R.id.tv_value_workHour).setText(hours)
        rows.getChildAt(index).findViewById<EditText>(R.id.tv_value_workCount).setText("20")
    }

    private fun save(activity: WorkEntryActivity) {
        // Thread.sleep passes real time only; Robolectric's paused looper clock does not move with
        // it.
        Thread.sleep(600)
        activity.mViewBinding.tvWorkSave.performClick()
        idle()
    }

    @Test
    fun enterWorkForTwoWorkersThenFindBothInTheList() {
        val entry = open(WorkEntryActivity::class.java)
        idleUntil { entry.mViewModel.greenhouse != null }
        fillRow(entry, 0, "王建国", "8")
        // Adding a worker opens the picker at once, so the new row's worker is chosen here and
        // fillRow gets null for it.
        entry.mViewBinding.btnAddWorker.performClick()
        pickWorker(entry, "李秀英")
        fillRow(entry, 1, null, "7.5")
        save(entry)
        shown<ConfirmWithTipDialog>(entry).binding.tvRight.performClick()
        // The save, once stored, opens the list (the entry wasn't started from one) and closes the entry.
        runCatching { idleUntil { shadowOf(entry).peekNextStartedActivity()?.component?.className == WorkListActivity::class.java.name } }
            .onFailure { throw AssertionError(ShadowToast.getTextOfLatestToast(), it) }
        assertTrue(entry.isFinishing)

        val list = next(entry) as WorkListActivity
        // Hours compare as floats; 8 and 7.5 are exact in binary, so plain equality holds.
        idleUntil { list.viewModel().dataList.map { it.workerUserName to it.workingHours }.containsAll(listOf("王建国" to 8f, "李秀英" to 7.5f)) }
        lay(list.getRecyclerView())
        val shownTexts = texts(list.getRecyclerView())
        assertTrue(shownTexts.toString(), "王建国" in shownTexts && "李秀英" in shownTexts)
        // Stored hours are doubles; only status-1 records dated on the list's end date count, so
        // records with the same hours on other dates or in other states stay out.
        val stored = backend.store.workRecords.filter { it.recordStatus == 1 && it.workingHours in setOf(8.0, 7.5) && it.workDate == list.viewModel().endDate }
        assertEquals(setOf(1001L, 1002L), stored.map { it.personnelFileId }.toSet())
    }

    @Test
    fun missingDateAndDuplicateWorkerWorkflowChargeTypeAreRefused() {
        val entry = open(WorkEntryActivity::class.java)
        idleUntil { entry.mViewModel.greenhouse != null }
        fillRow(entry, 0, "王建国", "8")
        entry.mViewBinding.btnAddWorker.performClick()
        // Picking the same worker for row 1, then letting fillRow confirm the same first workflow,
        // gives two rows with one worker, workflow and charge type.
        pickWorker(entry, "王建国")
        fillRow(entry, 1, null, "2")
        save(entry)
        assertEquals("同一劳工同一工序计费类型不允许重复", ShadowToast.getTextOfLatestToast())

        // The duplicate rows remain, yet the date message becomes the latest toast, so the date
        // check comes before the duplicate check.
        entry.mViewModel.setWorkDate(null)
        save(entry)
        assertEquals("请选择工作日期", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.supportFragmentManager.fragments.none { it is ConfirmWithTipDialog })
    }

    @Test
    fun modifyARecordsHours() {
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), WorkModifyActivity::class.java)
            .putExtra("work_id", 60004L)
        val modify = Robolectric.buildActivity(WorkModifyActivity::class.java, intent).setup().get()
        // Waits until the loaded record's hours, 6, fill the field before overwriting them.
        idleUntil { modify.mViewBinding.etWorkHour.text.toString() == "6" }
        modify.mViewBinding.etWorkHour.setText("6.5")
        Thread.sleep(600)
        modify.mViewBinding.tvWorkSave.performClick()
        shown<ConfirmWithTipDialog>(modify).binding.tvRight.performClick()
        // The stored change comes back as the screen's result, with the record's id.
        runCatching { idleUntil { shadowOf(modify).resultIntent?.getLongExtra("work_id", -1L) == 60004L } }
            .onFailure { throw AssertionError(ShadowToast.getTextOfLatestToast(), it) }
        assertTrue(modify.isFinishing)
        // A delta of 0.0 is enough because 6.5 is exact in binary; the message carries the latest
        // toast and the view model's hours.
        assertEquals(ShadowToast.getTextOfLatestToast() + modify.mViewModel.workingHours, 6.5, backend.store.workRecords.single { it.id == 60004L }.workingHours, 0.0)
    }

    @Test
    fun batchDeleteRemovesAWaitingRecordThenBatchSubmitMovesTheRestOn() {
        val list = open(WorkListActivity::class.java)
        // At least two waiting records: one is deleted, and at least one must remain for the
        // submit step.
        idleUntil { list.viewModel().dataList.count { it.recordStatus == 1 } >= 2 }
        val rv = list.getRecyclerView()

        batch(list, R.id.tv_delete) {
            lay(rv)
            // The child index doubles as the dataList index, which holds because lay puts row i at
            // child i.
            val first = (0 until rv.childCount).first { list.viewModel().dataList[it].recordStatus == 1 }
            rv.getChildAt(first).performClick()
        }
        val deleted = list.viewModel().getSelectedIds().single()
        idleUntil { backend.store.workRecords.none { it.id == deleted } }
        // A detail opened for the deleted record never arrives, so it offers no 修改.
        val stale = Robolectric.buildActivity(WorkDetailActivity::class.java,
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), WorkDetailActivity::class.java).putExtra("work_id", deleted)).setup().get()
        idleUntil { ShadowToast.showedToast("工作记录不存在") }
        assertFalse("修改 offered for a detail that never arrived", stale.mViewBinding.tvWorkModify.isShown)

        idleUntil { list.viewModel().dataList.none { it.id == deleted } }
        list.mViewBinding.tvOperationCancel.performClick()
        // Captured before submitting, so the check below looks at exactly these ids.
        val waiting = list.viewModel().dataList.filter { it.recordStatus == 1 }.map { it.id!! }
        assertTrue(waiting.isNotEmpty())
        batch(list, R.id.tv_batch_submit) { list.mViewBinding.tvSelectAll.performClick() }
        idleUntil { waiting.all { id -> backend.store.workRecords.single { it.id == id }.recordStatus == 2 } }
    }

    /** The "…" popup's batch action [action], the rows [select] picks, then confirm. */
    private fun batch(list: WorkListActivity, action: Int, select: () -> Unit) {
        list.mViewBinding.ivOption.performClick()
        // The popup is found as the application shadow's latest popup window, the one ivOption
        // just showed.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(action).performClick()
        select()
        list.mViewBinding.tvOperation.performClick()
        shown<ConfirmWithTipDialog>(list).binding.tvRight.performClick()
        idle()
    }
}

private fun WorkListActivity.viewModel() = mViewModel
