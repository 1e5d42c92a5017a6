/*
 * Searches the personal files by a worker's name and opens the result. The list must first fill,
 * and then the search must narrow it so that only matching workers remain. Tapping the first row
 * opens that worker's detail, which shows the name, status and masked id number.
 */
package com.veldato.zhldl.stats

import com.veldato.zhldl.ui.activity.WorkerPersonalFileActivity
import com.veldato.zhldl.ui.activity.WorkerPersonalFileDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J35: searching the personal files by a worker's name and opening the file. */
class WorkerPersonalFileTest : StatsTest() {

    @Test
    fun searchingANameFindsTheFileAndOpensTheDetail() {
        signIn()
        val list = start(WorkerPersonalFileActivity::class.java)
        val b = list.binding
        idleUntil(15000) { b.recyclerView.childCount > 1 }
        b.etSearch.setText("王建国")
        b.tvSearch.performClick()
        // The search counts as applied only when the searched name is present and another worker's
        // name is gone.
        idleUntil { texts(b.recyclerView).let { "王建国" in it && "李秀英" !in it } }
        b.recyclerView.getChildAt(0).performClick()

        val detail = next(list) as WorkerPersonalFileDetailActivity
        assertEquals("王建国", detail.binding.tvName.text.toString())
        assertEquals("正式", detail.binding.tvStatus.text.toString())
        // The id number is shown with its middle masked by asterisks.
        assertEquals("3707**********0011", detail.binding.tvIdNum.text.toString())
    }
}
