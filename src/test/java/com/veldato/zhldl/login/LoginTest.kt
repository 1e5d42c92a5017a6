/*
 * Drives the login screens through their views against BackendStub, which hands out SMS codes and
 * records users, tokens and device tokens. requestCode is the shared first step of phone login.
 * The tests check that phone login and account login land on the main screen, that bad input stays
 * on the current screen, and that a 401 sends the app back to phone login and finishes the main
 * screen. The 401 comes either from never logging in or from a session the server has dropped.
 * Every wait is an idleUntil on a condition rather than a fixed delay, because answers arrive
 * asynchronously.
 */
package com.veldato.zhldl.login

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import com.veldato.zhldl.ui.activity.AccountLoginActivity
import com.veldato.zhldl.ui.activity.MainActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity
import com.veldato.zhldl.ui.activity.VerifyCodeActivity
import com.veldato.zhldl.ui.fragment.StagingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J02–J04, J39: logging in by phone + code or account + password, its errors, and push registration. */
class LoginTest : AppTest() {

    /**
     * Used both to request a code and to look the code and the user record up in backend.store. A
     * user with this phone number must exist in the backend's data.
     */
    private val phone = "13800000001"

    /**
     * Runs before each test so that registrationId is already set when a login happens.
     * phoneAndCodeLandOnMainWithFourTabs compares it with the value the server stored.
     */
    @Before
    fun startApp() {
        // The push stand-in hands out the device token on the main looper.
        idleUntil { UserManager.getInstance().registrationId != null }
    }

    /**
     * Fills in the number before the code button is clicked, because that click reads the field.
     * The screen is returned so that the caller can wait either for the next activity or for a
     * toast.
     */
    private fun requestCode(number: String): PhoneLoginActivity {
        val login = start(PhoneLoginActivity::class.java)
        login.binding.etPhoneNum.setText(number)
        login.binding.ivAgree.performClick()
        login.binding.llVerifyCode.performClick()
        return login
    }

    @Test
    fun phoneAndCodeLandOnMainWithFourTabs() {
        val login = requestCode(phone)
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val verify = next(login) as VerifyCodeActivity
        // The code is read from the backend by phone number. The !! fails the test if no code was
        // sent for that number.
        val code = backend.smsCode(phone)!!
        // Only the text is set and no confirm button is tapped, so the verify screen must submit
        // on its own once the code is complete.
        verify.binding.verifyCodeView.findViewById<EditText>(R.id.et_code).setText(code)
        idleUntil { shadowOf(verify).peekNextStartedActivity() != null }

        val main = next(verify) as MainActivity
        val tabs = main.binding.tabLayoutMain
        // Takes the first visible text of each tab's custom view, in tab order.
        assertEquals(listOf("工作台", "消息", "统计", "我的"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).first() })
        assertNotNull(main.supportFragmentManager.fragments.filterIsInstance<StagingFragment>().singleOrNull())
        assertEquals("张经理", UserManager.getInstance().getUserInfo()?.userFullName)
        // The device token reaches the server with setUmengToken.
        val user = backend.store.users.first { it.phone == phone }
        // The device token is posted after login, asynchronously, so the test waits on the stored
        // user record rather than asserting at once.
        idleUntil { user.deviceToken != null }
        assertEquals(UserManager.getInstance().registrationId, user.deviceToken)
    }

    @Test
    fun wrongCodeAndEmptyPhoneStay() {
        // An empty number must give only the format toast and start no activity.
        val empty = requestCode("")
        idle()
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(empty).peekNextStartedActivity())

        val login = requestCode(phone)
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val verify = next(login) as VerifyCodeActivity
        // Picks a code that always differs from the real one: "1111" when the sent code is "0000",
        // otherwise "0000".
        val wrong = if (backend.smsCode(phone) == "0000") "1111" else "0000"
        verify.binding.verifyCodeView.findViewById<EditText>(R.id.et_code).setText(wrong)
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(verify).peekNextStartedActivity())
        // A rejected code must leave no user info behind.
        assertNull(UserManager.getInstance().getUserInfo())
    }

    /** Taps the middle of [view] where the laid-out screen shows it: a view with no size, off screen or covered gets no click. */
    private fun tap(view: View) {
        // Idles first so that layout is complete before the view's location is read.
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Aims at the view's centre in window coordinates: a 100x40 view at (20, 300) is touched
        // at (70, 320).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN and UP share one timestamp, so the touch is a zero-length press. Dispatching from
        // rootView lets normal hit-testing decide which view receives it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun accountAndPassword() {
        val login = start(AccountLoginActivity::class.java)
        login.binding.etAccount.setText("admin")
        login.binding.etPsd.setText("123456")
        // Unlike the other tests this one taps instead of calling performClick, so the test passes
        // only if the checkbox and the button can really be hit on the laid-out screen.
        tap(login.binding.ivAgree)
        tap(login.binding.llLogin)
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java, next(login).javaClass)
        assertEquals("admin", UserManager.getInstance().getUserInfo()?.userName)
    }

    @Test
    fun skippedLoginOpensMainUntilTheServerAsksForOne() {
        val login = start(PhoneLoginActivity::class.java)
        // Skipping opens the main screen at once, so next is called without waiting.
        login.binding.tvSkipLogin.performClick()
        val main = next(login) as MainActivity
        // Without a token the first request (the org tree) answers 401.
        val app = shadowOf(ZhldlApp.instance)
        // The login screen is started from the application context, so its intent is recorded on
        // the application's shadow. peek waits without removing the intent, and the
        // nextStartedActivity on the following line removes it.
        idleUntil { app.peekNextStartedActivity()?.component?.className == PhoneLoginActivity::class.java.name }
        assertEquals(PhoneLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun expiredLoginReturnsToLogin() {
        val login = start(AccountLoginActivity::class.java)
        login.binding.etAccount.setText("admin")
        login.binding.etPsd.setText("123456")
        login.binding.ivAgree.performClick()
        login.binding.llLogin.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = next(login) as MainActivity
        idleUntil { GreenHouseManager.getInstance().getGreenHouse() != null }

        // The server forgets the session: the next request answers 401.
        backend.store.tokens.clear()
        // Selecting tab 2 (统计) fires a request, which now gets the 401.
        main.binding.tabLayoutMain.getTabAt(2)!!.select()
        val app = shadowOf(ZhldlApp.instance)
        idleUntil { app.peekNextStartedActivity()?.component?.className == PhoneLoginActivity::class.java.name }
        assertEquals(PhoneLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        // Besides the redirect, a 401 clears both the stored user and the chosen greenhouse.
        assertNull(UserManager.getInstance().getUserInfo())
        assertNull(GreenHouseManager.getInstance().getGreenHouse())
        assertTrue(main.isFinishing)
    }
}
