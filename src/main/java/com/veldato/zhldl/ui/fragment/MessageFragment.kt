/*
 * Builds a message screen with a greenhouse header, a weather line and three tabbed message list
 * pages. The greenhouse held by GreenHouseManager drives the header: each value it delivers resets
 * the filter fields in the view model and, for a non-null greenhouse, schedules weather loading
 * whose result the weatherLiveData observer shows. The filter dialog writes city, base and page
 * index into the view model and pushes them to every page through MessageFilterable. Until
 * setupViewPager fills the page list, filter changes reach no page.
 */
package com.veldato.zhldl.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.setMargins
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.ui.base.fragment.GYBaseVMFragment
import com.veldato.zhldl.bean.TodayWeatherInfoBean
import com.veldato.zhldl.databinding.FragmentMessageBinding
import com.veldato.zhldl.ui.activity.WeatherActivity
import com.veldato.zhldl.ui.dialog.GreenHouseSelectDialog
import com.veldato.zhldl.ui.dialog.MessageFilterDialog
import com.veldato.zhldl.vm.MessageViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Description：消息
 */
class MessageFragment : GYBaseVMFragment<FragmentMessageBinding, MessageViewModel>() {
    /**
     * Pending weather load; cancelled on every greenhouse change so only the latest greenhouse
     * keeps loading.
     */
    private var resumeJob: Job? = null
    /**
     * Pages in tab order; null before setupViewPager, so forEach calls on it do nothing until
     * then.
     */
    private var fragments: List<Fragment>? = null
    private val mViewBinding get() = binding

    override fun initView(view: View) {
        mViewBinding.llGreenHouse.apply {
            // Pushes the header below the status bar.
            setMargins(top = requireContext().getStatusBarHeight())
            setSafeClickListener {
                showGreenHouseSelectDialog()
            }
        }
        // 点击筛选
        mViewBinding.tvFilter.setSafeClickListener {
            MessageFilterDialog.newInstance(viewModel.cityName, viewModel.baseName, viewModel.pageIndex)
                .setFilterChangeListener { cityName: String?, baseName: String?, pageIndex: Int ->
                    viewModel.cityName = cityName
                    viewModel.baseName = baseName
                    viewModel.pageIndex = pageIndex
                    // Each page is cast to MessageFilterable; a page that does not implement it
                    // throws ClassCastException.
                    fragments?.forEach {
                        (it as MessageFilterable).applyFilter(cityName, baseName, pageIndex)
                    }
                }
                .showInFragment(this)
        }
        setupViewPager()
    }

    override fun initData() {
        val greenHouseManager = GreenHouseManager.getInstance()
        greenHouseManager.collectWithLifecycle(viewLifecycleOwner) { greenHouse: GreenHouseBean? ->
            mViewBinding.tvGreenHouseName.text = greenHouse?.name ?: "请选择温室"
            // The old click handler is dropped first; a new one is attached only when a non-null
            // weather bean arrives.
            mViewBinding.tvWeather.setOnClickListener(null)
            resumeJob?.cancel()
            if (greenHouse == null) {
                mViewBinding.tvWeather.text = ""
            } else {
                // Starts once the screen is resumed, waits 200 ms, then reloads weather for this
                // greenhouse each time the screen enters RESUMED, cancelling the load whenever it
                // leaves that state.
                resumeJob = lifecycleScope.launchWhenResumed {
                    // 恢复后延时200ms执行
                    delay(200)
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.loadWeather(greenHouse.baseId)
                    }
                }
            }
            // 恢复筛选条件
            viewModel.cityName = null
            viewModel.baseName = null
            viewModel.pageIndex = 0
        }
        viewModel.weatherLiveData.observe(viewLifecycleOwner) { bean: TodayWeatherInfoBean? ->
            // 更新天气
            val desc = when {
                bean == null -> ""
                bean.textDay.isNullOrEmpty() -> ""
                bean.tempMin.isNullOrEmpty() -> ""
                bean.tempMax.isNullOrEmpty() -> ""
                else -> "${bean.textDay} ${bean.tempMin}~${bean.tempMax}°C"
            }
            mViewBinding.tvWeather.text = desc
            // The handler is set for any non-null bean, even with empty text, and reads baseId
            // from the manager's greenhouse at click time.
            if (bean != null) {
                mViewBinding.tvWeather.setSafeClickListener {
                    val context = requireContext()
                    context.startActivity(Intent(context, WeatherActivity::class.java).apply {
                        putExtra("baseId", GreenHouseManager.getInstance().greenHouse?.baseId)
                    })
                }
            }
        }
    }

    private fun setupViewPager() {
        mViewBinding.viewPager.offscreenPageLimit = 2
        // Looks up pages by tags f0 to f2 and creates new ones only when none is found, so pages
        // already in the child manager are reused; the order must match tabTitles.
        fragments = listOf(
            childFragmentManager.findFragmentByTag("f0") ?: MessageListFragment.newInstance(2),
            childFragmentManager.findFragmentByTag("f1") ?: MessageListFragment.newInstance(0),
            childFragmentManager.findFragmentByTag("f2") ?: MessageListFragment.newInstance(1)
        )
        val tabTitles = listOf(
            "全部", "未读", "已读"
        )
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments!!)
        // 未选中时的颜色
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.color_666666)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The cast holds because the mediator below sets every tab's customView to a
                    // TextView.
                    val textView = tab.customView as TextView
                    textView.setTextColor(Color.BLACK)
                    textView.textSize = 20f
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val textView = tab.customView as TextView
                    textView.setTextColor(defaultColor)
                    textView.textSize = 16f
                    textView.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Each tab gets a TextView styled as unselected (16sp, grey); the listener above switches
        // it to 20sp bold black when selected.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            val textView = TextView(requireContext())
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView.gravity = Gravity.CENTER
            textView.textSize = 16f
            textView.setTextColor(defaultColor)
            textView.text = tabTitles[position]
            tab.customView = textView
        }.attach()
        // Opens on position 1, the second title, without a scroll animation.
        mViewBinding.viewPager.setCurrentItem(1, false)
    }

    private fun showGreenHouseSelectDialog() {
        // The dialog only saves the choice to GreenHouseManager; this fragment reacts to
        // greenhouse changes only in its collector in initData.
        GreenHouseSelectDialog.newInstance()
            .setOnSelectedListener { greenHouse: GreenHouseBean ->
                GreenHouseManager.getInstance().saveGreenHouse(greenHouse)
            }.showInFragment(this)
    }

    /**
     * Re-sends the filter currently stored in the view model to each page without changing it; the
     * same MessageFilterable cast applies.
     */
    fun applyFilterToFragments() {
        fragments?.forEach {
            (it as MessageFilterable).applyFilter(
                viewModel.cityName, viewModel.baseName, viewModel.pageIndex
            )
        }
    }
}
