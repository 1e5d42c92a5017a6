/*
 * Drives the farming inspection screens end to end. The first test fills the add form through the
 * worker, date, greenhouse and work-flow pickers, marks bad counts, and takes a photo by writing a
 * JPEG into the camera's output Uri. It then checks the pass rate, opens the photo, saves, and
 * finds the record in the list. The second test inspects an uninspected row of an existing
 * inspection and then edits a saved result, checking the backend after each save. The private
 * helpers force a layout on a list before reading a row, so rows exist even without a window.
 */
package com.veldato.zhldl.quality

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.veldato.zhldl.R
import com.veldato.zhldl.base.databinding.FragmentBaseListBinding
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.ui.activity.FarmingInspectActivity
import com.veldato.zhldl.ui.activity.FarmingInspectEditActivity
import com.veldato.zhldl.ui.activity.FarmingInspectionAddActivity
import com.veldato.zhldl.ui.activity.FramingInspectionListActivity
import com.veldato.zhldl.ui.activity.InspectionDetailListActivity
import com.veldato.zhldl.ui.activity.PhotoViewActivity
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.ui.dialog.WorkerSelectDialog
import com.common.lib.base.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.net.URL
import javax.imageio.ImageIO

/** J25–J27, J38: farming inspections — add with items and a photo, inspect a row, edit a result, view the photo. */
class FarmingInspectionTest : QualityTest() {

