package com.veldato.zhldl.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.manager.UserManager
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import stubs.backend.UserEndpoints

/**
 * The 我的 tests: the app started as after the privacy consent (the splash's initAll), signed in the way
 * the account login screen signs in.
 */
abstract class MineTest : AppTest() {

    fun signIn(userName: String = "admin", password: String = "123456") {
        ZhldlApp.instance.initAll()
        val body = JsonBodyUtil.toRequestBody(mapOf("userName" to userName, "password" to UserEndpoints.encrypt(password)))
        val user = runBlocking { ServiceLocator.get(UserApi::class.java).login(body) }.data!!
        UserManager.getInstance().saveUserInfo(user)
    }

    /** Clicks the visible text view under [root] that shows [text]. */
    fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
    }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D {
        idleUntil { activity.supportFragmentManager.fragments.any { it is D } }
        return activity.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }
}
