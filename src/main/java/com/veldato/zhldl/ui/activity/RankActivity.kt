/*
 * Hosts five rank lists in a ViewPager2 under a tab row, with a row of time-filter tabs above and
 * base and name-status filters. The view model holds the shared filter state (baseInfo,
 * nameStatus, timeRange). Every change to it pushes the full set to every RankFragment through
 * loadRankData: a base emitted by rankLiveData, a time tab, the base picker or the filter dialog.
 * initData2 handles MenuIntent.Load, after which rankLiveData delivers the base to show. Reloads
 * go through fragments?, so a change made before setupRankTabs fills that list updates nothing.
 */
package com.veldato.zhldl.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.util.getScreenWidth
import com.common.lib.util.getStatusBarHeight
import com.common.lib.util.intDpToPx
import com.common.lib.util.setMargins
import com.common.lib.util.setSafeClickListener
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.databinding.ActivityRankBinding
import com.veldato.zhldl.ui.dialog.RankFilterDialog
import com.veldato.zhldl.ui.fragment.RankFragment
import com.veldato.zhldl.vm.RankViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.enums.RankTimeFilterType
import app.enums.RankType
import intent.MenuIntent
import app.util.ToastUtils

/**
 * 排行榜页面
 *
 * 包含多个排行Tab（薪资榜、工时榜、工作之星等）和时间筛选Tab，
 * 通过 ViewPager2 管理各排行内容，支持基地选择和名字状态筛选。
 *
 */
@Route(path = "/app/rank")
class RankActivity : GYBaseVMActivity<ActivityRankBinding, RankViewModel>() {
    /**
     * Filled once in setupRankTabs with one fragment per rank type in tab order; every reload
     * casts each entry to RankFragment.
     */
    private var fragments: List<Fragment>? = null

    /**
     * 初始化视图
     */
    override fun initViews() {
        super.initViews()
        // Pushes the toolbar below the status bar by the status bar's height in pixels.
        mViewBinding.toolbar.setMargins(top = getStatusBarHeight(this))
        // 初始化时间Tab
        setupTimeTabs()
        // 初始化排行Tab
        setupRankTabs()

        mViewBinding.tvBase.setSafeClickListener {
            // Both the base picker and the filter dialog need at least one base; a null or empty
            // list shows the toast instead.
            if (viewModel.ranks.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用基地")
                return@setSafeClickListener
            }
            showBasePicker()
        }

        mViewBinding.tvFilter.setSafeClickListener {
            if (viewModel.ranks.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用基地")
                return@setSafeClickListener
            }
            showFilterDialog()
        }
    }

    /**
     * 观察数据
     */
    override fun observeViewModel() {
        // A null base still reaches the fragments; only the label switches to the fallback text.
        viewModel.rankLiveData.observe(this) { base ->
            if (base == null) {
                mViewBinding.tvBase.text = "无可用基地"
            } else {
                mViewBinding.tvBase.text = base.baseName
            }

            // Keeps the current name status and time range from the view model rather than
            // resetting them for the new base.
            fragments?.forEach { fragment ->
                (fragment as RankFragment).loadRankData(
                    base,
                    viewModel.nameStatus,
                    viewModel.timeRange
                )
            }
        }
    }

    /**
     * 启用刷新
     */
    fun isRefreshEnabled(): Boolean = true

    /**
     * 禁用自动加载
     */
    fun isAutoLoadEnabled(): Boolean = false

    /**
     * 标题栏可见
     */
    override fun isToolbarEnabled(): Boolean = true

    /**
     * 初始化数据
     */
    override fun initData2() {
        viewModel.handleIntent(MenuIntent.Load)
    }

