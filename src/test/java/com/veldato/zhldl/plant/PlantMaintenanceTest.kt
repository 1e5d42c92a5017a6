/*
 * Works the plant maintenance list: one test deletes a record to restore it, and the other opens
 * each record's detail screen and filters the list by area. Each test signs in, starts the list,
 * and waits for data before acting. The delete test compares the seeded store before and after,
 * and the detail test checks the text each screen shows.
 */
package com.veldato.zhldl.plant

import android.view.View
import com.veldato.zhldl.R
import com.veldato.zhldl.ui.activity.AddHeadDetailActivity
import com.veldato.zhldl.ui.activity.CleanDetailActivity
import com.veldato.zhldl.ui.activity.DensityOperateDetailActivity
import com.veldato.zhldl.ui.activity.FillSeedlingDetailActivity
import com.veldato.zhldl.ui.activity.PlantMaintenanceActivity
import com.veldato.zhldl.ui.activity.PlantingDetailActivity
import com.veldato.zhldl.ui.activity.UpRootDetailActivity
import com.veldato.zhldl.ui.dialog.ConfirmWithTipDialog
import com.veldato.zhldl.ui.dialog.EnvAreaSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J19 删除还原 and J23: the record details, opened from the list by type. */
class PlantMaintenanceTest : PlantTest() {

    @Test
    fun restoreRemovesARecentRecordAndUndoesItsBays() {
        signIn()
        val screen = start(PlantMaintenanceActivity::class.java)
        val records = screen.binding.recyclerView
        idleUntil { screen.getAdapter()!!.data.isNotEmpty() && screen.binding.tvHeadCountChanged.text.isNotEmpty() }
        // Before the delete the seeded records total -2 heads. Removing the -1 clean record should
        // leave -2 - (-1) = -1.
        assertEquals("头数变化共计：-2头", screen.binding.tvHeadCountChanged.text.toString())
        val data = screen.getAdapter()!!.data
        val today = data.indexOfFirst { it.id == 64006L }
        val older = data.indexOfFirst { it.id == 64004L }
        // Only the record named today offers a delete action, and record 64004 does not.
        assertFalse(rowOf(records, older).contains("删除"))
        assertTrue(rowOf(records, today).containsAll(listOf("清理", "1B-1B", "-1", "删除")))
        val bay = backend.store.greenhouse(101)!!.bay("1B", 6)
        val head = bay.head

        records.findViewHolderForAdapterPosition(today)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
        val confirm = dialog<ConfirmWithTipDialog>(screen)
        assertEquals("确认删除还原该操作记录数据吗？", confirm.binding.tvMsg.text.toString())
        confirm.binding.tvRight.performClick()
        // Waits for both the record to leave the list and the total to update, since these are
        // checked separately.
        idleUntil { screen.getAdapter()!!.data.none { it.id == 64006L } && screen.binding.tvHeadCountChanged.text.toString() == "头数变化共计：-1头" }
        assertTrue(backend.store.plantMaintains.none { it.id == 64006L })
        assertEquals(head + 1, bay.head)
    }

    @Test
    fun eachDetailScreenShowsItsRecord() {
        signIn()
        val screen = start(PlantMaintenanceActivity::class.java)
        idleUntil { screen.getAdapter()!!.data.isNotEmpty() }
        assertTrue(rowOf(screen.binding.recyclerView, screen.getAdapter()!!.data.indexOfFirst { it.id == 64005L }).contains("5A-5A"))

        // Greenhouse area 东区 (rows 1-6) and env-control area 环控1区 (rows 1-3) list only the records inside both.
        screen.binding.ivFilter.performClick()
        val areas = dialog<EnvAreaSelectDialog>(screen)
        idleUntil { texts(areas.binding.viewPager).contains("东区") }
        clickText(areas.binding.viewPager, "东区")
        idleUntil { texts(areas.binding.viewPager).contains("环控1区") }
        clickText(areas.binding.viewPager, "环控1区")
        // Only these three records remain, in this order, once both areas are picked.
        idleUntil { screen.getAdapter()!!.data.map { it.id } == listOf(64006L, 64003L, 64008L) }
        // The second text of each row is its row span.
        assertEquals(listOf("1B-1B", "2A-4B", "3A-3A"), (0..2).map { rowOf(screen.binding.recyclerView, it)[1] })

        val position = screen.getAdapter()!!.data.indexOfFirst { it.id == 64003L }
        // Scrolls and idles first, because findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        screen.binding.recyclerView.scrollToPosition(position)
        idle()
        screen.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The cast fails unless a clean record opens the clean detail screen.
        val clean = next(screen) as CleanDetailActivity
        idleUntil { texts(clean.binding.root).contains("晚疫病") }
        assertTrue(texts(clean.binding.root).containsAll(listOf("清理-详情", "寿光基地", "1号温室", "2A", "蚜虫", "虫害", "陈强")))
        // Each value follows its label.
        val shownTexts = texts(clean.binding.root)
        // Takes the date from the store so the expected value matches whatever the record holds.
        val date = backend.store.plantMaintains.first { it.id == 64003L }.operateDate
        // Matches each label to the text directly after it.
        for ((label, value) in listOf("基地：" to "寿光基地", "清理日期：" to date, "行号/面：" to "2A", "操作人：" to "陈强")) {
            assertEquals(value, shownTexts[shownTexts.indexOf(label) + 1])
        }

        // Waits until every given value appears under the activity's content view.
        fun shown(activity: android.app.Activity, vararg values: String) {
            val root = activity.findViewById<View>(android.R.id.content)
            idleUntil { texts(root).containsAll(values.toList()) }
        }
        // Each detail screen is started with the id of a seeded record of its own type.
        shown(start(PlantingDetailActivity::class.java, 64001), "定植—详情", "起始行面：", "1A", "番茄-粉果", "24")
        shown(start(FillSeedlingDetailActivity::class.java, 64002), "补苗-详情", "补苗日期：", "5A", "秋冬茬")
        shown(start(AddHeadDetailActivity::class.java, 64005), "增头-详情", "增头日期：", "5A", "张经理")
        shown(start(UpRootDetailActivity::class.java, 64007), "拉秧—详情", "植株存量：", "1A", "2号温室")
        val density = start(DensityOperateDetailActivity::class.java, 64008)
        shown(density, "增密-详情", "3A")

        // The area picker, recreated with its screen, still lists the areas of the screen's greenhouse.
        val filtered = Robolectric.buildActivity(PlantMaintenanceActivity::class.java).setup()
        idleUntil { filtered.get().getAdapter()!!.data.isNotEmpty() }
        filtered.get().binding.ivFilter.performClick()
        dialog<EnvAreaSelectDialog>(filtered.get())
        filtered.recreate()
        // After recreate the picker is fetched again from the new activity.
        val restored = dialog<EnvAreaSelectDialog>(filtered.get())
        idleUntil { texts(restored.binding.viewPager).contains("东区") }
    }
}
