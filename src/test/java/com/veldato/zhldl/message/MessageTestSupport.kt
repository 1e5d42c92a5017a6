/*
 * Takes a fresh app through the first-run path: consent dialog, guide skip, phone login, then the
 * code. The code is fed to the verify view's onCompleteListener instead of being typed. It then
 * loads the org tree itself and waits until a greenhouse is chosen. Callers use next on the
 * returned verify screen to reach the main screen.
 */
package com.veldato.zhldl.message

import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.ui.activity.GuideActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity
import com.veldato.zhldl.ui.activity.SplashActivity
import com.veldato.zhldl.ui.activity.VerifyCodeActivity
import com.veldato.zhldl.ui.dialog.PersonalInfoProtectDialog
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a first run does (privacy consent, guide), logs in by phone + SMS code and lets
 * the app pick its default greenhouse; the returned screen has started the main screen.
 */
fun AppTest.logIn(phone: String = "13800000001"): VerifyCodeActivity {
    val splash = start(SplashActivity::class.java)
    idle()
    // single requires exactly one consent dialog, so the app must be in its first-run state.
    splash.supportFragmentManager.fragments.filterIsInstance<PersonalInfoProtectDialog>().single().binding.tvAgree.performClick()
    idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
    val guide = next(splash) as GuideActivity
    guide.binding.tvSkip.performClick()
    val login = next(guide) as PhoneLoginActivity
    login.binding.ivAgree.performClick()
    login.binding.etPhoneNum.setText(phone)
    login.binding.llVerifyCode.performClick()
    idleUntil { shadowOf(login).peekNextStartedActivity() != null }
    val verify = next(login) as VerifyCodeActivity
    // Calling the listener directly skips the input view and submits the backend's code for this
    // phone at once.
    verify.binding.verifyCodeView.onCompleteListener!!.invoke(AppTest.backend.smsCode(phone)!!)
    idleUntil { shadowOf(verify).peekNextStartedActivity() != null }
    GreenHouseManager.getInstance().loadOrgTree()
    idleUntil { GreenHouseManager.getInstance().greenHouse != null }
    return verify
}