    @Test
    fun addWithTwoItemsAndAPhotoThenFindItInTheListAndViewThePhoto() {
        login()
        val add = open(FarmingInspectionAddActivity::class.java)
        add.binding.clWorkerName.performClick()
        val picker = dialog<WorkerSelectDialog>(add)
        // The worker picker is paged: base, department, group and then person, and each page loads
        // after the pick on the page before it.
        pickRow(picker, 0, "寿光基地")
        pickRow(picker, 1, "生产一部")
        pickRow(picker, 2, "二组")
        pickRow(picker, 3, "赵磊")
        idleUntil { add.binding.tvWorkerName.text.toString() == "赵磊" }

        add.binding.clWorkDate.performClick()
        // The date and greenhouse pickers are confirmed on their default choices.
        click(dialog<DatePickDialog>(add, minTexts = 6).requireView(), "确定")
        add.binding.clGreenhouse.performClick()
        click(dialog<DoublePickDialog<*>>(add, minTexts = 4).requireView(), "确定")
        add.binding.clWorkFlow.performClick()
        val flows = dialog<WorkFlowSelectDialog>(add, minTexts = 6)
        flows.binding.etSearch.setText("清洁卫生")
        // The search narrows the work-flow lists to 清洁卫生 before it is confirmed.
        click(flows.requireView(), "搜索")
        idleUntil { texts(flows.binding.thirdRecycler).contains("清洁卫生") }
        click(flows.requireView(), "确定")
        // The chosen work flow brings two quality items into the form.
        idleUntil { add.vm.qualityItems.size == 2 }

        // One bad in each of the two items and a photo of the first.
        plus(row(add.binding.recyclerView, 1))
        plus(row(add.binding.recyclerView, 2))
        row(add.binding.recyclerView, 1).findViewById<View>(R.id.iv_add_image).performClick()
        val pick = dialog<PhotoPickDialog>(add)
        click(pick.requireView(), "拍照")
        // The camera writes its JPEG into the Uri the app handed out through its FileProvider.
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val target = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.veldato.zhldl.fileProvider", target.authority)
        // A 64×48 RGB image is written as JPEG through the content resolver into the target Uri,
        // as a camera app would write it.
        add.contentResolver.openOutputStream(target)!!.use { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // A longer limit is passed because this wait also covers the photo upload.
        idleUntil(10000) { add.vm.qualityItems[0].imgUrls.isNotEmpty() }
        val url = add.vm.qualityItems[0].imgUrls[0]
        // The upload must have reached the backend's object store.
        assertTrue(backend.store.objects.isNotEmpty())

        // A bad count above the total is refused.
        add.binding.etTotalCount.setText("1")
        click(add.binding.root, "完成")
        assertEquals("不良数量不可大于质检总数量", toast())
        add.binding.etTotalCount.setText("8")
        // Example: a total of 8 with 2 bad gives 6/8, which is 75%.
        assertEquals("75%", add.binding.tvPassRate.text.toString())

        // The photo opens full screen and shows the uploaded picture.
        val image = row(add.binding.recyclerView, 1).findViewById<RecyclerView>(R.id.recycler_view)
        row(image, 0).findViewById<View>(R.id.iv_image).performClick()
        val viewer = next(add) as PhotoViewActivity
        assertEquals(listOf(url), (viewer.binding.viewPager.adapter as BaseQuickAdapter<*, *>).data)
        // Fetching the URL shows that the backend serves the uploaded object.
        assertEquals(200, (URL(url).openConnection() as java.net.HttpURLConnection).responseCode)

        click(add.binding.root, "完成")
        // The save counts as done once a stored inspection refers to the uploaded URL.
        idleUntil { backend.store.farmingQualities.any { q -> q.details.any { it.result.qualityItems.any { i -> url in i.imgUrls } } } }
        val saved = backend.store.farmingQualities.last()
        // 1007 is the personnel file id of the worker picked on the last page.
        assertEquals(1007L, saved.personnelFileId)
        // Each item carries one bad, one from each plus click.
        assertEquals(listOf(1, 1), saved.details[0].result.qualityItems.map { it.qualityAmount })

        val list = open(FramingInspectionListActivity::class.java)
        idleUntil { list.vm.dataList.any { it.qualityId == saved.id } }
        // The row is located by its id, since the new record need not be first in the list.
        val shown = texts(row(list.binding.recyclerView, list.vm.dataList.indexOfFirst { it.qualityId == saved.id }))
        assertTrue(shown.toString(), shown.containsAll(listOf("赵磊", "75%", "已质检")))
    }

    @Test
    fun inspectARowOfAPlantInspectionThenEditAResult() {
        login()
        val rows = open(InspectionDetailListActivity::class.java, "qualityId" to 62001L)
        // Inspection 62001 has four rows, and position 2 is row 1B, which is not yet inspected.
        idleUntil { rows.vm.dataList.size == 4 }
        // Row 1B is not inspected yet: 质检.
        row(rows.binding.recyclerView, 2).findViewById<View>(R.id.tv_option).performClick()
        val inspect = next(rows) as FarmingInspectActivity
        idleUntil { inspect.vm.templateItems.size == 3 }
        plus(row(inspect.binding.recyclerView, 1))
        // After the plus, the total field reads 23, which is later stored as qualityTotalAmount.
        idleUntil { inspect.binding.etTotalCount.text.toString() == "23" }
        click(inspect.binding.tvOption, "完成")
        val detail = backend.store.farmingQualities.first { it.id == 62001L }.details.first { it.rowNo == "1B" }
        // The stand-in stores the result, then the screen closes with RESULT_OK.
        idleUntil { detail.inspected && inspect.isFinishing && shadowOf(inspect).resultCode == Activity.RESULT_OK }
        assertTrue(detail.inspected)
        assertEquals(1, detail.result.badAmount)
        assertEquals(23, detail.result.qualityTotalAmount)

        // Row 1A was inspected: open its result, edit the bad count.
        val edit = open(FarmingInspectEditActivity::class.java, "id" to 62011L, "type" to 2)
        idleUntil { edit.binding.etBadCount.text.toString() == "1" }
        // The counts are edited only after 编辑 has been clicked.
        click(edit.binding.tvOption, "编辑")
        plus(row(edit.binding.recyclerView, 2))
        assertEquals("2", edit.binding.etBadCount.text.toString())
        click(edit.binding.tvOption, "完成")
        val first = backend.store.farmingQualities.first { it.id == 62001L }.details.first { it.rowNo == "1A" }
        idleUntil { first.result.badAmount == 2 && edit.isFinishing && shadowOf(edit).resultCode == Activity.RESULT_OK }
        assertEquals("编辑成功", toast())
        assertEquals(2, first.result.badAmount)
    }

    /** Picks the row showing [text] on page [page] of the worker picker. */
    private fun pickRow(picker: WorkerSelectDialog, page: Int, text: String) {
        // Each worker page is a fragment tagged f plus its page index, and every page has a base
        // list binding.
        val fragment = picker.childFragmentManager.fragments.first { it.tag == "f$page" } as BaseFragment<*>
        val list = (fragment.binding as FragmentBaseListBinding).recyclerViewAlias
        try {
            // If the text never appears, idleUntil's IllegalStateException is replaced by an error
            // that lists every row's texts on that page.
            idleUntil { list.adapter!!.itemCount > 0 && (0 until list.adapter!!.itemCount).any { text in texts(row(list, it)) } }
        } catch (e: IllegalStateException) {
            error("no $text on page $page: ${(0 until list.adapter!!.itemCount).map { texts(row(list, it)) }}")
        }

        // The rows are scanned again to find the position of the text, and that row is clicked.
        row(list, (0 until list.adapter!!.itemCount).first { text in texts(row(list, it)) }).performClick()
        idle()
    }

    private fun plus(row: View) {
        row.findViewById<View>(R.id.btn_plus).performClick()
        idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A fixed measure, 1080 wide and at most 6000 high, lays out enough rows that the holder
        // exists without scrolling; a row past that height has no holder, so the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
