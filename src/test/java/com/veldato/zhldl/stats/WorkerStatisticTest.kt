package com.veldato.zhldl.stats

import com.veldato.zhldl.ui.activity.WorkerStatisticActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J34: the worker statistic of the first base: the total and the count per employee type. */
class WorkerStatisticTest : StatsTest() {

    @Test
    fun showsTheTotalWorkerCount() {
        signIn()
        val screen = start(WorkerStatisticActivity::class.java)
        idleUntil(15000) { screen.binding.recyclerTypeNum.childCount > 0 }
        assertEquals("寿光基地", screen.binding.tvBase.text.toString())
        assertEquals(
            listOf("7", "总劳工数/人", "1", "临时工/人", "2", "劳务工/人", "4", "本工/人"),
            texts(screen.binding.recyclerTypeNum)
        )
        // The same statistic handed again, as to a recreated screen, still shows one total row.
        screen.mViewModel.statisticData.value = screen.mViewModel.statisticData.value
        assertEquals(4, screen.binding.recyclerTypeNum.adapter!!.itemCount)
    }
}
