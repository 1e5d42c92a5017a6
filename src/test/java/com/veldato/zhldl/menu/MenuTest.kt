/*
 * Tests the 工作台 and 统计 menu lists against the menus the backend grants, and the routing of menu
 * clicks and of a path opened while logged out. It also covers the greenhouse choice dialog and
 * its effect on a menu badge, and the unread badge on the 消息 tab. login goes through account login
 * and waits for a default greenhouse. menus reads adapter data directly, while row and rowWithText
 * force a 720x1280 layout so that item views exist before they are looked up.
 */
package com.veldato.zhldl.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.lib.bus.LiveDataBus
import com.veldato.zhldl.AppTest
import com.veldato.zhldl.R
import com.veldato.zhldl.app.ZhldlApp
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.web.GYWebViewActivity
import com.veldato.zhldl.bean.MenuInfoBean
import com.veldato.zhldl.ui.activity.AccountLoginActivity
import com.veldato.zhldl.ui.activity.MainActivity
import com.veldato.zhldl.ui.activity.PhoneLoginActivity
import app.util.NavigationHelper
import com.veldato.zhldl.ui.dialog.GreenHouseSelectDialog
import com.veldato.zhldl.ui.fragment.StagingFragment
import com.veldato.zhldl.ui.fragment.StatisticFragment
import event.RefreshEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import storage.kv.KeyValueStore
import stubs.backend.Menu
import stubs.backend.Message

/** J05–J07: the 工作台 / 统计 menus and their routes, the greenhouse choice, the unread badge. */
class MenuTest : AppTest() {

    /**
     * Returns only once GreenHouseManager holds a greenhouse, so each test starts from a fully
     * set-up main screen.
     */
    private fun login(): MainActivity {
        val login = start(AccountLoginActivity::class.java)
        login.binding.etAccount.setText("admin")
        login.binding.etPsd.setText("123456")
        login.binding.ivAgree.performClick()
        login.binding.llLogin.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = next(login) as MainActivity
        idleUntil { GreenHouseManager.getInstance().getGreenHouse() != null }
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun menus(list: RecyclerView) = (list.adapter as BaseQuickAdapter<MenuInfoBean, *>).data

    /**
     * The expected names are the children of menuId in backend.store, in store order. Comparing
     * them with the adapter data checks both content and order.
     */
    private fun granted(menuId: Long) = backend.store.menus.filter { it.parentId == menuId }.map { it.menuName }

    /** The row of [name] (the header row comes first). */
    private fun row(list: RecyclerView, name: String): View {
        // The +1 skips the header at position 0. A name that is missing gives indexOfFirst -1 and
        // so position 0, the header row. Scrolling first and then forcing measure and layout binds
        // the holder, and the !! fails if it still is not laid out.
        val position = menus(list).indexOfFirst { it.menuName == name } + 1
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun menusListAndOpenTheirRoutes() {
        // Adds a menu under parent 597 whose route is a /common/web path carrying a title and a
        // URL on the backend. The menu must then appear in the list and open the web activity with
        // that title extra.
        backend.store.menus += Menu(5990, 597, "使用说明", "/files/icons/help.png", "/common/web?title=使用说明&url=${backend.baseUrl()}/files/help.html")
        val main = login()
        val staging = main.supportFragmentManager.fragments.filterIsInstance<StagingFragment>().single()
        idleUntil { menus(staging.binding.recyclerView).isNotEmpty() }
        assertEquals(granted(597), menus(staging.binding.recyclerView).map { it.menuName })

        row(staging.binding.recyclerView, "使用说明").performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val web = shadowOf(main).nextStartedActivity
        assertEquals(GYWebViewActivity::class.java.name, web.component?.className)
        assertEquals("使用说明", web.getStringExtra("title"))

        // Tab 2 is 统计, whose list must match the children of menu 604.
        main.binding.tabLayoutMain.getTabAt(2)!!.select()
        val statistic = main.supportFragmentManager.fragments.filterIsInstance<StatisticFragment>().single()
        idleUntil { menus(statistic.binding.recyclerView).isNotEmpty() }
        assertEquals(granted(604), menus(statistic.binding.recyclerView).map { it.menuName })
    }

    @Test
    fun loggedOutRouteGoesToLogin() {
        val login = start(PhoneLoginActivity::class.java)
        // Opening a work route while logged out must start phone login from the application, and
        // the login screen itself must record no start.
        NavigationHelper.navigate(login, "/app/work/list")
        val app = shadowOf(ZhldlApp.instance)
        idleUntil { app.peekNextStartedActivity()?.component?.className == PhoneLoginActivity::class.java.name }
        assertEquals(PhoneLoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anotherGreenhouseChangesHeadersAndReloadsMenus() {
        val main = login()
        val list = main.supportFragmentManager.fragments.filterIsInstance<StagingFragment>().single().binding.recyclerView
        // The badge of 工作返工 counts the reworks of the company the request's header names.
        idleUntil { menus(list).any { it.menuName == "工作返工" && it.messageCount == 1 } }
        assertEquals("1", row(list, "工作返工").findViewById<TextView>(R.id.tv_count).text.toString())

        // The listener saves whatever the dialog picks. The dialog goes level by level, and each
        // level's rows load after the previous click, so each name is awaited before its row is
        // clicked.
        val dialog = GreenHouseSelectDialog.newInstance()
            .setOnSelectedListener { GreenHouseManager.getInstance().saveGreenHouse(it) }
        dialog.showWhenResumed(main)
        idle()
        val rows = dialog.binding.recyclerView
        for (name in listOf("丰禾现代农业有限公司", "崇明基地", "A1温室")) {
            idleUntil { texts(rows).contains(name) }
            rowWithText(rows, name).performClick()
            idle()
        }
        val chosen = GreenHouseBean(2, 201, "A1温室", 21, "崇明基地")
        // The saved choice is read back from KeyValueStore under "green_house" and compared
        // through GreenHouseBean's equals.
        assertEquals(chosen, KeyValueStore.getAs<GreenHouseBean>("green_house"))
        idleUntil { menus(list).first { it.menuName == "工作返工" }.messageCount == 0 }
        // With the count at 0 the count view must be GONE, not just empty.
        assertEquals(View.GONE, row(list, "工作返工").findViewById<TextView>(R.id.tv_count).visibility)
    }

    private fun rowWithText(list: RecyclerView, text: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // Unlike row, this searches the laid-out children instead of adapter positions and takes
        // the first child whose texts contain text. first throws if none does.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    @Test
    fun badgeShowsTheUnreadCount() {
        val main = login()
        val badge = main.binding.tabLayoutMain.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_count)
        // Counts the unread messages of greenhouse 101, so the default greenhouse after login must
        // be 101 for the badge to match.
        val unread = backend.store.messages.count { it.greenhouseId == 101L && it.readStatus == 0 }
        idleUntil { badge.visibility == View.VISIBLE }
        assertEquals("$unread", badge.text.toString())

        // Adds 100 unread messages and then posts RefreshEvent to reload the count. Anything above
        // 99 must show as "99+".
        repeat(100) { backend.store.messages += Message(990_000L + it, 1, 11, 101, 1, 8001, "通知", "通知", "2024-01-01 08:00:00", 0) }
        LiveDataBus.getInstance().post(RefreshEvent())
        idleUntil { badge.text.toString() == "99+" }
    }
}
