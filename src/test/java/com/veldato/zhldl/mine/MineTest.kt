/*
 * Shared helpers for the 我的 tests, built on AppTest's start, next, idle and idleUntil. signIn logs
 * in directly through UserApi and stores the user without showing any screen. openMineTab instead
 * goes through the real account login screen and then selects the tab. option, clickText and
 * dialog find rows, text views and dialog fragments once the main looper has settled.
 */
package com.veldato.zhldl.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.ui.activity.AccountLoginActivity
import com.veldato.zhldl.ui.activity.MainActivity
import com.veldato.zhldl.ui.fragment.MineFragment
import org.robolectric.Shadows.shadowOf
import com.veldato.zhldl.base.manager.UserManager
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import stubs.backend.UserEndpoints

/**
 * The 我的 tests: signed in the way the account login screen signs in.
 */
abstract class MineTest : AppTest() {

    fun signIn(userName: String = "admin", password: String = "123456") {
        // The password is encrypted with the scheme that UserEndpoints uses, so the request body
        // has the form the login endpoint expects.
        val body = JsonBodyUtil.toRequestBody(mapOf("userName" to userName, "password" to UserEndpoints.encrypt(password)))
        // runBlocking turns the suspend login into a plain call, and the !! makes a failed login
        // fail the test right here.
        val user = runBlocking { ServiceLocator.get(UserApi::class.java).login(body) }.data!!
        UserManager.getInstance().saveUserInfo(user)
    }

    /** Signs in on the account login screen and opens the 我的 tab of the main screen. */
    fun openMineTab(): Pair<MainActivity, MineFragment> {
        val login = start(AccountLoginActivity::class.java)
        login.binding.etAccount.setText("admin")
        login.binding.etPsd.setText("123456")
        // The agreement toggle is set before login is clicked.
        login.binding.ivAgree.performClick()
        login.binding.llLogin.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = next(login) as MainActivity
        // Tab index 3 is the 我的 tab; idle lets the fragment transaction run before the fragment is
        // looked up.
        main.binding.tabLayoutMain.getTabAt(3)!!.select()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The option row at [position] of the 我的 tab. */
    fun option(mine: MineFragment, position: Int): View {
        val list = mine.binding.recyclerView
        // Rows are bound only after layout, so this polls until a holder exists at that position;
        // a position beyond the adapter keeps it waiting until idleUntil gives up.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the visible text view under [root] that shows [text]. */
    fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches substrings, so the exact-text and isShown filter picks
        // the one visible view; first throws if nothing matches.
        found.first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
    }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D {
        // single throws if two dialogs of type D are in the manager at once.
        idleUntil { activity.supportFragmentManager.fragments.any { it is D } }
        return activity.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }
}
