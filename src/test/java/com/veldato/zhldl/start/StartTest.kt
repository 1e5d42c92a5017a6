/*
 * Checks the app's first start through the splash screen. On a first run the privacy dialog is
 * shown. Agreeing starts the guide, and skipping the guide reaches phone login. A second splash
 * start must skip both the dialog and the guide because their flags were kept. Declining instead
 * shows an exit confirm dialog and starts nothing.
 */
package com.veldato.zhldl.start

import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.ui.dialog.ConfirmDialog
import com.veldato.zhldl.ui.activity.GuideActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity
import com.veldato.zhldl.ui.activity.SplashActivity
import com.veldato.zhldl.ui.dialog.PersonalInfoProtectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J01: privacy consent, guide, and the way to the login screen. */
class StartTest : AppTest() {

    @Test
    fun firstRunAgreesThenGuideThenLogin() {
        val splash = start(SplashActivity::class.java)
        idle()
        // single() fails if the splash shows no privacy dialog or more than one.
        val privacy = splash.supportFragmentManager.fragments.filterIsInstance<PersonalInfoProtectDialog>().single()
        privacy.binding.tvAgree.performClick()
        // Agreeing leads to the next screen asynchronously, so the wait lasts until an activity
        // start is recorded.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }

        val guide = next(splash) as GuideActivity
        guide.binding.tvSkip.performClick()
        // Skipping the guide starts the login screen directly.
        val login = next(guide)
        assertEquals(PhoneLoginActivity::class.java, login.javaClass)

        // A later start keeps both flags: straight to the login screen.
        val again = start(SplashActivity::class.java)
        idleUntil { shadowOf(again).peekNextStartedActivity() != null }
        // The second start shows no privacy dialog at all, because the consent given above was
        // kept.
        assertTrue(again.supportFragmentManager.fragments.none { it is PersonalInfoProtectDialog })
        assertEquals(PhoneLoginActivity::class.java, next(again).javaClass)
    }

    @Test
    fun decliningShowsTheExitDialog() {
        val splash = start(SplashActivity::class.java)
        idle()
        splash.supportFragmentManager.fragments.filterIsInstance<PersonalInfoProtectDialog>().single()
            .binding.tvDisagree.performClick()
        // Idling lets the disagree click show its confirm dialog before the fragments are read.
        idle()
        val exit = splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals("如您不同意本隐私政策，我们将无法为您提供服务", exit.binding.tvMsg.text.toString())
        // Declining starts no activity: the app waits on the exit dialog.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
    }
}
