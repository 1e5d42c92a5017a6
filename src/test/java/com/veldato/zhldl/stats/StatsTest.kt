/*
 * Shared base for the statistics tests. signIn logs in through UserApi directly with the admin
 * account, stores the user, and loads the org tree until a greenhouse is chosen. It does not go
 * through the login screens. clickText presses a view found by its exact shown text, and dialog
 * returns the only dialog of a type. signIn must run before a statistics screen starts, because
 * those screens read the saved user and greenhouse.
 */
package com.veldato.zhldl.stats

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import api.UserApi
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.manager.UserManager
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import stubs.backend.UserEndpoints

/** The statistics tests: signed in as the stand-in's admin, with the greenhouse the app picks after login. */
abstract class StatsTest : AppTest() {

    fun signIn() {
        // The password is encrypted with UserEndpoints.encrypt before it is sent, and the login
        // call expects the encrypted form.
        val body = JsonBodyUtil.toRequestBody(mapOf("userName" to "admin", "password" to UserEndpoints.encrypt("123456")))
        // runBlocking waits for the login call, and the !! fails the test when the response has no
        // data.
        val user = runBlocking { ServiceLocator.get(UserApi::class.java).login(body) }.data!!
        UserManager.getInstance().saveUserInfo(user)
        GreenHouseManager.getInstance().loadOrgTree()
        // Loading the org tree is asynchronous. The test is ready once the manager has picked a
        // greenhouse.
        idleUntil { GreenHouseManager.getInstance().getGreenHouse() != null }
    }

    /** Clicks the visible view under [root] that shows [text]. */
    fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the text, ignoring case, so
        // the line below keeps only the shown TextView with exactly that text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Clicks the match itself if it has a listener, otherwise its parent, since rows often
        // listen on their container. first throws when nothing matches.
        val view = found.first { it is TextView && it.text.toString() == text && it.isShown }
        (view.takeIf { it.hasOnClickListeners() } ?: view.parent as View).performClick()
    }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D {
        idleUntil { activity.supportFragmentManager.fragments.any { it is D && it.view != null } }
        // single() fails if two dialogs of the type are in the fragment manager, including one
        // still being dismissed.
        return activity.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }
}