    /**
     * 设置时间Tab列表并同步选中状态
     */
    private fun setupTimeTabs() {
        // Tabs are added in values() order, so a tab's position indexes straight back into this
        // array in onTabSelected.
        val rankTimeTypeArray = RankTimeFilterType.values()
        // Width of each time tab: screen width minus 24 dp and 20 dp, split five ways; e.g. 1080
        // px at density 3 gives (1080 - 72 - 60) / 5 = 189 px.
        val screenSize: Int = (getScreenWidth()
                - intDpToPx(24)
                - intDpToPx(20)) / 5

        rankTimeTypeArray.forEach {
            mViewBinding.timeTabLayout.addTab(
                mViewBinding.timeTabLayout.newTab().apply {
                    customView = TextView(this@RankActivity).apply {
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.selector_rank_time_item_bg)
                        setTextColor(
                            ContextCompat.getColorStateList(
                                this@RankActivity,
                                R.color.selector_color_rank_time_text
                            )
                        )
                        textSize = 14f
                        text = it.typeName
                        // Fixed width from screenSize, with the height filling the tab row.
                        layoutParams = ViewGroup.LayoutParams(screenSize, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            )
        }

        // Each selection stores the matching filter type and reloads all five fragments with the
        // current base and name status.
        mViewBinding.timeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    // Position equals the index in rankTimeTypeArray because tabs were added in
                    // that order.
                    viewModel.timeRange = rankTimeTypeArray[position]
                    fragments?.forEach { fragment ->
                        (fragment as RankFragment).loadRankData(
                            viewModel.baseInfo,
                            viewModel.nameStatus,
                            viewModel.timeRange
                        )
                    }
                }
            }

            // Nothing to undo on unselect; the newly selected tab already triggers the reload.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 设置排行榜Tabs
     */
    private fun setupRankTabs() {
        // With five pages in total, this limit keeps every page created while off screen, not only
        // the neighbours.
        mViewBinding.viewPager.offscreenPageLimit = 5

        val unSelectedColor = ContextCompat.getColor(this, R.color.color_666666)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The cast relies on the mediator below giving every tab a TextView as its
                    // custom view.
                    val textView = tab.customView as TextView
                    textView.setTextColor(Color.BLACK)
                    textView.textSize = 20f
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val textView = tab.customView as TextView
                    textView.setTextColor(unSelectedColor)
                    textView.textSize = 16f
                    textView.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Index-aligned with the rank types below; the mediator picks a title by page position.
        val titles = listOf("薪资榜", "工时榜", "工作之星榜", "质量之星榜", "工效之星榜")
        // Looks up each page by tag "f" plus its index, reusing a fragment the manager already
        // holds and creating a new RankFragment only when none is found.
        fragments = listOf(
            RankType.SALARY,
            RankType.WORK_TIME,
            RankType.WORK_STAR,
            RankType.QUALITY_STAR,
            RankType.EFFICIENCY_STAR,
        ).mapIndexed { index, type ->
            supportFragmentManager.findFragmentByTag("f$index")
                ?: RankFragment.factory.newInstance(type)
        }
        // The adapter receives the same list the reload loops walk, so loadRankData reaches the
        // fragments being displayed.
        mViewBinding.viewPager.adapter = Pager2FragmentStateAdapter(this, fragments!!)
        // Every tab starts in the unselected style; the selection listener added above then
        // restyles the selected one.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.customView = TextView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textSize = 16f
                setTextColor(unSelectedColor)
                text = titles[position]
            }
        }.attach()
    }

    /**
     * 显示基地选择器
     */
    private fun showBasePicker() {
        (SinglePickDialog.newInstance() as SinglePickDialog<BaseInfoBean>)
            .setTitle("请选择基地")
            .setItems(viewModel.ranks)
            .setSelected(viewModel.baseInfo)
            .setOnPicked { base ->
                viewModel.baseInfo = base
                // Changing base clears nameStatus before reloading, so the fragments get the new
                // base with no name filter.
                viewModel.nameStatus = null
                mViewBinding.tvBase.text = base.baseName
                fragments?.forEach { fragment ->
                    (fragment as RankFragment).loadRankData(
                        base,
                        viewModel.nameStatus,
                        viewModel.timeRange
                    )
                }
            }
            .showWhenResumed(this)
    }

    /**
     * 显示筛选器
     */
    private fun showFilterDialog() {
        val baseInfo = viewModel.baseInfo
        // The dialog gets the base id (null when no base is chosen) and the current status; its
        // callback stores the new status and reloads every fragment with it.
        RankFilterDialog.newInstance(baseInfo?.id, viewModel.nameStatus) {
            viewModel.nameStatus = it
            fragments?.forEach { fragment ->
                (fragment as RankFragment).loadRankData(
                    viewModel.baseInfo,
                    viewModel.nameStatus,
                    viewModel.timeRange
                )
            }
        }.showWhenResumed(this)
    }

}
