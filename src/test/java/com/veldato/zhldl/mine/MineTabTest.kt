/*
 * Drives the 我的 tab end to end: each test signs in through openMineTab from MineTest, clicks
 * option rows by their adapter position, and waits with idleUntil for data that loads
 * asynchronously from the test backend. The tests then check both the screens that open and the
 * backend's store. The first test follows the update row from its version badge, through
 * UpgradeDialog's download, to the install intent. The second follows settings through to logout
 * and checks that the local user, the greenhouse and the server token are all cleared.
 */
package com.veldato.zhldl.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.ui.activity.IntroduceActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity
import com.veldato.zhldl.ui.activity.SettingActivity
import com.veldato.zhldl.ui.dialog.UpgradeDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J36 我的: the user, the update check and download, settings and logout. */
class MineTabTest : MineTest() {

    @Test
    fun theTabShowsTheUserAndDownloadsTheNewerVersion() {
        val (main, mine) = openMineTab()
        // The user name loads asynchronously after login, so the tab is polled until the name
        // shows before any row is clicked.
        idleUntil { mine.binding.userName.text.toString() == "张经理" }
        option(mine, 1).performClick()
        // Row positions are fixed by the list: 1 opens the product introduction, 2 is the update
        // row and 4 opens settings.
        assertTrue(texts((next(main) as IntroduceActivity).window.decorView).contains("产品介绍"))

        // The stand-in's 1.1.0 is newer than the installed 1.0.0: the row shows the red dot.
        val update = option(mine, 2)
        idleUntil { update.findViewById<View>(R.id.view_new).visibility == View.VISIBLE }
        // The label shows the installed version, not the newer one the backend offers.
        assertEquals("V1.0.0", update.findViewById<TextView>(R.id.tv_version_name).text.toString())

        update.performClick()
        // The dialog is added to the fragment's child fragment manager, not the activity's, so it
        // is looked up there.
        idleUntil { mine.childFragmentManager.fragments.any { it is UpgradeDialog } }
        val upgrade = mine.childFragmentManager.fragments.filterIsInstance<UpgradeDialog>().single()
        assertEquals("1. 新增植株清理统计\n2. 优化农事录入流程", upgrade.binding.tvMsg.text.toString())
        assertEquals(View.VISIBLE, upgrade.binding.ivClose.visibility)

        upgrade.binding.tvConfirm.performClick()
        // The confirm button reads 安装 once the download has finished, which is the signal to
        // compare the bytes.
        idleUntil { upgrade.binding.tvConfirm.text.toString() == "安装" }
        val apk = File(main.filesDir, "apk/app-latest.apk")
        // The downloaded file must match the backend's stored bytes exactly, so a partial or
        // corrupted write fails here.
        assertArrayEquals(backend.store.files["app-latest.apk"], apk.readBytes())

        // A second click on the same button now starts the installer instead of downloading again.
        upgrade.binding.tvConfirm.performClick()
        val install = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is shared through the app's FileProvider, so the intent's data Uri carries
        // that provider's authority.
        assertEquals("com.veldato.zhldl.fileProvider", install.data!!.authority)
    }

    @Test
    fun logoutClearsTheUserAndReturnsToLogin() {
        val (main, mine) = openMineTab()
        option(mine, 4).performClick()
        val setting = next(main) as SettingActivity
        assertEquals("13800000001", setting.binding.tvPhone.text.toString())
        val token = UserManager.getInstance().getUserInfo()!!.token
        // The token is confirmed on the backend before logout, so its absence at the end shows
        // that logout revoked it there.
        assertTrue(backend.store.tokens.containsKey(token))

        setting.binding.tvLogout.performClick()
        val confirm = dialog<ConfirmDialog>(setting)
        assertEquals("确定退出当前账号吗？", confirm.binding.tvMsg.text.toString())
        confirm.binding.tvRight.performClick()
        // Logout and the navigation to login happen asynchronously, so the test waits until an
        // activity has been started.
        idleUntil { shadowOf(setting).peekNextStartedActivity() != null }

        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertTrue(setting.isFinishing)
        assertNull(UserManager.getInstance().getUserInfo())
        assertNull(GreenHouseManager.getInstance().getGreenHouse())
        assertTrue(!backend.store.tokens.containsKey(token))
    }
}
