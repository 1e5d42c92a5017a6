/*
 * Opens TechnicalNoticeActivity and the preview activity directly, with the extras a message would
 * carry. It follows the notice's status through backend.store.advice. Passing at the first level
 * moves status 2 to 4. Rejecting at the second level moves 4 to 5 and stores the reason. The
 * screen finishes after each.
 */
package com.veldato.zhldl.message

import android.content.Intent
import android.view.View
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.ui.activity.TechnicalNoticeActivity
import com.veldato.zhldl.ui.activity.TechnicalNoticePreviewActivity
import com.veldato.zhldl.ui.dialog.AuditDenyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J10: a technical notice opened from its message, passed at the first level, rejected at the second. */
class TechnicalNoticeTest : AppTest() {

    @Before
    fun login() {
        logIn()
    }

    /**
     * adviceId and messageId go in as Long, status and msgType as Int, and pageType is always 1,
     * so the screens must read them with the matching getters.
     */
    private fun <A : android.app.Activity> open(cls: Class<A>, adviceId: Long, messageId: Long, status: Int, msgType: Int): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).apply {
            putExtra("adviceId", adviceId)
            putExtra("messageId", messageId)
            putExtra("status", status)
            putExtra("msgType", msgType)
            putExtra("pageType", 1)
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun openingMarksReadAndPassMovesToSecondLevel() {
        val screen = open(TechnicalNoticeActivity::class.java, 8001, 9001, 2, 1)
        // clOption becomes visible once the notice has loaded, and by then opening it has marked
        // message 9001 read.
        idleUntil { screen.binding.clOption.visibility == View.VISIBLE }
        assertEquals(1, backend.store.messages.first { it.id == 9001L }.readStatus)
        assertTrue(texts(screen.binding.root).contains("技术通知单审核"))

        screen.binding.tvAllow.performClick()
        idle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals("确定审核通过吗？", confirm.binding.tvMsg.text.toString())
        confirm.binding.tvRight.performClick()
        // Waits for the status to leave 2, then requires exactly 4.
        idleUntil { backend.store.advice(8001)!!.status != 2 }
        assertEquals(4, backend.store.advice(8001)!!.status)
        idleUntil { screen.isFinishing }
    }

    @Test
    fun rejectNeedsAReason() {
        val screen = open(TechnicalNoticePreviewActivity::class.java, 8002, 9002, 4, 2)
        idleUntil { screen.binding.clOption.visibility == View.VISIBLE }

        screen.binding.tvDeny.performClick()
        idle()
        val deny = screen.supportFragmentManager.fragments.filterIsInstance<AuditDenyDialog>().single()
        // Confirming with no reason must only toast, leaving status 4 unchanged.
        deny.binding.tvConfirm.performClick()
        idle()
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast())
        assertEquals(4, backend.store.advice(8002)!!.status)

        deny.binding.etDenyReason.setText("用药剂量不对")
        deny.binding.tvConfirm.performClick()
        idleUntil { backend.store.advice(8002)!!.status != 4 }
        assertEquals(5, backend.store.advice(8002)!!.status)
        assertEquals("用药剂量不对", backend.store.advice(8002)!!.rejectReason)
        idleUntil { screen.isFinishing }
    }
}
