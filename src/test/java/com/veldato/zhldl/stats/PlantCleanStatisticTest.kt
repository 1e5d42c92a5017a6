package com.veldato.zhldl.stats

import com.veldato.zhldl.ui.activity.PlantCleanStatisticActivity
import com.veldato.zhldl.ui.dialog.PercentageBarValueDialog
import com.veldato.zhldl.ui.dialog.PlantCleanStatisticDialog
import org.junit.Assert.assertEquals
import org.junit.Test

/** J24: the clean statistic of the first greenhouse over the last 7 days, then filtered by clean type. */
class PlantCleanStatisticTest : StatsTest() {

    @Test
    fun showsTotalsByReasonAndNarrowsByCleanType() {
        signIn()
        val screen = start(PlantCleanStatisticActivity::class.java)
        val b = screen.binding
        idleUntil { b.tvCleanReason.text.contains("共计") }
        assertEquals("寿光基地/1号温室", b.tvBaseGreenhouse.text.toString())
        assertEquals("植株清理原因（共计：7例）", b.tvCleanReason.text.toString())
        assertEquals("分别为：病害3例，虫害1例，人为2例，其他1例", b.tvStatistic.text.toString())
        val bars = texts(b.percentageBarView)
        for ((reason, share) in listOf("灰霉病" to "28.57%", "踩踏损伤" to "28.57%", "晚疫病" to "14.29%", "蚜虫" to "14.29%", "自然枯死" to "14.29%")) {
            assertEquals(share, bars[bars.indexOf(reason) + 1])
        }
        clickText(b.percentageBarView, "灰霉病")
        val value = dialog<PercentageBarValueDialog>(screen)
        assertEquals("数量：2例", value.binding.tvCount.text.toString())
        value.dismiss()

        b.tvFilter.performClick()
        val filter = dialog<PlantCleanStatisticDialog>(screen)
        clickText(filter.binding.recyclerViewType, "病害")
        filter.binding.tvConfirm.performClick()
        idleUntil { b.tvCleanReason.text.toString() == "植株清理原因（共计：3例）" }
        assertEquals("分别为：病害3例", b.tvStatistic.text.toString())
        val narrowed = texts(b.percentageBarView)
        assertEquals(listOf("单位：例", "灰霉病", "66.67%", "晚疫病", "33.33%"), narrowed)
    }
}
