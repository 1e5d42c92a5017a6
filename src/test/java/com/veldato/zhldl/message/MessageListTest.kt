/*
 * Walks the 消息 tab after phone login. The 未读 page must show the unread messages of greenhouse 101,
 * newest first. The filter's first-level option must leave one notice showing its review label and
 * unread dot. Opening that notice must mark message 9001 read on the backend and clear the dot
 * once the notice closes. rows forces a tall layout so that every row is a child and returns each
 * row's texts.
 */
package com.veldato.zhldl.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.ui.activity.MainActivity
import com.veldato.zhldl.ui.activity.TechnicalNoticeActivity
import com.veldato.zhldl.ui.dialog.MessageFilterDialog
import com.veldato.zhldl.ui.fragment.MessageFragment
import com.veldato.zhldl.ui.fragment.MessageListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J08: the 消息 tab lists the greenhouse's unread messages, the filter narrows them, opening one reads it. */
class MessageListTest : AppTest() {

    private fun rows(list: RecyclerView): List<List<String>> {
        // Width is exactly 720; the height spec 0 is UNSPECIFIED. The 6000 px layout is tall
        // enough for every row to be laid out as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 720, 6000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun unreadListFilterAndRead() {
        val main = next(logIn()) as MainActivity
        main.binding.tabLayoutMain.getTabAt(1)!!.select()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        assertEquals("未读", (tab.binding.tabLayout.getTabAt(tab.binding.tabLayout.selectedTabPosition)!!.customView as android.widget.TextView).text)
        // These are lambdas so that the fragment and its list are looked up again on every call.
        // The 未读 page is the MessageListFragment whose messageStatus argument is 0.
        val unread = { tab.childFragmentManager.fragments.filterIsInstance<MessageListFragment>().single { it.arguments?.getInt("messageStatus") == 0 } }
        val list = { unread().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // createTime is compared as text, so newest first holds for fixed-width timestamps.
        val expected = backend.store.messages.filter { it.greenhouseId == 101L && it.readStatus == 0 }.sortedByDescending { it.createTime }.map { it.msgTitle }
        idleUntil(8000) { ((list().adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= expected.size }
        // Each row's title is the one text that appears in expected, and single fails if a row has
        // none or two.
        assertEquals(expected, rows(list()).take(expected.size).map { row -> row.single { it in expected } })

        // 筛选: 一级审核 only.
        tab.binding.tvFilter.performClick()
        idle()
        val filter = tab.childFragmentManager.fragments.filterIsInstance<MessageFilterDialog>().single()
        filter.binding.tvStep1.performClick()
        filter.binding.tvConfirm.performClick()
        idleUntil { (list().adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertTrue(rows(list())[0].containsAll(listOf("技术通知单待一级审核", "去审核")))
        val dot = list().getChildAt(0).findViewById<View>(R.id.view_read_status)
        assertEquals(View.VISIBLE, dot.visibility)

        // Opening the notice marks it read at the stand-in and clears the dot.
        list().getChildAt(0).performClick()
        val notice = next(main) as TechnicalNoticeActivity
        // Message 9001 is the notice just opened, and its readStatus must become 1 on the backend.
        idleUntil { backend.store.messages.first { it.id == 9001L }.readStatus == 1 }
        notice.finish()
        idleUntil { list().getChildAt(0)?.findViewById<View>(R.id.view_read_status)?.visibility == View.GONE }
        // Nothing beyond the notice may have been started from the main screen.
        assertTrue(shadowOf(main).nextStartedActivity == null)
    }
}
