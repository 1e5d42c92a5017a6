package com.veldato.zhldl.ui.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.state.UnreadState
import com.common.lib.bus.LiveDataBus
import com.google.android.material.tabs.TabLayout
import com.veldato.zhldl.R
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.databinding.ActivityMainBinding
import com.veldato.zhldl.ui.fragment.StagingFragment
import com.veldato.zhldl.ui.fragment.StatisticFragment
import com.veldato.zhldl.vm.MainViewModel
import com.veldato.zhldl.widget.MainTabView
import event.MessageLoadCompleteEvent
import event.RefreshEvent
import event.RefreshEvent2

/**
 * 主页：底部四个页签 工作台 / 消息 / 统计 / 我的。
 */
class MainActivity : GYBaseVMActivity<ActivityMainBinding, MainViewModel>() {

    private class Tab(val title: String, val iconRes: Int, val create: () -> Fragment)

    private val tabs = listOf(
        Tab("工作台", R.drawable.selector_main_staging_tab) { StagingFragment() },
        Tab("消息", R.drawable.selector_main_message_tab) { com.veldato.zhldl.ui.fragment.MessageFragment() },
        Tab("统计", R.drawable.selector_main_statistic_tab) { StatisticFragment() },
        Tab("我的", R.drawable.selector_main_mine_tab) { com.veldato.zhldl.ui.fragment.MineFragment() },
    )

    private val tabViews = mutableListOf<MainTabView>()

    override fun initView() {
        // The common greenhouse is restored first: the tabs read it for their requests.
        GreenHouseManager.getInstance().restoreFromCache()
        tabs.forEach { tab ->
            val view = MainTabView(this, tab.title, tab.iconRes)
            tabViews.add(view)
            binding.tabLayoutMain.addTab(binding.tabLayoutMain.newTab().setCustomView(view))
        }
        binding.tabLayoutMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        showTab(0)
    }

    override fun observeViewModel() {
        viewModel.unreadCount.observe(this) { setMessageCount(it) }
        // The count follows the chosen greenhouse, and is read again when the messages change.
        GreenHouseManager.getInstance().collectWithLifecycle(this, Lifecycle.State.STARTED) {
            refreshUnreadCount()
        }
        refreshUnreadCountOn(MessageLoadCompleteEvent::class.java)
        refreshUnreadCountOn(RefreshEvent::class.java)
        refreshUnreadCountOn(RefreshEvent2::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    private fun refreshUnreadCountOn(eventClass: Class<*>) {
        LiveDataBus.getInstance().observe(this, eventClass as Class<Any>, Observer { refreshUnreadCount() })
    }

    private fun refreshUnreadCount() {
        val greenHouse = GreenHouseManager.getInstance().getGreenHouse()
        viewModel.dispatch(if (greenHouse == null) UnreadState.UnreadEmpty else UnreadState.UnreadMsgCount(greenHouse))
    }

    /** Shows the tab's page, creating it the first time; the others stay, hidden. */
    private fun showTab(position: Int) {
        val tag = "tab_$position"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_main_container, tabs[position].create(), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
    }

    /** The unread count on the 消息 tab; null or 0 hides it. */
    fun setMessageCount(count: Int?) {
        tabViews.getOrNull(1)?.setCount(count)
    }
}
