/*
 * Checks the salary ranking for yesterday. Two work records dated yesterday are added to the
 * backend store before sign-in so that the ranking includes them. The rank screen loads its base
 * first, then the salary fragment fills its list. The list's texts must show the top workers in
 * order with their amounts.
 */
package com.veldato.zhldl.stats

import com.veldato.zhldl.ui.activity.RankActivity
import com.veldato.zhldl.ui.fragment.RankFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.DATE
import stubs.backend.WorkRecord
import java.time.LocalDate

/** J33: the salary ranking of yesterday, computed by the stand-in from the stored work records. */
class RankTest : StatsTest() {

    @Test
    fun salaryRankingListsTheTopWorkersInOrder() {
        val yesterday = LocalDate.now().minusDays(1).format(DATE)
        // The records are added before the screen starts, so the first load already counts them.
        backend.store.workRecords += WorkRecord(id = 69001, personnelFileId = 1004, greenhouseId = 101, workflowId = 212,
            workDate = yesterday, chargeType = 2, workingHours = 4.0)
        backend.store.workRecords += WorkRecord(id = 69002, personnelFileId = 1003, greenhouseId = 101, workflowId = 111,
            workDate = yesterday, chargeType = 1, workingHours = 2.0, workScopes = mutableListOf("5A-5B"))
        signIn()
        val rank = start(RankActivity::class.java)
        // The ranking loads slowly, so these waits use a longer timeout of 15000.
        idleUntil(15000) { rank.binding.tvBase.text.toString() == "寿光基地" }
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item 0, which
        // holds the salary ranking.
        val salary = rank.supportFragmentManager.findFragmentByTag("f0") as RankFragment
        idleUntil(15000) { salary.binding.recyclerView.childCount >= 4 }
        assertEquals("薪资榜Top10", salary.binding.rankName.text.toString())
        // Only the fourth row adds a rank text, 4, to the list's texts. The first three rows give
        // just a name and an amount.
        assertEquals(
            listOf("刘芳", "80.00", "王建国", "10.00", "李秀英", "10.00", "4", "张伟", "5.00"),
            texts(salary.binding.recyclerView)
        )
    }
}
