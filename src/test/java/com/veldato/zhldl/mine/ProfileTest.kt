/*
 * Checks the profile screen against the test backend. One test edits the full name and the sex
 * through their dialogs, saves, and then checks both the stored user and a freshly started screen.
 * The other checks the name input filter and that an invalid name keeps the dialog open. Both
 * tests sign in through MineTest.signIn without the UI, start ProfileActivity directly, and wait
 * for its asynchronous load.
 */
package com.veldato.zhldl.mine

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.ui.activity.ProfileActivity
import com.veldato.zhldl.ui.dialog.NameEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J36 个人资料: full name (2–5 Chinese characters) and sex, saved at the stand-in. */
class ProfileTest : MineTest() {

    @Test
    fun editedNameAndSexAreSavedAndShownAgain() {
        signIn()
        val profile = start(ProfileActivity::class.java)
        // The profile is fetched after the activity starts, so the name is polled until the stored
        // value arrives.
        idleUntil { profile.binding.tvFullUserName.text.toString() == "张经理" }
        assertEquals("男", profile.binding.tvSex.text.toString())
        assertEquals("1985-06-01", profile.binding.tvBirthday.text.toString())

        profile.binding.tvFullUserName.performClick()
        val nameDialog = dialog<NameEditDialog>(profile)
        nameDialog.binding.etName.setText("李晓明")
        nameDialog.binding.tvConfirm.performClick()
        idle()
        assertEquals("李晓明", profile.binding.tvFullUserName.text.toString())

        profile.binding.llSex.performClick()
        val sexDialog = dialog<SinglePickDialog<Any>>(profile)
        val recycler = sexDialog.binding.recycler
        // The picker is confirmed only after its scroll reaches SCROLL_STATE_IDLE, so the smooth
        // scroll has landed on the new item first.
        var settled = false
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) settled = true
            }
        })
        // Scrolling to position 1 selects 女, as the assertion after confirming shows.
        recycler.smoothScrollToPosition(1)
        idleUntil { settled }
        sexDialog.binding.confirmText.performClick()
        idle()
        assertEquals("女", profile.binding.tvSex.text.toString())

        clickText(profile.window.decorView, "保存")
        // Saving is asynchronous; the success toast marks the end of the request, after which the
        // screen finishes.
        idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertTrue(profile.isFinishing)
        val stored = backend.store.users.first { it.userName == "admin" }
        assertEquals("李晓明", stored.userFullName)
        // The backend stores sex as a number, and 女 is stored as 1.
        assertEquals(1, stored.sex)

        // A new activity loads its data from the backend again, so it proves the values were saved
        // rather than kept in memory.
        val again = start(ProfileActivity::class.java)
        idleUntil { again.binding.tvFullUserName.text.toString() == "李晓明" }
        assertEquals("女", again.binding.tvSex.text.toString())
    }

    @Test
    fun aOneCharacterNameIsRefused() {
        signIn("zhijian", "654321")
        val profile = start(ProfileActivity::class.java)
        idleUntil { profile.binding.tvFullUserName.text.toString() == "杨丽" }
        profile.binding.tvFullUserName.performClick()
        val nameDialog = dialog<NameEditDialog>(profile)
        // Only Chinese characters get in, at most five.
        nameDialog.binding.etName.setText("ab杨1")
        // The typed text ab杨1 is filtered down to 杨, because Latin letters and digits are dropped
        // as they are entered.
        assertEquals("杨", nameDialog.binding.etName.text.toString())
        nameDialog.binding.tvConfirm.performClick()
        idle()
        assertEquals("请输入2-5位中文", ShadowToast.getTextOfLatestToast())
        // After the refusal the dialog is still added and the profile still shows the old name.
        assertTrue(nameDialog.isAdded)
        assertEquals("杨丽", profile.binding.tvFullUserName.text.toString())
    }
}
